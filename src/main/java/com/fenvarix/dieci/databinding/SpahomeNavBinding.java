/*
 * Declares the binding for the spahome_nav layout. It holds final references to the layout's
 * drawer, image views, two PlaceHolderView containers, many image buttons and the nested
 * ToolbarHomeBinding. It also keeps one bound SpaHomeNav variable and offers static factories that
 * inflate the layout or attach to an existing view. SpahomeNavBindingImpl fills these references
 * from the inflated tree and wires five of the buttons to SpaHomeNav methods. Callers set the
 * variable through setSpaHomeNav after creating the binding.
 */
package com.fenvarix.dieci.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mindorks.placeholderview.PlaceHolderView;
import com.fenvarix.dieci.R;
import com.fenvarix.dieci.SpaHomeNav;

public abstract class SpahomeNavBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bline1;

  @NonNull
  public final ImageButton bline2;

  @NonNull
  public final ImageButton bline3;

  @NonNull
  public final ImageButton directions;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final PlaceHolderView drawerView;

  @NonNull
  public final PlaceHolderView galleryView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageButton ic1;

  @NonNull
  public final ImageButton ic10;

  @NonNull
  public final ImageButton ic11;

  @NonNull
  public final ImageButton ic12;

  @NonNull
  public final ImageButton ic2;

  @NonNull
  public final ImageButton ic3;

  @NonNull
  public final ImageButton ic4;

  @NonNull
  public final ImageButton ic5;

  @NonNull
  public final ImageButton ic6;

  @NonNull
  public final ImageButton ic7;

  @NonNull
  public final ImageButton ic8;

  @NonNull
  public final ImageButton ic9;

  @NonNull
  public final ImageView profileImageView;

  /**
   * A binding for the included toolbar layout rather than a view; the concrete class forwards
   * invalidation, pending-state checks and the lifecycle owner to it.
   */
  @NonNull
  public final ToolbarHomeBinding toolbar;

  @NonNull
  public final ImageButton tvAccount;

  @NonNull
  public final ImageButton tvBook;

  @NonNull
  public final ImageButton tvCall;

  @NonNull
  public final ImageButton tvHours;

  /**
   * Target of the click callbacks. It is read at click time, so a null value turns those clicks
   * into no-ops.
   */
  @Bindable
  protected SpaHomeNav mSpaHomeNav;

  /**
   * Receives views already located in the inflated layout and assigns each to the field of the
   * same name; _localFieldCount sizes the slots this binding uses to observe objects.
   */
  protected SpahomeNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bline1, ImageButton bline2, ImageButton bline3, ImageButton directions,
      DrawerLayout drawerLayout, PlaceHolderView drawerView, PlaceHolderView galleryView,
      ImageView home, LinearLayout homeLayout, ImageButton ic1, ImageButton ic10, ImageButton ic11,
      ImageButton ic12, ImageButton ic2, ImageButton ic3, ImageButton ic4, ImageButton ic5,
      ImageButton ic6, ImageButton ic7, ImageButton ic8, ImageButton ic9, ImageView profileImageView,
      ToolbarHomeBinding toolbar, ImageButton tvAccount, ImageButton tvBook, ImageButton tvCall,
      ImageButton tvHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bline1 = bline1;
    this.bline2 = bline2;
    this.bline3 = bline3;
    this.directions = directions;
    this.drawerLayout = drawerLayout;
    this.drawerView = drawerView;
    this.galleryView = galleryView;
    this.home = home;
    this.homeLayout = homeLayout;
    this.ic1 = ic1;
    this.ic10 = ic10;
    this.ic11 = ic11;
    this.ic12 = ic12;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.ic6 = ic6;
    this.ic7 = ic7;
    this.ic8 = ic8;
    this.ic9 = ic9;
    this.profileImageView = profileImageView;
    this.toolbar = toolbar;
    this.tvAccount = tvAccount;
    this.tvBook = tvBook;
    this.tvCall = tvCall;
    this.tvHours = tvHours;
  }

  /**
   * Implemented in SpahomeNavBindingImpl, which stores the value, flags the change and schedules a
   * rebind.
   */
  public abstract void setSpaHomeNav(@Nullable SpaHomeNav spaHomeNav);

  @Nullable
  public SpaHomeNav getSpaHomeNav() {
    return mSpaHomeNav;
  }

  @NonNull
  public static SpahomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpahomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.spahome_nav into root, attaching it only when attachToRoot
    // is true, and returns the binding for that tree.
    return ViewDataBinding.<SpahomeNavBinding>inflateInternal(inflater, R.layout.spahome_nav, root, attachToRoot, component);
  }

  @NonNull
  public static SpahomeNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpahomeNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return ViewDataBinding.<SpahomeNavBinding>inflateInternal(inflater, R.layout.spahome_nav, null, false, component);
  }

  public static SpahomeNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpahomeNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from spahome_nav, keyed by that layout id.
    return (SpahomeNavBinding)bind(component, view, R.layout.spahome_nav);
  }
}
