/*
 * Each onResume builds the name list from SalonLocations in declaration order and shows a picker.
 * The tapped index points back into the same array, so names and ids stay aligned. The chosen
 * salon's id goes to MapHome.startSalon before SpaHomeNav.navigate opens the home screen.
 */
package com.fenvarix.dieci.home;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvarix.dieci.MapHome;
import com.fenvarix.dieci.SpaHomeNav;
import com.fenvarix.dieci.constants.SalonLocations;

/**
 * The start: offers the group's salons by name, switches the app to the picked one and opens its
 * home screen.
 */
public class MultiSalonHome extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        final SalonLocations[] salons = SalonLocations.values();
        CharSequence[] names = new CharSequence[salons.length];
        for (int i = 0; i < salons.length; i++) {
            names[i] = salons[i].getSalonName();
        }
        // Because this runs in onResume, coming back to this screen shows the picker again.
        new AlertDialog.Builder(this).setTitle("Choose an option to continue")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MapHome.startSalon(MultiSalonHome.this, salons[which].getSalonId(), false);
                        SpaHomeNav.navigate(MultiSalonHome.this, "", false);
                    }
                }).show();
    }
}
