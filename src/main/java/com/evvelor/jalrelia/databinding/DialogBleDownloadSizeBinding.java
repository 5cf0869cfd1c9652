/*
 * Declares the fields for the dialog_ble_download_size layout, a list, an empty-state text and an
 * OK text, plus the static inflate and bind entry points. The overloads without a component supply
 * DataBindingUtil's default component. The deprecated overloads do the work through
 * inflateInternal or bind with this layout's ID.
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

public abstract class DialogBleDownloadSizeBinding extends ViewDataBinding {
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rcvData;
	@NonNull
	public final android.widget.TextView tvNoData;
	@NonNull
	public final android.widget.TextView tvOk;

	/**
	 * The subclass passes the list, the no-data text and the OK text in that order. tvNoData and
	 * tvOk share a type, so swapping them would compile but cross the two views.
	 */
	protected DialogBleDownloadSizeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView rcvData
		, android.widget.TextView tvNoData
		, android.widget.TextView tvOk
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rcvData = rcvData;
		this.tvNoData = tvNoData;
		this.tvOk = tvOk;
	}

	@NonNull
	public static DialogBleDownloadSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component may be null when none has been registered with DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogBleDownloadSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The explicit type argument lets inflateInternal return this binding type directly.
		return ViewDataBinding.<DialogBleDownloadSizeBinding>inflateInternal(inflater, R.layout.dialog_ble_download_size, root, attachToRoot, component);
	}

	@NonNull
	public static DialogBleDownloadSizeBinding inflate(@NonNull LayoutInflater inflater) {
		// The call with no parent ends in the null-root overload below.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogBleDownloadSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given, so the returned dialog view is detached and has no container layout
		// parameters.
		return ViewDataBinding.<DialogBleDownloadSizeBinding>inflateInternal(inflater, R.layout.dialog_ble_download_size, null, false, component);
	}

	public static DialogBleDownloadSizeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogBleDownloadSizeBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout ID selects which binding class the existing view is matched to before the
		// cast.
		return (DialogBleDownloadSizeBinding)bind(component, view, R.layout.dialog_ble_download_size);
	}
}
