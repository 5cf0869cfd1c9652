/*
 * Exposes the four views of the item_select_device_layout layout as final fields and provides
 * static inflate and bind factories. Each factory resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.item_select_device_layout. The library then builds the concrete binding, such
 * as ItemSelectDeviceLayoutBindingImpl, which fills the fields through the protected constructor.
 * Callers set the device image, name and deviceSnOrMac text through these fields.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class ItemSelectDeviceLayoutBinding extends ViewDataBinding {
  /**
   * In ItemSelectDeviceLayoutBindingImpl this is slot 0, the root of the row, so setting a
   * listener here covers the whole row.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceName;

  /**
   * Declared as AppCompatTextView, so the view in the layout must be of that class or a subclass
   * for the cast in the concrete binding to hold.
   */
  @NonNull
  public final AppCompatTextView deviceSnOrMac;

  /**
   * Parameters must arrive in this order: root, image, name, then deviceSnOrMac.
   */
  protected ItemSelectDeviceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevice, ImageView deviceImg, TextView deviceName,
      AppCompatTextView deviceSnOrMac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.deviceImg = deviceImg;
    this.deviceName = deviceName;
    this.deviceSnOrMac = deviceSnOrMac;
  }

  @NonNull
  public static ItemSelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component kept by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<ItemSelectDeviceLayoutBinding>inflateInternal(inflater, R.layout.item_select_device_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached for the caller to add.
    return ViewDataBinding.<ItemSelectDeviceLayoutBinding>inflateInternal(inflater, R.layout.item_select_device_layout, null, false, component);
  }

  public static ItemSelectDeviceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectDeviceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from R.layout.item_select_device_layout, or the
    // library cannot build this binding for it.
    return (ItemSelectDeviceLayoutBinding)bind(component, view, R.layout.item_select_device_layout);
  }
}
