/*
 * Holds typed references to the views of the activity_firmware_update layout and supplies the
 * static ways to obtain them. The inflate paths and the bind path all end in ViewDataBinding with
 * R.layout.activity_firmware_update, so the object returned is a concrete subclass built for that
 * layout. The protected constructor fills every field once, and none is reassigned afterwards. Six
 * fields are plain views found by id. The seventh, toolbar, is itself a binding for an included
 * layout, so its views are reached through its own fields rather than directly from here.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.device.R;

/**
 * View references for activity_firmware_update, one final field for each view with an id and one nested binding for each include.
 */
public abstract class ActivityFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView currentVersionValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deviceSnValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView newVersionUpdate;

  @NonNull
  public final android.widget.RelativeLayout rlTimeVersion;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView timeVersionValue;

  /**
   * A nested binding rather than a View, so code reaches the toolbar's views through this object's
   * fields.
   */
  @NonNull
  public final BaseLayoutSecondToolbarBinding toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTimeTip;

  /**
   * Only subclasses call this, after they have mapped the view tree. _localFieldCount sizes
   * ViewDataBinding's table of observed fields. Each view argument is stored as given, so the
   * subclass's cast order decides which view lands in which field.
   */
  protected ActivityFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView currentVersionValue, AppCompatTextView deviceSnValue, AppCompatTextView newVersionUpdate, RelativeLayout rlTimeVersion, AppCompatTextView timeVersionValue, BaseLayoutSecondToolbarBinding toolbar, AppCompatTextView tvTimeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentVersionValue = currentVersionValue;
    this.deviceSnValue = deviceSnValue;
    this.newVersionUpdate = newVersionUpdate;
    this.rlTimeVersion = rlTimeVersion;
    this.timeVersionValue = timeVersionValue;
    this.toolbar = toolbar;
    this.tvTimeTip = tvTimeTip;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the new tree is added to root at
   * once; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. component is passed unchanged to ViewDataBinding.inflateInternal together
   * with this screen's layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is attached somewhere.
   */
  @NonNull
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is what makes this the parentless variant: nothing is attached and no
    // parent's layout parameters are created.
    return ViewDataBinding.<ActivityFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_firmware_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_firmware_update instead of inflating a new one,
   * using the default component.
   */
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind helper returns the general ViewDataBinding
    // type.
    return (ActivityFirmwareUpdateBinding)bind(component, view, R.layout.activity_firmware_update);
  }
}
