/*
 * Declares the typed surface for the fragment_bp_history layout. It has one non-null final field
 * per id'd view, and all of them are set once by the protected constructor. The static inflate and
 * bind methods locate the concrete binding for that layout through ViewDataBinding. The variants
 * without a component argument pass DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads. A subclass supplies the views and must pass them in the exact parameter
 * order below.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.evvelor.baselib.view.PolylinePointChart;
import com.evvelor.jalrelia.R;

public abstract class FragmentBpHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addDataContainer;
    @NonNull
    public final ConstraintLayout addDataContainer1;
    @NonNull
    public final AppCompatImageView appCompatImageView11;
    @NonNull
    public final AppCompatImageView appCompatImageView12;
    /**
     * Custom chart view from the base library.
     */
    @NonNull
    public final PolylinePointChart chart;
    @NonNull
    public final ConstraintLayout foot;
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView iv;
    /**
     * The root of the layout, in slot 0 of the bindings array, which the subclass casts to this
     * type.
     */
    @NonNull
    public final TwinklingRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout tab;
    @NonNull
    public final LinearLayout tabs;
    @NonNull
    public final TextView tvAvg;
    @NonNull
    public final TextView tvBp;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDia;
    @NonNull
    public final TextView tvDiaHint;
    @NonNull
    public final TextView tvLine;
    @NonNull
    public final TextView tvLine1;
    @NonNull
    public final TextView tvLine2;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvPr;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final TextView tvSys;
    @NonNull
    public final TextView tvSysHint;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvYear;

    /**
     * The subclass casts each slot to the matching parameter type. Swapping two arguments of the
     * same type, such as two TextViews, compiles but wires the wrong views. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    protected FragmentBpHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout addDataContainer, ConstraintLayout addDataContainer1,
        AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12,
        PolylinePointChart chart, ConstraintLayout foot, Group group, AppCompatImageView iv,
        TwinklingRefreshLayout refresh, RecyclerView rv, LinearLayout tab, LinearLayout tabs,
        TextView tvAvg, TextView tvBp, TextView tvDate, TextView tvDay, TextView tvDia,
        TextView tvDiaHint, TextView tvLine, TextView tvLine1, TextView tvLine2, TextView tvMonth,
        TextView tvMore, TextView tvNoData, TextView tvPr, TextView tvRefresh, TextView tvShare,
        TextView tvSys, TextView tvSysHint, TextView tvUnit, TextView tvValue, TextView tvWeek,
        TextView tvYear) {
        // The base class must be set up before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDataContainer = addDataContainer;
        this.addDataContainer1 = addDataContainer1;
        this.appCompatImageView11 = appCompatImageView11;
        this.appCompatImageView12 = appCompatImageView12;
        this.chart = chart;
        this.foot = foot;
        this.group = group;
        this.iv = iv;
        this.refresh = refresh;
        this.rv = rv;
        this.tab = tab;
        this.tabs = tabs;
        this.tvAvg = tvAvg;
        this.tvBp = tvBp;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvDia = tvDia;
        this.tvDiaHint = tvDiaHint;
        this.tvLine = tvLine;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.tvMonth = tvMonth;
        this.tvMore = tvMore;
        this.tvNoData = tvNoData;
        this.tvPr = tvPr;
        this.tvRefresh = tvRefresh;
        this.tvShare = tvShare;
        this.tvSys = tvSys;
        this.tvSysHint = tvSysHint;
        this.tvUnit = tvUnit;
        this.tvValue = tvValue;
        this.tvWeek = tvWeek;
        this.tvYear = tvYear;
    }

    /**
     * If attachToRoot is true, the new tree is added to root; if it is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentBpHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBpHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bp_history and returns the binding registered for that layout, cast to
        // this type.
        return ViewDataBinding.<FragmentBpHistoryBinding>inflateInternal(inflater, R.layout.fragment_bp_history, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentBpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBpHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new tree detached; the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<FragmentBpHistoryBinding>inflateInternal(inflater, R.layout.fragment_bp_history, null, false, component);
    }

    /**
     * For a view tree already inflated from fragment_bp_history, such as a fragment's view,
     * instead of inflating a new one.
     */
    public static FragmentBpHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBpHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding for a binding of view against the fragment_bp_history layout id and
        // casts the result.
        return (FragmentBpHistoryBinding)bind(component, view, R.layout.fragment_bp_history);
    }
}
