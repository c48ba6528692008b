// Stand-in for Google Maps' Marker (a renderer and a service, not rebuilt); markers compare by identity.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final Consumer<Marker> infoWindow;

    /** infoWindow shows this marker's info window on the map that made it. */
    public Marker(MarkerOptions options, Consumer<Marker> infoWindow) {
        position = options.position;
        title = options.title;
        this.infoWindow = infoWindow;
    }

    public void showInfoWindow() {
        infoWindow.accept(this);
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }
}
