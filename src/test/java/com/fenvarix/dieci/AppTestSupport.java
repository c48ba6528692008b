package com.fenvarix.dieci;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenvarix.dieci.constants.Globals;
import com.fenvarix.dieci.constants.SalonLocations;

import java.util.function.BooleanSupplier;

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
}
