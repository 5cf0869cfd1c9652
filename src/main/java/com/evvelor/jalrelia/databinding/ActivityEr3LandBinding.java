/*
 * Exposes typed references to the views of the activity_er3_land layout, including a RecyclerView
 * and two RelativeLayout containers, and provides static factories that inflate that layout or
 * attach to it. The short overloads supply DataBindingUtil.getDefaultComponent() and forward to
 * the component-taking ones, which call ViewDataBinding.inflateInternal or bind with this layout's
 * resource. The field values come from the subclass constructor and are set only there.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;

public abstract class ActivityEr3LandBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bkg;

  @NonNull
  public final AppCompatTextView hr;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRedHeart;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvBtnRuler;

  @NonNull
  public final RelativeLayout wave;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected ActivityEr3LandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bkg, AppCompatTextView hr, AppCompatImageView ivBack,
      AppCompatImageView ivRedHeart, RecyclerView rv, AppCompatTextView tvBtnRuler,
      RelativeLayout wave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bkg = bkg;
    this.hr = hr;
    this.ivBack = ivBack;
    this.ivRedHeart = ivRedHeart;
    this.rv = rv;
    this.tvBtnRuler = tvBtnRuler;
    this.wave = wave;
  }

  @NonNull
  public static ActivityEr3LandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEr3LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEr3LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; otherwise root only supplies
    // layout parameters and may be null.
    return (ActivityEr3LandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_er3_land, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEr3LandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy, so the caller must attach getRoot() to a window or a parent.
    return (ActivityEr3LandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_er3_land, null, false, component);
  }

  public static ActivityEr3LandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEr3LandBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from activity_er3_land instead of inflating a new one.
    return (ActivityEr3LandBinding)bind(component, view, R.layout.activity_er3_land);
  }
}
