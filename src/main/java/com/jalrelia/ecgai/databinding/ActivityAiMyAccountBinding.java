/*
 * Holds the six views of the activity_ai_my_account layout as public final fields, and offers
 * static factories that inflate that layout or bind an existing view tree to it. The abstract
 * class only stores the views handed to its protected constructor; a concrete subclass has to find
 * them. Overloads without a component pass DataBindingUtil's default component. Every overload
 * reaches ViewDataBinding with R.layout.activity_ai_my_account.
 */
package com.jalrelia.ecgai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.ecgai.R;

public abstract class ActivityAiMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final ImageView userBack;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Stores each view in its field after the base class takes the component, root and local field
   * count.
   */
  protected ActivityAiMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteAccount, TextView signOut, ImageView userBack, TextView userEmail,
      ImageView userIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccount = deleteAccount;
    this.signOut = signOut;
    this.userBack = userBack;
    this.userEmail = userEmail;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @NonNull
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, the tree is added to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<ActivityAiMyAccountBinding>inflateInternal(inflater, R.layout.activity_ai_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached.
    return ViewDataBinding.<ActivityAiMyAccountBinding>inflateInternal(inflater, R.layout.activity_ai_my_account, null, false, component);
  }

  public static ActivityAiMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding made for this layout id is of this class.
    return (ActivityAiMyAccountBinding)bind(component, view, R.layout.activity_ai_my_account);
  }
}
