/*
 * Holds typed references to the views of activity_membership_exchange: a code input, a scan image,
 * a button, a RecyclerView and the included toolbar's binding. Instances come from the inflate
 * overloads, which end in ViewDataBinding.inflateInternal with
 * R.layout.activity_membership_exchange. They can also come from bind, which ends in
 * ViewDataBinding.bind. The library then builds the concrete subclass that assigns the fields.
 * Overloads with no component pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_membership_exchange, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityMembershipExchangeBinding extends ViewDataBinding {
  /**
   * Holds the view only; any text the user types is read from the EditText itself, since no copy
   * is kept here.
   */
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.ImageView ivScan;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * Binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Typed Button, although its name begins with tv.
   */
  @NonNull
  public final android.widget.Button tvExchange;

  /**
   * The parameters follow the fields' name order. The implementation passes 1 local field, for the
   * toolbar binding.
   */
  protected ActivityMembershipExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, ImageView ivScan, RecyclerView rv, BaseLayoutSecondToolbarBinding toolbar, Button tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivScan = ivScan;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvExchange = tvExchange;
  }

  @NonNull
  public static ActivityMembershipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot true also adds the tree to it.
    return ViewDataBinding.<ActivityMembershipExchangeBinding>inflateInternal(inflater, R.layout.activity_membership_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMembershipExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag, so the root's XML layout parameters are not applied.
    return ViewDataBinding.<ActivityMembershipExchangeBinding>inflateInternal(inflater, R.layout.activity_membership_exchange, null, false, component);
  }

  public static ActivityMembershipExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMembershipExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to come from activity_membership_exchange for the cast to hold; the layout id
    // selects the implementation.
    return (ActivityMembershipExchangeBinding)bind(component, view, R.layout.activity_membership_exchange);
  }
}
