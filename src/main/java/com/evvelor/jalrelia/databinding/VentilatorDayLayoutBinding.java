/*
 * Holds typed references to the ten views of the ventilator_day_layout resource, one
 * RingProgressView and nine TextViews, and offers static methods that either inflate that layout
 * or attach to a view already inflated from it. Each method without a component argument delegates
 * to the overload that takes one, passing DataBindingUtil's default component. Those overloads
 * hand the layout id to ViewDataBinding, which builds the concrete binding. The fields are final
 * and filled once by the constructor, so callers read them directly after inflate or bind returns.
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

public abstract class VentilatorDayLayoutBinding extends ViewDataBinding {
	@NonNull
	public final com.evvelor.baselib.view.RingProgressView ringScore;
	@NonNull
	public final android.widget.TextView tvAhi;
	@NonNull
	public final android.widget.TextView tvAhiSocre;
	@NonNull
	public final android.widget.TextView tvLeak;
	@NonNull
	public final android.widget.TextView tvLeakSocre;
	@NonNull
	public final android.widget.TextView tvRemoveCount;
	@NonNull
	public final android.widget.TextView tvRemoveNumberSocre;
	@NonNull
	public final android.widget.TextView tvScore;
	@NonNull
	public final android.widget.TextView tvUseTimeSocre;
	@NonNull
	public final android.widget.TextView tvUserTime;

	/**
	 * Receives the views already located by a subclass and only stores them. A subclass must pass
	 * each view in the matching position: nine of the parameters are TextViews, so a swapped pair
	 * would still compile but put a view in the wrong field.
	 */
	protected VentilatorDayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.evvelor.baselib.view.RingProgressView ringScore
		, android.widget.TextView tvAhi
		, android.widget.TextView tvAhiSocre
		, android.widget.TextView tvLeak
		, android.widget.TextView tvLeakSocre
		, android.widget.TextView tvRemoveCount
		, android.widget.TextView tvRemoveNumberSocre
		, android.widget.TextView tvScore
		, android.widget.TextView tvUseTimeSocre
		, android.widget.TextView tvUserTime
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ringScore = ringScore;
		this.tvAhi = tvAhi;
		this.tvAhiSocre = tvAhiSocre;
		this.tvLeak = tvLeak;
		this.tvLeakSocre = tvLeakSocre;
		this.tvRemoveCount = tvRemoveCount;
		this.tvRemoveNumberSocre = tvRemoveNumberSocre;
		this.tvScore = tvScore;
		this.tvUseTimeSocre = tvUseTimeSocre;
		this.tvUserTime = tvUserTime;
	}

	@NonNull
	public static VentilatorDayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDayLayoutBinding>inflateInternal(inflater, R.layout.ventilator_day_layout, root, attachToRoot, component);
	}

	@NonNull
	public static VentilatorDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDayLayoutBinding>inflateInternal(inflater, R.layout.ventilator_day_layout, null, false, component);
	}

	/**
	 * Attaches to a view already inflated from ventilator_day_layout, using the default component;
	 * the overload below casts ViewDataBinding's result to this type.
	 */
	public static VentilatorDayLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VentilatorDayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		return (VentilatorDayLayoutBinding)bind(component, view, R.layout.ventilator_day_layout);
	}
}
