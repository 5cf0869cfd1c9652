/*
 * Gives typed access to the RecyclerView field rv of the popup_leads layout. The binding is
 * obtained either by inflating that layout resource or by wrapping an existing tree with bind.
 * Every overload ends in a ViewDataBinding call that carries R.layout.popup_leads, and the shorter
 * ones fill in DataBindingUtil's default component first.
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

public abstract class PopupLeadsBinding extends ViewDataBinding {
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;

	/**
	 * Called only by subclasses with the view already found in the tree; the field is final and
	 * set once here.
	 */
	protected PopupLeadsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView rv
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rv = rv;
	}

	@NonNull
	public static PopupLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root supplies layout parameters for the new view, and attachToRoot decides whether the
		// view is also added to root.
		return ViewDataBinding.<PopupLeadsBinding>inflateInternal(inflater, R.layout.popup_leads, root, attachToRoot, component);
	}

	@NonNull
	public static PopupLeadsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupLeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent and no attaching, so the caller places the returned root view itself.
		return ViewDataBinding.<PopupLeadsBinding>inflateInternal(inflater, R.layout.popup_leads, null, false, component);
	}

	public static PopupLeadsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupLeadsBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast is needed because ViewDataBinding.bind returns the general type for the layout
		// id. The view is expected to be the root of popup_leads.
		return (PopupLeadsBinding)bind(component, view, R.layout.popup_leads);
	}
}
