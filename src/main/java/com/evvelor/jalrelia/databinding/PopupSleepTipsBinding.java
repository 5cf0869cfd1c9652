/*
 * Gives typed access to the three TextViews of the popup_sleep_tips layout. The static inflate and
 * bind methods pass the layout id to ViewDataBinding, which builds the binding object and calls
 * the constructor with views already found. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated counterpart.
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

public abstract class PopupSleepTipsBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView btnClaimData;
	@NonNull
	public final android.widget.TextView textView1;
	@NonNull
	public final android.widget.TextView textView4;

	/**
	 * All three parameters are TextViews, so the subclass must pass them in exactly this order; a
	 * swapped pair would compile and bind the wrong view.
	 */
	protected PopupSleepTipsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView btnClaimData
		, android.widget.TextView textView1
		, android.widget.TextView textView4
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnClaimData = btnClaimData;
		this.textView1 = textView1;
		this.textView4 = textView4;
	}

	@NonNull
	public static PopupSleepTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root only provides layout parameters and the inflated view
		// stays detached.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupSleepTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.popup_sleep_tips and returns the binding for the new
		// view tree.
		return ViewDataBinding.<PopupSleepTipsBinding>inflateInternal(inflater, R.layout.popup_sleep_tips, root, attachToRoot, component);
	}

	@NonNull
	public static PopupSleepTipsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupSleepTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null root with attachToRoot false inflates the layout detached from any parent.
		return ViewDataBinding.<PopupSleepTipsBinding>inflateInternal(inflater, R.layout.popup_sleep_tips, null, false, component);
	}

	public static PopupSleepTipsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupSleepTipsBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps an existing view tree instead of inflating a new one.
		return (PopupSleepTipsBinding)bind(component, view, R.layout.popup_sleep_tips);
	}
}
