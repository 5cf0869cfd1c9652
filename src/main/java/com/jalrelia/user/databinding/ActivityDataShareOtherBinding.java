/*
 * Abstract binding for the activity_data_share_other layout. It keeps the RecyclerView and the
 * included toolbar's binding as public final fields, set once by the protected constructor. The
 * static inflate and bind methods all resolve the same layout id through ViewDataBinding, with or
 * without an explicit binding component.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_data_share_other, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityDataShareOtherBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * rv and toolbar arrive already located by the concrete subclass. _localFieldCount tells the
   * superclass how many observed slots to reserve.
   */
  protected ActivityDataShareOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDataShareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataShareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDataShareOtherBinding>inflateInternal(inflater, R.layout.activity_data_share_other, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataShareOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataShareOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ActivityDataShareOtherBinding>inflateInternal(inflater, R.layout.activity_data_share_other, null, false, component);
  }

  public static ActivityDataShareOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataShareOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_data_share_other layout, and the result is cast to this
    // type.
    return (ActivityDataShareOtherBinding)bind(component, view, R.layout.activity_data_share_other);
  }
}
