/*
 * Declares the typed handle for the fragment_duoek_scan layout, with final references to two image
 * views and the toolbar's binding, all set once by the protected constructor. The static inflate
 * and bind methods resolve through ViewDataBinding with that layout id. The short overloads
 * forward with DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

/**
 * Binding for the fragment_duoek_scan layout: the animated and the static device image under the
 * included toolbar.
 */
public abstract class FragmentDuoekScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gifDuoekDeviceImage;

  @NonNull
  public final ImageView ivDuoekDeviceImage;

  /**
   * The toolbar's own views are reached through this binding, which comes from the baselib
   * package.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The two image views come before the toolbar, and a subclass must pass its arguments in this
   * order.
   */
  protected FragmentDuoekScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gifDuoekDeviceImage, ImageView ivDuoekDeviceImage, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gifDuoekDeviceImage = gifDuoekDeviceImage;
    this.ivDuoekDeviceImage = ivDuoekDeviceImage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentDuoekScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDuoekScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDuoekScanBinding>inflateInternal(inflater, R.layout.fragment_duoek_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDuoekScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDuoekScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDuoekScanBinding>inflateInternal(inflater, R.layout.fragment_duoek_scan, null, false, component);
  }

  public static FragmentDuoekScanBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDuoekScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDuoekScanBinding)bind(component, view, R.layout.fragment_duoek_scan);
  }
}
