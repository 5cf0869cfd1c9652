/*
 * Gives typed access to the one text view, btnClaimData, of the popup_mini_monitor layout. The
 * binding is obtained either by inflating the layout resource or by wrapping a tree that already
 * exists. Every overload ends in a ViewDataBinding call that carries R.layout.popup_mini_monitor,
 * and the overloads without a component supply DataBindingUtil's default one.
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

public abstract class PopupMiniMonitorBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView btnClaimData;

	/**
	 * Only subclasses call this, after they have located the view in the inflated tree.
	 */
	protected PopupMiniMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView btnClaimData
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnClaimData = btnClaimData;
	}

	@NonNull
	public static PopupMiniMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupMiniMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root supplies layout parameters, and attachToRoot decides whether the new view is added
		// to root as well.
		return ViewDataBinding.<PopupMiniMonitorBinding>inflateInternal(inflater, R.layout.popup_mini_monitor, root, attachToRoot, component);
	}

	@NonNull
	public static PopupMiniMonitorBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupMiniMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false mean the root view gets no container layout parameters, and the
		// caller must attach it.
		return ViewDataBinding.<PopupMiniMonitorBinding>inflateInternal(inflater, R.layout.popup_mini_monitor, null, false, component);
	}

	public static PopupMiniMonitorBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupMiniMonitorBinding bind(@NonNull View view, @Nullable Object component) {
		// The view is expected to be the root of popup_mini_monitor. The cast narrows the general
		// type that ViewDataBinding.bind returns.
		return (PopupMiniMonitorBinding)bind(component, view, R.layout.popup_mini_monitor);
	}
}
