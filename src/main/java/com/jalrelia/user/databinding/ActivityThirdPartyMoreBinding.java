/*
 * Binding for the activity_third_party_more layout, whose tree exposes no views with ids, so it
 * holds no view fields and offers only the static factories. Each factory without a component
 * argument forwards DataBindingUtil.getDefaultComponent() to the overload that takes one, which
 * inflates or wraps R.layout.activity_third_party_more through ViewDataBinding. Callers reach the
 * layout through getRoot().
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for activity_third_party_more, one final field for each view with an id.
 */
public abstract class ActivityThirdPartyMoreBinding extends ViewDataBinding {
  /**
   * Passes only the root and the count of observed slots up; there are no id views to store.
   */
  protected ActivityThirdPartyMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null only when
   * attachToRoot is false.
   */
  @NonNull
  public static ActivityThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null, in which case no custom binding adapters are supplied.
   */
  @NonNull
  @Deprecated
  public static ActivityThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPartyMoreBinding>inflateInternal(inflater, R.layout.activity_third_party_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThirdPartyMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThirdPartyMoreBinding>inflateInternal(inflater, R.layout.activity_third_party_more, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_third_party_more rather than inflating a new one.
   */
  public static ActivityThirdPartyMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThirdPartyMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThirdPartyMoreBinding)bind(component, view, R.layout.activity_third_party_more);
  }
}
