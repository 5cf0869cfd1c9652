/*
 * Holds the list view and the included toolbar binding of R.layout.fragment_group_invite_record,
 * plus the static factories that create them. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads call inflateInternal or the base
 * bind with the layout id and return the result as this type. A subclass builds the instance
 * through the protected constructor, passing the views in the order rv, toolbar.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the fragment_group_invite_record layout: the list of sent invitations under the
 * included toolbar.
 */
public abstract class FragmentGroupInviteRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The included toolbar comes as its own binding rather than as a View.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The views are stored only after the base constructor has run.
   */
  protected FragmentGroupInviteRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentGroupInviteRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for the new tree.
    return ViewDataBinding.<FragmentGroupInviteRecordBinding>inflateInternal(inflater, R.layout.fragment_group_invite_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the result is unattached, and the layout_* attributes on its root are not
    // applied.
    return ViewDataBinding.<FragmentGroupInviteRecordBinding>inflateInternal(inflater, R.layout.fragment_group_invite_record, null, false, component);
  }

  public static FragmentGroupInviteRecordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupInviteRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout id on view and casts it to this type.
    return (FragmentGroupInviteRecordBinding)bind(component, view, R.layout.fragment_group_invite_record);
  }
}
