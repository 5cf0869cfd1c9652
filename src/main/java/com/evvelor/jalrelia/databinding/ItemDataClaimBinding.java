/*
 * Gives item_data_claim a binding type with no view fields, plus static factories for it.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones.
 * Those call inflateInternal or the base bind with R.layout.item_data_claim and cast the result.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * This binding is for item_data_claim. Its code reads the views through its own lookups (not through
 * this binding), so the binding holds only the root.
 */
public abstract class ItemDataClaimBinding extends ViewDataBinding {
  /**
   * Only base state is set up here; the root view is kept by the base class.
   */
  protected ItemDataClaimBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDataClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return (ItemDataClaimBinding)inflateInternal(inflater, R.layout.item_data_claim, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataClaimBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means nothing is attached.
    return (ItemDataClaimBinding)inflateInternal(inflater, R.layout.item_data_claim, null, false, component);
  }

  @NonNull
  public static ItemDataClaimBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates this layout's binding on view and casts it.
    return (ItemDataClaimBinding)bind(component, view, R.layout.item_data_claim);
  }
}
