/*
 * Receives the proximity broadcast that Globals.setGeofenceSettings registers and logs its
 * direction. The platform sets KEY_PROXIMITY_ENTERING; a missing extra reads as false and is
 * logged as leaving.
 */
package com.fenvarix.dieci.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.util.Log;

/**
 * Only logs entering or leaving the area around the salon.
 */
public class GeofenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean entering = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false);
        Log.d("GeofenceReceiver", entering ? "Entering the salon area" : "Leaving the salon area");
    }
}
