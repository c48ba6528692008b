package com.fenvarix.dieci.loyalty;

import android.app.Activity;

// Its screen lies outside this project.
public class LoyaltyMain extends Activity {
}
