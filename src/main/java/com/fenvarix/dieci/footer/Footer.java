/*
 * LinearLayout created from XML through its two-argument constructor; setActivity only stores the
 * given activity in a field.
 */
package com.fenvarix.dieci.footer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar of the inner screens.
 */
public class Footer extends LinearLayout {

    private Activity activity;

    public Footer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
