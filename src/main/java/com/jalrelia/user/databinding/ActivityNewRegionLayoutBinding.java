/*
 * Holds the typed views of the activity_new_region_layout layout and provides the inflate and bind
 * factories for it. All inflate overloads reach ViewDataBinding.inflateInternal with this layout
 * id. The bind overloads reach ViewDataBinding.bind on an existing view tree. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). The concrete subclass finds
 * the five views and passes them to the protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.user.R;
import com.sahooz.library.countrypicker.SideBar;

/**
 * View references for activity_new_region_layout, one final field for each view with an id.
 */
public abstract class ActivityNewRegionLayoutBinding extends ViewDataBinding {
  /**
   * Declared as an androidx SearchView, not an EditText, so its text is read and set through the
   * SearchView API.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView etRegion;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPick;

  /**
   * A SideBar from the countrypicker library; the view with the side id must be that class for the
   * subclass cast to succeed.
   */
  @NonNull
  public final com.sahooz.library.countrypicker.SideBar side;

  @NonNull
  public final android.widget.TextView tvLetter;

  /**
   * Takes the views found by the subclass in parameter order. The subclass passes 0 for
   * _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityNewRegionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchView etRegion, ImageView ivBack, RecyclerView rvPick, SideBar side, TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRegion = etRegion;
    this.ivBack = ivBack;
    this.rvPick = rvPick;
    this.side = side;
    this.tvLetter = tvLetter;
  }

  /**
   * Overload with the default component. root may be null, and with attachToRoot false the caller
   * attaches the returned root itself.
   */
  @NonNull
  public static ActivityNewRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewRegionLayoutBinding>inflateInternal(inflater, R.layout.activity_new_region_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view comes back detached.
   */
  @NonNull
  @Deprecated
  public static ActivityNewRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewRegionLayoutBinding>inflateInternal(inflater, R.layout.activity_new_region_layout, null, false, component);
  }

  /**
   * Binds to a view tree that was already inflated from activity_new_region_layout.
   */
  public static ActivityNewRegionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for callers with an explicit component; the result of the base bind is cast to this type.
   */
  @Deprecated
  public static ActivityNewRegionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNewRegionLayoutBinding)bind(component, view, R.layout.activity_new_region_layout);
  }
}
