/*
 * Starts the home screen once with a type 2 notification intent, then delivers each further
 * notification type to the same activity through newIntent. After each one it presses OK on the
 * alert and compares outcome with the expected screen, message or null. A local broadcast receiver
 * counts refresh broadcasts for AppointmentList, which are expected only when that screen is
 * already in front.
 */
package com.fenvarix.dieci;

import static com.fenvarix.dieci.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.*;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvarix.dieci.appointments.AppointmentList;
import com.fenvarix.dieci.constants.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

/** A notification's type, replayed after the load or sent to the open screen, routes on OK. */
@RunWith(RobolectricTestRunner.class)
public class SpaHomeNavNotificationTest {

    @Test
    public void eachTypeOpensItsScreenAfterOk() {
        // Type 2 launches the screen; a later notification brings its own module id.
        ActivityController<SpaHomeNav> c = startHome(SalonLocations.DieciLifestyleSpa, new Intent()
                .putExtra("type", "2").putExtra("message", "m").putExtra("module_id", 4167).putExtra("salon_id", 416));
        SpaHomeNav a = c.get();
        // Saved after launch, so it applies to the notifications delivered afterwards.
        Globals.savePreferencesByLocation(a, "slc_id", "5001", "salon_416");
        List<String> refreshed = new ArrayList<>();
        LocalBroadcastManager.getInstance(a).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed.add(intent.getAction());
            }
        }, new IntentFilter(AppointmentList.class.getCanonicalName()));
        // A null expectation means nothing opens: type 5 opens nothing, and the second type 3
        // refreshes the AppointmentList in front instead of opening it.
        String[][] cases = {{"2", ".modules.Specials 4167"}, {"1", ".reviews.ReviewDetail"}, {"3", ".appointments.AppointmentList"},
                {"4", ".integration.MillList"}, {"6", ".lottery.ScratchOff"}, {"7", ".events.EventsList 4170"},
                {"10", "Last Minute Appointments: 2030-06-14 10:30 AM - Women's Haircut with Maria\n2030-06-14 3:00 PM - Gel Manicure with Jordan"},
                {"11", ".refer.ReferMain2"}, {"12", ".webview.WebviewLoad https://highlands-salon.example/giftcards"},
                {"13", ".loyalty.LoyaltyMain"}, {"17", ".bookonline.BookOnline"}, {"99", "Alert: m"}, {"5", null}, {"3", null}};
        for (String[] k : cases) {
            if (k[1] == null && k[0].equals("3")) { // AppointmentList in front is refreshed instead
                // Reports AppointmentList as the top activity of the running task.
                ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
                top.topActivity = new ComponentName(a, AppointmentList.class);
                shadowOf(a.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
            }
            // Type 2 reuses the launch intent and its module 4167; every other type brings module
            // 4170, which is why type 7 shows 4170.
            if (!k[0].equals("2")) c.newIntent(new Intent(a, SpaHomeNav.class).putExtra("type", k[0]).putExtra("message", "m").putExtra("module_id", 4170));
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Type 10 shows a second alert only after the appointments have been fetched.
            if (k[0].equals("10")) waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals(k[0], k[1], outcome(a));
        }
        // Exactly one refresh was sent, by the last case.
        assertEquals(Collections.singletonList(AppointmentList.class.getCanonicalName()), refreshed);
    }
}
