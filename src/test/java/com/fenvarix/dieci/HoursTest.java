/*
 * Drives the hours screen of one salon: the saved hours text, the newsletter address dialog and
 * its post to the local server, the policies link chosen by salon id, and the static dyService
 * that opens a module screen. Each test first switches to a salon through AppTestSupport and saves
 * an hours string before the activity is built.
 */
package com.fenvarix.dieci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.ModuleModel;
import com.fenvarix.dieci.constants.SalonLocations;
import com.fenvarix.dieci.events.EventsList;
import com.fenvarix.dieci.gallery.Gallery;
import com.fenvarix.dieci.modules.Menu;
import com.fenvarix.dieci.modules.Specials;
import com.fenvarix.dieci.webview.WebviewLoad;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HoursTest {
    /**
     * This per-run number makes the newsletter address new on each run, so the first post of it is
     * not one made by an earlier run.
     */
    static final long RUN = System.nanoTime();
    Hours hours;

    @Before
    public void start() {
        AppTestSupport.useSalon(SalonLocations.DieciLifestyleSpa);
        Globals.savePreferences(RuntimeEnvironment.getApplication(), "hours", "Monday: 9:00 AM - 7:00 PM");
        hours = Robolectric.buildActivity(Hours.class).setup().get();
    }

    static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void ok(AlertDialog dialog) {
        // Idling the main looper lets work posted by the click, such as a toast or a request, run
        // before the assertions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsSavedSalonHours() {
        assertEquals("Monday: 9:00 AM - 7:00 PM", ((TextView) hours.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void newsletterChecksAddressThenPostsIt() {
        // Both inputs must be rejected with the toast, and the same input dialog must stay on
        // screen.
        for (String bad : new String[] {"  ", "ann.example"}) {
            hours.findViewById(R.id.newsletter).performClick();
            AlertDialog input = latest();
            ((EditText) shadowOf(input).getView()).setText(bad);
            ok(input);
            assertEquals("Please enter valid email address.", ShadowToast.getTextOfLatestToast());
            assertSame(input, latest());
        }
        for (String title : new String[] {"Success", "Error"}) {
            hours.findViewById(R.id.newsletter).performClick();
            ((EditText) shadowOf(latest()).getView()).setText(" ann" + RUN + "@mail.example ");
            ok(latest());
            // The post completes off the main thread, so the test polls until the dialog title
            // arrives instead of asserting at once.
            AppTestSupport.waitFor(() -> title.equals(shadowOf(latest()).getTitle()));
        }
    }

    @Test
    public void policiesPageFollowsSalon() {
        String[][] cases = {{"416", "https://www.location-a.example/policies"}, {"417", "https://www.location-b.example/policies"}};
        for (String[] c : cases) {
            // Setting SALON_ID directly changes the page the same button opens: 416 gives the
            // first policies URL and 417 the second.
            Globals.SALON_ID = Integer.parseInt(c[0]);
            hours.findViewById(R.id.ourteam).performClick();
            Intent web = shadowOf(hours).getNextStartedActivity();
            assertEquals(WebviewLoad.class.getName(), web.getComponent().getClassName());
            assertEquals("Our Policies", web.getStringExtra("title"));
            assertEquals(c[1], web.getStringExtra("url"));
        }
    }

    /**
     * Builds count modules with ids 41, 42 and so on and names Module 1, Module 2 and so on, so a
     * test can tell which one was opened.
     */
    static List<ModuleModel> modules(int count) {
        List<ModuleModel> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            ModuleModel m = new ModuleModel();
            m.setModule_id(40 + i);
            m.setModule_name("Module " + i);
            list.add(m);
        }
        return list;
    }

    @Test
    public void dyServiceOpensDirectlyOrThroughChooser() {
        // With no modules, dyService shows an alert titled with the service name and the message
        // Not found.
        Hours.dyService("Events", modules(0));
        assertEquals("Events", shadowOf(latest()).getTitle());
        assertEquals("Not found", shadowOf(latest()).getMessage());

        Object[][] direct = {{"Service", Menu.class}, {"Gallery", Gallery.class}, {"Events", EventsList.class},
                {"Staff", Staff2List.class}, {"Specials", Specials.class}};
        for (Object[] c : direct) {
            Hours.dyService((String) c[0], modules(1));
            Intent next = shadowOf(hours).getNextStartedActivity();
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            assertEquals(41, next.getIntExtra("module_id", 0));
        }

        // Three modules bring up a chooser. Picking index 1 opens Module 2, with its name as the
        // title and id 42.
        Hours.dyService("Specials", modules(3));
        assertEquals("Choose an option to continue", shadowOf(latest()).getTitle());
        shadowOf(latest()).clickOnItem(1);
        Intent next = shadowOf(hours).getNextStartedActivity();
        assertEquals(Specials.class.getName(), next.getComponent().getClassName());
        assertEquals("Module 2", next.getStringExtra("title"));
        assertEquals(42, next.getIntExtra("module_id", 0));

        // With no active network, the same call shows the connection message instead of starting a
        // screen.
        shadowOf((ConnectivityManager) hours.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Hours.dyService("Staff", modules(1));
        assertEquals("Please check your internet connection.", shadowOf(latest()).getMessage());
    }
}
