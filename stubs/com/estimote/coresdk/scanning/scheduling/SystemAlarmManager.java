// Stand-in for the Estimote SDK's SystemAlarmManager (SDK for a device, not served by any registry).
package com.estimote.coresdk.scanning.scheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SystemAlarmManager {

    /** Receiver the app turns off; there is no device to schedule scans for. */
    public static class AlarmBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
