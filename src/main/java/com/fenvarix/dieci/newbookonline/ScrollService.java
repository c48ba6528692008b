package com.fenvarix.dieci.newbookonline;

import android.app.Activity;

// Its screen lies outside this project.
public class ScrollService extends Activity {
}
