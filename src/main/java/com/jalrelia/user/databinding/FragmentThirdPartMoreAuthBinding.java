/*
 * Typed binding for fragment_third_part_more_auth, holding one public final reference for each
 * view with an id, including a RecyclerView. The toolbar field holds the binding object of an
 * included toolbar layout, not a plain view. A subclass maps the inflated tree and passes the
 * results to the protected constructor, which stores them. The static inflate and bind overloads
 * create or attach such a binding, and use DataBindingUtil.getDefaultComponent() when no component
 * is given.
 */
package com.jalrelia.user.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

public abstract class FragmentThirdPartMoreAuthBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView allowAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView8;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView7;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView appCompatTextView8;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView date;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tip1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tip2;

  /**
   * The toolbar's own views are reached through this nested binding. It is a separate
   * ViewDataBinding, and the subclass keeps its rebinding in step with this one.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * Arguments must follow this order exactly. Six of the parameters are AppCompatTextView, so
   * swapping two of them still compiles but wires the wrong view to a field.
   */
  protected FragmentThirdPartMoreAuthBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView allowAll, AppCompatImageView appCompatImageView8,
      AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8,
      ConstraintLayout clDate, AppCompatTextView date, RecyclerView rlv, AppCompatTextView tip1,
      AppCompatTextView tip2, BaseLayoutSecondToolbarBinding toolbar) {
    // Passes on how many observable local fields exist. The shown subclass passes 1, for the
    // toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowAll = allowAll;
    this.appCompatImageView8 = appCompatImageView8;
    this.appCompatTextView7 = appCompatTextView7;
    this.appCompatTextView8 = appCompatTextView8;
    this.clDate = clDate;
    this.date = date;
    this.rlv = rlv;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentThirdPartMoreAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdPartMoreAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_third_part_more_auth and returns the binding created for it, cast
    // to this type.
    return ViewDataBinding.<FragmentThirdPartMoreAuthBinding>inflateInternal(inflater, R.layout.fragment_third_part_more_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThirdPartMoreAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component, so the result starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThirdPartMoreAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives a detached root with no parent layout params.
    return ViewDataBinding.<FragmentThirdPartMoreAuthBinding>inflateInternal(inflater, R.layout.fragment_third_part_more_auth, null, false, component);
  }

  public static FragmentThirdPartMoreAuthBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThirdPartMoreAuthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds or finds the binding for this view under the layout's id. The cast assumes that id
    // maps to this class.
    return (FragmentThirdPartMoreAuthBinding)bind(component, view, R.layout.fragment_third_part_more_auth);
  }
}
