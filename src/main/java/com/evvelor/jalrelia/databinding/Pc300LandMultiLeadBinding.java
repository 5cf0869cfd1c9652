/*
 * Abstract holder for the pc300_land_multi_lead layout. Each identified view is a public final
 * field, and the included toolbar is its own nested binding. Instances come from the static
 * inflate or bind methods, which pass the layout resource id to ViewDataBinding so the concrete
 * subclass is built and its constructor fills every field once. The overloads without a component
 * argument pass DataBindingUtil's default component, so a caller needs only an inflater or an
 * already inflated view.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.HorizontalProgressBar;
import com.evvelor.baselib.view.NewBatteryLevelView;
import com.evvelor.jalrelia.R;

/**
 * The fields never change after construction. Callers reach views directly through them rather
 * than looking them up by id.
 */
public abstract class Pc300LandMultiLeadBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierBottom;
    @NonNull
    public final HorizontalProgressBar beEcgProgressBar;
    /**
     * Two fields share the NewBatteryLevelView type. The constructor's argument order alone
     * decides which battery view lands in which field.
     */
    @NonNull
    public final NewBatteryLevelView bvM5Battery;
    @NonNull
    public final NewBatteryLevelView bvPc300Battery;
    @NonNull
    public final ConstraintLayout clM5Device;
    @NonNull
    public final ConstraintLayout clPc300;
    @NonNull
    public final ConstraintLayout clPc300Device;
    @NonNull
    public final ConstraintLayout clRecording;
    @NonNull
    public final ConstraintLayout clStartRecord;
    @NonNull
    public final ImageView emptySign;
    @NonNull
    public final TextView hr;
    @NonNull
    public final ImageView ivM5;
    @NonNull
    public final AppCompatImageView ivM5Charge;
    @NonNull
    public final ImageView ivPc300;
    @NonNull
    public final AppCompatImageView ivPc300Charge;
    @NonNull
    public final ImageView ivRecording;
    @NonNull
    public final ImageView ivStartRecord;
    @NonNull
    public final ConstraintLayout layoutLead3;
    @NonNull
    public final NestedScrollView layoutLead5;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TextView name;
    @NonNull
    public final RecyclerView pc300DataView;
    @NonNull
    public final LinearLayout reg;
    @NonNull
    public final RelativeLayout rlLead3Wave;
    @NonNull
    public final RelativeLayout rlLead3WaveBkg;
    @NonNull
    public final RelativeLayout rlLead5Wave;
    @NonNull
    public final RelativeLayout rlLead5WaveBkg;
    /**
     * This is a binding object, not a view: the toolbar's views are reached through its own
     * fields. The subclass registers it as a contained binding and forwards invalidation and
     * lifecycle calls to it.
     */
    @NonNull
    public final BaseLayoutSecondToolbarBinding toolbar;
    @NonNull
    public final TextView tvHrUnit;
    @NonNull
    public final TextView tvM5;
    @NonNull
    public final TextView tvM5ConnectState;
    @NonNull
    public final TextView tvMv;
    @NonNull
    public final TextView tvPc300;
    @NonNull
    public final TextView tvPc300ConnectState;
    @NonNull
    public final TextView tvRecordingTime;
    @NonNull
    public final AppCompatTextView tvStart;
    @NonNull
    public final AppCompatTextView tvStartRecord;
    @NonNull
    public final TextView unit;
    @NonNull
    public final TextView value;

    /**
     * Called only by the subclass, which casts each argument from the array mapBindings produced.
     * Parameters follow alphabetical field order. Many share a type, so a misordered call still
     * compiles but puts the wrong view in a field; swapping the two ConstraintLayout arguments
     * clPc300 and clPc300Device is one example. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected Pc300LandMultiLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Barrier barrierBottom, HorizontalProgressBar beEcgProgressBar,
                                        NewBatteryLevelView bvM5Battery, NewBatteryLevelView bvPc300Battery,
                                        ConstraintLayout clM5Device, ConstraintLayout clPc300,
                                        ConstraintLayout clPc300Device, ConstraintLayout clRecording,
                                        ConstraintLayout clStartRecord, ImageView emptySign, TextView hr,
                                        ImageView ivM5, AppCompatImageView ivM5Charge, ImageView ivPc300,
                                        AppCompatImageView ivPc300Charge, ImageView ivRecording,
                                        ImageView ivStartRecord, ConstraintLayout layoutLead3,
                                        NestedScrollView layoutLead5, ConstraintLayout main, TextView name,
                                        RecyclerView pc300DataView, LinearLayout reg,
                                        RelativeLayout rlLead3Wave, RelativeLayout rlLead3WaveBkg,
                                        RelativeLayout rlLead5Wave, RelativeLayout rlLead5WaveBkg,
                                        BaseLayoutSecondToolbarBinding toolbar, TextView tvHrUnit,
                                        TextView tvM5, TextView tvM5ConnectState, TextView tvMv,
                                        TextView tvPc300, TextView tvPc300ConnectState,
                                        TextView tvRecordingTime, AppCompatTextView tvStart,
                                        AppCompatTextView tvStartRecord, TextView unit, TextView value) {
        // The base class is set up before any field is assigned, so the root view and component
        // are in place first.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierBottom = barrierBottom;
        this.beEcgProgressBar = beEcgProgressBar;
        this.bvM5Battery = bvM5Battery;
        this.bvPc300Battery = bvPc300Battery;
        this.clM5Device = clM5Device;
        this.clPc300 = clPc300;
        this.clPc300Device = clPc300Device;
        this.clRecording = clRecording;
        this.clStartRecord = clStartRecord;
        this.emptySign = emptySign;
        this.hr = hr;
        this.ivM5 = ivM5;
        this.ivM5Charge = ivM5Charge;
        this.ivPc300 = ivPc300;
        this.ivPc300Charge = ivPc300Charge;
        this.ivRecording = ivRecording;
        this.ivStartRecord = ivStartRecord;
        this.layoutLead3 = layoutLead3;
        this.layoutLead5 = layoutLead5;
        this.main = main;
        this.name = name;
        this.pc300DataView = pc300DataView;
        this.reg = reg;
        this.rlLead3Wave = rlLead3Wave;
        this.rlLead3WaveBkg = rlLead3WaveBkg;
        this.rlLead5Wave = rlLead5Wave;
        this.rlLead5WaveBkg = rlLead5WaveBkg;
        this.toolbar = toolbar;
        this.tvHrUnit = tvHrUnit;
        this.tvM5 = tvM5;
        this.tvM5ConnectState = tvM5ConnectState;
        this.tvMv = tvMv;
        this.tvPc300 = tvPc300;
        this.tvPc300ConnectState = tvPc300ConnectState;
        this.tvRecordingTime = tvRecordingTime;
        this.tvStart = tvStart;
        this.tvStartRecord = tvStartRecord;
        this.unit = unit;
        this.value = value;
    }

    /**
     * Uses DataBindingUtil's default component. The inflated layout is added to root only when
     * attachToRoot is true; root may be null, in which case attachToRoot should be false.
     */
    @NonNull
    public static Pc300LandMultiLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static Pc300LandMultiLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class inflateInternal builds. The result is returned
        // as this abstract type.
        return ViewDataBinding.<Pc300LandMultiLeadBinding>inflateInternal(inflater, R.layout.pc300_land_multi_lead, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the new root is detached and has no layout params from a
     * container.
     */
    @NonNull
    public static Pc300LandMultiLeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static Pc300LandMultiLeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<Pc300LandMultiLeadBinding>inflateInternal(inflater, R.layout.pc300_land_multi_lead, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a new one, again with the
     * default component.
     */
    public static Pc300LandMultiLeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static Pc300LandMultiLeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from pc300_land_multi_lead, since the layout id
        // passed here picks the binding type.
        return (Pc300LandMultiLeadBinding)bind(component, view, R.layout.pc300_land_multi_lead);
    }
}
