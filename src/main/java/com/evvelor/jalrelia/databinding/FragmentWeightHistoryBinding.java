/*
 * Declares typed view fields for the fragment_weight_history layout, along with static factories
 * that inflate or bind that layout and return a binding of this type. A subclass passes each
 * located view through the protected constructor, which stores it once in a final field. Callers
 * then reach views such as chart, rv and weightDataRv directly. The inflate and bind overloads
 * that take no component argument supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call the ViewDataBinding helpers.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.baselib.view.PolylinePointChart;
import com.evvelor.jalrelia.R;

/**
 * Abstract, so only a subclass that has located the views can construct it. inflate and bind hand
 * back that subclass typed as this class.
 */
public abstract class FragmentWeightHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout addDataContainer;
    @NonNull
    public final AppCompatImageView appCompatImageView11;
    /**
     * A chart view from the shared base library; its drawing and data methods live there, not
     * here.
     */
    @NonNull
    public final PolylinePointChart chart;
    @NonNull
    public final ConstraintLayout clCompare;
    @NonNull
    public final ConstraintLayout foot;
    @NonNull
    public final ConstraintLayout goalWeightLayout;
    @NonNull
    public final AppCompatImageView ivCompare;
    @NonNull
    public final ImageView ivEditWeight;
    /**
     * Two RecyclerViews are kept, rv and weightDataRv, each filled from its own id-bearing view in
     * the layout.
     */
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final LinearLayout tabs;
    @NonNull
    public final AppCompatTextView tvAdd;
    @NonNull
    public final TextView tvAvg;
    @NonNull
    public final TextView tvCompare;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvGoalWeight;
    @NonNull
    public final TextView tvLine1;
    @NonNull
    public final TextView tvLine2;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final TextView tvPointHint;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvWeek;
    @NonNull
    public final TextView tvWeight;
    @NonNull
    public final TextView tvWeightUnit;
    @NonNull
    public final TextView tvWeightValue;
    @NonNull
    public final TextView tvYear;
    @NonNull
    public final RecyclerView weightDataRv;

    /**
     * _localFieldCount sizes the superclass's table of observed fields. Because many arguments
     * share the TextView type, a subclass that passes them in the wrong order still compiles but
     * binds the wrong views.
     */
    protected FragmentWeightHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout addDataContainer, AppCompatImageView appCompatImageView11,
            PolylinePointChart chart, ConstraintLayout clCompare, ConstraintLayout foot,
            ConstraintLayout goalWeightLayout, AppCompatImageView ivCompare,
            ImageView ivEditWeight, RecyclerView rv, LinearLayout tabs, AppCompatTextView tvAdd,
            TextView tvAvg, TextView tvCompare, TextView tvDate, TextView tvGoalWeight,
            TextView tvLine1, TextView tvLine2, TextView tvMonth, TextView tvMore, TextView tvPoint,
            TextView tvPointHint, TextView tvUnit, TextView tvWeek, TextView tvWeight,
            TextView tvWeightUnit, TextView tvWeightValue, TextView tvYear,
            RecyclerView weightDataRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDataContainer = addDataContainer;
        this.appCompatImageView11 = appCompatImageView11;
        this.chart = chart;
        this.clCompare = clCompare;
        this.foot = foot;
        this.goalWeightLayout = goalWeightLayout;
        this.ivCompare = ivCompare;
        this.ivEditWeight = ivEditWeight;
        this.rv = rv;
        this.tabs = tabs;
        this.tvAdd = tvAdd;
        this.tvAvg = tvAvg;
        this.tvCompare = tvCompare;
        this.tvDate = tvDate;
        this.tvGoalWeight = tvGoalWeight;
        this.tvLine1 = tvLine1;
        this.tvLine2 = tvLine2;
        this.tvMonth = tvMonth;
        this.tvMore = tvMore;
        this.tvPoint = tvPoint;
        this.tvPointHint = tvPointHint;
        this.tvUnit = tvUnit;
        this.tvWeek = tvWeek;
        this.tvWeight = tvWeight;
        this.tvWeightUnit = tvWeightUnit;
        this.tvWeightValue = tvWeightValue;
        this.tvYear = tvYear;
        this.weightDataRv = weightDataRv;
    }

    @NonNull
    public static FragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true also adds the inflated root to parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates R.layout.fragment_weight_history and returns the binding the library builds for
        // its root.
        return ViewDataBinding.<FragmentWeightHistoryBinding>inflateInternal(inflater, R.layout.fragment_weight_history, parent, attachToParent, component);
    }
    @NonNull
    public static FragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWeightHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToParent false, the root is created detached and its layout
        // parameters are not resolved against any container.
        return ViewDataBinding.<FragmentWeightHistoryBinding>inflateInternal(inflater, R.layout.fragment_weight_history, null, false, component);
    }
    public static FragmentWeightHistoryBinding bind(@NonNull View view) {
        // The view should be the root of a fragment_weight_history layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWeightHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on that layout id resolving to a binding of this class.
        return (FragmentWeightHistoryBinding)bind(component, view, R.layout.fragment_weight_history);
    }
}
