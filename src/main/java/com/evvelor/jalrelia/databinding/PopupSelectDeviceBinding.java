/*
 * Declares typed, public final references to the device selection popup's views, plus the static
 * entry points that inflate or bind popup_select_device. Eight rows (bkm131, poctor800, g777g,
 * g427b, gNone, h600, m5, ecgNone) each have a ConstraintLayout container, an AppCompatImageView,
 * a RadioButton and a TextView. The rest are two extra containers (ctlGlu, ctlEcg), two Layer
 * helpers, a close image, a title, a done text and two further text views. Every inflate overload
 * ends in inflateInternal and every bind overload in ViewDataBinding.bind. The default component
 * is used when none is passed, and a subclass supplies the actual views.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Abstract: a subclass finds the inflated views and hands them to the constructor. The fields then
 * stay fixed for the life of the binding.
 */
public abstract class PopupSelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlBkm131;

  @NonNull
  public final ConstraintLayout ctlEcg;

  @NonNull
  public final ConstraintLayout ctlEcgNone;

  @NonNull
  public final ConstraintLayout ctlG427b;

  @NonNull
  public final ConstraintLayout ctlG777g;

  @NonNull
  public final ConstraintLayout ctlGNone;

  @NonNull
  public final ConstraintLayout ctlGlu;

  @NonNull
  public final ConstraintLayout ctlH600;

  @NonNull
  public final ConstraintLayout ctlM5;

  @NonNull
  public final ConstraintLayout ctlPoctor800;

  @NonNull
  public final AppCompatImageView ivBkm131;

  @NonNull
  public final AppCompatImageView ivDialogShareClose;

  @NonNull
  public final AppCompatImageView ivEcgNone;

  @NonNull
  public final AppCompatImageView ivG427b;

  @NonNull
  public final AppCompatImageView ivG777g;

  @NonNull
  public final AppCompatImageView ivGNone;

  @NonNull
  public final AppCompatImageView ivH600;

  @NonNull
  public final AppCompatImageView ivM5;

  @NonNull
  public final AppCompatImageView ivPoctor800;

  /**
   * Layer is a ConstraintLayout helper that acts on its referenced views as one group. layerEcg
   * and layerGlu are two such groups.
   */
  @NonNull
  public final Layer layerEcg;

  @NonNull
  public final Layer layerGlu;

  @NonNull
  public final RadioButton rbBkm131;

  @NonNull
  public final RadioButton rbEcgNone;

  @NonNull
  public final RadioButton rbG427b;

  @NonNull
  public final RadioButton rbG777g;

  @NonNull
  public final RadioButton rbGNone;

  @NonNull
  public final RadioButton rbH600;

  @NonNull
  public final RadioButton rbM5;

  @NonNull
  public final RadioButton rbPoctor800;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBkm131;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEcgNone;

  @NonNull
  public final TextView tvG427b;

  @NonNull
  public final TextView tvG777g;

  @NonNull
  public final TextView tvGNone;

  @NonNull
  public final TextView tvH600;

  @NonNull
  public final TextView tvM5;

  @NonNull
  public final TextView tvPoctor800;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order, not layout order. A subclass has to pass each view in
   * exactly this position. Many parameters share a type, so a swap still compiles and silently
   * wires the wrong view. _localFieldCount tells ViewDataBinding how many observable fields it
   * will watch.
   */
  protected PopupSelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ctlBkm131, ConstraintLayout ctlEcg, ConstraintLayout ctlEcgNone,
      ConstraintLayout ctlG427b, ConstraintLayout ctlG777g, ConstraintLayout ctlGNone,
      ConstraintLayout ctlGlu, ConstraintLayout ctlH600, ConstraintLayout ctlM5,
      ConstraintLayout ctlPoctor800, AppCompatImageView ivBkm131,
      AppCompatImageView ivDialogShareClose, AppCompatImageView ivEcgNone, AppCompatImageView ivG427b,
      AppCompatImageView ivG777g, AppCompatImageView ivGNone, AppCompatImageView ivH600,
      AppCompatImageView ivM5, AppCompatImageView ivPoctor800, Layer layerEcg, Layer layerGlu,
      RadioButton rbBkm131, RadioButton rbEcgNone, RadioButton rbG427b, RadioButton rbG777g,
      RadioButton rbGNone, RadioButton rbH600, RadioButton rbM5, RadioButton rbPoctor800, TextView tv1,
      TextView tv2, TextView tvBkm131, TextView tvDone, TextView tvEcgNone, TextView tvG427b,
      TextView tvG777g, TextView tvGNone, TextView tvH600, TextView tvM5, TextView tvPoctor800,
      TextView tvTitle) {
    // The super call has to come first. After it, each view is stored once into its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlBkm131 = ctlBkm131;
    this.ctlEcg = ctlEcg;
    this.ctlEcgNone = ctlEcgNone;
    this.ctlG427b = ctlG427b;
    this.ctlG777g = ctlG777g;
    this.ctlGNone = ctlGNone;
    this.ctlGlu = ctlGlu;
    this.ctlH600 = ctlH600;
    this.ctlM5 = ctlM5;
    this.ctlPoctor800 = ctlPoctor800;
    this.ivBkm131 = ivBkm131;
    this.ivDialogShareClose = ivDialogShareClose;
    this.ivEcgNone = ivEcgNone;
    this.ivG427b = ivG427b;
    this.ivG777g = ivG777g;
    this.ivGNone = ivGNone;
    this.ivH600 = ivH600;
    this.ivM5 = ivM5;
    this.ivPoctor800 = ivPoctor800;
    this.layerEcg = layerEcg;
    this.layerGlu = layerGlu;
    this.rbBkm131 = rbBkm131;
    this.rbEcgNone = rbEcgNone;
    this.rbG427b = rbG427b;
    this.rbG777g = rbG777g;
    this.rbGNone = rbGNone;
    this.rbH600 = rbH600;
    this.rbM5 = rbM5;
    this.rbPoctor800 = rbPoctor800;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBkm131 = tvBkm131;
    this.tvDone = tvDone;
    this.tvEcgNone = tvEcgNone;
    this.tvG427b = tvG427b;
    this.tvG777g = tvG777g;
    this.tvGNone = tvGNone;
    this.tvH600 = tvH600;
    this.tvM5 = tvM5;
    this.tvPoctor800 = tvPoctor800;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the app-wide component set through
    // setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_select_device, attaches it to root only when attachToRoot is
    // true, and returns the binding data binding creates for that layout.
    return ViewDataBinding.<PopupSelectDeviceBinding>inflateInternal(inflater, R.layout.popup_select_device, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is detached and no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PopupSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false. The caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<PopupSelectDeviceBinding>inflateInternal(inflater, R.layout.popup_select_device, null, false, component);
  }

  public static PopupSelectDeviceBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupSelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from popup_select_device, looked up by that layout
    // id. The view passed in should be the root of that layout.
    return (PopupSelectDeviceBinding)bind(component, view, R.layout.popup_select_device);
  }
}
