/*
 * Exposes eight views of the popup_nps layout as typed, final fields: a ChipGroup, an ImageView, a
 * RecyclerView, an EditText and four text views. Callers obtain the binding either by inflating
 * the layout resource or by wrapping an already inflated tree with bind. Every overload ends in a
 * ViewDataBinding call carrying R.layout.popup_nps. The overloads without a component first fetch
 * DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Binding for the popup_nps layout: the score list, the follow-up options and suggestion box,
 * and the save button.
 */
public abstract class PopupNpsBinding extends ViewDataBinding {
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView ivDialogShareClose;

  @NonNull
  public final RecyclerView rv;

  /**
   * Editable field; input is read straight from this view because the layout defines no variables
   * to hold it.
   */
  @NonNull
  public final EditText suggestions;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSum;

  /**
   * Only subclasses call this constructor, after locating all eight views. Every field is final,
   * so the references cannot change after this returns.
   */
  protected PopupNpsBinding(Object _bindingComponent, View _root, int _localFieldCount, ChipGroup chipGroup, ImageView ivDialogShareClose, RecyclerView rv, EditText suggestions, TextView tv2, TextView tvHint, TextView tvSave, TextView tvSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.ivDialogShareClose = ivDialogShareClose;
    this.rv = rv;
    this.suggestions = suggestions;
    this.tv2 = tv2;
    this.tvHint = tvHint;
    this.tvSave = tvSave;
    this.tvSum = tvSum;
  }

  @NonNull
  public static PopupNpsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether it
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupNpsBinding>inflateInternal(inflater, R.layout.popup_nps, root, attachToRoot, component);
  }

  @NonNull
  public static PopupNpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in an inflate that uses no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static PopupNpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no container layout parameters, so the caller must
    // attach the view itself.
    return ViewDataBinding.<PopupNpsBinding>inflateInternal(inflater, R.layout.popup_nps, null, false, component);
  }

  public static PopupNpsBinding bind(@NonNull View view) {
    // The view is expected to be the root of popup_nps, inflated from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PopupNpsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (PopupNpsBinding)bind(component, view, R.layout.popup_nps);
  }
}
