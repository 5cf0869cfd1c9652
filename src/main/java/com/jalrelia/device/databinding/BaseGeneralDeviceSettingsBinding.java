/*
 * Exposes the views of the base_general_device_settings screen as final fields and offers the same
 * factory set as the other bindings in this package. Callers can inflate the layout with or
 * without a parent, or bind an existing view; each path ends in inflateInternal or the superclass
 * bind for that layout id. Seventeen fields hold bindings of included sub-layouts rather than
 * views: fifteen with a device prefix, plus remote and toolbar. Code therefore reaches an
 * include's views in two steps, such as deviceBabyTone.tvMeasurement. The constructor fills every
 * field once, and a subclass supplies the views it has found.
 */
package com.jalrelia.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.NewBatteryLevelView;
import com.jalrelia.device.R;

public abstract class BaseGeneralDeviceSettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView branchCodeValue;

    @NonNull
    public final NewBatteryLevelView bvDashBattery;

    @NonNull
    public final AppCompatTextView deleteDevice;

    /**
     * Typed as a binding rather than a View. The included layout's views are fields of this
     * object, and its root view comes from getRoot().
     */
    @NonNull
    public final LayoutBabySleepClipSettingBinding deviceBabySleepClip;

    /**
     * Its views, such as sbRecord and tvHeartbeatValue, are reached only through this field, not
     * as fields of this class.
     */
    @NonNull
    public final BabyToneDeviceSettingsBinding deviceBabyTone;

    @NonNull
    public final BloodDeviceSettingsBinding deviceBlood;

    @NonNull
    public final Bp2DeviceSettingsBinding deviceBp2;

    @NonNull
    public final Bp2wDeviceSettingsBinding deviceBp2w;

    @NonNull
    public final Bp3cDeviceSettingsBinding deviceBp3C;

    @NonNull
    public final DuoekDeviceSettingsBinding deviceDuoEk;

    @NonNull
    public final Er1DeviceSettingsBinding deviceEr1;

    @NonNull
    public final Er3DeviceSettingsBinding deviceEr3;

    @NonNull
    public final O2DeviceSettingsBinding deviceO2;

    @NonNull
    public final AppCompatTextView deviceOtherTitle;

    @NonNull
    public final OxysmartDeviceSettingsBinding deviceOxySmart;

    @NonNull
    public final Pc100DeviceSettingsBinding devicePc100;

    @NonNull
    public final Pf102DeviceSettingsBinding devicePf10II;

    @NonNull
    public final T31DeviceSettingsBinding deviceT31;

    @NonNull
    public final VentilatorDeviceSettingsBinding deviceVentilator;

    @NonNull
    public final AppCompatTextView firmWare;

    @NonNull
    public final AppCompatImageView firmWareImage;

    @NonNull
    public final ImageView firmWareIvNew;

    @NonNull
    public final RelativeLayout firmwareVersion;

    @NonNull
    public final AppCompatTextView firmwareVersionValue;

    /**
     * A ConstraintLayout Guideline only anchors constraints and is never drawn, so it shows
     * nothing on screen.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final AppCompatTextView helpCenter;

    @NonNull
    public final AppCompatImageView ivCurrentDeviceImage;

    @NonNull
    public final AppCompatImageView ivDeviceCharge;

    /**
     * Another included-layout binding; the same two-step access applies.
     */
    @NonNull
    public final RemoteDeviceSettingLayoutBinding remote;

    @NonNull
    public final AppCompatTextView restoreFactorySettings;

    @NonNull
    public final RelativeLayout rlOperationGuide;

    /**
     * This binding class comes from the base library module, so its fields are declared there
     * rather than in this package.
     */
    @NonNull
    public final BaseLayoutSecondToolbarBinding toolbar;

    @NonNull
    public final AppCompatTextView tvBranchCode;

    @NonNull
    public final AppCompatTextView tvCurrentDevice;

    @NonNull
    public final AppCompatTextView tvCurrentDeviceBleState;

    /**
     * Held as a plain View, so anything more specific needs a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view1;

    @NonNull
    public final AppCompatTextView website;

    /**
     * All thirty-eight values arrive by position. Many share a type, such as the AppCompatTextView
     * parameters or view and view1, so a swapped pair still compiles but puts the wrong view in a
     * field. Keep the parameter list and the assignments below in the same order. _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected BaseGeneralDeviceSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView branchCodeValue,
            NewBatteryLevelView bvDashBattery, AppCompatTextView deleteDevice,
            LayoutBabySleepClipSettingBinding deviceBabySleepClip,
            BabyToneDeviceSettingsBinding deviceBabyTone, BloodDeviceSettingsBinding deviceBlood,
            Bp2DeviceSettingsBinding deviceBp2, Bp2wDeviceSettingsBinding deviceBp2w,
            Bp3cDeviceSettingsBinding deviceBp3C, DuoekDeviceSettingsBinding deviceDuoEk,
            Er1DeviceSettingsBinding deviceEr1, Er3DeviceSettingsBinding deviceEr3,
            O2DeviceSettingsBinding deviceO2, AppCompatTextView deviceOtherTitle,
            OxysmartDeviceSettingsBinding deviceOxySmart,
            Pc100DeviceSettingsBinding devicePc100, Pf102DeviceSettingsBinding devicePf10II,
            T31DeviceSettingsBinding deviceT31, VentilatorDeviceSettingsBinding deviceVentilator,
            AppCompatTextView firmWare, AppCompatImageView firmWareImage, ImageView firmWareIvNew,
            RelativeLayout firmwareVersion, AppCompatTextView firmwareVersionValue,
            Guideline guideline2, AppCompatTextView helpCenter,
            AppCompatImageView ivCurrentDeviceImage, AppCompatImageView ivDeviceCharge,
            RemoteDeviceSettingLayoutBinding remote, AppCompatTextView restoreFactorySettings,
            RelativeLayout rlOperationGuide, BaseLayoutSecondToolbarBinding toolbar,
            AppCompatTextView tvBranchCode, AppCompatTextView tvCurrentDevice,
            AppCompatTextView tvCurrentDeviceBleState, View view, View view1,
            AppCompatTextView website) {
        // The superclass must be set up before any field is assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.branchCodeValue = branchCodeValue;
        this.bvDashBattery = bvDashBattery;
        this.deleteDevice = deleteDevice;
        this.deviceBabySleepClip = deviceBabySleepClip;
        this.deviceBabyTone = deviceBabyTone;
        this.deviceBlood = deviceBlood;
        this.deviceBp2 = deviceBp2;
        this.deviceBp2w = deviceBp2w;
        this.deviceBp3C = deviceBp3C;
        this.deviceDuoEk = deviceDuoEk;
        this.deviceEr1 = deviceEr1;
        this.deviceEr3 = deviceEr3;
        this.deviceO2 = deviceO2;
        this.deviceOtherTitle = deviceOtherTitle;
        this.deviceOxySmart = deviceOxySmart;
        this.devicePc100 = devicePc100;
        this.devicePf10II = devicePf10II;
        this.deviceT31 = deviceT31;
        this.deviceVentilator = deviceVentilator;
        this.firmWare = firmWare;
        this.firmWareImage = firmWareImage;
        this.firmWareIvNew = firmWareIvNew;
        this.firmwareVersion = firmwareVersion;
        this.firmwareVersionValue = firmwareVersionValue;
        this.guideline2 = guideline2;
        this.helpCenter = helpCenter;
        this.ivCurrentDeviceImage = ivCurrentDeviceImage;
        this.ivDeviceCharge = ivDeviceCharge;
        this.remote = remote;
        this.restoreFactorySettings = restoreFactorySettings;
        this.rlOperationGuide = rlOperationGuide;
        this.toolbar = toolbar;
        this.tvBranchCode = tvBranchCode;
        this.tvCurrentDevice = tvCurrentDevice;
        this.tvCurrentDeviceBleState = tvCurrentDeviceBleState;
        this.view = view;
        this.view1 = view1;
        this.website = website;
    }

    @NonNull
    public static BaseGeneralDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null if DataBindingUtil.setDefaultComponent was
        // never called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup,
     *          boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static BaseGeneralDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating this layout also builds the included sub-layouts, so every nested binding
        // field is filled in the same call.
        return ViewDataBinding.<BaseGeneralDeviceSettingsBinding>inflateInternal(inflater, R.layout.base_general_device_settings, root, attachToRoot, component);
    }

    @NonNull
    public static BaseGeneralDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same default-component delegation as the three-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     * instead.
     */
    @Deprecated
    @NonNull
    public static BaseGeneralDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attachment, the root's XML layout parameters are dropped until
        // the caller adds the view to a container.
        return ViewDataBinding.<BaseGeneralDeviceSettingsBinding>inflateInternal(inflater, R.layout.base_general_device_settings, null, false, component);
    }

    @NonNull
    public static BaseGeneralDeviceSettingsBinding bind(@NonNull View view) {
        // For a view that was already inflated, for example by setContentView, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated.
     *
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static BaseGeneralDeviceSettingsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of a base_general_device_settings hierarchy. The library's
        // result is cast to this type.
        return (BaseGeneralDeviceSettingsBinding)bind(component, view, R.layout.base_general_device_settings);
    }
}
