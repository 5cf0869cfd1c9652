/*
 * Declares the typed view references for the deep-analysis copy layout and the static entry points
 * that create a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.activity_deep_analysis_copy, and every bind overload ends in the base bind call with
 * that same id. The overloads without a component fill in DataBindingUtil's default component. The
 * fields are final and set once by the protected constructor, which a subclass calls with the
 * views it found in the inflated tree.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class ActivityDeepAnalysisCopyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView14;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final AppCompatTextView copy;

  @NonNull
  public final AppCompatTextView img;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tip1;

  @NonNull
  public final AppCompatTextView tip3;

  /**
   * This is a nested binding for an included layout, not a plain view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView url;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * ActivityDeepAnalysisCopyBindingImpl passes 1, for this toolbar binding.
   */
  protected ActivityDeepAnalysisCopyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView14,
      ConstraintLayout constraintLayout6, AppCompatTextView copy, AppCompatTextView img,
      AppCompatTextView tip, AppCompatTextView tip1, AppCompatTextView tip3,
      BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView url) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView14 = appCompatImageView14;
    this.constraintLayout6 = constraintLayout6;
    this.copy = copy;
    this.img = img;
    this.tip = tip;
    this.tip1 = tip1;
    this.tip3 = tip3;
    this.toolbar = toolbar;
    this.url = url;
  }

  @NonNull
  public static ActivityDeepAnalysisCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root only
    // supplies layout parameters. A null root is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeepAnalysisCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeepAnalysisCopyBinding>inflateInternal(inflater, R.layout.activity_deep_analysis_copy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeepAnalysisCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDeepAnalysisCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityDeepAnalysisCopyBinding>inflateInternal(inflater, R.layout.activity_deep_analysis_copy, null, false, component);
  }

  /**
   * The view should come from activity_deep_analysis_copy, since the binding is resolved for that
   * layout id.
   */
  public static ActivityDeepAnalysisCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static ActivityDeepAnalysisCopyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the component, view and layout id to the library, which builds the binding for that
    // layout. The cast is needed because the base call returns the general ViewDataBinding type.
    return (ActivityDeepAnalysisCopyBinding)bind(component, view, R.layout.activity_deep_analysis_copy);
  }
}
