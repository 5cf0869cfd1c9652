/*
 * Gives typed access to four views of the baby_tone_device_settings layout and creates instances
 * either by inflating that layout or by wrapping a view already inflated from it. The inflate
 * overloads end in the library's inflateInternal, and the bind overloads end in the superclass
 * bind. The shorter overloads only add DataBindingUtil's default component. The view fields are
 * final and set once by the constructor, which a subclass calls after it has found the views.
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

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

public abstract class BabyToneDeviceSettingsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clHeartbeat;

    @NonNull
    public final ViSwitch sbRecord;

    @NonNull
    public final AppCompatTextView tvHeartbeatValue;

    @NonNull
    public final AppCompatTextView tvMeasurement;

    /**
     * The four views arrive by position, so each argument must match the field it is assigned to.
     * Two of them share the type AppCompatTextView, so swapping those would still compile.
     * _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected BabyToneDeviceSettingsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RelativeLayout clHeartbeat, ViSwitch sbRecord,
            AppCompatTextView tvHeartbeatValue, AppCompatTextView tvMeasurement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeartbeat = clHeartbeat;
        this.sbRecord = sbRecord;
        this.tvHeartbeatValue = tvHeartbeatValue;
        this.tvMeasurement = tvMeasurement;
    }

    @NonNull
    public static BabyToneDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null if
        // none was set.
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
    public static BabyToneDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With a null root it stays
        // detached.
        return ViewDataBinding.<BabyToneDeviceSettingsBinding>inflateInternal(inflater, R.layout.baby_tone_device_settings, root, attachToRoot, component);
    }

    @NonNull
    public static BabyToneDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static BabyToneDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's XML layout parameters are not applied
        // until the caller adds the view to a container.
        return ViewDataBinding.<BabyToneDeviceSettingsBinding>inflateInternal(inflater, R.layout.baby_tone_device_settings, null, false, component);
    }

    @NonNull
    public static BabyToneDeviceSettingsBinding bind(@NonNull View view) {
        // Same delegation to the default component as the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated.
     *
     * @deprecated use {@link #bind(View)} instead.
     */
    @Deprecated
    @NonNull
    public static BabyToneDeviceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a hierarchy inflated from baby_tone_device_settings. The
        // library's result is cast to this type.
        return ((BabyToneDeviceSettingsBinding)bind(component, view, R.layout.baby_tone_device_settings));
    }
}
