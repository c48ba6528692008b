package com.fenvarix.dieci.modules;

import android.app.Activity;

// Its screen lies outside this project.
public class Specials extends Activity {
}
