/*
 * Abstract binding for fragment_fetal_hr_history. It holds a chart view from the base library, a
 * list and five text views, with static factories that inflate the layout or bind to a view
 * already inflated from it. The overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated ones. Those call ViewDataBinding helpers with this
 * layout's id.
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

public abstract class FragmentFetalHrHistoryBinding extends ViewDataBinding {
	/**
	 * The type is the base library's FetalHrChart, so the view at this id in the layout must be
	 * that class or a subclass.
	 */
	@NonNull
	public final com.evvelor.baselib.view.FetalHrChart fetalChart;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;
	@NonNull
	public final android.widget.TextView tvDate;
	@NonNull
	public final android.widget.TextView tvHrRange;
	@NonNull
	public final android.widget.TextView tvMonth;
	@NonNull
	public final android.widget.TextView tvMore;
	@NonNull
	public final android.widget.TextView tvWeek;

	/**
	 * Views must arrive in this order. tvDate, tvHrRange, tvMonth, tvMore and tvWeek share one
	 * type, so swapping two would compile but put the wrong view in a field.
	 */
	protected FragmentFetalHrHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.evvelor.baselib.view.FetalHrChart fetalChart
		, androidx.recyclerview.widget.RecyclerView rv
		, android.widget.TextView tvDate
		, android.widget.TextView tvHrRange
		, android.widget.TextView tvMonth
		, android.widget.TextView tvMore
		, android.widget.TextView tvWeek
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fetalChart = fetalChart;
		this.rv = rv;
		this.tvDate = tvDate;
		this.tvHrRange = tvHrRange;
		this.tvMonth = tvMonth;
		this.tvMore = tvMore;
		this.tvWeek = tvWeek;
	}

	@NonNull
	public static FragmentFetalHrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated
		// view is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFetalHrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentFetalHrHistoryBinding>inflateInternal(inflater, R.layout.fragment_fetal_hr_history, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentFetalHrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentFetalHrHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false leaves the view unattached and without parent layout params, so
		// the caller must add it to a container.
		return ViewDataBinding.<FragmentFetalHrHistoryBinding>inflateInternal(inflater, R.layout.fragment_fetal_hr_history, null, false, component);
	}

	public static FragmentFetalHrHistoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentFetalHrHistoryBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an inflated fragment_fetal_hr_history layout. The binding
		// found for it is cast to this type.
		return (FragmentFetalHrHistoryBinding)bind(component, view, R.layout.fragment_fetal_hr_history);
	}
}
