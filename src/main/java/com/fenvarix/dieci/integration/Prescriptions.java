package com.fenvarix.dieci.integration;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The prescriptions' screen lies outside this project; MyAccount fills its list before opening it.
 */
public class Prescriptions extends Activity {
    public static ArrayList<PrescObj> presc_list = new ArrayList<PrescObj>();
}
