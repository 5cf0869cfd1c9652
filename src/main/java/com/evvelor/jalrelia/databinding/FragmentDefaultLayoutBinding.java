/*
 * Holds typed, final references to the views of the default layout and offers static factories
 * that inflate or bind fragment_default_layout. Every factory passes that same layout id to the
 * data binding library. The overloads without a component fall back to the default component from
 * DataBindingUtil. A subclass supplies the views through the protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.tabs.TabLayout;
import com.evvelor.jalrelia.R;

/**
 * It is abstract because a concrete subclass locates the views in the tree and decides which
 * fields it observes.
 */
public abstract class FragmentDefaultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final FragmentContainerView flContent;

  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final AppCompatImageView ivActivity;

  @NonNull
  public final AppCompatImageView ivData;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivUserBabyIcon;

  @NonNull
  public final AppCompatImageView ivUserIcon;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAddData;

  @NonNull
  public final TextView tvCurMemberName;

  @NonNull
  public final AppCompatTextView tvData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSyncData;

  /**
   * Each view is stored once and never reassigned. _localFieldCount tells the base class how many
   * observed fields the subclass will track.
   */
  protected FragmentDefaultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, FragmentContainerView flContent, AppCompatImageView iv,
      AppCompatImageView ivActivity, AppCompatImageView ivData, AppCompatImageView ivRefresh,
      AppCompatImageView ivUserBabyIcon, AppCompatImageView ivUserIcon, AppCompatImageView ivVip,
      Space space, TabLayout tabs, TextView tvAddData, TextView tvCurMemberName,
      AppCompatTextView tvData, TextView tvNoData, TextView tvSyncData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.flContent = flContent;
    this.iv = iv;
    this.ivActivity = ivActivity;
    this.ivData = ivData;
    this.ivRefresh = ivRefresh;
    this.ivUserBabyIcon = ivUserBabyIcon;
    this.ivUserIcon = ivUserIcon;
    this.ivVip = ivVip;
    this.space = space;
    this.tabs = tabs;
    this.tvAddData = tvAddData;
    this.tvCurMemberName = tvCurMemberName;
    this.tvData = tvData;
    this.tvNoData = tvNoData;
    this.tvSyncData = tvSyncData;
  }

  @NonNull
  public static FragmentDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component. The inflated root is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, using root for layout parameters, and returns the binding the library
    // builds for it.
    return ViewDataBinding.<FragmentDefaultLayoutBinding>inflateInternal(inflater, R.layout.fragment_default_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag leave the returned root view detached, so the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<FragmentDefaultLayoutBinding>inflateInternal(inflater, R.layout.fragment_default_layout, null, false, component);
  }

  public static FragmentDefaultLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDefaultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of this layout id and casts the result, so the view must
    // have been inflated from fragment_default_layout.
    return (FragmentDefaultLayoutBinding)bind(component, view, R.layout.fragment_default_layout);
  }
}
