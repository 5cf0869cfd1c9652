/*
 * Declares typed handles for the twenty-one views of bp2w_device_settings and the static ways to
 * obtain them. The protected constructor receives every view from the concrete subclass and stores
 * each one in a public final field. The inflate overloads create a new view tree from
 * R.layout.bp2w_device_settings, while the bind overloads wrap a tree that already exists. The
 * short forms supply DataBindingUtil.getDefaultComponent() to the deprecated forms that take a
 * component.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract with a protected constructor, so only a subclass that knows the slot layout of the
 * inflated tree can build an instance. The fields hold views only, no bound data.
 */
public abstract class Bp2wDeviceSettingsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bp2Measurement;
    @NonNull
    public final android.widget.RelativeLayout clHeartbeat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLanguage;
    @NonNull
    public final android.widget.RelativeLayout rlLanguageSetting;
    @NonNull
    public final android.widget.RelativeLayout rlReminderSetting;
    @NonNull
    public final android.widget.RelativeLayout rlWifiSetting;
    @NonNull
    public final android.widget.RelativeLayout rlX3IntervalTime;
    @NonNull
    public final android.widget.RelativeLayout rlX3MeasureMode;
    /**
     * sbHeat and x3MeasureModeBtn are the two switch views; the rest are layout, text and image
     * widgets.
     */
    @NonNull
    public final com.evvelor.baselib.view.ViSwitch sbHeat;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView setTvIntervalTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHeartbeatValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIntervalTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvIntervalTimeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLanguage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLanguageSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMeasurement;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvReminderSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRlFigureReminder;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvWifiSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvWifiSettingImage;
    @NonNull
    public final com.evvelor.baselib.view.ViSwitch x3MeasureModeBtn;
    /**
     * The parameters mirror the fields in the same order, which is alphabetical by field name. A
     * subclass that passes two views of the same type in swapped order would still compile, so the
     * order must be kept in step with the subclass.
     */
    protected Bp2wDeviceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bp2Measurement
        , android.widget.RelativeLayout clHeartbeat
        , androidx.appcompat.widget.AppCompatImageView ivLanguage
        , android.widget.RelativeLayout rlLanguageSetting
        , android.widget.RelativeLayout rlReminderSetting
        , android.widget.RelativeLayout rlWifiSetting
        , android.widget.RelativeLayout rlX3IntervalTime
        , android.widget.RelativeLayout rlX3MeasureMode
        , com.evvelor.baselib.view.ViSwitch sbHeat
        , androidx.appcompat.widget.AppCompatTextView setTvIntervalTime
        , androidx.appcompat.widget.AppCompatTextView tvHeartbeatValue
        , androidx.appcompat.widget.AppCompatTextView tvIntervalTime
        , androidx.appcompat.widget.AppCompatImageView tvIntervalTimeImage
        , androidx.appcompat.widget.AppCompatTextView tvLanguage
        , androidx.appcompat.widget.AppCompatTextView tvLanguageSetting
        , androidx.appcompat.widget.AppCompatTextView tvMeasurement
        , androidx.appcompat.widget.AppCompatTextView tvReminderSetting
        , androidx.appcompat.widget.AppCompatTextView tvRlFigureReminder
        , androidx.appcompat.widget.AppCompatTextView tvWifiSetting
        , androidx.appcompat.widget.AppCompatImageView tvWifiSettingImage
        , com.evvelor.baselib.view.ViSwitch x3MeasureModeBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bp2Measurement = bp2Measurement;
        this.clHeartbeat = clHeartbeat;
        this.ivLanguage = ivLanguage;
        this.rlLanguageSetting = rlLanguageSetting;
        this.rlReminderSetting = rlReminderSetting;
        this.rlWifiSetting = rlWifiSetting;
        this.rlX3IntervalTime = rlX3IntervalTime;
        this.rlX3MeasureMode = rlX3MeasureMode;
        this.sbHeat = sbHeat;
        this.setTvIntervalTime = setTvIntervalTime;
        this.tvHeartbeatValue = tvHeartbeatValue;
        this.tvIntervalTime = tvIntervalTime;
        this.tvIntervalTimeImage = tvIntervalTimeImage;
        this.tvLanguage = tvLanguage;
        this.tvLanguageSetting = tvLanguageSetting;
        this.tvMeasurement = tvMeasurement;
        this.tvReminderSetting = tvReminderSetting;
        this.tvRlFigureReminder = tvRlFigureReminder;
        this.tvWifiSetting = tvWifiSetting;
        this.tvWifiSettingImage = tvWifiSettingImage;
        this.x3MeasureModeBtn = x3MeasureModeBtn;
    }
    /**
     * attachToRoot decides whether the new tree is added to root or whether root only lends its
     * layout parameters.
     */
    public static Bp2wDeviceSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp2wDeviceSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding.inflateInternal inflates the layout and returns the binding it builds
        // for that layout id, which is cast here to this type.
        return (Bp2wDeviceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrelia.device.R.layout.bp2w_device_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    public static Bp2wDeviceSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp2wDeviceSettingsBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Makes the same call as the four-argument form, with root null and attachToRoot false.
        return (Bp2wDeviceSettingsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalrelia.device.R.layout.bp2w_device_settings, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree instead of inflating, and takes the view as the root of
     * bp2w_device_settings.
     */
    public static Bp2wDeviceSettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Bp2wDeviceSettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses the inherited static bind with the layout id and narrows the result to this type.
        return (Bp2wDeviceSettingsBinding)bind(bindingComponent, view, com.jalrelia.device.R.layout.bp2w_device_settings);
    }
}
