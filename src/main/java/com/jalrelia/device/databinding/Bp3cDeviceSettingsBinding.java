/*
 * Declares typed handles for fourteen views of the bp3c_device_settings layout and the static
 * entry points that produce them. The protected constructor stores each view passed by a subclass
 * in a public final field. inflate and bind return the object that ViewDataBinding builds for
 * R.layout.bp3c_device_settings, cast to this type. The overloads that take no component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class Bp3cDeviceSettingsBinding extends ViewDataBinding {
    /**
     * The fields are final and set once in the constructor, so each keeps the same view for the
     * life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iv1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iv2;
    @NonNull
    public final android.widget.LinearLayout llBp3b;
    @NonNull
    public final android.widget.LinearLayout llBp3c;
    @NonNull
    public final android.widget.RelativeLayout rlLang;
    @NonNull
    public final android.widget.RelativeLayout rlVolume;
    @NonNull
    public final android.widget.RelativeLayout rlX3IntervalTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView setTvIntervalTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tv2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvIntervalTimeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMeasurement;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNoValueReminder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSetting;
    /**
     * Parameters come in the same alphabetical order as the fields. Because many share a type, a
     * subclass that swaps two text views still compiles, so the order must match exactly.
     */
    protected Bp3cDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iv1
        , androidx.appcompat.widget.AppCompatImageView iv2
        , android.widget.LinearLayout llBp3b
        , android.widget.LinearLayout llBp3c
        , android.widget.RelativeLayout rlLang
        , android.widget.RelativeLayout rlVolume
        , android.widget.RelativeLayout rlX3IntervalTime
        , androidx.appcompat.widget.AppCompatTextView setTvIntervalTime
        , androidx.appcompat.widget.AppCompatTextView tv1
        , androidx.appcompat.widget.AppCompatTextView tv2
        , androidx.appcompat.widget.AppCompatImageView tvIntervalTimeImage
        , androidx.appcompat.widget.AppCompatTextView tvMeasurement
        , androidx.appcompat.widget.AppCompatTextView tvNoValueReminder
        , androidx.appcompat.widget.AppCompatTextView tvSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.llBp3b = llBp3b;
        this.llBp3c = llBp3c;
        this.rlLang = rlLang;
        this.rlVolume = rlVolume;
        this.rlX3IntervalTime = rlX3IntervalTime;
        this.setTvIntervalTime = setTvIntervalTime;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvIntervalTimeImage = tvIntervalTimeImage;
        this.tvMeasurement = tvMeasurement;
        this.tvNoValueReminder = tvNoValueReminder;
        this.tvSetting = tvSetting;
    }
    /**
     * With attachToRoot true, the new tree is added to root; with false, root is used only for
     * layout parameters.
     */
    public static Bp3cDeviceSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp3cDeviceSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes ViewDataBinding returns a binding of this type for this layout id.
        return (Bp3cDeviceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrelia.device.R.layout.bp3c_device_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching the result.
     */
    public static Bp3cDeviceSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp3cDeviceSettingsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument form, with a null root and attachToRoot false.
        return (Bp3cDeviceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrelia.device.R.layout.bp3c_device_settings, null, false, bindingComponent);
    }
    /**
     * Wraps a view that already exists, treating it as the root of bp3c_device_settings.
     */
    public static Bp3cDeviceSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp3cDeviceSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls the inherited static bind with the layout id and narrows the result to this type.
        return (Bp3cDeviceSettingsBinding)bind(bindingComponent, view, com.jalrelia.device.R.layout.bp3c_device_settings);
    }
}
