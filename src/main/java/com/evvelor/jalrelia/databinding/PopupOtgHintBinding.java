/*
 * Gives typed access to four views of the popup_otg_hint layout: an AppCompatImageView and three
 * text views. The binding is obtained either by inflating the layout resource or by wrapping an
 * existing tree with bind. Every overload ends in a ViewDataBinding call carrying
 * R.layout.popup_otg_hint, and the overloads without a component supply DataBindingUtil's default
 * one before delegating.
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

public abstract class PopupOtgHintBinding extends ViewDataBinding {
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView iv;
	@NonNull
	public final android.widget.TextView tv3;
	@NonNull
	public final android.widget.TextView tv4;
	@NonNull
	public final android.widget.TextView tvTitle;

	/**
	 * Only subclasses call this, passing views already located in the tree. All four fields are
	 * final, so the references stay fixed once the constructor returns.
	 */
	protected PopupOtgHintBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatImageView iv
		, android.widget.TextView tv3
		, android.widget.TextView tv4
		, android.widget.TextView tvTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.iv = iv;
		this.tv3 = tv3;
		this.tv4 = tv4;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static PopupOtgHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default component; the four-argument form then inflates
		// R.layout.popup_otg_hint.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupOtgHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root supplies layout parameters for the new view, and attachToRoot decides whether the
		// view is also added as root's child.
		return ViewDataBinding.<PopupOtgHintBinding>inflateInternal(inflater, R.layout.popup_otg_hint, root, attachToRoot, component);
	}

	@NonNull
	public static PopupOtgHintBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component and inflates with no parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupOtgHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and false, the root view receives no container layout parameters, and
		// the caller must add it to a parent.
		return ViewDataBinding.<PopupOtgHintBinding>inflateInternal(inflater, R.layout.popup_otg_hint, null, false, component);
	}

	public static PopupOtgHintBinding bind(@NonNull View view) {
		// The view is expected to be the root of popup_otg_hint.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupOtgHintBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast narrows the general binding returned by ViewDataBinding.bind for this layout
		// id.
		return (PopupOtgHintBinding)bind(component, view, R.layout.popup_otg_hint);
	}
}
