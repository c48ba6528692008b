/*
 * Shows a map with two salon markers; a marker tap opens its info window, and a tap on that window
 * passes the salon's id to startSalon. startSalon looks up the SalonLocations entry and writes its
 * id, name and coordinates into shared static fields before asking Globals to refresh its static
 * state.
 */
package com.fenvarix.dieci;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;

public class MapHome extends AppCompatActivity {

    /**
     * marker1 and marker2 are kept so the info-window listener can match the tapped marker by
     * equality.
     */
    Marker marker1,marker2,marker3,marker4,marker5,marker6;

    /**
     * This screen, for the map callbacks to pass to startSalon.
     */
    public Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_home_location);

        ctx = this;
        SupportMapFragment supportMapFragment=(SupportMapFragment)getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives asynchronously, so markers and listeners are set up only once onMapReady
        // runs.
        supportMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                marker1 = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(39.763373, -105.011710))
                        .title(SalonLocations.DieciLifestyleSpa.getSalonName()));

                marker2 = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(39.753048, -104.877388))
                        .title(SalonLocations.DieciUomo.getSalonName()));

                googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        // An info window of any marker other than these two does nothing.
                        if(marker.equals(marker1)) {
                            startSalon(ctx, SalonLocations.DieciLifestyleSpa.getSalonId(), false);
                        } else if(marker.equals(marker2)){
                            startSalon(ctx, SalonLocations.DieciUomo.getSalonId(), false);
                        }
                    }
                });

                // Centers on the first salon's coordinates at zoom level 10.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(39.763373, -105.011710), 10));

                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.showInfoWindow();
                        return true;
                    }
                });
            }
        });
    }

    /**
     * salonId is looked up through SalonLocations.getSalonLocation, and the entry it returns must
     * be non-null for the writes that follow.
     */
    public static void startSalon(Context context, Integer salonId, boolean showIntroBtn){
        SalonLocations mSalonLocation = SalonLocations.getSalonLocation(salonId);
        Globals.SALON_ID = mSalonLocation.getSalonId();
        SpaHomeNav.lat = mSalonLocation.getLat();
        SpaHomeNav.lon = mSalonLocation.getLng();
        Globals.SALON_NAME = mSalonLocation.getSalonName();
        // Integration is set to 1 whatever salon is chosen.
        Globals.IS_INTEGRATION_ENABLED = 1;
        // Called last, after the new id, name and coordinates are written.
        Globals.refreshStaticVariables();
    }
}
