/*
 * Exposes the two views of the popup_data_claim_hint layout, a TextView and a CheckBox. It offers
 * static factories that inflate that layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * call ViewDataBinding with R.layout.popup_data_claim_hint.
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

public abstract class PopupDataClaimHintBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView btnClaimData;
	@NonNull
	public final android.widget.CheckBox cbNotRemindAgain;

	/**
	 * btnClaimData must come before cbNotRemindAgain; each is stored once in the field of the same
	 * name.
	 */
	protected PopupDataClaimHintBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView btnClaimData
		, android.widget.CheckBox cbNotRemindAgain
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnClaimData = btnClaimData;
		this.cbNotRemindAgain = cbNotRemindAgain;
	}

	@NonNull
	public static PopupDataClaimHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupDataClaimHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The component may be null; inflateInternal inflates the layout and returns its binding
		// typed as this class.
		return ViewDataBinding.<PopupDataClaimHintBinding>inflateInternal(inflater, R.layout.popup_data_claim_hint, root, attachToRoot, component);
	}

	@NonNull
	public static PopupDataClaimHintBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent is given, so the returned root is unattached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupDataClaimHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<PopupDataClaimHintBinding>inflateInternal(inflater, R.layout.popup_data_claim_hint, null, false, component);
	}

	/**
	 * Binds an existing view instead of inflating a new one.
	 */
	public static PopupDataClaimHintBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupDataClaimHintBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when popup_data_claim_hint maps to a subclass of this type.
		return (PopupDataClaimHintBinding)bind(component, view, R.layout.popup_data_claim_hint);
	}
}
