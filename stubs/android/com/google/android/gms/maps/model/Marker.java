// Stand-in for Google Maps' Marker: what the options gave, and whether its info window is shown.
package com.google.android.gms.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() { return options.position; }
    public String getTitle() { return options.title; }
    public String getSnippet() { return options.snippet; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void showInfoWindow() { infoWindowShown = true; }
}
