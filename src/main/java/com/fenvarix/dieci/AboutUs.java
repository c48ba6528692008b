package com.fenvarix.dieci;

import android.app.Activity;

// Its screen lies outside this project.
public class AboutUs extends Activity {
}
