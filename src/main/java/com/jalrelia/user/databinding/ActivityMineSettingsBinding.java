/*
 * Declares the typed views of the activity_mine_settings layout and the static factories that
 * produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * Each bind overload ends in ViewDataBinding.bind against a view tree that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so callers
 * normally need only inflate(inflater), inflate(inflater, root, attachToRoot) or bind(view). The
 * concrete subclass locates the views and fills the final fields through the protected
 * constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;
import com.jalrelia.user.mine.ui.manager.MySwitch;

/**
 * View references for activity_mine_settings, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityMineSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppAbout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppDark;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppLang;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAppUnit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOxyYAxis;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clUserAccount;

  /**
   * Typed as the app's own MySwitch class, so the view with the sb_health id must be that class or
   * the cast in the subclass constructor throws.
   */
  @NonNull
  public final com.jalrelia.user.mine.ui.manager.MySwitch sbHealth;

  @NonNull
  public final android.widget.TextView signOut;

  /**
   * Binding object of the included toolbar layout rather than a view; its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final android.widget.TextView tvMode;

  /**
   * Receives views the subclass has already located, in parameter order. _localFieldCount is the
   * number of observed slots the base class tracks; the subclass passes 1, for the included
   * toolbar.
   */
  protected ActivityMineSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAppAbout, ConstraintLayout clAppDark, ConstraintLayout clAppLang, ConstraintLayout clAppUnit, ConstraintLayout clOxyYAxis, ConstraintLayout clUserAccount, MySwitch sbHealth, TextView signOut, BaseLayoutSecondToolbarBinding toolbar, TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppAbout = clAppAbout;
    this.clAppDark = clAppDark;
    this.clAppLang = clAppLang;
    this.clAppUnit = clAppUnit;
    this.clOxyYAxis = clOxyYAxis;
    this.clUserAccount = clUserAccount;
    this.sbHealth = sbHealth;
    this.signOut = signOut;
    this.toolbar = toolbar;
    this.tvMode = tvMode;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For callers that supply their own component, which is handed to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingsBinding>inflateInternal(inflater, R.layout.activity_mine_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view is created without a parent and is returned
   * detached.
   */
  @NonNull
  @Deprecated
  public static ActivityMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineSettingsBinding>inflateInternal(inflater, R.layout.activity_mine_settings, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_mine_settings, using the default
   * component.
   */
  public static ActivityMineSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by layout id, and the result is cast to this type.
    return (ActivityMineSettingsBinding)bind(component, view, R.layout.activity_mine_settings);
  }
}
