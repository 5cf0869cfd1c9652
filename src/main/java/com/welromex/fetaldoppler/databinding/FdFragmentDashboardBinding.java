/*
 * Abstract binding for fd_fragment_dashboard. It holds a final field for each view with an id,
 * fdToolbar as the binding of the included toolbar, and mCtx, a FdDashboardFragment variable.
 * Instances come from the static inflate and bind methods, which pass
 * R.layout.fd_fragment_dashboard to ViewDataBinding. The concrete subclass maps the views, hands
 * them to the protected constructor and implements setCtx; getCtx reads mCtx back.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;

/**
 * Typed holder for the fd_fragment_dashboard layout: one final field per view with an id, the included toolbar, and the
 * ctx variable whose recordClicked the record button calls.
 */
public abstract class FdFragmentDashboardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.github.mikephil.charting310.charts.LineChart chart1;
    @NonNull
    public final android.widget.TextView durationVal;
    /**
     * This field is not a View but the binding of the included fd_toolbar layout.
     */
    @NonNull
    public final FdToolbarBinding fdToolbar;
    @NonNull
    public final android.widget.LinearLayout heartSignal;
    @NonNull
    public final android.widget.TextView kicksBtn;
    @NonNull
    public final android.widget.TextView kicksVal;
    @NonNull
    public final android.widget.TextView note;
    @NonNull
    public final android.widget.TextView offlineTip;
    /**
     * The only view typed as a Button; the other clickable-looking entries, such as kicksBtn, are
     * TextViews.
     */
    @NonNull
    public final android.widget.Button recordBtn;
    @NonNull
    public final android.widget.TextView response;
    @NonNull
    public final android.widget.TextView tip;
    @NonNull
    public final android.widget.TextView tipNoSound;
    /**
     * viewCenter, viewMax and viewMin are typed only as View.
     */
    @NonNull
    public final android.view.View viewCenter;
    @NonNull
    public final android.view.View viewMax;
    @NonNull
    public final android.view.View viewMin;
    @NonNull
    public final com.welromex.fetaldoppler.widget.WaveView waveView;

    // variables
    @Bindable
    protected com.welromex.fetaldoppler.fragment.FdDashboardFragment mCtx;

    /**
     * The constructor fills only the view fields, so mCtx stays null until something writes it.
     */
    protected FdFragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting310.charts.LineChart chart1
        , android.widget.TextView durationVal
        , FdToolbarBinding fdToolbar
        , android.widget.LinearLayout heartSignal
        , android.widget.TextView kicksBtn
        , android.widget.TextView kicksVal
        , android.widget.TextView note
        , android.widget.TextView offlineTip
        , android.widget.Button recordBtn
        , android.widget.TextView response
        , android.widget.TextView tip
        , android.widget.TextView tipNoSound
        , android.view.View viewCenter
        , android.view.View viewMax
        , android.view.View viewMin
        , com.welromex.fetaldoppler.widget.WaveView waveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart1 = chart1;
        this.durationVal = durationVal;
        this.fdToolbar = fdToolbar;
        this.heartSignal = heartSignal;
        this.kicksBtn = kicksBtn;
        this.kicksVal = kicksVal;
        this.note = note;
        this.offlineTip = offlineTip;
        this.recordBtn = recordBtn;
        this.response = response;
        this.tip = tip;
        this.tipNoSound = tipNoSound;
        this.viewCenter = viewCenter;
        this.viewMax = viewMax;
        this.viewMin = viewMin;
        this.waveView = waveView;
    }

    /**
     * Left to the concrete binding; the annotation allows null.
     */
    public abstract void setCtx(@Nullable com.welromex.fetaldoppler.fragment.FdDashboardFragment Ctx);
    @Nullable
    public com.welromex.fetaldoppler.fragment.FdDashboardFragment getCtx() {
        // Returns null until a fragment has been stored in mCtx.
        return mCtx;
    }
    @NonNull
    public static FdFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the view is added to root or
        // only takes root's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fd_fragment_dashboard by id and returns the binding that ViewDataBinding
        // creates.
        return ViewDataBinding.<FdFragmentDashboardBinding>inflateInternal(inflater, R.layout.fd_fragment_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static FdFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view stays unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FdFragmentDashboardBinding>inflateInternal(inflater, R.layout.fd_fragment_dashboard, null, false, component);
    }
    @NonNull
    public static FdFragmentDashboardBinding bind(@NonNull View view) {
        // For a view already inflated from fd_fragment_dashboard, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdFragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from fd_fragment_dashboard.
        return (FdFragmentDashboardBinding)bind(component, view, R.layout.fd_fragment_dashboard);
    }
}
