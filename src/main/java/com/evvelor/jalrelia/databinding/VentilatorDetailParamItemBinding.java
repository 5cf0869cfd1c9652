/*
 * Holds the five TextViews of the ventilator_detail_param_item layout, tvName, tvUnit and the
 * three value views tvValueAvg, tvValueMax and tvValueP95. Static methods inflate that layout or
 * attach to a view already inflated from it. The overloads without a component argument forward to
 * those that take one, passing DataBindingUtil's default component, and those pass the layout id
 * to ViewDataBinding. The detail param binding embeds five instances of this type, one per
 * included item.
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

public abstract class VentilatorDetailParamItemBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tvName;
	@NonNull
	public final android.widget.TextView tvUnit;
	@NonNull
	public final android.widget.TextView tvValueAvg;
	@NonNull
	public final android.widget.TextView tvValueMax;
	@NonNull
	public final android.widget.TextView tvValueP95;

	/**
	 * Only stores the views. A subclass must keep this parameter order: all five are TextViews, so
	 * a swapped pair would compile but show text in the wrong place.
	 */
	protected VentilatorDetailParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tvName
		, android.widget.TextView tvUnit
		, android.widget.TextView tvValueAvg
		, android.widget.TextView tvValueMax
		, android.widget.TextView tvValueP95
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvName = tvName;
		this.tvUnit = tvUnit;
		this.tvValueAvg = tvValueAvg;
		this.tvValueMax = tvValueMax;
		this.tvValueP95 = tvValueP95;
	}

	@NonNull
	public static VentilatorDetailParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDetailParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDetailParamItemBinding>inflateInternal(inflater, R.layout.ventilator_detail_param_item, root, attachToRoot, component);
	}

	@NonNull
	public static VentilatorDetailParamItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDetailParamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDetailParamItemBinding>inflateInternal(inflater, R.layout.ventilator_detail_param_item, null, false, component);
	}

	/**
	 * Attaches to a view inflated from ventilator_detail_param_item, using the default component.
	 */
	public static VentilatorDetailParamItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VentilatorDetailParamItemBinding bind(@NonNull View view, @Nullable Object component) {
		return (VentilatorDetailParamItemBinding)bind(component, view, R.layout.ventilator_detail_param_item);
	}
}
