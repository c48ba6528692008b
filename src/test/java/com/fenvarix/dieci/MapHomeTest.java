/*
 * Checks the salon map screen. The map fragment shows one label per salon marker, the camera
 * starts on the first salon, and picking a marker and then its extra view switches every global
 * salon setting. Markers appear as TextViews in the fragment's root view, and tapping one adds a
 * third child.
 */
package com.fenvarix.dieci;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapHomeTest {

    @Test
    public void markersSwitchTheSalon() {
        AppTestSupport.useSalon(SalonLocations.DieciUomo);
        MapHome map = Robolectric.buildActivity(MapHome.class).setup().get();
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map);
        ViewGroup view = (ViewGroup) fragment.getView();
        assertEquals(2, view.getChildCount());
        assertEquals("Lifestyle Spa (39.763373, -105.01171)", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("Uomo (39.753048, -104.877388)", ((TextView) view.getChildAt(1)).getText().toString());
        CameraPosition[] camera = new CameraPosition[1];
        // The array is filled inside the callback, and the asserts below rely on that callback
        // having run before getMapAsync returns.
        fragment.getMapAsync(m -> camera[0] = m.getCameraPosition());
        assertEquals(39.763373, camera[0].target.latitude, 0);
        assertEquals(-105.011710, camera[0].target.longitude, 0);
        assertEquals(10, camera[0].zoom, 0);

        for (SalonLocations salon : new SalonLocations[] {SalonLocations.DieciLifestyleSpa, SalonLocations.DieciUomo}) {
            // Child index follows enum order, so ordinal 0 is Lifestyle Spa and 1 is Uomo. Tapping
            // the added third child applies that salon.
            view.getChildAt(salon.ordinal()).performClick();
            assertEquals(3, view.getChildCount());
            view.getChildAt(2).performClick();
            assertEquals(salon.getSalonId(), Globals.SALON_ID);
            assertEquals(salon.getSalonName(), Globals.SALON_NAME);
            assertEquals(salon.getLat(), SpaHomeNav.lat);
            assertEquals(salon.getLng(), SpaHomeNav.lon);
            // The register URL is the base URL plus register/ and the salon id, for example
            // register/416 for Lifestyle Spa.
            assertEquals(Globals.BASE_URL + "register/" + salon.getSalonId(), Globals.USER_REGISTER);
        }
    }
}
