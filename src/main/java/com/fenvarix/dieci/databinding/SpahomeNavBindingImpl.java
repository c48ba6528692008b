/*
 * Maps the inflated spahome_nav tree onto the binding's fields, includes the toolbar_home layout
 * as a nested binding, and routes clicks on five buttons to methods of the bound SpaHomeNav. All
 * view work happens in executeBindings: a full rebind (bit 0x4) attaches the click listeners, and
 * every pass then runs the toolbar's own pending bindings. Invalidation, pending-state checks and
 * the lifecycle owner are passed on to the toolbar so both update together. Clicks read
 * mSpaHomeNav when they happen, so setting it only flags the change.
 */
package com.fenvarix.dieci.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvarix.dieci.R;

public class SpahomeNavBindingImpl extends SpahomeNavBinding implements com.fenvarix.dieci.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // The layout has 28 slots. The include inside slot 1's LinearLayout is tagged
        // toolbar_home, and its binding, built from R.layout.toolbar_home, goes in slot 7.
        sIncludes = new IncludedLayouts(28);
        String[] tmpArray0 = new String[]{"toolbar_home"};
        int[] tmpArray1 = new int[]{7};
        int[] tmpArray2 = new int[]{R.layout.toolbar_home};

        sIncludes.setIncludes(1, tmpArray0, tmpArray1, tmpArray2);
    }

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 8 to 27; slots 0 to 6 are the tagged views and slot 7 holds
        // the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home, 8);
        sViewsWithIds.put(R.id.galleryView, 9);
        sViewsWithIds.put(R.id.home_layout, 10);
        sViewsWithIds.put(R.id.profileImageView, 11);
        sViewsWithIds.put(R.id.ic1, 12);
        sViewsWithIds.put(R.id.ic2, 13);
        sViewsWithIds.put(R.id.ic3, 14);
        sViewsWithIds.put(R.id.ic4, 15);
        sViewsWithIds.put(R.id.ic5, 16);
        sViewsWithIds.put(R.id.ic6, 17);
        sViewsWithIds.put(R.id.ic7, 18);
        sViewsWithIds.put(R.id.ic8, 19);
        sViewsWithIds.put(R.id.ic9, 20);
        sViewsWithIds.put(R.id.ic10, 21);
        sViewsWithIds.put(R.id.ic11, 22);
        sViewsWithIds.put(R.id.ic12, 23);
        sViewsWithIds.put(R.id.bline1, 24);
        sViewsWithIds.put(R.id.bline2, 25);
        sViewsWithIds.put(R.id.bline3, 26);
        sViewsWithIds.put(R.id.drawerView, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * One click listener per button, each with its own source id: 1 for tvHours, 2 for directions,
     * 3 for tvBook, 4 for tvCall and 5 for tvAccount. _internalCallbackOnClick switches on that
     * id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SpahomeNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 28-slot array, guided by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private SpahomeNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, slot 0, which onFieldChange treats as
        // the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.mindorks.placeholderview.PlaceHolderView) bindings[27]
            , (com.mindorks.placeholderview.PlaceHolderView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (com.fenvarix.dieci.databinding.ToolbarHomeBinding) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            );
        this.directions.setTag(null);
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvAccount.setTag(null);
        this.tvBook.setTag(null);
        this.tvCall.setTag(null);
        this.tvHours.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 1);
        // Runs after every callback exists, so the first pass attaches real listeners rather than
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the toolbar changed, 0x2 SpaHomeNav was set and 0x4 a full
                // rebind. Only 0x4 drives view work in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested toolbar too, so a full rebind also refreshes the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending here, because executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 selects SpaHomeNav; any other id returns false.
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
            // Bit 0x2 triggers no view update, because the callbacks read the field on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar uses the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the toolbar, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenvarix.dieci.databinding.ToolbarHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenvarix.dieci.databinding.ToolbarHomeBinding Toolbar, int fieldId) {
        // fieldId 0, a change of the whole toolbar binding, sets 0x1; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so a change during this pass
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
        // On the first pass, or after invalidateAll, attaches the five click listeners; later
        // passes keep them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.directions.setOnClickListener(mCallback2);
            this.tvAccount.setOnClickListener(mCallback5);
            this.tvBook.setOnClickListener(mCallback3);
            this.tvCall.setOnClickListener(mCallback4);
            this.tvHours.setOnClickListener(mCallback1);
        }
        // Runs on every pass, whatever bits are set, so the toolbar's pending bindings complete
        // together with this binding's.
        executeBindingsOn(toolbar);
    }
    /**
     * Each case reads mSpaHomeNav into a local, checks it for null and calls one method, so a
     * missing SpaHomeNav makes the click a no-op and a concurrent setter cannot null it mid-call.
     * For example, tapping tvBook fires mCallback3 with source id 3, which calls giftCards(), and
     * tvCall fires id 4, which calls onServices().
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.onHoursClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.directions();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.giftCards();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.onServices();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // spaHomeNav
                com.fenvarix.dieci.SpaHomeNav spaHomeNav = mSpaHomeNav;
                // spaHomeNav != null
                boolean spaHomeNavJavaLangObjectNull = false;



                spaHomeNavJavaLangObjectNull = (spaHomeNav) != (null);
                if (spaHomeNavJavaLangObjectNull) {




                    spaHomeNav.onAccountClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
