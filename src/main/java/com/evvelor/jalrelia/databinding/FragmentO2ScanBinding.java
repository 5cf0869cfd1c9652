/*
 * Holds typed references to the views of the fragment_o2_scan layout and to the binding of its
 * included toolbar, with static helpers that inflate the layout or wrap an existing view. A
 * concrete subclass assigns the final fields through the protected constructor. Each helper ends
 * in ViewDataBinding, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentO2ScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView connectImg;

  @NonNull
  public final LinearLayout linearConnect;

  @NonNull
  public final LinearLayout linearView;

  @NonNull
  public final TextView pinTip;

  /**
   * Binding of an included layout rather than a view; the toolbar's own views are reached through
   * it.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes one, for
   * the toolbar.
   */
  protected FragmentO2ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView connectImg, LinearLayout linearConnect, LinearLayout linearView, TextView pinTip,
      BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectImg = connectImg;
    this.linearConnect = linearConnect;
    this.linearView = linearView;
    this.pinTip = pinTip;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentO2ScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentO2ScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentO2ScanBinding>inflateInternal(inflater, R.layout.fragment_o2_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentO2ScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentO2ScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentO2ScanBinding>inflateInternal(inflater, R.layout.fragment_o2_scan, null, false, component);
  }

  public static FragmentO2ScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentO2ScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by layout id, which gives the type made for
    // fragment_o2_scan.
    return (FragmentO2ScanBinding)bind(component, view, R.layout.fragment_o2_scan);
  }
}
