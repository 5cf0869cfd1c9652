/*
 * Holds typed references to the views of the activity_ele8_weight_pdf layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout resource. The
 * shorter overloads only add DataBindingUtil.getDefaultComponent() and forward to the longer ones.
 * Callers receive a subclass instance whose fields were set once by its constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ZoomScrollLayout;
import com.evvelor.jalrelia.R;

public abstract class ActivityEle8WeightPdfBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPdf;

  @NonNull
  public final Ele8WeightPdfHeaderBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * left, right and header are bindings of included layouts rather than plain views, so the views
   * inside each include are reached through that binding's own fields.
   */
  @NonNull
  public final Ele8WeightPdfLeftBinding left;

  @NonNull
  public final ZoomScrollLayout report;

  @NonNull
  public final Ele8WeightPdfRightBinding right;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the Impl passes 3, one
   * for each included binding, and the nine fields are assigned only here.
   */
  protected ActivityEle8WeightPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPdf, Ele8WeightPdfHeaderBinding header, ImageView ivBack,
      ImageView ivRight, Ele8WeightPdfLeftBinding left, ZoomScrollLayout report,
      Ele8WeightPdfRightBinding right, ConstraintLayout toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPdf = clPdf;
    this.header = header;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.left = left;
    this.report = report;
    this.right = right;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEle8WeightPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEle8WeightPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEle8WeightPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated hierarchy is added to root; otherwise root only
    // supplies layout parameters and may be null.
    return (ActivityEle8WeightPdfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ele8_weight_pdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEle8WeightPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached hierarchy, so the caller must attach getRoot()
    // itself, for example through setContentView.
    return (ActivityEle8WeightPdfBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ele8_weight_pdf, null, false, component);
  }

  public static ActivityEle8WeightPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEle8WeightPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_ele8_weight_pdf instead of inflating a
    // new one.
    return (ActivityEle8WeightPdfBinding)bind(component, view, R.layout.activity_ele8_weight_pdf);
  }
}
