/*
 * Holds typed references to the three buttons of the activity_login_mode layout, obtained by
 * inflating the layout or by binding a view already inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_login_mode. bind ends in
 * ViewDataBinding.bind. After either call, the library supplies the concrete subclass that sets
 * the fields. Overloads with no component pass DataBindingUtil.getDefaultComponent().
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for activity_login_mode, one final field for each view with an id.
 */
public abstract class ActivityLoginModeBinding extends ViewDataBinding {
  /**
   * Plain view reference; no listener is attached to any button in this class.
   */
  @NonNull
  public final android.widget.Button btnSignIn;

  @NonNull
  public final android.widget.Button btnSignUp;

  @NonNull
  public final android.widget.Button btnVisitorMode;

  /**
   * _localFieldCount counts observed fields. The implementation passes 0 because nothing in this
   * layout is observed.
   */
  protected ActivityLoginModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignIn, Button btnSignUp, Button btnVisitorMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnVisitorMode = btnVisitorMode;
  }

  @NonNull
  public static ActivityLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent the tree
    // is added to.
    return ViewDataBinding.<ActivityLoginModeBinding>inflateInternal(inflater, R.layout.activity_login_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root has no parent, and the root's
    // XML layout parameters are not applied.
    return ViewDataBinding.<ActivityLoginModeBinding>inflateInternal(inflater, R.layout.activity_login_mode, null, false, component);
  }

  public static ActivityLoginModeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds when view was inflated from activity_login_mode; the layout id tells the
    // library which implementation to construct.
    return (ActivityLoginModeBinding)bind(component, view, R.layout.activity_login_mode);
  }
}
