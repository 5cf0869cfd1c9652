/*
 * Declares public final references to the share popup's views and the static inflate and bind
 * entry points for popup_share. Three rows, named pdf, csv and binary, each have a
 * ConstraintLayout container, an AppCompatImageView, a RadioButton and a TextView. The remaining
 * views are a close image, a title, two more text views and two dialog button texts. Every inflate
 * overload ends in inflateInternal and every bind overload in ViewDataBinding.bind. The default
 * component is used when none is passed in.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Abstract: a subclass finds the inflated views and hands them to the constructor. The fields are
 * then fixed for the binding's lifetime.
 */
public abstract class PopupShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlBinary;

  @NonNull
  public final ConstraintLayout ctlCsv;

  @NonNull
  public final ConstraintLayout ctlPdf;

  @NonNull
  public final TextView dialogTvBtnConfirm;

  @NonNull
  public final TextView dialogTvBtnSavePic;

  @NonNull
  public final AppCompatImageView ivBinary;

  @NonNull
  public final AppCompatImageView ivCsv;

  @NonNull
  public final AppCompatImageView ivDialogShareClose;

  @NonNull
  public final AppCompatImageView ivPdf;

  @NonNull
  public final RadioButton rbBinary;

  @NonNull
  public final RadioButton rbCsv;

  @NonNull
  public final RadioButton rbPdf;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBinary;

  @NonNull
  public final TextView tvCsv;

  @NonNull
  public final TextView tvPdf;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order. Eight of them are TextViews, several of them adjacent, so
   * swapped arguments still compile and bind the wrong view. A subclass must match this order
   * exactly.
   */
  protected PopupShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlBinary, ConstraintLayout ctlCsv, ConstraintLayout ctlPdf,
      TextView dialogTvBtnConfirm, TextView dialogTvBtnSavePic, AppCompatImageView ivBinary,
      AppCompatImageView ivCsv, AppCompatImageView ivDialogShareClose, AppCompatImageView ivPdf,
      RadioButton rbBinary, RadioButton rbCsv, RadioButton rbPdf, TextView tv, TextView tv1,
      TextView tvBinary, TextView tvCsv, TextView tvPdf, TextView tvTitle) {
    // The super call has to run first. Each view is then stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlBinary = ctlBinary;
    this.ctlCsv = ctlCsv;
    this.ctlPdf = ctlPdf;
    this.dialogTvBtnConfirm = dialogTvBtnConfirm;
    this.dialogTvBtnSavePic = dialogTvBtnSavePic;
    this.ivBinary = ivBinary;
    this.ivCsv = ivCsv;
    this.ivDialogShareClose = ivDialogShareClose;
    this.ivPdf = ivPdf;
    this.rbBinary = rbBinary;
    this.rbCsv = rbCsv;
    this.rbPdf = rbPdf;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvBinary = tvBinary;
    this.tvCsv = tvCsv;
    this.tvPdf = tvPdf;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set app-wide through DataBindingUtil, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_share, attaches it to root only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<PopupShareBinding>inflateInternal(inflater, R.layout.popup_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false. The caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<PopupShareBinding>inflateInternal(inflater, R.layout.popup_share, null, false, component);
  }

  public static PopupShareBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from popup_share, looked up by that layout id. The view passed
    // in should be that layout's root.
    return (PopupShareBinding)bind(component, view, R.layout.popup_share);
  }
}
