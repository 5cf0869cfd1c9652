/*
 * Abstract data binding for the dashboard layout. It holds final references to that layout's
 * views: a line chart, several text fields, a record button, a row container, a wave widget and
 * the binding of an included toolbar. It also holds one bindable variable, a DashboardFragment.
 * Every static factory ends in ViewDataBinding with the same layout id, fd_vcm_fragment_dashboard.
 * A concrete subclass fills the view fields through the protected constructor and supplies setCtx.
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
 * Holds no state beyond the view references and mCtx. Change tracking and listeners live in the
 * subclass.
 */
public abstract class FdVcmFragmentDashboardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.github.mikephil.charting310.charts.LineChart chart1;
    @NonNull
    public final android.widget.TextView durationVal;
    /**
     * Binding of the included toolbar layout, not a plain view. Its rebinds and lifecycle owner
     * are driven from this binding.
     */
    @NonNull
    public final FdToolbarBinding fdToolbar;
    @NonNull
    public final android.widget.TextView fhrTitle;
    @NonNull
    public final android.widget.TextView kicksBtn;
    @NonNull
    public final android.widget.TextView kicksVal;
    @NonNull
    public final android.widget.TextView note;
    @NonNull
    public final android.widget.TextView offlineTip;
    @NonNull
    public final android.widget.Button recordBtn;
    @NonNull
    public final android.widget.TextView response;
    @NonNull
    public final android.widget.LinearLayout rlRecord;
    @NonNull
    public final android.widget.TextView tip;
    @NonNull
    public final android.widget.TextView tipNoSound;
    @NonNull
    public final com.welromex.fetaldoppler.widget.WaveView waveView;

    // variables
    @Bindable
    protected com.welromex.vcomin.fragment.DashboardFragment mCtx;


    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The
     * implementation passes 1, for the toolbar. Each view is assigned once here, which is why the
     * fields can be final.
     */
    protected FdVcmFragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting310.charts.LineChart chart1
        , android.widget.TextView durationVal
        , FdToolbarBinding fdToolbar
        , android.widget.TextView fhrTitle
        , android.widget.TextView kicksBtn
        , android.widget.TextView kicksVal
        , android.widget.TextView note
        , android.widget.TextView offlineTip
        , android.widget.Button recordBtn
        , android.widget.TextView response
        , android.widget.LinearLayout rlRecord
        , android.widget.TextView tip
        , android.widget.TextView tipNoSound
        , com.welromex.fetaldoppler.widget.WaveView waveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart1 = chart1;
        this.durationVal = durationVal;
        this.fdToolbar = fdToolbar;
        this.fhrTitle = fhrTitle;
        this.kicksBtn = kicksBtn;
        this.kicksVal = kicksVal;
        this.note = note;
        this.offlineTip = offlineTip;
        this.recordBtn = recordBtn;
        this.response = response;
        this.rlRecord = rlRecord;
        this.tip = tip;
        this.tipNoSound = tipNoSound;
        this.waveView = waveView;
    }
    /**
     * The implementation stores the fragment, marks ctx dirty and requests a rebind. Null is
     * accepted and makes record clicks do nothing.
     */
    public abstract void setCtx(@Nullable com.welromex.vcomin.fragment.DashboardFragment Ctx);
    @Nullable
    public com.welromex.vcomin.fragment.DashboardFragment getCtx() {
        // Returns whatever setCtx last stored, or null if it was never called.
        return mCtx;
    }
    @NonNull
    public static FdVcmFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdVcmFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflation goes through inflateInternal with the dashboard layout id, so the cast
        // result always matches this layout. A null component is allowed.
        return ViewDataBinding.<FdVcmFragmentDashboardBinding>inflateInternal(inflater, R.layout.fd_vcm_fragment_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static FdVcmFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so root layout params from a container are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdVcmFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and attachToRoot false mean the caller must add the returned root view to
        // a hierarchy itself.
        return ViewDataBinding.<FdVcmFragmentDashboardBinding>inflateInternal(inflater, R.layout.fd_vcm_fragment_dashboard, null, false, component);
    }
    @NonNull
    public static FdVcmFragmentDashboardBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdVcmFragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of the dashboard layout, or the result will not be this
        // binding type.
        return (FdVcmFragmentDashboardBinding)bind(component, view, R.layout.fd_vcm_fragment_dashboard);
    }
}
