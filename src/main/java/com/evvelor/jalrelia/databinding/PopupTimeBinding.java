/*
 * Gives typed access to the ten views of the popup_time layout: one ImageView and nine TextViews,
 * six of which are named for time spans (seven days, one, three and six months, one year, all).
 * The static inflate and bind methods give the layout id to ViewDataBinding, which creates the
 * binding and hands the constructor views already looked up. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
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

public abstract class PopupTimeBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView btnConfirm;
	@NonNull
	public final android.widget.ImageView ivDialogShareClose;
	@NonNull
	public final android.widget.TextView tv3;
	@NonNull
	public final android.widget.TextView tv4;
	@NonNull
	public final android.widget.TextView tvAll;
	@NonNull
	public final android.widget.TextView tvLatestDay7;
	@NonNull
	public final android.widget.TextView tvLatestMonth1;
	@NonNull
	public final android.widget.TextView tvLatestMonth3;
	@NonNull
	public final android.widget.TextView tvLatestMonth6;
	@NonNull
	public final android.widget.TextView tvLatestYear1;

	/**
	 * Nine parameters are TextViews, so only their position tells them apart; the subclass must
	 * pass them in this exact order or, for example, tvLatestMonth1 and tvLatestMonth3 would be
	 * swapped without any error.
	 */
	protected PopupTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView btnConfirm
		, android.widget.ImageView ivDialogShareClose
		, android.widget.TextView tv3
		, android.widget.TextView tv4
		, android.widget.TextView tvAll
		, android.widget.TextView tvLatestDay7
		, android.widget.TextView tvLatestMonth1
		, android.widget.TextView tvLatestMonth3
		, android.widget.TextView tvLatestMonth6
		, android.widget.TextView tvLatestYear1
		) {
		// The subclass passes 0 here, as this layout observes no fields.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnConfirm = btnConfirm;
		this.ivDialogShareClose = ivDialogShareClose;
		this.tv3 = tv3;
		this.tv4 = tv4;
		this.tvAll = tvAll;
		this.tvLatestDay7 = tvLatestDay7;
		this.tvLatestMonth1 = tvLatestMonth1;
		this.tvLatestMonth3 = tvLatestMonth3;
		this.tvLatestMonth6 = tvLatestMonth6;
		this.tvLatestYear1 = tvLatestYear1;
	}

	@NonNull
	public static PopupTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root only supplies layout parameters for the top view.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.popup_time and returns the binding created for it.
		return ViewDataBinding.<PopupTimeBinding>inflateInternal(inflater, R.layout.popup_time, root, attachToRoot, component);
	}

	@NonNull
	public static PopupTimeBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent the top view gets no parent-based layout parameters; pass a root
		// through the three-argument overload when they matter.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null root with attachToRoot false inflates detached from any parent.
		return ViewDataBinding.<PopupTimeBinding>inflateInternal(inflater, R.layout.popup_time, null, false, component);
	}

	public static PopupTimeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupTimeBinding bind(@NonNull View view, @Nullable Object component) {
		// Attaches a binding to a view tree that was already inflated.
		return (PopupTimeBinding)bind(component, view, R.layout.popup_time);
	}
}
