/*
 * Runs the home screen's navigation drawer under Robolectric for both salon locations and checks
 * the header logo, the row labels, the open and close gestures, and what each row's click produces
 * as reported by outcome. The helpers find a row by position and read a view inside it, so every
 * test refers to rows by the same position numbers. Login state comes from the "slc_id" value in
 * the salon's preference file. That value is written before startHome builds the activity, or
 * before a click, so the drawer or the action sees it. The logout test writes two preference files
 * and then checks that only one of them was cleared.
 */
package com.fenvarix.dieci;

import static com.fenvarix.dieci.AppTestSupport.*;
import static com.fenvarix.dieci.constants.SalonLocations.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fenvarix.dieci.appointments.AppointmentList;
import com.fenvarix.dieci.constants.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.TreeMap;

/** The drawer's variants, opening and closing, and what each row does. */
@RunWith(RobolectricTestRunner.class)
public class SpaHomeNavDrawerTest {

    /**
     * Uses child pos + 1 because child 0 of the drawer view is not a row, so row 12 is child 13;
     * this matches the 14 children StartTest counts.
     */
    private static View row(Activity a, int pos, int id) {
        return ((ViewGroup) a.findViewById(R.id.drawerView)).getChildAt(pos + 1).findViewById(id);
    }

    private static String text(Activity a, int pos, int id) {
        return ((TextView) row(a, pos, id)).getText().toString();
    }

    /**
     * Copies every entry of the named preference file into a TreeMap, so toString lists the keys
     * alphabetically and the string comparisons below don't depend on the preference map's
     * iteration order.
     */
    private static String logins(String spName) {
        return new TreeMap<>(RuntimeEnvironment.getApplication().getSharedPreferences(spName, 0).getAll()).toString();
    }

    @Test
    public void eachSalonAndLoginStateBuildsItsDrawer() {
        // Each case gives the salon, the "slc_id" saved before launch, the expected logo resource,
        // and the labels of rows 3, 6 and 12. Row 12 is read through itemNameTxt1, which stays
        // empty when no login is saved and reads Logout once "5001" is saved.
        Object[][] cases = {{DieciLifestyleSpa, "", R.drawable.slide_menu_logo, "Studio Staff|Photo Gallery|"},
                {DieciLifestyleSpa, "5001", R.drawable.slide_menu_logo, "Studio Staff|Photo Gallery|Logout"},
                {DieciUomo, "", R.drawable.slide_menu_logo2, "Gents Studio Staff|Memberships|"},
                {DieciUomo, "5001", R.drawable.slide_menu_logo2, "Gents Studio Staff|Memberships|Logout"}};
        for (Object[] c : cases) {
            SalonLocations salon = (SalonLocations) c[0];
            // Written to the salon's own preference file before startHome, so the drawer is built
            // with this login state.
            Globals.savePreferencesByLocation(RuntimeEnvironment.getApplication(), "slc_id", (String) c[1], salon.getSpName());
            SpaHomeNav a = startHome(salon, null).get();
            ImageView logo = a.findViewById(R.id.headerLogo);
            assertEquals(c[2], shadowOf(logo.getDrawable()).getCreatedFromResId());
            assertEquals(c[3], text(a, 3, R.id.itemNameTxt) + "|" + text(a, 6, R.id.itemNameTxt) + "|" + text(a, 12, R.id.itemNameTxt1));
        }
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawerAndTheArrowClosesIt() {
        SpaHomeNav a = startHome(DieciUomo, null).get();
        DrawerLayout drawer = a.findViewById(R.id.drawerLayout);
        View menu = a.findViewById(R.id.tvMenu);
        StringBuilder states = new StringBuilder();
        // The menu is clicked three times and the header arrow once; the expected "true false true
        // false" shows that the menu toggles the drawer and the arrow closes it.
        for (View v : new View[]{menu, menu, menu, a.findViewById(R.id.headerArrow)}) {
            v.performClick();
            // Fifty steps of 20 ms give the slide a simulated second to finish before the state is
            // read.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                drawer.computeScroll(); // a frame: Robolectric draws nothing, so the slide needs a push
            }
            states.append(drawer.isDrawerOpen(Gravity.LEFT)).append(' ');
        }
        assertEquals("true false true false ", states.toString());
    }

