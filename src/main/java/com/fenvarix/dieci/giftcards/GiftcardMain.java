package com.fenvarix.dieci.giftcards;

import android.app.Activity;

// Its screen lies outside this project.
public class GiftcardMain extends Activity {
}
