/*
 * Gives callers typed references to the weight comparison screen: a RecyclerView, start and end
 * time labels, and the included toolbar binding. Every static inflate or bind overload ends in the
 * library's inflateInternal or bind with R.layout.activity_weight_data_comparison. That call
 * returns the concrete subclass, which sets these final fields once through the protected
 * constructor. The overloads without a component use DataBindingUtil's default component.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Holds only fields; binding behavior lives in the subclass that the library builds.
 */
public abstract class ActivityWeightDataComparisonBinding extends ViewDataBinding {
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvComparison;
	/**
	 * A binding for the included toolbar layout, not a view.
	 */
	@NonNull
	public final com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding toolbar;
	@NonNull
	public final android.widget.TextView tvEndTime;
	@NonNull
	public final android.widget.TextView tvStartTime;

	/**
	 * Parameters follow the alphabetical field order; a subclass must pass each view in the
	 * matching position, since the two time labels share a type and a swap would not fail.
	 */
	protected ActivityWeightDataComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView rvComparison
		, com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding toolbar
		, android.widget.TextView tvEndTime
		, android.widget.TextView tvStartTime
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rvComparison = rvComparison;
		this.toolbar = toolbar;
		this.tvEndTime = tvEndTime;
		this.tvStartTime = tvStartTime;
	}

	@NonNull
	public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, so only the four-argument overload names the
		// layout.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false, root only supplies layout parameters; with true, the tree is
		// also added to root.
		return ViewDataBinding.<ActivityWeightDataComparisonBinding>inflateInternal(inflater, R.layout.activity_weight_data_comparison, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false returns a root attached to nothing.
		return ViewDataBinding.<ActivityWeightDataComparisonBinding>inflateInternal(inflater, R.layout.activity_weight_data_comparison, null, false, component);
	}

	public static ActivityWeightDataComparisonBinding bind(@NonNull View view) {
		// Wraps a tree that is already inflated.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityWeightDataComparisonBinding bind(@NonNull View view, @Nullable Object component) {
		// The binding is resolved from the layout id and the view's tag; the cast assumes the tree
		// came from activity_weight_data_comparison.
		return (ActivityWeightDataComparisonBinding)bind(component, view, R.layout.activity_weight_data_comparison);
	}
}
