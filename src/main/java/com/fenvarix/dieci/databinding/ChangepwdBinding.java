/*
 * Declares the binding for the password-change layout. It holds the layout's save button, header
 * and three password fields, plus two bound variables: a ChangePasswordVo with the field values
 * and a ChangePasswordHandler for the save action. Static factories either inflate the changepwd
 * layout or attach to a view already inflated from it. ChangepwdBindingImpl supplies the setters
 * and does every view update, so callers should obtain an instance through inflate or bind and
 * then set both variables.
 */
package com.fenvarix.dieci.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.dieci.R;
import com.fenvarix.dieci.header.Header;
import com.fenvarix.wacclientlib.handlers.ChangePasswordHandler;
import com.fenvarix.wacclientlib.pojos.ChangePasswordVo;

public abstract class ChangepwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Header header;

  @NonNull
  public final EditText txtConfirmNewPassword;

  @NonNull
  public final EditText txtCurrentPassword;

  @NonNull
  public final EditText txtNewPassword;

  /**
   * Read by the save button's click callback at the moment of the click, so a null value makes
   * clicks do nothing.
   */
  @Bindable
  protected ChangePasswordHandler mChangePasswordHandler;

  /**
   * Source for the three password fields and target of the text typed into them; while it is null
   * the fields are cleared and typed text is not stored.
   */
  @Bindable
  protected ChangePasswordVo mChangePasswordVo;

  /**
   * Receives views already located in the inflated layout; _localFieldCount sizes the slots this
   * binding uses to observe objects.
   */
  protected ChangepwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Header header, EditText txtConfirmNewPassword, EditText txtCurrentPassword,
      EditText txtNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.header = header;
    this.txtConfirmNewPassword = txtConfirmNewPassword;
    this.txtCurrentPassword = txtCurrentPassword;
    this.txtNewPassword = txtNewPassword;
  }

  public abstract void setChangePasswordVo(@Nullable ChangePasswordVo changePasswordVo);

  @Nullable
  public ChangePasswordVo getChangePasswordVo() {
    return mChangePasswordVo;
  }

  public abstract void setChangePasswordHandler(@Nullable ChangePasswordHandler changePasswordHandler);

  @Nullable
  public ChangePasswordHandler getChangePasswordHandler() {
    return mChangePasswordHandler;
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.changepwd into root, attaching it only when attachToRoot
    // is true, and returns the binding for that tree.
    return ViewDataBinding.<ChangepwdBinding>inflateInternal(inflater, R.layout.changepwd, root, attachToRoot, component);
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<ChangepwdBinding>inflateInternal(inflater, R.layout.changepwd, null, false, component);
  }

  public static ChangepwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangepwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from the changepwd layout, keyed by that
    // layout id.
    return (ChangepwdBinding)bind(component, view, R.layout.changepwd);
  }
}
