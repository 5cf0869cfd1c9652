/*
 * Holds typed references to the views of the ventilator_detail_param layout: four ConstraintLayout
 * containers, eight value TextViews and five nested item bindings, each built from
 * ventilator_detail_param_item. Static inflate and bind methods return this binding. The overloads
 * without a component argument forward to those that take one, passing DataBindingUtil's default
 * component, and those hand the layout id to ViewDataBinding to build the concrete binding. Each
 * item binding exposes its own text views, so a view inside an item is reached in two steps, such
 * as llIpap.tvValueAvg.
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

public abstract class VentilatorDetailParamBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clAbp;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clSbp;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clTinsp;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clVt;
	/**
	 * The five item fields are bindings rather than views. Each one wraps the root of one included
	 * item layout, and the concrete subclass keeps them in step with this binding for
	 * invalidation, pending checks, lifecycle owner and binding passes.
	 */
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llEpap;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llIpap;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llLeak;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llPressure;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llSpo2;
	/**
	 * The remaining TextViews belong to this layout itself, not to an included item.
	 */
	@NonNull
	public final android.widget.TextView tvAbpValue;
	@NonNull
	public final android.widget.TextView tvHrValue;
	@NonNull
	public final android.widget.TextView tvPrValue;
	@NonNull
	public final android.widget.TextView tvRrValue;
	@NonNull
	public final android.widget.TextView tvSbpValue;
	@NonNull
	public final android.widget.TextView tvTiValue;
	@NonNull
	public final android.widget.TextView tvVmValue;
	@NonNull
	public final android.widget.TextView tvVtValue;

	/**
	 * Stores the located views without checking them. A subclass must pass them in exactly this
	 * order: the five item bindings share a type, and so do the eight TextViews, so a swapped
	 * argument would still compile.
	 */
	protected VentilatorDetailParamBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout clAbp
		, androidx.constraintlayout.widget.ConstraintLayout clSbp
		, androidx.constraintlayout.widget.ConstraintLayout clTinsp
		, androidx.constraintlayout.widget.ConstraintLayout clVt
		, com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llEpap
		, com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llIpap
		, com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llLeak
		, com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llPressure
		, com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBinding llSpo2
		, android.widget.TextView tvAbpValue
		, android.widget.TextView tvHrValue
		, android.widget.TextView tvPrValue
		, android.widget.TextView tvRrValue
		, android.widget.TextView tvSbpValue
		, android.widget.TextView tvTiValue
		, android.widget.TextView tvVmValue
		, android.widget.TextView tvVtValue
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clAbp = clAbp;
		this.clSbp = clSbp;
		this.clTinsp = clTinsp;
		this.clVt = clVt;
		this.llEpap = llEpap;
		this.llIpap = llIpap;
		this.llLeak = llLeak;
		this.llPressure = llPressure;
		this.llSpo2 = llSpo2;
		this.tvAbpValue = tvAbpValue;
		this.tvHrValue = tvHrValue;
		this.tvPrValue = tvPrValue;
		this.tvRrValue = tvRrValue;
		this.tvSbpValue = tvSbpValue;
		this.tvTiValue = tvTiValue;
		this.tvVmValue = tvVmValue;
		this.tvVtValue = tvVtValue;
	}

	@NonNull
	public static VentilatorDetailParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDetailParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDetailParamBinding>inflateInternal(inflater, R.layout.ventilator_detail_param, root, attachToRoot, component);
	}

	@NonNull
	public static VentilatorDetailParamBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDetailParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDetailParamBinding>inflateInternal(inflater, R.layout.ventilator_detail_param, null, false, component);
	}

	/**
	 * Attaches to a view already inflated from ventilator_detail_param with the default component;
	 * the deprecated overload below casts ViewDataBinding's result to this type.
	 */
	public static VentilatorDetailParamBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VentilatorDetailParamBinding bind(@NonNull View view, @Nullable Object component) {
		return (VentilatorDetailParamBinding)bind(component, view, R.layout.ventilator_detail_param);
	}
}
