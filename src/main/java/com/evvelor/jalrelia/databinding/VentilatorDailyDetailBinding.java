/*
 * Declares the handle for the ventilator_daily_detail screen. It holds plain views (back and share
 * images, a scroll view, a RecyclerView, two TextViews) and nested bindings for the included day,
 * parameter, wave and six event-item layouts. A caller reaches an included section through its own
 * binding; for example, llAhi exposes the fields of VentilatorEventItemBinding for that copy of
 * the layout. The static factories all resolve to R.layout.ventilator_daily_detail, and the
 * runtime returns the concrete subclass that fills every field.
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

public abstract class VentilatorDailyDetailBinding extends ViewDataBinding {
	/**
	 * Typed as another binding rather than a View. Its root view sits inside this tree, and its
	 * own fields give access to the included layout's views.
	 */
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDayLayoutBinding day;
	@NonNull
	public final android.widget.ImageView ivBack;
	@NonNull
	public final android.widget.ImageView ivShare;
	/**
	 * llAhi, llAi, llCai, llHi, llOai and llRera share this type, so they expose the same field
	 * names and differ only in which included copy of the layout they wrap.
	 */
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llAhi;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llAi;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llCai;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llHi;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorDetailParamBinding llIndex;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llOai;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llRera;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rcvSetting;
	@NonNull
	public final androidx.core.widget.NestedScrollView sv;
	@NonNull
	public final android.widget.TextView tvDate;
	@NonNull
	public final android.widget.TextView tvDevice;
	@NonNull
	public final com.evvelor.jalrelia.databinding.VentilatorWaveLayoutBinding wave;

	/**
	 * The subclass passes nine as the local field count, the same number as the included bindings
	 * it registers.
	 */
	protected VentilatorDailyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.evvelor.jalrelia.databinding.VentilatorDayLayoutBinding day
		, android.widget.ImageView ivBack
		, android.widget.ImageView ivShare
		, com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llAhi
		, com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llAi
		, com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llCai
		, com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llHi
		, com.evvelor.jalrelia.databinding.VentilatorDetailParamBinding llIndex
		, com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llOai
		, com.evvelor.jalrelia.databinding.VentilatorEventItemBinding llRera
		, androidx.recyclerview.widget.RecyclerView rcvSetting
		, androidx.core.widget.NestedScrollView sv
		, android.widget.TextView tvDate
		, android.widget.TextView tvDevice
		, com.evvelor.jalrelia.databinding.VentilatorWaveLayoutBinding wave
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.day = day;
		this.ivBack = ivBack;
		this.ivShare = ivShare;
		this.llAhi = llAhi;
		this.llAi = llAi;
		this.llCai = llCai;
		this.llHi = llHi;
		this.llIndex = llIndex;
		this.llOai = llOai;
		this.llRera = llRera;
		this.rcvSetting = rcvSetting;
		this.sv = sv;
		this.tvDate = tvDate;
		this.tvDevice = tvDevice;
		this.wave = wave;
	}

	@NonNull
	public static VentilatorDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Defers to the four-argument overload with the default component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflating this layout also creates a binding for each included layout, which is how the
		// nested binding fields get filled.
		return ViewDataBinding.<VentilatorDailyDetailBinding>inflateInternal(inflater, R.layout.ventilator_daily_detail, root, attachToRoot, component);
	}

	@NonNull
	public static VentilatorDailyDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached, with a null parent and attachToRoot false.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static VentilatorDailyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<VentilatorDailyDetailBinding>inflateInternal(inflater, R.layout.ventilator_daily_detail, null, false, component);
	}

	public static VentilatorDailyDetailBinding bind(@NonNull View view) {
		// Reuses a tree already inflated from ventilator_daily_detail instead of inflating a new
		// one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static VentilatorDailyDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast depends on the runtime mapping this layout id to a subclass of this type.
		return (VentilatorDailyDetailBinding)bind(component, view, R.layout.ventilator_daily_detail);
	}
}
