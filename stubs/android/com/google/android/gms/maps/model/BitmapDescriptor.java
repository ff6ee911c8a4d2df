// Stand-in for Google Maps' BitmapDescriptor: the marker's icon, by name.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    final String name;

    BitmapDescriptor(String name) {
        this.name = name;
    }
}
