package com.fenvarix.dieci.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The last receipt's screen lies outside this project; MyAccount hands it the account rows.
 */
public class LastReceipt extends Activity {
    public static List<ReceiptObj> details = new ArrayList<ReceiptObj>();
}
