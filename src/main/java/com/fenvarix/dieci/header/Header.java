/*
 * Builds its two children in code rather than from XML: a left-arrow text view and a title, added
 * in that order so the arrow comes first. The arrow does nothing until setActivityAndTitle is
 * called; each call sets the title and replaces the arrow's listener with one that finishes the
 * given activity.
 */
package com.fenvarix.dieci.header;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the inner screens: a back arrow that finishes the screen, and its title.
 */
public class Header extends LinearLayout {

    private final TextView back;
    private final TextView title;

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        back = new TextView(context);
        back.setText("\u2190");
        // setPadding takes pixels, so this padding does not scale with screen density.
        back.setPadding(24, 16, 24, 16);
        title = new TextView(context);
        title.setPadding(0, 16, 0, 16);
        addView(back);
        addView(title);
    }

    public void setActivityAndTitle(final Activity activity, String text) {
        title.setText(text);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
