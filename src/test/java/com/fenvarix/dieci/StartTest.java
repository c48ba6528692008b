/*
 * Picks each salon from the MultiSalonHome dialog, follows the started intent into SpaHomeNav and
 * waits for that salon's load to set the phone number. It then checks the salon id (416 + index),
 * the phone number, the menu size, the drawer's 14 children and the salon hours.
 */
package com.fenvarix.dieci;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.home.MultiSalonHome;
import com.mindorks.placeholderview.PlaceHolderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void pickingEachSalonOpensItsHomeWithItsData() {
        AppTestSupport.useServer();
        String[] phones = {"3035550101", "3035550102"};
        int[] menus = {2, 1};
        for (int i = 0; i < 2; i++) {
            MultiSalonHome start = Robolectric.buildActivity(MultiSalonHome.class).setup().get();
            // Item i of the salon dialog selects the salon for this pass.
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(i);
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(SpaHomeNav.class.getName(), next.getComponent().getClassName());

            // Cleared so the wait below only ends when this salon's load has run.
            SpaHomeNav.phonenumber = null;
            SpaHomeNav home = Robolectric.buildActivity(SpaHomeNav.class, next).setup().get();
            AppTestSupport.waitFor(() -> SpaHomeNav.phonenumber != null);

            assertEquals(416 + i, Globals.SALON_ID);
            assertEquals(phones[i], SpaHomeNav.phonenumber);
            assertEquals(menus[i], Globals.menu.size());
            PlaceHolderView drawer = home.findViewById(R.id.drawerView);
            assertEquals(14, drawer.getChildCount());
            AppTestSupport.waitFor(() -> Globals.getSalonHours(home).startsWith("Monday: "));
        }
    }
}
