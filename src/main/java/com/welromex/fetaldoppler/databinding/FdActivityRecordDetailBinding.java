/*
 * Abstract binding for fd_activity_record_detail, with one final field per view that has an id and
 * fdToolbar for the included toolbar. Instances come from the static inflate and bind methods,
 * which give R.layout.fd_activity_record_detail to ViewDataBinding. The concrete subclass then
 * maps the view tree and passes each view to the protected constructor. The class has no variable
 * fields, so it holds views only.
 */
package com.welromex.fetaldoppler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.R;

/**
 * Typed holder for the fd_activity_record_detail layout: the included toolbar, the shareable part with the chart and
 * values, and the sound player area.
 */
public abstract class FdActivityRecordDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.github.mikephil.charting310.charts.LineChart chart1;
    @NonNull
    public final android.widget.TextView durationVal;
    /**
     * This field is not a View but the binding of the included fd_toolbar layout, whose own fields
     * reach the toolbar's views.
     */
    @NonNull
    public final FdToolbarBinding fdToolbar;
    @NonNull
    public final android.widget.TextView kicksVal;
    @NonNull
    public final android.widget.TextView maxVal;
    @NonNull
    public final android.widget.TextView minVal;
    @NonNull
    public final android.widget.TextView note;
    @NonNull
    public final android.widget.FrameLayout playControl;
    @NonNull
    public final android.widget.LinearLayout recordDetails;
    @NonNull
    public final android.widget.TextView response;
    @NonNull
    public final android.widget.LinearLayout sharePart;
    @NonNull
    public final android.widget.TextView tipNoRecord;
    @NonNull
    public final nl.solmerel.audiowife.P600LView viewLine;
    @NonNull
    public final com.chibde.visualizer.LineBarVisualizer visualizer;

    /**
     * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
     * 1, for the toolbar binding.
     */
    protected FdActivityRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting310.charts.LineChart chart1
        , android.widget.TextView durationVal
        , FdToolbarBinding fdToolbar
        , android.widget.TextView kicksVal
        , android.widget.TextView maxVal
        , android.widget.TextView minVal
        , android.widget.TextView note
        , android.widget.FrameLayout playControl
        , android.widget.LinearLayout recordDetails
        , android.widget.TextView response
        , android.widget.LinearLayout sharePart
        , android.widget.TextView tipNoRecord
        , nl.solmerel.audiowife.P600LView viewLine
        , com.chibde.visualizer.LineBarVisualizer visualizer
    ) {
        // The parent class receives the root and the field count before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart1 = chart1;
        this.durationVal = durationVal;
        this.fdToolbar = fdToolbar;
        this.kicksVal = kicksVal;
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.note = note;
        this.playControl = playControl;
        this.recordDetails = recordDetails;
        this.response = response;
        this.sharePart = sharePart;
        this.tipNoRecord = tipNoRecord;
        this.viewLine = viewLine;
        this.visualizer = visualizer;
    }
    /**
     * Uses the default DataBindingComponent; attachToRoot true adds the new views to root, while
     * false only takes root's layout params.
     */
    @NonNull
    public static FdActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by its id and returns the binding that ViewDataBinding creates for
        // it.
        return ViewDataBinding.<FdActivityRecordDetailBinding>inflateInternal(inflater, R.layout.fd_activity_record_detail, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root element's layout_ attributes have no container to
     * apply to.
     */
    @NonNull
    public static FdActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FdActivityRecordDetailBinding>inflateInternal(inflater, R.layout.fd_activity_record_detail, null, false, component);
    }
    /**
     * For a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static FdActivityRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FdActivityRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from fd_activity_record_detail.
        return (FdActivityRecordDetailBinding)bind(component, view, R.layout.fd_activity_record_detail);
    }
}
