/*
 * Holds references to a RecyclerView, a SwipeRefreshLayout and a TextView from
 * layout_wifi_select_list, each assigned once by the constructor. Static methods create instances
 * by inflating that layout or by binding a view already inflated from it. The overloads without a
 * component supply DataBindingUtil's default and forward to deprecated variants. Those variants
 * pass this layout id to inflateInternal or the library's bind.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvelor.remotelinkerlib.R;

/**
 * View references for layout_wifi_select_list, one final field for each view with an id.
 */
public abstract class LayoutWifiSelectListBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and annotated never null; the caller supplies the RecyclerView for
   * this layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Set once; the SwipeRefreshLayout passed second to the constructor.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set once; the TextView passed third to the constructor.
   */
  @NonNull
  public final android.widget.TextView tv2d4G;

  /**
   * Views must be passed as recycler, then swipeRefreshLayout, then tv2d4G; the field count goes
   * straight to ViewDataBinding.
   */
  protected LayoutWifiSelectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler, SwipeRefreshLayout swipeRefreshLayout, TextView tv2d4G) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv2d4G = tv2d4G;
  }

  @NonNull
  public static LayoutWifiSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWifiSelectListBinding>inflateInternal(inflater, R.layout.layout_wifi_select_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWifiSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWifiSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching yields a detached view without container layout parameters.
    return ViewDataBinding.<LayoutWifiSelectListBinding>inflateInternal(inflater, R.layout.layout_wifi_select_list, null, false, component);
  }

  public static LayoutWifiSelectListBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWifiSelectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to this binding type.
    return (LayoutWifiSelectListBinding)bind(component, view, R.layout.layout_wifi_select_list);
  }
}
