/*
 * Declares the typed handle for the fragment_bb_sleep_clip_dashboard layout, holding final
 * references to its views and to the bindings of three included layouts. One of those,
 * deviceManager, is typed from the baselib package. The protected constructor sets every reference
 * once, and none is reassigned. Callers get an instance through the static inflate or bind
 * methods. The short overloads supply DataBindingUtil's default component and forward to the
 * deprecated variants, which call into ViewDataBinding with this layout's id and cast the result.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.jalrelia.R;

/**
 * Base type for fragment_bb_sleep_clip_dashboard. alarm, deviceManager and generalGuideLayout are bindings of
 * included layouts.
 */
public abstract class FragmentBbSleepClipDashboardBinding extends ViewDataBinding {
    @NonNull
    public final HrAlarmLayoutBinding alarm;
    @NonNull
    public final AppCompatImageView beLogo;
    @NonNull
    public final ConstraintLayout clRecording;
    @NonNull
    public final ConstraintLayout clRr;
    @NonNull
    public final ConstraintLayout clStartRecording;
    @NonNull
    public final ConstraintLayout clTemp;
    @NonNull
    public final BaseDashboardTopLayoutBinding deviceManager;
    @NonNull
    public final GeneralGuideLayoutBinding generalGuideLayout;
    @NonNull
    public final ImageView ivKickAlarm;
    @NonNull
    public final ImageView ivPosition;
    @NonNull
    public final ImageView ivQuest;
    @NonNull
    public final ImageView ivStartRecording;
    @NonNull
    public final ConstraintLayout measuring;
    /**
     * A constraint Layer helper rather than a view group, so it holds no child views of its own.
     */
    @NonNull
    public final Layer rrOn;
    @NonNull
    public final TextView tvLeadOff;
    @NonNull
    public final TextView tvNotWornTip;
    @NonNull
    public final TextView tvPos;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvRrOff;
    @NonNull
    public final TextView tvRrTag;
    @NonNull
    public final TextView tvRrUnit;
    @NonNull
    public final TextView tvRrValue;
    @NonNull
    public final TextView tvStartRecording;
    @NonNull
    public final TextView tvTempTag;
    @NonNull
    public final TextView tvTempUnit;
    @NonNull
    public final TextView tvTempValue;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected FragmentBbSleepClipDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HrAlarmLayoutBinding alarm
        , AppCompatImageView beLogo
        , ConstraintLayout clRecording
        , ConstraintLayout clRr
        , ConstraintLayout clStartRecording
        , ConstraintLayout clTemp
        , BaseDashboardTopLayoutBinding deviceManager
        , GeneralGuideLayoutBinding generalGuideLayout
        , ImageView ivKickAlarm
        , ImageView ivPosition
        , ImageView ivQuest
        , ImageView ivStartRecording
        , ConstraintLayout measuring
        , Layer rrOn
        , TextView tvLeadOff
        , TextView tvNotWornTip
        , TextView tvPos
        , TextView tvPosition
        , TextView tvRrOff
        , TextView tvRrTag
        , TextView tvRrUnit
        , TextView tvRrValue
        , TextView tvStartRecording
        , TextView tvTempTag
        , TextView tvTempUnit
        , TextView tvTempValue) {
        // _localFieldCount is the number of observed slots the subclass registers; this class only
        // forwards it.
        super(_bindingComponent, _root, _localFieldCount);
        // The androidx @NonNull marks are not checked at run time, so callers of this constructor
        // must supply every reference themselves.
        this.alarm = alarm;
        this.beLogo = beLogo;
        this.clRecording = clRecording;
        this.clRr = clRr;
        this.clStartRecording = clStartRecording;
        this.clTemp = clTemp;
        this.deviceManager = deviceManager;
        this.generalGuideLayout = generalGuideLayout;
        this.ivKickAlarm = ivKickAlarm;
        this.ivPosition = ivPosition;
        this.ivQuest = ivQuest;
        this.ivStartRecording = ivStartRecording;
        this.measuring = measuring;
        this.rrOn = rrOn;
        this.tvLeadOff = tvLeadOff;
        this.tvNotWornTip = tvNotWornTip;
        this.tvPos = tvPos;
        this.tvPosition = tvPosition;
        this.tvRrOff = tvRrOff;
        this.tvRrTag = tvRrTag;
        this.tvRrUnit = tvRrUnit;
        this.tvRrValue = tvRrValue;
        this.tvStartRecording = tvStartRecording;
        this.tvTempTag = tvTempTag;
        this.tvTempUnit = tvTempUnit;
        this.tvTempValue = tvTempValue;
    }
    @NonNull
    public static FragmentBbSleepClipDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // attachToRoot decides whether the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the component as a plain Object. The three-argument overload is the non-deprecated
     * path to the same call.
     */
    @NonNull
    @Deprecated
    public static FragmentBbSleepClipDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((FragmentBbSleepClipDashboardBinding)inflateInternal(inflater, R.layout.fragment_bb_sleep_clip_dashboard, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentBbSleepClipDashboardBinding inflate(@NonNull LayoutInflater inflater)
        {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBbSleepClipDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // Same as the three-argument form with a null parent and attachToRoot set to false.
        return ((FragmentBbSleepClipDashboardBinding)inflateInternal(inflater, R.layout.fragment_bb_sleep_clip_dashboard, null, false, component));
    }
    @NonNull
    public static FragmentBbSleepClipDashboardBinding bind(@NonNull View view)
        {
        // For a view tree already inflated from this layout; the default component is filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentBbSleepClipDashboardBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((FragmentBbSleepClipDashboardBinding)bind(component, view, R.layout.fragment_bb_sleep_clip_dashboard));
    }
}
