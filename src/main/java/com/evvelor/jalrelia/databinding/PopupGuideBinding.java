/*
 * Exposes two ImageViews and a plain View from the popup_guide layout, and offers static factories
 * that inflate the layout or bind an already inflated view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins that call ViewDataBinding
 * with R.layout.popup_guide.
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

public abstract class PopupGuideBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView iv1;
	@NonNull
	public final android.widget.ImageView iv2;
	@NonNull
	public final android.view.View view;

	/**
	 * Views arrive as iv1, iv2, view, in that order, and each is stored once in the field of the
	 * same name.
	 */
	protected PopupGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView iv1
		, android.widget.ImageView iv2
		, android.view.View view
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iv1 = iv1;
		this.iv2 = iv2;
		this.view = view;
	}

	@NonNull
	public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The component may be null; inflateInternal inflates popup_guide and returns its binding
		// as this type.
		return ViewDataBinding.<PopupGuideBinding>inflateInternal(inflater, R.layout.popup_guide, root, attachToRoot, component);
	}

	@NonNull
	public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<PopupGuideBinding>inflateInternal(inflater, R.layout.popup_guide, null, false, component);
	}

	/**
	 * Binds a view already inflated from popup_guide instead of inflating.
	 */
	public static PopupGuideBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupGuideBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only if popup_guide maps to a subclass of this type.
		return (PopupGuideBinding)bind(component, view, R.layout.popup_guide);
	}
}
