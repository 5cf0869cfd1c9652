/*
 * Declares the typed binding for layout activity_ecg_mark. Five public final fields hold a
 * ViSwitch, a RelativeLayout, the binding of an included toolbar layout and two TextViews. Static
 * factories either inflate the layout or bind an existing view, and each non-deprecated factory
 * supplies the default component to its deprecated overload.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;

/**
 * Abstract: a concrete subclass creates the instance, unpacks its slot array and passes the views
 * in through the protected constructor.
 */
public abstract class ActivityEcgMarkBinding extends ViewDataBinding {
  @NonNull
  public final ViSwitch btnSwitch;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Holds the included layout's binding rather than a view, so the toolbar's own views are reached
   * through this object.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Only copies the views it is given; _localFieldCount is forwarded to the parent as the number
   * of objects the subclass watches.
   */
  protected ActivityEcgMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViSwitch btnSwitch, RelativeLayout rl, BaseLayoutSecondToolbarBinding toolbar, TextView tv1,
      TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.rl = rl;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public static ActivityEcgMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the deprecated overload, which
    // takes a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ecg_mark with the given parent and attach flag and returns
    // the binding created for that layout.
    return ViewDataBinding.<ActivityEcgMarkBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_ecg_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEcgMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEcgMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ActivityEcgMarkBinding>inflateInternal(inflater, com.evvelor.jalrelia.R.layout.activity_ecg_mark, null, false, component);
  }

  public static ActivityEcgMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEcgMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the framework returns for this view, looked up or created for layout
    // activity_ecg_mark.
    return (ActivityEcgMarkBinding)bind(component, view, com.evvelor.jalrelia.R.layout.activity_ecg_mark);
  }
}
