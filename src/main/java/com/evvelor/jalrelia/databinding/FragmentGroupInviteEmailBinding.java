/*
 * Exposes typed handles to an edit text, a send view and the included toolbar of
 * R.layout.fragment_group_invite_email, plus static factories that produce them. Overloads without
 * a component fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Only the deprecated overloads name the layout id, through inflateInternal or the base bind. A
 * subclass passes the views into the protected constructor, which stores them in final fields.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the fragment_group_invite_email layout: the email field and the send button under
 * the included toolbar.
 */
public abstract class FragmentGroupInviteEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView send;

  /**
   * The included toolbar is held as its own binding, and its views are reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The views are stored only after the base constructor returns; _localFieldCount is passed on
   * unchanged.
   */
  protected FragmentGroupInviteEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView send, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.send = send;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentGroupInviteEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set once through DataBindingUtil reaches this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the new binding.
    return ViewDataBinding.<FragmentGroupInviteEmailBinding>inflateInternal(inflater, R.layout.fragment_group_invite_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInviteEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupInviteEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout_* attributes on the layout's root unapplied.
    return ViewDataBinding.<FragmentGroupInviteEmailBinding>inflateInternal(inflater, R.layout.fragment_group_invite_email, null, false, component);
  }

  public static FragmentGroupInviteEmailBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupInviteEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates this layout's binding for view and casts it to this type.
    return (FragmentGroupInviteEmailBinding)bind(component, view, R.layout.fragment_group_invite_email);
  }
}
