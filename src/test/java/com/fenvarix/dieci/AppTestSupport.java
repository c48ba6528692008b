package com.fenvarix.dieci;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import salonserver.SalonServer;

/**
 * The salon server stand-in, started once on a free port of 127.0.0.1, and a wait for work that
 * runs off the main thread.
 */
public class AppTestSupport {

    public static SalonServer server;

    public static void useServer() {
        if (server == null) server = SalonServer.start(0);
        Globals.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        Globals.refreshStaticVariables();
    }

    /** Switches the app to a salon the way the start screen does. */
    public static void useSalon(SalonLocations salon) {
        useServer();
        MapHome.startSalon(null, salon.getSalonId(), false);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the home screen of salon (null: as set up) with the Intent that navigate() builds, plus extras; waits for the load. */
    public static ActivityController<SpaHomeNav> startHome(SalonLocations salon, Intent extras) {
        if (salon != null) useSalon(salon);
        SpaHomeNav.phonenumber = null;
        Globals.LOGIN_SCREEN_TYPE = 0;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SpaHomeNav.class).putExtra("TYPE", "")
                .putExtra("FROM_BOTSPOPUP", false).putExtras(extras == null ? new Intent() : extras);
        ActivityController<SpaHomeNav> c = Robolectric.buildActivity(SpaHomeNav.class, i).setup();
        waitFor(() -> SpaHomeNav.phonenumber != null);
        shadowOf(c.get()).clearNextStartedActivities(); // the location permission request
        return c;
    }

    /** What the last tap did: the screen started with its module id or url, else the dialog shown since. */
    public static String outcome(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        if (i != null) {
            return (i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName())
                    + (i.hasExtra("module_id") ? " " + i.getIntExtra("module_id", 0) : "")
                    + (i.hasExtra("url") ? " " + i.getStringExtra("url") : "") + (i.getData() == null ? "" : " " + i.getData());
        }
        if (d == null || !d.isShowing()) return null;
        return d.getListView() != null ? Arrays.toString(shadowOf(d).getItems())
                : shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }
}
