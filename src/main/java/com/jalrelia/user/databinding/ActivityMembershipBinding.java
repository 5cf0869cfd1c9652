/*
 * Holds typed references to the fifteen id-carrying views of activity_membership: containers, a
 * checkbox, text and image views, a RecyclerView and a WebView. Instances come from the inflate
 * overloads, which end in ViewDataBinding.inflateInternal with R.layout.activity_membership. They
 * can also come from bind, which ends in ViewDataBinding.bind. In both cases the library builds
 * the concrete subclass that assigns the fields. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the constructor, so
 * they refer to one inflated tree for the binding's lifetime.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.user.R;

/**
 * View references for activity_membership, one final field for each view with an id.
 */
public abstract class ActivityMembershipBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottom;

  @NonNull
  public final android.widget.CheckBox ckPrivacy;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSelectedFree;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSelectedMembership;

  @NonNull
  public final android.widget.TextView endTime;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivPromotion;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final android.widget.TextView tvFree;

  /**
   * tvPay is typed TextView here; the implementation's cast must agree with the view in the
   * layout.
   */
  @NonNull
  public final android.widget.TextView tvPay;

  @NonNull
  public final android.widget.TextView tvPremiumN;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Nothing in this class loads content into the WebView.
   */
  @NonNull
  public final android.webkit.WebView webView;

  /**
   * The parameters follow the fields' name order, not the order of the views in the layout. The
   * implementation maps each layout slot to its position; for example, slot 11 (bottom) is the
   * first argument.
   */
  protected ActivityMembershipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottom, CheckBox ckPrivacy, ConstraintLayout clSelectedFree, ConstraintLayout clSelectedMembership, TextView endTime, ImageView ivBack, ImageView ivPromotion, RecyclerView rv, TextView tv, TextView tvFree, TextView tvPay, TextView tvPremiumN, TextView tvPrivacy, TextView tvTime, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ckPrivacy = ckPrivacy;
    this.clSelectedFree = clSelectedFree;
    this.clSelectedMembership = clSelectedMembership;
    this.endTime = endTime;
    this.ivBack = ivBack;
    this.ivPromotion = ivPromotion;
    this.rv = rv;
    this.tv = tv;
    this.tvFree = tvFree;
    this.tvPay = tvPay;
    this.tvPremiumN = tvPremiumN;
    this.tvPrivacy = tvPrivacy;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards the parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot true also adds the tree to it.
    return ViewDataBinding.<ActivityMembershipBinding>inflateInternal(inflater, R.layout.activity_membership, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag; the caller is responsible for placing the returned
    // root in a hierarchy.
    return ViewDataBinding.<ActivityMembershipBinding>inflateInternal(inflater, R.layout.activity_membership, null, false, component);
  }

  public static ActivityMembershipBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMembershipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view has to come from activity_membership for the cast to hold; the layout id selects the
    // implementation.
    return (ActivityMembershipBinding)bind(component, view, R.layout.activity_membership);
  }
}
