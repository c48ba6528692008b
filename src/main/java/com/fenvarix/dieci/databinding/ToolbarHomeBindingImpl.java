/*
 * Implements the toolbar binding. mapBindings collects six views into an array by tag and id, the
 * constructor stores them, clears their tags, creates three click callbacks numbered 1 to 3 and
 * calls invalidateAll to schedule a first binding pass. That pass attaches the callbacks. Each
 * click comes back through _internalCallbackOnClick, which reads mSpaHomeNav at that moment and
 * calls its menu, book or call handler. mDirtyFlags, always touched under synchronized(this),
 * records what the next pass must do.
 */
package com.fenvarix.dieci.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvarix.dieci.R;

/**
 * Sends clicks on the menu, book and call icons to SpaHomeNav.
 */
public class ToolbarHomeBindingImpl extends ToolbarHomeBinding implements com.fenvarix.dieci.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slots 1-3 the tagged icons; the two views without a binding
        // expression are found by id.
        sViewsWithIds.put(R.id.menulogo, 4);
        sViewsWithIds.put(R.id.tvfinish, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolbarHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, three tagged buttons and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ToolbarHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tvMenu, 2 tvMyaccount, 3 tvMessages, 4 menulogo and 5 tvfinish. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.Toolbar) bindings[0];
        // The layout tags are cleared once the views are mapped, and setRootTag then ties the root
        // view to this binding so the binding can be found from it.
        this.mboundView0.setTag(null);
        this.tvMenu.setTag(null);
        this.tvMessages.setTag(null);
        this.tvMyaccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit that attaches the click listeners.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setSpaHomeNav, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the SpaHomeNav variable; any other id is ignored and reported with false.
        if (1 == variableId) {
            setSpaHomeNav((com.fenvarix.dieci.SpaHomeNav) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpaHomeNav(@Nullable com.fenvarix.dieci.SpaHomeNav SpaHomeNav) {
        this.mSpaHomeNav = SpaHomeNav;
        synchronized(this) {
            // No view update depends on bit 0x1. Clicks read mSpaHomeNav when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields watched, no field change ever calls for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change made during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
        // Listeners are attached only on a full refresh. They stay in place across later passes.
        if ((dirtyFlags & 0x2L) != 0) {

            // After the constructor the pass sees 0x2 and attaches all three; a later
            // setSpaHomeNav leaves only 0x1, which skips this block.
            this.tvMenu.setOnClickListener(mCallback1);
            // tvMessages gets callback 3, which calls onCallClick, and tvMyaccount gets callback
            // 2, which calls onBookClick.
            this.tvMessages.setOnClickListener(mCallback3);
            this.tvMyaccount.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // mSpaHomeNav is copied once, so a concurrent setSpaHomeNav cannot null it between the
            // check and the call; with no variable set the click does nothing.
            case 1: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.onMenuClick();
                }
                break;
            }
            // Callback 2, attached to tvMyaccount.
            case 2: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.onBookClick();
                }
                break;
            }
            // Callback 3, attached to tvMessages.
            case 3: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.onCallClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
