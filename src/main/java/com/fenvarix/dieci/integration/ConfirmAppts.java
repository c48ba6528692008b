package com.fenvarix.dieci.integration;

import android.app.Activity;
import android.os.Bundle;

import com.fenvarix.dieci.constants.Globals;

/**
 * The confirmed appointments' screen lies outside this project; it keeps the signed-in client's id,
 * taken from the current location's saved "client_id" when it is created.
 */
public class ConfirmAppts extends Activity {
    public static String clientId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientId = Globals.loadPrefBySalonLoc(this, "client_id");
    }
}
