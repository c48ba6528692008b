/*
 * A navigation-drawer row for the PlaceHolderView library: the constructor stores an icon
 * resource, two label strings and a callback. The @Resolve method copies them into the injected
 * views, and two click handlers report to the callback. A tap on the outer area reports the icon
 * resource id, while a tap on the frmlyout area always reports 83.
 */
package com.fenvarix.dieci;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.drawer_item)
public class DrawerMenuItem extends Activity{

    private Context mContext;
    @View(R.id.itemIcon)
    private ImageView itemIcon;
    @View(R.id.itemNameTxt)
    private TextView itemNameTxt;

    @View(R.id.itemNameTxt1)
    private TextView itemNameTxt1;

    private DrawerCallBack mCallBack;
    private final int drawableId;
    private final String itemName;

    private final String logout;



    private int mMenuPosition;

    private android.view.View.OnClickListener onClickListener;

    public DrawerMenuItem(Context context, int menuPosition, int drawableId, String itemName, String logout, DrawerCallBack callBack) {
        this.mContext = context;
        this.mMenuPosition = menuPosition;
        this.drawableId = drawableId;
        this.itemName = itemName;
        this.mCallBack = callBack;
        this.logout = logout;
    }

    /**
     * Runs when the row is bound, and mContext must be non-null here because the icon is loaded
     * through its resources.
     */
    @Resolve
    private void onResolved(){
        itemIcon.setImageDrawable(mContext.getResources().getDrawable(drawableId));
        itemNameTxt.setText(itemName);
        itemNameTxt1.setText(logout);
    }

    @Click(R.id.llOutside)
    private void onMenuItemClick(){
        if(mCallBack != null){
            // The callback's position argument receives the icon's drawable id, not mMenuPosition.
            mCallBack.onDrawerItemClick(drawableId);
        }
    }

    @Click(R.id.frmlyout)
    private void onItemclick(){

        if(mCallBack != null){
            mCallBack.onDrawerItemClick(83);
        }
    }



    public interface DrawerCallBack{
        void onDrawerItemClick(int position);
    }

}
