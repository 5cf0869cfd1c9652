/*
 * Holds references to the two TextViews of fragment_search_linker_failed, set once by the
 * constructor. Static helpers produce instances either by inflating the layout or by binding a
 * view already built from it. Every overload without a component supplies DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin calls inflateInternal or the
 * library's bind with this layout id.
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

import com.evvelor.remotelinkerlib.R;

/**
 * View references for fragment_search_linker_failed, one final field for each view with an id.
 */
public abstract class FragmentSearchLinkerFailedBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the subclass passes the view mapped from
   * tv_contact_customer_support.
   */
  @NonNull
  public final android.widget.TextView tvContactCustomerSupport;

  @NonNull
  public final android.widget.TextView tvSetUpNetwork;

  /**
   * Parameter order is contact-support first, set-up-network second; the subclass passes its slots
   * 2 and 1 to match.
   */
  protected FragmentSearchLinkerFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContactCustomerSupport, TextView tvSetUpNetwork) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContactCustomerSupport = tvContactCustomerSupport;
    this.tvSetUpNetwork = tvSetUpNetwork;
  }

  @NonNull
  public static FragmentSearchLinkerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) inflates the layout with parent's layout
    // parameters but leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchLinkerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchLinkerFailedBinding>inflateInternal(inflater, R.layout.fragment_search_linker_failed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchLinkerFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchLinkerFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a free-standing view without container layout
    // parameters.
    return ViewDataBinding.<FragmentSearchLinkerFailedBinding>inflateInternal(inflater, R.layout.fragment_search_linker_failed, null, false, component);
  }

  public static FragmentSearchLinkerFailedBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchLinkerFailedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library resolving this layout id to this binding type.
    return (FragmentSearchLinkerFailedBinding)bind(component, view, R.layout.fragment_search_linker_failed);
  }
}
