/*
 * Receives the Facebook SDK's app-call result broadcasts and only logs, under the tag
 * HelloFacebook, whether the call with the given id succeeded or failed; action and extras are not
 * read.
 */
package com.fenvarix.dieci;

import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookBroadcastReceiver;

public class FBReceiver extends FacebookBroadcastReceiver {
    @Override
    protected void onSuccessfulAppCall(
            String appCallId,
            String action,
            Bundle extras) {
        Log.d("HelloFacebook", String.format("Photo uploaded by call " + appCallId + " succeeded."));
    }

    @Override
    protected void onFailedAppCall(String appCallId, String action, Bundle extras) {
        Log.d("HelloFacebook", String.format("Photo uploaded by call " + appCallId + " failed."));
    }
}
