/*
 * Exposes the six views of the popup_calender_ventilator layout as public final fields. It also
 * offers static factories that inflate that layout or wrap a view already inflated from it. Each
 * inflate and bind overload without a component fetches DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, which names R.layout.popup_calender_ventilator and lets
 * ViewDataBinding build the binding. The fields are set once through the protected constructor and
 * never change afterwards.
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

public abstract class PopupCalenderVentilatorBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView backToToday;
	@NonNull
	public final com.haibin.calendarview.CalendarView calendarView;
	@NonNull
	public final android.widget.ImageView close;
	@NonNull
	public final android.widget.TextView date;
	@NonNull
	public final android.widget.ImageView nextMonth;
	@NonNull
	public final android.widget.ImageView preMonth;

	/**
	 * _localFieldCount is the number of observable slots the base class reserves. Each view
	 * parameter is stored in the field of the same name, so a subclass must pass the views in this
	 * declared order.
	 */
	protected PopupCalenderVentilatorBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView backToToday
		, com.haibin.calendarview.CalendarView calendarView
		, android.widget.ImageView close
		, android.widget.TextView date
		, android.widget.ImageView nextMonth
		, android.widget.ImageView preMonth
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backToToday = backToToday;
		this.calendarView = calendarView;
		this.close = close;
		this.date = date;
		this.nextMonth = nextMonth;
		this.preMonth = preMonth;
	}

	@NonNull
	public static PopupCalenderVentilatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupCalenderVentilatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// This overload does the work: the component may be null, and inflateInternal inflates the
		// layout and returns the binding typed as this class.
		return ViewDataBinding.<PopupCalenderVentilatorBinding>inflateInternal(inflater, R.layout.popup_calender_ventilator, root, attachToRoot, component);
	}

	@NonNull
	public static PopupCalenderVentilatorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupCalenderVentilatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<PopupCalenderVentilatorBinding>inflateInternal(inflater, R.layout.popup_calender_ventilator, null, false, component);
	}

	/**
	 * Wraps a view that was already inflated from popup_calender_ventilator; nothing is inflated
	 * again.
	 */
	public static PopupCalenderVentilatorBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupCalenderVentilatorBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only if the layout id lookup yields a subclass of this type for
		// popup_calender_ventilator.
		return (PopupCalenderVentilatorBinding)bind(component, view, R.layout.popup_calender_ventilator);
	}
}
