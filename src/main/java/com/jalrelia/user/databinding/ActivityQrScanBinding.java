/*
 * Declares the typed views of activity_qr_scan: a CameraX PreviewView and an included toolbar
 * binding. Inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and bind
 * overloads end in ViewDataBinding.bind on an existing view tree. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent(). The concrete subclass hands the located
 * views to the protected constructor.
 */
package com.jalrelia.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.user.R;

/**
 * View references for activity_qr_scan, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityQrScanBinding extends ViewDataBinding {
  /**
   * An androidx.camera.view.PreviewView; the view with the previewView id must be of that class
   * for the subclass cast to succeed.
   */
  @NonNull
  public final androidx.camera.view.PreviewView previewView;

  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  /**
   * The subclass passes 1 as _localFieldCount, for the toolbar binding.
   */
  protected ActivityQrScanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PreviewView previewView, BaseLayoutSecondToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewView = previewView;
    this.toolbar = toolbar;
  }

  /**
   * Default-component overload. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrScanBinding>inflateInternal(inflater, R.layout.activity_qr_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent and false, so the returned root view is detached.
   */
  @NonNull
  @Deprecated
  public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrScanBinding>inflateInternal(inflater, R.layout.activity_qr_scan, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from activity_qr_scan.
   */
  public static ActivityQrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only for an explicit component; the base bind result is cast to this type.
   */
  @Deprecated
  public static ActivityQrScanBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQrScanBinding)bind(component, view, R.layout.activity_qr_scan);
  }
}
