/*
 * Binds the password-change screen to a ChangePasswordVo in both directions and routes the save
 * click to a ChangePasswordHandler. Setters and change notifications from the Vo only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and copies
 * just the affected Vo properties into the three EditTexts. Typing in an EditText runs its inverse
 * listener, which writes the text back into the matching Vo property. The click listener and text
 * watchers are attached on each pass that follows invalidateAll, including the first.
 */
package com.fenvarix.dieci.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvarix.dieci.R;

/**
 * Implements the Listener so the shared click callback object can call back into
 * _internalCallbackOnClick.
 */
public class ChangepwdBindingImpl extends ChangepwdBinding implements com.fenvarix.dieci.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The header is located by its view id and lands in slot 5 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener for the save button, created with source id 1; it is the only callback here,
     * so the click handler ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ChangepwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the root: slot 0 is the root LinearLayout, 1 the
        // current, 2 the new and 3 the confirm password field, 4 the save button and 5 the header.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChangepwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, slot 0, which holds the
        // ChangePasswordVo.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.fenvarix.dieci.header.Header) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Clears the layout tag of each view once it has been mapped.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtConfirmNewPassword.setTag(null);
        this.txtCurrentPassword.setTag(null);
        this.txtNewPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.fenvarix.dieci.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback6 and the inverse listener fields exist, so the first pass attaches
        // real listeners rather than nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 means the Vo was replaced or changed as a whole, 0x2 the
                // handler was set, 0x4 oldPassword, 0x8 newPassword, 0x10 confirmPassword and 0x20
                // a full rebind. Plain assignment replaces the initial all-ones value, and 0x20
                // alone reaches every branch of executeBindings because each mask includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that setters and change callbacks use to set bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 2 select the Vo and the handler; any other id returns false, telling
        // the caller this layout has no such variable.
        if (3 == variableId) {
            setChangePasswordVo((com.fenvarix.wacclientlib.pojos.ChangePasswordVo) variable);
        }
        else if (2 == variableId) {
            setChangePasswordHandler((com.fenvarix.wacclientlib.handlers.ChangePasswordHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangePasswordVo(@Nullable com.fenvarix.wacclientlib.pojos.ChangePasswordVo ChangePasswordVo) {
        // Moves the slot-0 observer from the previous Vo to this one, or drops it for null, so
        // later property changes on the new object reach onFieldChange.
        updateRegistration(0, ChangePasswordVo);
        this.mChangePasswordVo = ChangePasswordVo;
        synchronized(this) {
            // Bit 0x1 is in all three field masks, so replacing the Vo refreshes every EditText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setChangePasswordHandler(@Nullable com.fenvarix.wacclientlib.handlers.ChangePasswordHandler ChangePasswordHandler) {
        // The handler is neither observed nor copied into a view: bit 0x2 is outside every mask in
        // executeBindings, and the click callback reads this field when the click happens.
        this.mChangePasswordHandler = ChangePasswordHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the Vo, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChangePasswordVo((com.fenvarix.wacclientlib.pojos.ChangePasswordVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChangePasswordVo(com.fenvarix.wacclientlib.pojos.ChangePasswordVo ChangePasswordVo, int fieldId) {
        // fieldId 0 means the whole object changed, so it sets the same bit as replacing the Vo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass works on a single Vo and handler even if a
        // setter runs meanwhile.
        com.fenvarix.wacclientlib.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;
        com.fenvarix.wacclientlib.handlers.ChangePasswordHandler changePasswordHandler = mChangePasswordHandler;
        java.lang.String changePasswordVoConfirmPassword = null;
        java.lang.String changePasswordVoNewPassword = null;
        java.lang.String changePasswordVoOldPassword = null;

        // 0x3d is 0x1|0x4|0x8|0x10|0x20, every bit that can change a password field; the handler
        // bit 0x2 is left out.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 is 0x1|0x10|0x20, meaning the Vo was replaced, confirmPassword changed, or a
            // full rebind is due. A null Vo leaves the local null, and the field is then cleared.
            if ((dirtyFlags & 0x31L) != 0) {

                if (changePasswordVo != null) {
                    // read changePasswordVo.confirmPassword
                    changePasswordVoConfirmPassword = changePasswordVo.getConfirmPassword();
                }
            }
            // 0x29 is 0x1|0x8|0x20, the bits that affect newPassword.
            if ((dirtyFlags & 0x29L) != 0) {

                if (changePasswordVo != null) {
                    // read changePasswordVo.newPassword
                    changePasswordVoNewPassword = changePasswordVo.getNewPassword();
                }
            }
            // 0x25 is 0x1|0x4|0x20, the bits that affect oldPassword.
            if ((dirtyFlags & 0x25L) != 0) {

                if (changePasswordVo != null) {
                    // read changePasswordVo.oldPassword
                    changePasswordVoOldPassword = changePasswordVo.getOldPassword();
                }
            }
        }
        // Listeners are attached only on a full rebind; each text watcher passes typed text to its
        // inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSave.setOnClickListener(mCallback6);
            // The three null callbacks leave the inverse-binding listener as the only active part
            // of the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtConfirmNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtConfirmNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtCurrentPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtCurrentPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtNewPasswordandroidTextAttrChanged);
        }
        // setText runs only when the property's bits are set. TextViewBindingAdapter.setText skips
        // the write when the text already matches, so a value just stored by an inverse listener
        // does not reset the cursor.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtConfirmNewPassword, changePasswordVoConfirmPassword);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCurrentPassword, changePasswordVoOldPassword);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNewPassword, changePasswordVoNewPassword);
        }
    }
    /**
     * Handles the save click. The handler is read into a local once, so a concurrent setter cannot
     * null it between the check and the call, and a null handler makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // changePasswordHandler
        com.fenvarix.wacclientlib.handlers.ChangePasswordHandler changePasswordHandler = mChangePasswordHandler;
        // changePasswordHandler != null
        boolean changePasswordHandlerJavaLangObjectNull = false;



        changePasswordHandlerJavaLangObjectNull = (changePasswordHandler) != (null);
        if (changePasswordHandlerJavaLangObjectNull) {




            changePasswordHandler.onChangePasswordClick();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener txtConfirmNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the confirm field's text changes and copies it into the Vo's confirmPassword;
        // with no Vo set, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of mChangePasswordVo.confirmPassword
            //         is mChangePasswordVo.setConfirmPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtConfirmNewPassword);
            // localize variables for thread safety
            // changePasswordVo != null
            boolean changePasswordVoJavaLangObjectNull = false;
            // changePasswordVo
            com.fenvarix.wacclientlib.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;



            changePasswordVoJavaLangObjectNull = (changePasswordVo) != (null);
            if (changePasswordVoJavaLangObjectNull) {




                changePasswordVo.setConfirmPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the current-password field's text into the Vo's oldPassword after each change, and
     * does nothing while the Vo is null.
     */
    private androidx.databinding.InverseBindingListener txtCurrentPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChangePasswordVo.oldPassword
            //         is mChangePasswordVo.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtCurrentPassword);
            // localize variables for thread safety
            // changePasswordVo != null
            boolean changePasswordVoJavaLangObjectNull = false;
            // changePasswordVo
            com.fenvarix.wacclientlib.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;



            changePasswordVoJavaLangObjectNull = (changePasswordVo) != (null);
            if (changePasswordVoJavaLangObjectNull) {




                changePasswordVo.setOldPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the new-password field's text into the Vo's newPassword after each change, and does
     * nothing while the Vo is null.
     */
    private androidx.databinding.InverseBindingListener txtNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChangePasswordVo.newPassword
            //         is mChangePasswordVo.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtNewPassword);
            // localize variables for thread safety
            // changePasswordVo
            com.fenvarix.wacclientlib.pojos.ChangePasswordVo changePasswordVo = mChangePasswordVo;
            // changePasswordVo != null
            boolean changePasswordVoJavaLangObjectNull = false;



            changePasswordVoJavaLangObjectNull = (changePasswordVo) != (null);
            if (changePasswordVoJavaLangObjectNull) {




                changePasswordVo.setNewPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
