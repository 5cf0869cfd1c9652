/*
 * Gives typed access to the four TextViews of ventilator_bind_dialog, with static factories that
 * inflate that layout or attach to an inflated copy and return the concrete binding the data
 * binding runtime picks.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Binding for the ventilator_bind_dialog layout: title, message and the confirm and cancel
 * buttons.
 */
public abstract class VentilatorBindDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views in the order cancel, confirm, content, title. This is
   * alphabetical by field name, not the order in which the layout's IDs take slots 1 to 4.
   */
  protected VentilatorBindDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static VentilatorBindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the deprecated four-argument overload, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VentilatorBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VentilatorBindDialogBinding>inflateInternal(inflater, R.layout.ventilator_bind_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VentilatorBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VentilatorBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VentilatorBindDialogBinding>inflateInternal(inflater, R.layout.ventilator_bind_dialog, null, false, component);
  }

  /**
   * Reuses a view tree already inflated from this layout instead of inflating a new one.
   */
  public static VentilatorBindDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VentilatorBindDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime mapping ventilator_bind_dialog to a subclass of this type.
    return (VentilatorBindDialogBinding)bind(component, view, R.layout.ventilator_bind_dialog);
  }
}
