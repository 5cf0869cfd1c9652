/*
 * Holds the three TextViews of the ventilator_event_item layout, tvName, tvUnit and tvValue.
 * Static methods inflate that layout or bind to a view already inflated from it. The methods
 * without a component argument forward to those that take one, passing DataBindingUtil's default
 * component, and those pass the layout id to ViewDataBinding, which creates the concrete binding.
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

public abstract class VentilatorEventItemBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tvName;
	@NonNull
	public final android.widget.TextView tvUnit;
	@NonNull
	public final android.widget.TextView tvValue;

	/**
	 * Stores the views passed by a subclass in the fixed order name, unit, value. All three are
	 * TextViews, so a mismatched order would still compile.
	 */
	protected VentilatorEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tvName
		, android.widget.TextView tvUnit
		, android.widget.TextView tvValue
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvName = tvName;
		this.tvUnit = tvUnit;
		this.tvValue = tvValue;
	}

	@NonNull
	public static VentilatorEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<VentilatorEventItemBinding>inflateInternal(inflater, R.layout.ventilator_event_item, root, attachToRoot, component);
	}

	@NonNull
	public static VentilatorEventItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<VentilatorEventItemBinding>inflateInternal(inflater, R.layout.ventilator_event_item, null, false, component);
	}

	/**
	 * Attaches to an existing view of this layout, using the default component.
	 */
	public static VentilatorEventItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VentilatorEventItemBinding bind(@NonNull View view, @Nullable Object component) {
		return (VentilatorEventItemBinding)bind(component, view, R.layout.ventilator_event_item);
	}
}
