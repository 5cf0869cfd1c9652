/*
 * Gives typed access to the rlv RecyclerView and the toolbar include of fragment_third_party_more,
 * plus factories to inflate that layout or bind an existing root. The toolbar is itself a
 * BaseLayoutSecondToolbarBinding, so its views are reached through that nested binding rather than
 * through fields here. Overloads without a component take DataBindingUtil's default and forward to
 * the deprecated versions, which pass the layout id to the library.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for fragment_third_party_more, one final field for each view with an id and one nested binding for each include.
 */
public abstract class FragmentThirdPartyMoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  /**
   * This is a nested binding rather than a view, so it keeps its own pending bindings and
   * lifecycle owner.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Both references are stored as given, and _localFieldCount is passed to the superclass, which
   * tracks the observed fields.
   */
  protected FragmentThirdPartyMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlv, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlv = rlv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; otherwise root only lends
    // its layout params.
    return ViewDataBinding.<FragmentThirdPartyMoreBinding>inflateInternal(inflater, R.layout.fragment_third_party_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThirdPartyMoreBinding>inflateInternal(inflater, R.layout.fragment_third_party_more, null, false, component);
  }

  public static FragmentThirdPartyMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdPartyMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_third_party_more layout.
    return (FragmentThirdPartyMoreBinding)bind(component, view, R.layout.fragment_third_party_more);
  }
}
