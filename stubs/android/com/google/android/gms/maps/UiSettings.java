// Stand-in for Google Maps' UiSettings: keeps the switches the code sets.
package com.google.android.gms.maps;

public class UiSettings {
    /**
     * All switches start false here, whereas Google Maps starts compass, toolbar and zoom gestures
     * enabled.
     */
    private boolean zoomControls, compass, myLocationButton, mapToolbar, zoomGestures;

    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean enabled) { compass = enabled; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
}
