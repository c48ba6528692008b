/*
 * Exercises the home screen's taps against the local server set up by AppTestSupport. check walks
 * a flat list of steps, saving preferences or running a tap or Runnable and comparing the next
 * outcome string. pick opens a module chooser, taps one row and compares the started screen
 * together with its sorted extras. Preferences saved partway through a list change what later taps
 * open, so step order matters.
 */
package com.fenvarix.dieci;

import static com.fenvarix.dieci.AppTestSupport.*;
import static com.fenvarix.dieci.constants.SalonLocations.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenvarix.dieci.constants.*;
import com.fenvarix.utilslib.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.TreeMap;

/** The module chooser, the icon grid, the bottom bar, the toolbar and the public calls. */
@RunWith(RobolectricTestRunner.class)
public class SpaHomeNavActionsTest {
    /**
     * Reassigned by each startHome call; check and pick act on whichever home screen is current.
     */
    private SpaHomeNav a;

    /** Steps: a view id or Runnable followed by the outcome it must have; a {key, value} saves a preference,
     * a {key, value, location} saves it for that location. */
    private void check(Object... steps) {
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] instanceof String[]) {
                String[] pref = (String[]) steps[i];
                // Three entries save under that location, for example slc_id 5001 for salon_416.
                // Two entries go to the shared Utils preference file.
                if (pref.length == 3) Globals.savePreferencesByLocation(a, pref[0], pref[1], pref[2]);
                else Utils.savePreferences(a, pref[0], pref[1]);
                continue;
            }
            if (steps[i] instanceof Runnable) ((Runnable) steps[i]).run();
            else a.findViewById((Integer) steps[i]).performClick();
            // The index is advanced here so each expected outcome is consumed with its step. A
            // null expectation means neither a screen nor a visible dialog followed.
            assertEquals(steps[++i], outcome(a));
        }
    }

    private void pick(int icon, int item, String started) {
        a.findViewById(icon).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Intent i = shadowOf(a).getNextStartedActivity();
        // The TreeMap sorts the extras by key, so the expected text has a fixed order, such as
        // module_id before title.
        TreeMap<String, Object> extras = new TreeMap<>();
        for (String k : i.getExtras().keySet()) extras.put(k, i.getExtras().get(k));
        assertEquals(started, i.getComponent().getShortClassName() + " " + extras);
    }

    @Test
    public void moduleChooserShowsNotFoundOpensTheOnlyModuleOrThePickedOne() {
        a = startHome(DieciLifestyleSpa, null).get();
        // For this salon the events icon gives Not found, while a single gallery module opens
        // directly with id 4163.
        check(R.id.ic6, "Events: Not found", R.id.ic8, ".gallery.Gallery 4163");
        pick(R.id.ic2, 1, ".modules.Menu {module_id=4162, title=Nail Services}");
        pick(R.id.ic10, 2, ".modules.Specials {module_id=4168, salon_id=416, title=Color Tuesday}");
        a = startHome(DieciUomo, null).get();
        ModuleModel event = new ModuleModel();
        event.setModule_id(4180);
        event.setModule_name("Open House");
        // Adding an event to the global list before the tap gives the events icon two choices, so
        // index 1 picks the added one with id 4180.
        Globals.events.add(event);
        pick(R.id.ic3, 1, ".Staff2List {fromTeamMenu=true, module_id=4176, slc_id=, title=Staff}");
        pick(R.id.ic8, 0, ".gallery.Gallery {fromgal=true, galName=Cuts and Color, module_id=4172}");
        pick(R.id.ic6, 1, ".events.EventsList {module_id=4180, salon_id=417, title=Open House}");
    }

    @Test
    public void iconGridOpensEachScreenBySavedSettings() {
        a = startHome(DieciLifestyleSpa, null).get();
        // Each tap is read under the settings saved so far. After slc_id is saved for salon_416,
        // the refer and loyalty icons open ReferMain2 and LoyaltyMain. A referrals_type of
        // Referrals then gives ReferMain, an empty giftcard_url opens GiftcardMain instead of the
        // web page, and a loyalty_login_type of Register opens LoyaltyRegister.
        check(R.id.ic1, ".webview.WebviewLoad https://booking.example/highlands-salon", R.id.ic2, "[Hair Services, Nail Services]",
                R.id.ic3, ".Staff2List 4164", R.id.ic4, ".reviews.ReviewsList", R.id.ic5, ".AboutUs", R.id.ic6, "Events: Not found",
                R.id.ic7, ".integration.CustomLogin", R.id.ic8, ".gallery.Gallery 4163",
                R.id.ic9, ".webview.WebviewLoad https://highlands-salon.example/giftcards",
                R.id.ic10, "[Monthly Specials, New Client Offer, Color Tuesday]", R.id.ic11, ".integration.CustomLogin",
                R.id.ic12, ".lottery.ScratchOff", new String[]{"slc_id", "5001", "salon_416"}, R.id.ic7, ".refer.ReferMain2",
                R.id.ic11, ".loyalty.LoyaltyMain", new String[]{"referrals_type", "Referrals"}, R.id.ic7, ".refer.ReferMain",
                new String[]{"giftcard_url", ""}, R.id.ic9, ".giftcards.GiftcardMain",
                new String[]{"loyalty_login_type", "Register"}, R.id.ic11, ".loyalty.LoyaltyRegister");
    }

    @Test
    public void bottomBarOpensHoursDirectionsGiftCardsServicesAndAccount() {
        a = startHome(DieciLifestyleSpa, null).get();
        // The account button opens CustomLogin while integration is enabled. Once
        // IS_INTEGRATION_ENABLED is 0, the same tap opens AppointmentList.
        check(R.id.tvHours, ".Hours", R.id.directions, ".DirectionsHome",
                R.id.tvBook, ".webview.WebviewLoad https://highlands-salon.example/giftcards",
                R.id.tvCall, "[Hair Services, Nail Services]", R.id.tvAccount, ".integration.CustomLogin", (Runnable) () -> {
                    Globals.IS_INTEGRATION_ENABLED = 0;
                    a.findViewById(R.id.tvAccount).performClick();
                }, ".appointments.AppointmentList");
    }

    @Test
    public void toolbarBooksCallsAndGoesBack() {
        a = startHome(DieciUomo, null).get();
        check(R.id.tvMyaccount, ".webview.WebviewLoad https://booking.example/parkhill-salon",
                R.id.tvMessages, "android.intent.action.DIAL tel:3035550102");
        a.findViewById(R.id.tvfinish).performClick();
        assertTrue(a.isFinishing());
        // With myaccountaccess set to True, back does not finish the screen. Instead it starts the
        // multi-salon home in a cleared new task with isFresh True.
        a = startHome(DieciUomo, new Intent().putExtra("myaccountaccess", "True")).get();
        a.onBackPressed();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(".home.MultiSalonHome True " + (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK),
                i.getComponent().getShortClassName() + " " + i.getStringExtra("isFresh") + " " + i.getFlags());
        assertFalse(a.isFinishing());
    }

    @Test
    public void publicCallsShareShopMessagesServicesAndSpecialsAfterTheLoad() {
        // The GOTO_SPECIALS extra makes the screen open the specials chooser once its load is
        // done, with no tap.
        a = startHome(DieciLifestyleSpa, new Intent().putExtra("GOTO_SPECIALS", true)).get();
        assertEquals("[Monthly Specials, New Client Offer, Color Tuesday]", outcome(a));
        check((Runnable) a::onMessageClick, ".Messages", (Runnable) a::onServicesClick, "[Hair Services, Nail Services]",
                (Runnable) () -> {
                    a.onShopClick();
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
                }, ".webview.WebviewLoad https://salon-shop.example/product-category/skin-care/");
        // The first pass runs on the default device and expects the first store link. The
        // manufacturer and model set at the end of that pass make the second pass expect the other
        // link.
        for (String store : new String[]{Globals.PLAY_STORE_SHARE, Globals.AMAZON_SHARE}) {
            SpaHomeNav.share(a);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER + " Lifestyle Spa", chooser.getAction() + " " + send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + store + "com.fenvarix.dieci"));
            ShadowBuild.setManufacturer("Amazon");
            ShadowBuild.setModel("KFTT");
        }
    }
}
