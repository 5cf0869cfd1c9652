/*
 * Declares the typed view references of the invite membership screen and the static factories that
 * inflate R.layout.activity_invite_membership or bind an existing tree. The views are a back
 * image, a progress bar, an AdvancedWebView, a ConstraintLayout named bottom and two text views.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated ones. ActivityInviteMembershipBindingImpl fills each field through the protected
 * constructor, taking every value from its mapped slot array.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * View references for activity_invite_membership, one final field for each view with an id.
 */
public abstract class ActivityInviteMembershipBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottom;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.TextView open;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final im.delight.android.webview.AdvancedWebView webview;

  /**
   * Unlike the other screens here there is no include, so every field is a plain view; the
   * subclass passes ivBack from bindings[1] and webview from bindings[3].
   */
  protected ActivityInviteMembershipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottom, ImageView ivBack, TextView open, ProgressBar progressBar, TextView tv, AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.ivBack = ivBack;
    this.open = open;
    this.progressBar = progressBar;
    this.tv = tv;
    this.webview = webview;
  }

  /**
   * When attachToRoot is true the new tree is added to root; root may be null, and then nothing is
   * attached.
   */
  @NonNull
  public static ActivityInviteMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteMembershipBinding>inflateInternal(inflater, R.layout.activity_invite_membership, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the root element are not applied.
   */
  @NonNull
  public static ActivityInviteMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteMembershipBinding>inflateInternal(inflater, R.layout.activity_invite_membership, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from activity_invite_membership.
   */
  public static ActivityInviteMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteMembershipBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityInviteMembershipBinding)bind(component, view, R.layout.activity_invite_membership);
  }
}
