// Stand-in for Google Maps' GoogleMap, which draws through Google Play services: it keeps the map
// type, the markers and the camera, and reports the camera as idle after each move.
package com.google.android.gms.maps;

import android.location.Location;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMyLocationButtonClickListener { boolean onMyLocationButtonClick(); }
    public interface OnMyLocationClickListener { void onMyLocationClick(Location location); }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnCameraIdleListener idleListener;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { idleListener = listener; }
    /**
     * Both my-location listeners are dropped and never fire, whereas the library calls them on
     * taps.
     */
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) { }
    public void setOnMyLocationClickListener(OnMyLocationClickListener listener) { }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() { return markers; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom != null ? update.zoom : cameraPosition.zoom);
        // Idle is reported at once inside the call, and animateCamera jumps without animating,
        // whereas the library reports idle after the camera settles.
        if (idleListener != null) idleListener.onCameraIdle();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
