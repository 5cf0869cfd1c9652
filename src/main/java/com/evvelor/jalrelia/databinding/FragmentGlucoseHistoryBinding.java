/*
 * Abstract binding for fragment_glucose_history. It holds seventeen views: a chart, a
 * pull-to-refresh container, a list, a LinearLayout and thirteen text views. Static factories
 * either inflate that layout or bind a view already inflated from it. The overloads that take no
 * component supply DataBindingUtil's default one, and the deprecated overloads call the
 * ViewDataBinding helpers with this layout's id. A subclass fills the fields through the protected
 * constructor, which keeps the field-name order.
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

public abstract class FragmentGlucoseHistoryBinding extends ViewDataBinding {
	/**
	 * The chart uses the base library's FetalHrChart type, so the view at this id in the layout
	 * must be that class or a subclass.
	 */
	@NonNull
	public final com.evvelor.baselib.view.FetalHrChart chart;
	@NonNull
	public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;
	/**
	 * tabs2 is typed as a plain LinearLayout, so it exposes only that container and not the
	 * individual views inside it.
	 */
	@NonNull
	public final android.widget.LinearLayout tabs2;
	@NonNull
	public final android.widget.TextView tvDate;
	@NonNull
	public final android.widget.TextView tvGlu;
	@NonNull
	public final android.widget.TextView tvKet;
	@NonNull
	public final android.widget.TextView tvLine1;
	@NonNull
	public final android.widget.TextView tvLine2;
	@NonNull
	public final android.widget.TextView tvMonth;
	@NonNull
	public final android.widget.TextView tvMore;
	@NonNull
	public final android.widget.TextView tvPointHint;
	@NonNull
	public final android.widget.TextView tvRange;
	@NonNull
	public final android.widget.TextView tvRefresh;
	@NonNull
	public final android.widget.TextView tvUa;
	@NonNull
	public final android.widget.TextView tvUnit;
	@NonNull
	public final android.widget.TextView tvWeek;

	/**
	 * Views must be passed in exactly this order. The thirteen TextView parameters from tvDate to
	 * tvWeek are adjacent and share a type, so a swapped pair would compile and bind the wrong
	 * view to a field. _localFieldCount goes to the base, which sizes its observed-field table
	 * from it.
	 */
	protected FragmentGlucoseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.evvelor.baselib.view.FetalHrChart chart
		, com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh
		, androidx.recyclerview.widget.RecyclerView rv
		, android.widget.LinearLayout tabs2
		, android.widget.TextView tvDate
		, android.widget.TextView tvGlu
		, android.widget.TextView tvKet
		, android.widget.TextView tvLine1
		, android.widget.TextView tvLine2
		, android.widget.TextView tvMonth
		, android.widget.TextView tvMore
		, android.widget.TextView tvPointHint
		, android.widget.TextView tvRange
		, android.widget.TextView tvRefresh
		, android.widget.TextView tvUa
		, android.widget.TextView tvUnit
		, android.widget.TextView tvWeek
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.chart = chart;
		this.refresh = refresh;
		this.rv = rv;
		this.tabs2 = tabs2;
		this.tvDate = tvDate;
		this.tvGlu = tvGlu;
		this.tvKet = tvKet;
		this.tvLine1 = tvLine1;
		this.tvLine2 = tvLine2;
		this.tvMonth = tvMonth;
		this.tvMore = tvMore;
		this.tvPointHint = tvPointHint;
		this.tvRange = tvRange;
		this.tvRefresh = tvRefresh;
		this.tvUa = tvUa;
		this.tvUnit = tvUnit;
		this.tvWeek = tvWeek;
	}

	@NonNull
	public static FragmentGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated
		// view is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The component is typed as Object and handed to inflateInternal along with this layout's
		// id.
		return ViewDataBinding.<FragmentGlucoseHistoryBinding>inflateInternal(inflater, R.layout.fragment_glucose_history, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false leaves the view unattached and without parent layout params, so
		// the caller must add it to a container.
		return ViewDataBinding.<FragmentGlucoseHistoryBinding>inflateInternal(inflater, R.layout.fragment_glucose_history, null, false, component);
	}

	public static FragmentGlucoseHistoryBinding bind(@NonNull View view) {
		// Fills in the default component before forwarding, like the other non-deprecated
		// overloads.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentGlucoseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an inflated fragment_glucose_history layout. The binding
		// found for it is cast to this type.
		return (FragmentGlucoseHistoryBinding)bind(component, view, R.layout.fragment_glucose_history);
	}
}
