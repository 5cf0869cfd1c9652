/*
 * Holds typed references to the views of the fragment_baby_dashboard layout, so callers reach the
 * charts, arcs, battery, signal and text views without calling findViewById. Every static inflate
 * and bind method funnels into ViewDataBinding, which returns a concrete subclass such as
 * FragmentBabyDashboardBindingImpl. That subclass fills these fields through the protected
 * constructor. The fields are final and set once, so a binding stays tied to one view tree, and
 * each new inflation yields a new binding.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting310.charts.BarChart;
import com.github.mikephil.charting310.charts.LineChart;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.BatteryView;
import com.evvelor.lib.jalrelia.widget.GradientArcProgress;

import pl.droidsonroids.gif.GifImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentBabyDashboardBinding extends ViewDataBinding {

    /**
     * Callers read these public fields directly, but each one always points at a view of the tree
     * this binding was created for.
     */
    public final GifImageView alarmIcon;
    public final GradientArcProgress arcHrProgress;
    public final GradientArcProgress arcO2Progress;
    public final ImageView avatar;
    public final Barrier barrierLeft;
    public final Barrier barrierRight;
    public final Button btnAbout;
    public final TextView btnMute;
    public final BatteryView bvDashBattery;
    public final LineChart chartHr;
    public final BarChart chartMovement;
    public final LineChart chartSpo2;
    public final GifImageView gifHr;
    public final LinearLayout llPi;
    public final ImageView piTip;
    public final ImageView piVal;
    public final TextView restTime;
    public final ImageView rssi;
    public final TextView tvBatteryVal;
    public final TextView tvState;
    public final TextView volumeTip;

    /**
     * Takes every view already found in the tree. The parameter order must match the order the
     * subclass passes them in. Neighbouring parameters share types (two LineCharts, several
     * ImageViews and TextViews), so a swap would still compile but bind the wrong view.
     */
    protected FragmentBabyDashboardBinding(Object DataBindingComponent, View root, int localFieldCount
                                    , GifImageView alarmIcon
                                    , GradientArcProgress arcHrProgress
                                    , GradientArcProgress arcO2Progress
                                    , ImageView avatar
                                    , Barrier barrierLeft
                                    , Barrier barrierRight
                                    , Button btnAbout
                                    , TextView btnMute
                                    , BatteryView bvDashBattery
                                    , LineChart chartHr
                                    , BarChart chartMovement
                                    , LineChart chartSpo2
                                    , GifImageView gifHr
                                    , LinearLayout llPi
                                    , ImageView piTip
                                    , ImageView piVal
                                    , TextView restTime
                                    , ImageView rssi
                                    , TextView tvBatteryVal
                                    , TextView tvState
                                    , TextView volumeTip
    ) {
        // localFieldCount sizes the base class's table of observed fields, and the subclass here
        // passes 0.
        super(DataBindingComponent, root, localFieldCount);
        this.alarmIcon = alarmIcon;
        this.arcHrProgress = arcHrProgress;
        this.arcO2Progress = arcO2Progress;
        this.avatar = avatar;
        this.barrierLeft = barrierLeft;
        this.barrierRight = barrierRight;
        this.btnAbout = btnAbout;
        this.btnMute = btnMute;
        this.bvDashBattery = bvDashBattery;
        this.chartHr = chartHr;
        this.chartMovement = chartMovement;
        this.chartSpo2 = chartSpo2;
        this.gifHr = gifHr;
        this.llPi = llPi;
        this.piTip = piTip;
        this.piVal = piVal;
        this.restTime = restTime;
        this.rssi = rssi;
        this.tvBatteryVal = tvBatteryVal;
        this.tvState = tvState;
        this.volumeTip = volumeTip;
    }

    /**
     * Uses the process-wide default binding component. With attachToParent true the inflated root
     * is added to parent; otherwise parent only supplies layout parameters.
     */
    public static FragmentBabyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBabyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates the layout resource and returns it as this type; the explicit generic argument
        // fixes the return type.
        return ViewDataBinding.<FragmentBabyDashboardBinding>inflateInternal(inflater, R.layout.fragment_baby_dashboard, parent, attachToParent, component);
    }

    public static FragmentBabyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBabyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the root gets no parent-derived layout parameters and is
        // not attached, so the caller must add it to a container.
        return ViewDataBinding.<FragmentBabyDashboardBinding>inflateInternal(inflater, R.layout.fragment_baby_dashboard, null, false, component);
    }

    /**
     * For a view already inflated from this layout, such as a fragment's root; nothing is inflated
     * here.
     */
    public static FragmentBabyDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBabyDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view really came from fragment_baby_dashboard.
        return (FragmentBabyDashboardBinding) bind(component, view, R.layout.fragment_baby_dashboard);
    }
}
