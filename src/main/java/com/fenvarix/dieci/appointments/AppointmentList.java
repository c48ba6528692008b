package com.fenvarix.dieci.appointments;

import android.app.Activity;

/**
 * The appointments' screen lies outside this project; 1 asks it to show its alert when it opens.
 */
public class AppointmentList extends Activity {
    public static int shouldShowAlert;
}
