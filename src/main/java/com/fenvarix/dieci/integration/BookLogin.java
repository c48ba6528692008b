package com.fenvarix.dieci.integration;

import android.app.Activity;

// Its screen lies outside this project.
public class BookLogin extends Activity {
}
