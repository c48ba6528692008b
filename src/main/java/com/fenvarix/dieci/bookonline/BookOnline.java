package com.fenvarix.dieci.bookonline;

import android.app.Activity;

// Its screen lies outside this project.
public class BookOnline extends Activity {
}
