// Stand-in for the beacon SDK's tracker (a device SDK, not rebuilt): one tracker a salon and its special-beacon switch.
package com.fenvarix.beaconlib;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Beacon tracking of one salon; one tracker a salon.
 */
public class BeaconTracker {

    private static final Map<String, BeaconTracker> trackers = new HashMap<String, BeaconTracker>();

    private final String salonId;
    private boolean specialBeaconEnabled;

    private BeaconTracker(String salonId) {
        this.salonId = salonId;
    }

    public static synchronized BeaconTracker getInstance(Context context, String salonId) {
        BeaconTracker tracker = trackers.get(salonId);
        if (tracker == null) {
            tracker = new BeaconTracker(salonId);
            trackers.put(salonId, tracker);
        }
        return tracker;
    }

    public void enableSpecialBeacon(boolean enabled) {
        specialBeaconEnabled = enabled;
    }

    public boolean isSpecialBeaconEnabled() {
        return specialBeaconEnabled;
    }
}
