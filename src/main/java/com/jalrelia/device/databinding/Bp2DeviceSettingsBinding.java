/*
 * Declares typed handles for the twelve views of the bp2_device_settings layout and the static
 * entry points that create them. Each inflate or bind overload ends in a ViewDataBinding call
 * given R.layout.bp2_device_settings, and the result is cast to this type. The concrete subclass
 * supplies the views through the protected constructor, which stores them in public final fields
 * that callers read directly. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class Bp2DeviceSettingsBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor, so it keeps the same view for the
     * life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout bp2Measurement;
    @NonNull
    public final android.widget.RelativeLayout clHeartbeat;
    @NonNull
    public final android.widget.RelativeLayout rlFigureReminder;
    @NonNull
    public final android.widget.RelativeLayout rlNoValueReminder;
    @NonNull
    public final com.evvelor.baselib.view.ViSwitch sbHeat;
    @NonNull
    public final com.evvelor.baselib.view.ViSwitch setFigureSwitch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView setNoValueReminder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHeartbeatValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMeasurement;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoValueReminder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvNoValueReminderImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRlFigureReminder;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The view arguments must arrive in
     * exactly this order, because each one is stored in the field at the same position, and
     * several share a type, so a swap would still compile.
     */
    protected Bp2DeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bp2Measurement
        , android.widget.RelativeLayout clHeartbeat
        , android.widget.RelativeLayout rlFigureReminder
        , android.widget.RelativeLayout rlNoValueReminder
        , com.evvelor.baselib.view.ViSwitch sbHeat
        , com.evvelor.baselib.view.ViSwitch setFigureSwitch
        , androidx.appcompat.widget.AppCompatTextView setNoValueReminder
        , androidx.appcompat.widget.AppCompatTextView tvHeartbeatValue
        , androidx.appcompat.widget.AppCompatTextView tvMeasurement
        , androidx.appcompat.widget.AppCompatTextView tvNoValueReminder
        , androidx.appcompat.widget.AppCompatImageView tvNoValueReminderImage
        , androidx.appcompat.widget.AppCompatTextView tvRlFigureReminder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bp2Measurement = bp2Measurement;
        this.clHeartbeat = clHeartbeat;
        this.rlFigureReminder = rlFigureReminder;
        this.rlNoValueReminder = rlNoValueReminder;
        this.sbHeat = sbHeat;
        this.setFigureSwitch = setFigureSwitch;
        this.setNoValueReminder = setNoValueReminder;
        this.tvHeartbeatValue = tvHeartbeatValue;
        this.tvMeasurement = tvMeasurement;
        this.tvNoValueReminder = tvNoValueReminder;
        this.tvNoValueReminderImage = tvNoValueReminderImage;
        this.tvRlFigureReminder = tvRlFigureReminder;
    }
    /**
     * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
     * layout parameters, as LayoutInflater does.
     */
    public static Bp2DeviceSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp2DeviceSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding builds the binding object that belongs to this layout id, and the cast
        // assumes that object is of this type.
        return (Bp2DeviceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrelia.device.R.layout.bp2_device_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root view is detached and has no parent layout
     * parameters.
     */
    public static Bp2DeviceSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp2DeviceSettingsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (Bp2DeviceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrelia.device.R.layout.bp2_device_settings, null, false, bindingComponent);
    }
    /**
     * Wraps a view tree that is already inflated instead of inflating a new one, and treats the
     * view as the root of bp2_device_settings.
     */
    public static Bp2DeviceSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp2DeviceSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls the inherited static bind of ViewDataBinding with the layout id, then narrows the
        // result to this type.
        return (Bp2DeviceSettingsBinding)bind(bindingComponent, view, com.jalrelia.device.R.layout.bp2_device_settings);
    }
}
