package com.fenvarix.dieci.lottery;

import android.app.Activity;

// Its screen lies outside this project.
public class ScratchOff extends Activity {
}
