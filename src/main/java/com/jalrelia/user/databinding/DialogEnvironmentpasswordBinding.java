/*
 * Gives typed access to the btnCancel and btnSure text views and the edPassword field of
 * dialog_environmentpassword, plus static ways to obtain an instance. The two inflate forms and
 * the bind form that take no component fetch the default data-binding component and delegate to
 * their deprecated counterparts. Those pass the layout id to the library's inflateInternal or
 * bind, and the concrete subclass then supplies the views through the protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

/**
 * View references for dialog_environmentpassword, one final field for each view with an id.
 */
public abstract class DialogEnvironmentpasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnCancel;

  @NonNull
  public final android.widget.TextView btnSure;

  @NonNull
  public final android.widget.EditText edPassword;

  /**
   * _localFieldCount is passed through to the superclass, and the view arguments are stored
   * exactly as given, with no checks.
   */
  protected DialogEnvironmentpasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnSure, EditText edPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.edPassword = edPassword;
  }

  @NonNull
  public static DialogEnvironmentpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnvironmentpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view; attachToRoot decides whether
    // the view is also added to it.
    return ViewDataBinding.<DialogEnvironmentpasswordBinding>inflateInternal(inflater, R.layout.dialog_environmentpassword, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEnvironmentpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnvironmentpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the layout's top view gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<DialogEnvironmentpasswordBinding>inflateInternal(inflater, R.layout.dialog_environmentpassword, null, false, component);
  }

  public static DialogEnvironmentpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnvironmentpasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Unlike inflate, this wraps a view that already exists; the cast relies on view being the
    // root of dialog_environmentpassword.
    return (DialogEnvironmentpasswordBinding)bind(component, view, R.layout.dialog_environmentpassword);
  }
}
