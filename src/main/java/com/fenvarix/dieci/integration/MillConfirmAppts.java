package com.fenvarix.dieci.integration;

import android.app.Activity;

// Its screen lies outside this project.
public class MillConfirmAppts extends Activity {
}
