/*
 * Describes one drawer header item for the placeholder-view library. The constructor keeps two
 * image resources and a listener, the library fills the @View fields from the drawer_header
 * layout, and the @Resolve method then sets both images. A tap on the arrow is handed on to the
 * stored listener.
 */
package com.fenvarix.dieci;

import android.widget.ImageView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * Top row of the drawer: the salon logo and an arrow whose tap goes to the given listener.
 */
@Layout(R.layout.drawer_header)
public class DrawerHeader {

    @View(R.id.headerLogo)
    private ImageView headerLogo;
    @View(R.id.headerArrow)
    private ImageView headerArrow;

    private final int logoRes;
    private final int arrowRes;
    private final android.view.View.OnClickListener onArrowClick;

    public DrawerHeader(int logoRes, int arrowRes, android.view.View.OnClickListener onArrowClick) {
        this.logoRes = logoRes;
        this.arrowRes = arrowRes;
        this.onArrowClick = onArrowClick;
    }

    @Resolve
    private void onResolved() {
        headerLogo.setImageResource(logoRes);
        headerArrow.setImageResource(arrowRes);
    }

    @Click(R.id.headerArrow)
    private void onArrowClick() {
        // The listener gets the arrow ImageView as the clicked view; it is called with no null
        // check, so the constructor must receive a non-null listener.
        onArrowClick.onClick(headerArrow);
    }
}
