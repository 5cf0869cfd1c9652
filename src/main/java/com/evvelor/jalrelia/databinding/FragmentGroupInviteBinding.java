/*
 * Gives callers typed handles to the views of R.layout.fragment_group_invite, plus static entry
 * points that produce them. Each overload without a component passes DataBindingUtil's default
 * component to its deprecated twin. Only those twins name the layout id, calling inflateInternal
 * or the base bind and casting the result. A subclass hands the views to the protected
 * constructor, and they stay fixed in final fields.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the fragment_group_invite layout: the included toolbar, the invite block and the
 * list of invited users.
 */
public abstract class FragmentGroupInviteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final RecyclerView rlv;

  /**
   * The included toolbar arrives as its own binding rather than a View, so its views are reached
   * through that binding.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The fields are assigned only after super returns, so the base constructor never sees them;
   * _localFieldCount tells the base how many observable fields the subclass tracks.
   */
  protected FragmentGroupInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnInvite, ConstraintLayout ctl, RecyclerView rlv, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.ctl = ctl;
    this.rlv = rlv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, so a component set there
    // also reaches this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<FragmentGroupInviteBinding>inflateInternal(inflater, R.layout.fragment_group_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root have nothing to apply to;
    // use the parent overload when they matter.
    return ViewDataBinding.<FragmentGroupInviteBinding>inflateInternal(inflater, R.layout.fragment_group_invite, null, false, component);
  }

  public static FragmentGroupInviteBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id on view, and the cast takes it
    // as this type.
    return (FragmentGroupInviteBinding)bind(component, view, R.layout.fragment_group_invite);
  }
}
