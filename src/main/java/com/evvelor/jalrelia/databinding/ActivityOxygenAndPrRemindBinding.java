/*
 * Declares typed view references for the activity_oxygen_and_pr_remind layout and the static entry
 * points that create them. The fields are public and final, set once by the protected constructor
 * from views that a subclass has already located. toolbar holds a nested binding for the included
 * second toolbar rather than a view. Every inflate and bind overload ends in inflateInternal or
 * bind with this layout's resource id; overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.R;

/**
 * The constructor's parameters are in alphabetical field order, and subclasses must pass views in
 * exactly that order.
 */
public abstract class ActivityOxygenAndPrRemindBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clReminderInDevice;
    @NonNull
    public final AppCompatImageView ivHighPrThreshold;
    @NonNull
    public final AppCompatImageView ivLowPrThreshold;
    @NonNull
    public final AppCompatImageView ivO2Threshold;
    @NonNull
    public final RelativeLayout rlHighPrThreshold;
    @NonNull
    public final RelativeLayout rlLowPrThreshold;
    @NonNull
    public final RelativeLayout rlO2Threshold;
    @NonNull
    public final ViSwitch swOxyDashboard;
    @NonNull
    public final ViSwitch swPrDashboard;
    @NonNull
    public final ViSwitch swReminderInDevice;
    /**
     * Holds the included toolbar's binding object rather than a view, so the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final BaseLayoutSecondToolbarBinding toolbar;
    @NonNull
    public final AppCompatTextView tvHighPrThreshold;
    @NonNull
    public final AppCompatTextView tvLowPrThreshold;
    @NonNull
    public final AppCompatTextView tvO2Threshold;
    /**
     * _localFieldCount tells the base class how many observable slots to track; it is passed
     * straight through.
     */
    protected ActivityOxygenAndPrRemindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout clReminderInDevice, AppCompatImageView ivHighPrThreshold,
        AppCompatImageView ivLowPrThreshold, AppCompatImageView ivO2Threshold,
        RelativeLayout rlHighPrThreshold, RelativeLayout rlLowPrThreshold,
        RelativeLayout rlO2Threshold, ViSwitch swOxyDashboard, ViSwitch swPrDashboard,
        ViSwitch swReminderInDevice, BaseLayoutSecondToolbarBinding toolbar,
        AppCompatTextView tvHighPrThreshold, AppCompatTextView tvLowPrThreshold,
        AppCompatTextView tvO2Threshold) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clReminderInDevice = clReminderInDevice;
        this.ivHighPrThreshold = ivHighPrThreshold;
        this.ivLowPrThreshold = ivLowPrThreshold;
        this.ivO2Threshold = ivO2Threshold;
        this.rlHighPrThreshold = rlHighPrThreshold;
        this.rlLowPrThreshold = rlLowPrThreshold;
        this.rlO2Threshold = rlO2Threshold;
        this.swOxyDashboard = swOxyDashboard;
        this.swPrDashboard = swPrDashboard;
        this.swReminderInDevice = swReminderInDevice;
        this.toolbar = toolbar;
        this.tvHighPrThreshold = tvHighPrThreshold;
        this.tvLowPrThreshold = tvLowPrThreshold;
        this.tvO2Threshold = tvO2Threshold;
    }
    @NonNull
    public static ActivityOxygenAndPrRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOxygenAndPrRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast is needed because inflateInternal returns the base ViewDataBinding type.
        return ((ActivityOxygenAndPrRemindBinding)inflateInternal(inflater, R.layout.activity_oxygen_and_pr_remind, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityOxygenAndPrRemindBinding inflate(@NonNull LayoutInflater inflater)
        {
        // With no parent, layout parameters declared on the layout's root element are not applied
        // until the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOxygenAndPrRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((ActivityOxygenAndPrRemindBinding)inflateInternal(inflater, R.layout.activity_oxygen_and_pr_remind, null, false, component));
    }
    /**
     * Expects a view already inflated from this layout and returns its binding.
     */
    @NonNull
    public static ActivityOxygenAndPrRemindBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOxygenAndPrRemindBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((ActivityOxygenAndPrRemindBinding)bind(component, view, R.layout.activity_oxygen_and_pr_remind));
    }
}
