package com.fenvarix.dieci.reviews;

import android.app.Activity;

// Its screen lies outside this project.
public class ReviewDetail extends Activity {
}
