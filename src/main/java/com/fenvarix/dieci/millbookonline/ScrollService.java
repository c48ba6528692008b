package com.fenvarix.dieci.millbookonline;

import android.app.Activity;

// Its screen lies outside this project.
public class ScrollService extends Activity {
}
