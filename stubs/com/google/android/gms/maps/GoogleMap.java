// Stand-in for Google Maps' GoogleMap (a renderer and a service, not rebuilt): markers and info windows as tappable views.
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Markers here are TextViews of title and coordinates added to the view, not drawn on a map; a
 * false marker-click result only shows the info window, where the real map also centers the
 * camera.
 */
public class GoogleMap {
    private final ViewGroup view;
    private final TextView infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);

    GoogleMap(ViewGroup view) {
        this.view = view;
        infoWindow = new TextView(view.getContext());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::showInfoWindow);
        TextView pin = new TextView(view.getContext());
        LatLng at = marker.getPosition();
        pin.setText(marker.getTitle() + " (" + at.latitude + ", " + at.longitude + ")");
        pin.setOnClickListener(v -> {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        });
        view.addView(pin);
        return marker;
    }

    // One info window at a time, shown after the markers.
    private void showInfoWindow(Marker marker) {
        infoWindow.setText(marker.getTitle());
        infoWindow.setOnClickListener(v -> {
            if (infoWindowClickListener != null) {
                infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        view.removeView(infoWindow);
        view.addView(infoWindow);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }
}
