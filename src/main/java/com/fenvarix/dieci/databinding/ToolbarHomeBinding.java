/*
 * Declares the typed view fields and the SpaHomeNav variable for the toolbar layout. The
 * implementing subclass finds the views, passes them to this constructor and wires the clicks.
 * Callers set the variable through setSpaHomeNav or setVariable, and it is read each time a click
 * arrives.
 */
package com.fenvarix.dieci.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenvarix.dieci.SpaHomeNav;

/**
 * Binding for the toolbar_home layout, included by spahome_nav. It exposes the toolbar icons. Its
 * one variable, SpaHomeNav, receives the clicks.
 */
public abstract class ToolbarHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menulogo;

  @NonNull
  public final ImageButton tvMenu;

  @NonNull
  public final ImageButton tvMessages;

  @NonNull
  public final ImageButton tvMyaccount;

  @NonNull
  public final ImageButton tvfinish;

  @Bindable
  protected SpaHomeNav mSpaHomeNav;

  /**
   * The views arrive already found by the subclass; this constructor only stores them.
   */
  protected ToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menulogo, ImageButton tvMenu, ImageButton tvMessages, ImageButton tvMyaccount,
      ImageButton tvfinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menulogo = menulogo;
    this.tvMenu = tvMenu;
    this.tvMessages = tvMessages;
    this.tvMyaccount = tvMyaccount;
    this.tvfinish = tvfinish;
  }

  /**
   * Null is allowed, in which case the icon clicks do nothing.
   */
  public abstract void setSpaHomeNav(@Nullable SpaHomeNav spaHomeNav);
}
