package com.fenvarix.dieci.integration;

import android.app.Activity;

/**
 * The confirmed appointments' screen lies outside this project; it keeps the signed-in client's id.
 */
public class ConfirmAppts extends Activity {
    public static String clientId = "";
}
