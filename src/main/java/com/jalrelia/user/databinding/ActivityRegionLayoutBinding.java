/*
 * Holds typed references to the search field, back image and list of the region layout, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * overload that takes one. Those overloads hand the fixed id R.layout.activity_region_layout to
 * ViewDataBinding, which returns the concrete binding and fills the final fields through the
 * protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.user.R;

/**
 * View references for activity_region_layout, one final field for each view with an id.
 */
public abstract class ActivityRegionLayoutBinding extends ViewDataBinding {
  /**
   * Search input at the top of the layout; like every field here it is final and set once, so it
   * stays tied to the view this binding was made for.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView etRegion;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcvRegion;

  /**
   * Called only by subclasses; _localFieldCount tells ViewDataBinding how many observed slots to
   * reserve, and the three views arrive already found in the inflated tree.
   */
  protected ActivityRegionLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchView etRegion, ImageView ivBack, RecyclerView rcvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRegion = etRegion;
    this.ivBack = ivBack;
    this.rcvRegion = rcvRegion;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, in which case no custom binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionLayoutBinding>inflateInternal(inflater, R.layout.activity_region_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityRegionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegionLayoutBinding>inflateInternal(inflater, R.layout.activity_region_layout, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the view must come from
   * activity_region_layout for the cast to hold.
   */
  public static ActivityRegionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRegionLayoutBinding)bind(component, view, R.layout.activity_region_layout);
  }
}
