/*
 * Declares the three TextViews of popup_ai_hint and the static factories that create its binding.
 * Inflate overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call inflateInternal with R.layout.popup_ai_hint. bind casts the binding
 * returned for an existing view. PopupAiHintBindingImpl passes the views to the protected
 * constructor in tv1, tv2, tv3 order.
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

public abstract class PopupAiHintBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tv1;
	@NonNull
	public final android.widget.TextView tv2;
	@NonNull
	public final android.widget.TextView tv3;

	protected PopupAiHintBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tv1
		, android.widget.TextView tv2
		, android.widget.TextView tv3
		) {
		super(_bindingComponent, _root, _localFieldCount);
		// All three parameters are TextViews, so the argument order alone decides which view lands
		// in tv1, tv2 and tv3.
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tv3 = tv3;
	}

	@NonNull
	public static PopupAiHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupAiHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<PopupAiHintBinding>inflateInternal(inflater, R.layout.popup_ai_hint, root, attachToRoot, component);
	}

	@NonNull
	public static PopupAiHintBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupAiHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<PopupAiHintBinding>inflateInternal(inflater, R.layout.popup_ai_hint, null, false, component);
	}

	/**
	 * Uses an already inflated view of popup_ai_hint instead of inflating a new one.
	 */
	public static PopupAiHintBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupAiHintBinding bind(@NonNull View view, @Nullable Object component) {
		return (PopupAiHintBinding)bind(component, view, R.layout.popup_ai_hint);
	}
}
