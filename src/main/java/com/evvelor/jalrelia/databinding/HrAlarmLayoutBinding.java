/*
 * Declares the three view fields of hr_alarm_layout, an alarm image, a countdown text and a tip
 * text, plus static factories that inflate or bind that layout and return it as this type.
 * Overloads that take no component fill in DataBindingUtil's default component and delegate.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public abstract class HrAlarmLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivAlarm;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvTip;

    /**
     * Stores the views a subclass located. They are final, so they stay fixed for the binding's
     * lifetime.
     */
    protected HrAlarmLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivAlarm, TextView tvCountdown, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlarm = ivAlarm;
        this.tvCountdown = tvCountdown;
        this.tvTip = tvTip;
    }

    @NonNull
    public static HrAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true also adds the inflated root to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HrAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<HrAlarmLayoutBinding>inflateInternal(inflater, R.layout.hr_alarm_layout, parent, attachToParent, component);
    }
    @NonNull
    public static HrAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HrAlarmLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the root is created detached.
        return ViewDataBinding.<HrAlarmLayoutBinding>inflateInternal(inflater, R.layout.hr_alarm_layout, null, false, component);
    }
    public static HrAlarmLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HrAlarmLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an hr_alarm_layout for this cast to hold.
        return (HrAlarmLayoutBinding)bind(component, view, R.layout.hr_alarm_layout);
    }
}
