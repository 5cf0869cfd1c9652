/*
 * Gives typed access to the six views of the popup_user layout: three TextViews, two ImageViews
 * and a RecyclerView. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the binding and gives the constructor views it has already found. Each overload
 * without a component argument uses DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload.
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

public abstract class PopupUserBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView dialogTvBtnAdopt;
	@NonNull
	public final android.widget.ImageView ivBtnAddMember;
	@NonNull
	public final android.widget.ImageView ivDialogShareClose;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvMemberList;
	@NonNull
	public final android.widget.TextView tv1;
	@NonNull
	public final android.widget.TextView tvHint;

	/**
	 * Views are stored in parameter order, so the subclass must pass them in this order; the two
	 * ImageViews and three TextViews could be swapped without a compile error.
	 */
	protected PopupUserBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView dialogTvBtnAdopt
		, android.widget.ImageView ivBtnAddMember
		, android.widget.ImageView ivDialogShareClose
		, androidx.recyclerview.widget.RecyclerView rvMemberList
		, android.widget.TextView tv1
		, android.widget.TextView tvHint
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dialogTvBtnAdopt = dialogTvBtnAdopt;
		this.ivBtnAddMember = ivBtnAddMember;
		this.ivDialogShareClose = ivDialogShareClose;
		this.rvMemberList = rvMemberList;
		this.tv1 = tv1;
		this.tvHint = tvHint;
	}

	@NonNull
	public static PopupUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is false, root only provides layout parameters for the top view.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.popup_user and returns the binding for it.
		return ViewDataBinding.<PopupUserBinding>inflateInternal(inflater, R.layout.popup_user, root, attachToRoot, component);
	}

	@NonNull
	public static PopupUserBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent means the top view gets no parent-based layout parameters.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null root with attachToRoot false leaves the inflated view detached.
		return ViewDataBinding.<PopupUserBinding>inflateInternal(inflater, R.layout.popup_user, null, false, component);
	}

	public static PopupUserBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupUserBinding bind(@NonNull View view, @Nullable Object component) {
		// Builds the binding over a view tree that already exists rather than inflating one.
		return (PopupUserBinding)bind(component, view, R.layout.popup_user);
	}
}
