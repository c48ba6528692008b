package com.fenvarix.dieci;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with the salon's phone number from the last salon-data load.
 */
public class Call {
    public void call(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpaHomeNav.phonenumber)));
    }
}
