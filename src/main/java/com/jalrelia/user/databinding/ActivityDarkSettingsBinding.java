/*
 * Abstract binding for the activity_dark_settings layout. It exposes a switch, three text views,
 * two image views, a ConstraintLayout and the included toolbar's binding as public final fields.
 * The concrete subclass finds the views and passes them to the protected constructor in the
 * parameter order shown. The static inflate and bind methods all resolve the same layout id
 * through ViewDataBinding.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_dark_settings, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityDarkSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctl2;

  @NonNull
  public final android.widget.ImageView iv1;

  @NonNull
  public final android.widget.ImageView iv2;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchCompat;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tv3;

  @NonNull
  public final android.widget.TextView tv4;

  @NonNull
  public final android.widget.TextView tv5;

  /**
   * Parameters follow field-name order, not layout order. Swapping two views of the same type,
   * such as tv3 and tv4, would still compile but would store the wrong view in each field.
   */
  protected ActivityDarkSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ctl2, ImageView iv1, ImageView iv2, SwitchCompat switchCompat, BaseLayoutSecondToolbarBinding toolbar, TextView tv3, TextView tv4, TextView tv5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl2 = ctl2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.switchCompat = switchCompat;
    this.toolbar = toolbar;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @NonNull
  public static ActivityDarkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, and the deprecated
    // ones take it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDarkSettingsBinding>inflateInternal(inflater, R.layout.activity_dark_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDarkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDarkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add getRoot() to its
    // hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityDarkSettingsBinding>inflateInternal(inflater, R.layout.activity_dark_settings, null, false, component);
  }

  public static ActivityDarkSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDarkSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout. The cast assumes the binding found belongs to
    // activity_dark_settings.
    return (ActivityDarkSettingsBinding)bind(component, view, R.layout.activity_dark_settings);
  }
}
