package com.fenvarix.dieci.gallery;

import android.app.Activity;

// Its screen lies outside this project.
public class Gallery extends Activity {
}
