/*
 * Holds the ivClose image and the tvAdd, tvBuy and tvHint text views of dialog_membership_buy. It
 * offers static factories that either inflate the layout or attach to a view that already exists.
 * Public factories without a component obtain DataBindingUtil's default one and forward to the
 * deprecated versions, which pass the layout id to the library. The library then creates the
 * concrete subclass, which fills these fields through the protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for dialog_membership_buy, one final field for each view with an id.
 */
public abstract class DialogMembershipBuyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvAdd;

  @NonNull
  public final android.widget.TextView tvBuy;

  @NonNull
  public final android.widget.TextView tvHint;

  /**
   * The parameter order is ivClose, tvAdd, tvBuy, tvHint, which differs from the slot order of the
   * ids in the layout; the subclass picks its slots to fit this order.
   */
  protected DialogMembershipBuyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvAdd, TextView tvBuy, TextView tvHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvHint = tvHint;
  }

  @NonNull
  public static DialogMembershipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root, while false only borrows root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembershipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMembershipBuyBinding>inflateInternal(inflater, R.layout.dialog_membership_buy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMembershipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMembershipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMembershipBuyBinding>inflateInternal(inflater, R.layout.dialog_membership_buy, null, false, component);
  }

  public static DialogMembershipBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMembershipBuyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogMembershipBuyBinding)bind(component, view, R.layout.dialog_membership_buy);
  }
}
