/*
 * Checks the salon-data load that SpaHomeNav runs on start and the steps that follow it. The load
 * fills the Globals lists, the SpaHomeNav statics and the preferences; without a network an alert
 * closes the screen; damaged replies from a local HttpServer stop the load at set points; the push
 * token is registered; salon hours and the beacon follow the load, and geofencing follows the
 * location permissions. Results are read from shared static fields and preferences. Each test
 * therefore clears or sets the fields it asserts on before starting the activity, so values left
 * by earlier tests can't pass the checks.
 */
package com.fenvarix.dieci;

import static com.fenvarix.dieci.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.location.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import com.fenvarix.beaconlib.BeaconTracker;
import com.fenvarix.dieci.constants.*;
import com.fenvarix.utilslib.Utils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.*;
import java.util.*;

/** The salon-data load, the push token and what runs after the load. */
@RunWith(RobolectricTestRunner.class)
public class SpaHomeNavLoadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins the stored value of each key in the given order, each followed by a bar, so a value's
     * position in the string names its key.
     */
    private String prefs(String... keys) {
        StringBuilder s = new StringBuilder();
        for (String k : keys) s.append(Utils.loadPreferences(app, k)).append('|');
        return s.toString();
    }

    /**
     * Joins the module ids with spaces and trims the trailing one; an empty list gives "", which
     * is why events appear as "//" below.
     */
    private static String ids(List<ModuleModel> list) {
        StringBuilder s = new StringBuilder();
        for (ModuleModel m : list) s.append(m.getModule_id()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void loadFillsListsStaticsAndPreferencesFromTheServer() {
        // The lists are cleared and the statics set to values the load must overwrite; for
        // example, show_cancel starts at 5 and must end at 1.
        for (List<?> l : Arrays.asList(Globals.menu, Globals.gallery, Globals.staff2, Globals.specials, Globals.salonHours)) l.clear();
        SpaHomeNav.amexcode = SpaHomeNav.emailString = "";
        SpaHomeNav.show_cancel = SpaHomeNav.onlineBookingDesignType = 5;
        startHome(SalonLocations.DieciLifestyleSpa, null);

        assertEquals("4161 4162/4163//4164/4169/4166 4167 4168", ids(Globals.menu) + "/" + ids(Globals.gallery) + "/"
                + ids(Globals.events) + "/" + ids(Globals.staff2) + "/" + ids(Globals.last_min_appointment) + "/" + ids(Globals.specials));
        assertEquals("4165 4169 3 2 7", Globals.LASTMIN_APPT_ID + " " + Globals.APPT_ID + " " + Globals.socialmodels.size()
                + " " + Globals.reviewsmodels.size() + " " + Globals.salonHours.size());
        assertEquals("3035550101 frontdesk@highlands-salon.example HLD416 1 0", SpaHomeNav.phonenumber + " "
                + SpaHomeNav.emailString + " " + SpaHomeNav.amexcode + " " + SpaHomeNav.show_cancel + " " + SpaHomeNav.onlineBookingDesignType);
        assertEquals("0|https://reviews.example/google/highlands-salon|login|4165|4169|https://booking.example/highlands-salon|"
                        + "Referrals2|https://highlands-salon.example/giftcards|online,request|",
                prefs("ui_type", "google_url", "loyalty_login_type", "lma", "apptid", "appt_url", "referrals_type", "giftcard_url", "booking_types"));
    }

    @Test
    public void withoutInternetTheAlertGoesBack() {
        // The activity is built directly rather than through startHome, with only the salon
        // chosen.
        useSalon(SalonLocations.DieciLifestyleSpa);
        // Without an active network the connectivity check fails, so the load never starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Cleared so that assertNull below proves the server data was never read.
        SpaHomeNav.phonenumber = null;
        SpaHomeNav a = Robolectric.buildActivity(SpaHomeNav.class, new Intent(app, SpaHomeNav.class).putExtra("TYPE", "")).setup().get();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Salon: Please Check Your Internet Connection.", outcome(a));
        // The positive button finishes the activity once the main looper runs the click.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertNull(SpaHomeNav.phonenumber);
    }

    @Test
    public void aMissingRequiredKeySkipsTheStepsAfterItButNotPastOwnTryBlocks() throws Exception {
        // The stub server's data file serves as the base reply; each case changes one key in it.
        String file = new String(Files.readAllBytes(Paths.get("stubs/salonserver/data/salon-416.json")), "UTF-8");
        // A one-element array lets the handler lambda read a reply that changes from case to case.
        String[] reply = new String[1];
        // Port 0 lets the system choose a free port, which is read back below through getAddress.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with the current reply.
        s.createContext("/", ex -> {
            byte[] b = reply[0].getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        s.start();
        try {
            // Case: gift_card_url missing skips booking types and hours, as does a count that is no number;
            // a bad modules block skips only itself.
            String[][] cases = {{"gift_card_url", null, "Referrals2|||4161 4162|0"}, {"show_cancel_appt", "", "||||0"}, {"modules", "none", "Referrals2|https://highlands-salon.example/giftcards|online,request||7"}};
            // org.json's put with a null value removes the key. Missing gift_card_url keeps
            // referrals_type and the menu but leaves the gift card URL, booking types and hours
            // empty. An empty show_cancel_appt stops the load before referrals and modules. A bad
            // modules value empties only the menu and still loads 7 hours.
            for (String[] c : cases) {
                // The base file is parsed again each time, so one case's change doesn't carry into
                // the next.
                reply[0] = new JSONObject(file).put(c[0], c[1]).toString();
                useSalon(SalonLocations.DieciLifestyleSpa);
                Globals.ALL_SALON_DATA = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
                Globals.menu.clear();
                SpaHomeNav a = startHome(null, null).get();
                assertEquals(c[2], prefs("referrals_type", "giftcard_url", "booking_types") + ids(Globals.menu) + "|" + Globals.salonHours.size());
                // The phone number is set in every case, so it is read before any of the keys
                // changed here.
                assertEquals("3035550101", SpaHomeNav.phonenumber);
                // Cleared so the next case's empty preferences aren't filled by this case's
                // values.
                Utils.preferences(a).edit().clear().commit();
            }
            // No reply at all (the server is down): the load still ends and runs what follows it.
            BeaconTracker.getInstance(app, "416").enableSpecialBeacon(false);
            // A socket bound to port 0 and then closed leaves a port where nothing listens, so the
            // load's request is refused. The beacon was turned off just before, so seeing it on
            // again shows that the steps after the load still ran.
            try (ServerSocket closed = new ServerSocket(0)) {
                Globals.ALL_SALON_DATA = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
            Robolectric.buildActivity(SpaHomeNav.class, new Intent(app, SpaHomeNav.class).putExtra("TYPE", "")).setup();
            waitFor(() -> BeaconTracker.getInstance(app, "416").isSpecialBeaconEnabled());
        } finally {
            // Stops the server even when an assertion above fails.
            s.stop(0);
        }
    }

    @Test
    public void pushTokenOfTheFirebaseStandInIsRecordedByTheServer() {
        // A known device id lets the server record below be matched to this device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        // Emptied so the next assertion shows the token was stored during this start.
        Globals.RegistrationId = "";
        startHome(SalonLocations.DieciUomo, null);
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, Globals.RegistrationId);
        // server.pushTokens maps a token to a device id; the upload finishes later, hence the
        // wait.
        waitFor(() -> "device-7".equals(server.pushTokens.get(token)));
    }

    @Test
    public void afterTheLoadHoursBeaconAndGeofenceOnceBothPermissionsAreGranted() throws Exception {
        // Turned off first, so the later check shows that the load turned it on.
        BeaconTracker.getInstance(app, "416").enableSpecialBeacon(false);
        SpaHomeNav a = startHome(SalonLocations.DieciLifestyleSpa, null).get();
        waitFor(() -> Globals.getSalonHours(a).startsWith("Monday: 9:00 AM - 7:00 PM\nTuesday"));
        assertTrue(Globals.getSalonHours(a).endsWith("Saturday: 9:00 AM - 7:00 PM\nSunday: Closed - Closed"));
        assertTrue(BeaconTracker.getInstance(a, "416").isSpecialBeaconEnabled());

        List<Object[]> fences = new ArrayList<>();
        // Replaces the LocationManager's service with a proxy that records the arguments of each
        // requestGeofence call and returns null for every method.
        ReflectionHelpers.setField(a.getSystemService(LocationManager.class), "mService", Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ILocationManager.class}, (p, m, args) -> {
                    if (m.getName().equals("requestGeofence")) fences.add(args);
                    return null;
                }));
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Empty arrays mean no permission was granted, so no geofence may be requested.
        a.onRequestPermissionsResult(r.requestCode, new String[0], new int[0]);
        assertTrue(fences.isEmpty());
        shadowOf(app).grantPermissions(r.requestedPermissions);
        // Both requested permissions are granted and reported with result 0, which is
        // PackageManager.PERMISSION_GRANTED. Argument 0 of the recorded call is the Geofence and
        // argument 1 is its PendingIntent.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0, 0});
        Geofence g = (Geofence) fences.get(0)[0];
        assertEquals("39.763373 -105.01171", g.getLatitude() + " " + g.getLongitude());
        ((PendingIntent) fences.get(0)[1]).send(app, 0, new Intent().putExtra(LocationManager.KEY_PROXIMITY_ENTERING, true));
        // Lets the broadcast reach the receiver, which logs under the tag GeofenceReceiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Entering the salon area", ShadowLog.getLogsForTag("GeofenceReceiver").get(0).msg);
    }
}