    @Test
    public void eachRowRunsItsActionForEachSalon() {
        // One entry per salon, in SalonLocations.values() order: the outcome of rows 0 to 11, in
        // turn. Each outcome is either an activity with its extra or the item list of a dialog in
        // brackets.
        String[] expected = {".Messages,.modules.Menu 4448,.modules.Menu 4447,.Staff2List 4164,.modules.Menu 4449,"
                + ".modules.Menu 4450,.gallery.Gallery 4163,.reviews.ReviewsList,.webview.WebviewLoad https://spa-site.example/rewards-points,"
                + "[Monthly Specials, New Client Offer, Color Tuesday],.AboutUs,[Facebook, Instagram, Twitter],",
                ".Messages,.modules.Menu 4443,.modules.Menu 4618,[Stylists, Nail Technicians],.modules.Menu 4619,"
                + ".modules.Menu 4621,.modules.Menu 4620,[Cuts and Color, Bridal],.reviews.ReviewsList,.modules.Specials 4178,"
                + ".AboutUs,[Facebook, Instagram],"};
        for (int s = 0; s < 2; s++) {
            SpaHomeNav a = startHome(SalonLocations.values()[s], null).get();
            StringBuilder outcomes = new StringBuilder();
            // Only rows 0 to 11 are clicked here; row 12 depends on login and integration flags
            // and has its own tests.
            for (int pos = 0; pos < 12; pos++) {
                row(a, pos, R.id.llOutside).performClick();
                outcomes.append(outcome(a)).append(',');
            }
            assertEquals(expected[s], outcomes.toString());
        }
        // On a fresh screen, row 11 opens the three-item social list; item 1 is the second entry,
        // which opens the web view with its link.
        SpaHomeNav a = startHome(DieciLifestyleSpa, null).get();
        row(a, 11, R.id.llOutside).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(".webview.WebviewLoad https://social.example/instagram/highlands-salon", outcome(a));
    }

    @Test
    public void myAccountRowByIntegrationFlagAndLogin() {
        SpaHomeNav a = startHome(DieciLifestyleSpa, null).get();
        // Each case gives IS_INTEGRATION_ENABLED, LOGIN_SCREEN_TYPE, the saved "slc_id" and the
        // expected screen. With integration on, login screen type 1 leads to BookLogin; type 0
        // leads to CustomLogin without a login and to ConfirmAppts with one. With integration off,
        // the row leads to AppointmentList.
        Object[][] cases = {{1, 1, "", ".integration.BookLogin"}, {1, 0, "", ".integration.CustomLogin"},
                {1, 0, "5001", ".integration.ConfirmAppts"}, {0, 0, "", ".appointments.AppointmentList"}};
        for (Object[] c : cases) {
            Globals.IS_INTEGRATION_ENABLED = (int) c[0];
            Globals.LOGIN_SCREEN_TYPE = (int) c[1];
            Globals.savePreferencesByLocation(a, "slc_id", (String) c[2], "salon_416");
            // Reset before every click, so the final check of 1 can only come from the last case,
            // the AppointmentList route.
            AppointmentList.shouldShowAlert = 0;
            row(a, 12, R.id.llOutside).performClick();
            assertEquals(c[3], outcome(a));
        }
        assertEquals(1, AppointmentList.shouldShowAlert);
    }

    @Test
    public void logoutClearsTheLoginsOfItsIntegrationTypeAndRebuildsTheDrawer() {
        // Both files get every login key set to "x"; "salon_417" belongs to the other salon and
        // shows that logout leaves it alone.
        for (String sp : new String[]{"salon_416", "salon_417"}) {
            for (String key : new String[]{"slc_id", "loginName", "loginEmail", "loginPhone", "client_id"}) {
                Globals.savePreferencesByLocation(RuntimeEnvironment.getApplication(), key, "x", sp);
            }
        }
        ActivityController<SpaHomeNav> c = startHome(DieciLifestyleSpa, null);
        // Clicks row 12's frmlyout, not llOutside as the My Account test does.
        row(c.get(), 12, R.id.frmlyout).performClick();
        // Logout finishes later, so the test waits until row 12's Logout label empties before
        // reading the preferences.
        waitFor(() -> text(c.get(), 12, R.id.itemNameTxt1).isEmpty());
        // The keys remain, with empty values, rather than being removed.
        assertEquals("{client_id=, loginEmail=, loginName=, loginPhone=, slc_id=}", logins("salon_416"));
        assertEquals("{client_id=x, loginEmail=x, loginName=x, loginPhone=x, slc_id=x}", logins("salon_417"));
    }
}
