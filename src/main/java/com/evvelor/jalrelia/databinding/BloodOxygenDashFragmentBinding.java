/*
 * Declares the typed view holder for the blood_oxygen_dash_fragment layout. It has one public
 * final field per referenced view or included child binding, each set once by the protected
 * constructor. The static inflate methods create the views from the layout and return the binding.
 * The bind methods attach a binding to a view tree that has already been inflated. Both paths go
 * through ViewDataBinding, which picks the concrete subclass that supplies the views in
 * constructor order.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.measure.oxy.widget.MotionView;
import com.evvelor.measure.oxy.widget.PrView;
import com.evvelor.measure.oxy.widget.Spo2View;
import com.evvelor.remotelinkerlib.view.AlarmTextView;
import com.evvelor.remotelinkerlib.view.RemoteLinkerConnectStatusView;
import com.evvelor.remotelinkerlib.view.RemoteLinkerReminderView;
import com.evvelor.jalrelia.R;

/**
 * Callers get instances only through inflate or bind, because the class is abstract and its
 * constructor is protected.
 */
public abstract class BloodOxygenDashFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout alarm;
    @NonNull
    public final AppCompatImageView alarmIcon;
    @NonNull
    public final ConstraintLayout alarmIconLayout;
    @NonNull
    public final com.evvelor.remotelinkerlib.view.RemoteLinkerReminderView alarmIconRemote;
    /**
     * Holds the child binding object of an included layout rather than a view. Its views are
     * reached through that binding's own fields.
     */
    @NonNull
    public final BbsmS3DashboardLayoutBinding bbsmS3Dashboard;
    @NonNull
    public final AppCompatImageView beLogo;
    @NonNull
    public final ConstraintLayout clPb;
    @NonNull
    public final TextView dashTimerVal;
    /**
     * Also a child binding, from the base library's dashboard top layout, just as in the dashboard
     * binding above.
     */
    @NonNull
    public final BaseDashboardTopLayoutBinding deviceManager;
    @NonNull
    public final GeneralGuideLayoutBinding generalGuideLayout;
    @NonNull
    public final AppCompatImageView ivEcgMeasuring;
    @NonNull
    public final AppCompatTextView moreMeasurementNotes;
    @NonNull
    public final AppCompatImageView oxyDashboardGuideImage;
    @NonNull
    public final ConstraintLayout oxyDashboardGuideLayout;
    @NonNull
    public final AppCompatTextView oxyDashboardGuideValue;
    @NonNull
    public final TextView oxyDashboardGuideVideoHelp;
    @NonNull
    public final AppCompatTextView oxyDashboardMotion;
    @NonNull
    public final LinearLayout oxyDashboardRtDataLl;
    @NonNull
    public final AppCompatTextView oxyDashboardTemperature;
    @NonNull
    public final MotionView oxyMotionView;
    @NonNull
    public final PrView oxyPrView;
    @NonNull
    public final Spo2View oxySpo2View;
    @NonNull
    public final RelativeLayout oxyViewContainer;
    @NonNull
    public final ProgressBar pbSpo2Values;
    @NonNull
    public final LinearLayout piLayout;
    @NonNull
    public final RemoteLinkerConnectStatusView remoteLinkerConnectStatusView;
    @NonNull
    public final LinearLayout spo2Bsms;
    @NonNull
    public final ConstraintLayout spo2Container;
    @NonNull
    public final ConstraintLayout tempLayout;
    @NonNull
    public final com.evvelor.remotelinkerlib.view.AlarmTextView tvBsmsSpo2Value;
    @NonNull
    public final TextView tvEcgRecordingTime;
    @NonNull
    public final AppCompatTextView tvOxyDashboardPi;
    @NonNull
    public final AppCompatTextView tvOxyDashboardPr;
    @NonNull
    public final AppCompatTextView tvOxyDashboardSpo2;
    @NonNull
    public final TextView tvPiUnit;
    @NonNull
    public final AppCompatTextView tvPiValue;
    @NonNull
    public final com.evvelor.remotelinkerlib.view.AlarmTextView tvPrValue;
    @NonNull
    public final AppCompatTextView tvRr;
    @NonNull
    public final com.evvelor.remotelinkerlib.view.AlarmTextView tvSpo2Value;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final AppCompatTextView tvTemp;
    @NonNull
    public final AppCompatTextView tvTempUnit;
    /**
     * Parameters follow the field order. A subclass must pass them in exactly this order, because
     * several neighbours share a type, such as the AlarmTextView and AppCompatTextView runs, and a
     * swap would compile but bind the wrong view.
     */
    protected BloodOxygenDashFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout alarm, AppCompatImageView alarmIcon,
        ConstraintLayout alarmIconLayout,
        RemoteLinkerReminderView alarmIconRemote, BbsmS3DashboardLayoutBinding bbsmS3Dashboard,
        AppCompatImageView beLogo, ConstraintLayout clPb, TextView dashTimerVal,
        BaseDashboardTopLayoutBinding deviceManager, GeneralGuideLayoutBinding generalGuideLayout,
        AppCompatImageView ivEcgMeasuring, AppCompatTextView moreMeasurementNotes,
        AppCompatImageView oxyDashboardGuideImage, ConstraintLayout oxyDashboardGuideLayout,
        AppCompatTextView oxyDashboardGuideValue, TextView oxyDashboardGuideVideoHelp,
        AppCompatTextView oxyDashboardMotion, LinearLayout oxyDashboardRtDataLl,
        AppCompatTextView oxyDashboardTemperature, MotionView oxyMotionView, PrView oxyPrView,
        Spo2View oxySpo2View, RelativeLayout oxyViewContainer, ProgressBar pbSpo2Values,
        LinearLayout piLayout, RemoteLinkerConnectStatusView remoteLinkerConnectStatusView,
        LinearLayout spo2Bsms, ConstraintLayout spo2Container, ConstraintLayout tempLayout,
        AlarmTextView tvBsmsSpo2Value, TextView tvEcgRecordingTime,
        AppCompatTextView tvOxyDashboardPi, AppCompatTextView tvOxyDashboardPr,
        AppCompatTextView tvOxyDashboardSpo2, TextView tvPiUnit, AppCompatTextView tvPiValue,
        AlarmTextView tvPrValue, AppCompatTextView tvRr, AlarmTextView tvSpo2Value,
        TextView tvState, AppCompatTextView tvTemp, AppCompatTextView tvTempUnit) {
        // _localFieldCount sizes the base class's table of observed fields. It is passed before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and is set only here, so after construction the references never
        // change for the life of the binding.
        this.alarm = alarm;
        this.alarmIcon = alarmIcon;
        this.alarmIconLayout = alarmIconLayout;
        this.alarmIconRemote = alarmIconRemote;
        this.bbsmS3Dashboard = bbsmS3Dashboard;
        this.beLogo = beLogo;
        this.clPb = clPb;
        this.dashTimerVal = dashTimerVal;
        this.deviceManager = deviceManager;
        this.generalGuideLayout = generalGuideLayout;
        this.ivEcgMeasuring = ivEcgMeasuring;
        this.moreMeasurementNotes = moreMeasurementNotes;
        this.oxyDashboardGuideImage = oxyDashboardGuideImage;
        this.oxyDashboardGuideLayout = oxyDashboardGuideLayout;
        this.oxyDashboardGuideValue = oxyDashboardGuideValue;
        this.oxyDashboardGuideVideoHelp = oxyDashboardGuideVideoHelp;
        this.oxyDashboardMotion = oxyDashboardMotion;
        this.oxyDashboardRtDataLl = oxyDashboardRtDataLl;
        this.oxyDashboardTemperature = oxyDashboardTemperature;
        this.oxyMotionView = oxyMotionView;
        this.oxyPrView = oxyPrView;
        this.oxySpo2View = oxySpo2View;
        this.oxyViewContainer = oxyViewContainer;
        this.pbSpo2Values = pbSpo2Values;
        this.piLayout = piLayout;
        this.remoteLinkerConnectStatusView = remoteLinkerConnectStatusView;
        this.spo2Bsms = spo2Bsms;
        this.spo2Container = spo2Container;
        this.tempLayout = tempLayout;
        this.tvBsmsSpo2Value = tvBsmsSpo2Value;
        this.tvEcgRecordingTime = tvEcgRecordingTime;
        this.tvOxyDashboardPi = tvOxyDashboardPi;
        this.tvOxyDashboardPr = tvOxyDashboardPr;
        this.tvOxyDashboardSpo2 = tvOxyDashboardSpo2;
        this.tvPiUnit = tvPiUnit;
        this.tvPiValue = tvPiValue;
        this.tvPrValue = tvPrValue;
        this.tvRr = tvRr;
        this.tvSpo2Value = tvSpo2Value;
        this.tvState = tvState;
        this.tvTemp = tvTemp;
        this.tvTempUnit = tvTempUnit;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil.getDefaultComponent, which may
     * be null, and delegates to the four-argument overload.
     */
    @NonNull
    public static BloodOxygenDashFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BloodOxygenDashFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the typed binding.
        // root supplies the parent's layout params, and when attachToRoot is true the inflated
        // view is also added to root.
        return ViewDataBinding.<BloodOxygenDashFragmentBinding>inflateInternal(inflater, R.layout.blood_oxygen_dash_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root layout attributes are not resolved against any
     * container. The caller attaches the view later.
     */
    @NonNull
    public static BloodOxygenDashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BloodOxygenDashFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes null and false, so nothing is attached, and delegates to the same inflateInternal
        // path as the overload above.
        return ViewDataBinding.<BloodOxygenDashFragmentBinding>inflateInternal(inflater, R.layout.blood_oxygen_dash_fragment, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static BloodOxygenDashFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BloodOxygenDashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built for the view, and the result is cast
        // to this type.
        return (BloodOxygenDashFragmentBinding)bind(component, view, R.layout.blood_oxygen_dash_fragment);
    }
}
