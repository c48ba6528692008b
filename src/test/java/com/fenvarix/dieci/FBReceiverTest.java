/*
 * Checks that the app's receiver for a platform app-call result broadcast logs, by call id,
 * whether the call succeeded. broadcast sends the intent and drains the main looper so the
 * receiver runs. It then returns the first message logged under the receiver's tag.
 */
package com.fenvarix.dieci;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FBReceiverTest {

    static String broadcast(String callId, boolean error) {
        Intent result = new Intent("com.facebook.platform.AppCallResultBroadcast")
                .putExtra("com.facebook.platform.protocol.CALL_ID", callId)
                .putExtra("com.facebook.platform.protocol.PROTOCOL_ACTION", "com.facebook.platform.action.request.FEED_DIALOG");
        // In these cases, the presence of the error type extra is what marks the call as failed.
        if (error) result.putExtra("com.facebook.platform.status.ERROR_TYPE", "UnknownError");
        // Clearing the log first makes get(0) the message from this broadcast rather than from an
        // earlier one.
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("HelloFacebook").get(0).msg;
    }

    @Test
    public void logsOutcomeOfAppCall() {
        assertEquals("Photo uploaded by call c1 succeeded.", broadcast("c1", false));
        assertEquals("Photo uploaded by call c2 failed.", broadcast("c2", true));
    }
}
