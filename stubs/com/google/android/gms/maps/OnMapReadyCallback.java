// Stand-in for Google Maps' OnMapReadyCallback (a renderer and a service, not rebuilt).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
