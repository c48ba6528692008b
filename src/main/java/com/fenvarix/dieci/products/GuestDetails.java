package com.fenvarix.dieci.products;

import android.app.Activity;

// Its screen lies outside this project.
public class GuestDetails extends Activity {
}
