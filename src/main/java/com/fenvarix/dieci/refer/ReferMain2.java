package com.fenvarix.dieci.refer;

import android.app.Activity;

// Its screen lies outside this project.
public class ReferMain2 extends Activity {
}
