/*
 * Holds the ten views of the popup_data_claim layout: seven TextViews, two ImageViews and one
 * RecyclerView. The static inflate and bind overloads all end in ViewDataBinding, either inflating
 * R.layout.popup_data_claim or adopting a view already inflated from it. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() as the component. The fields are set once
 * in the protected constructor and stay fixed for the life of the binding.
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

public abstract class PopupDataClaimBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView dialogTvBtnAdopt;
	@NonNull
	public final android.widget.TextView dialogTvBtnDelete;
	@NonNull
	public final android.widget.ImageView ivBtnAddMember;
	@NonNull
	public final android.widget.ImageView ivDialogShareClose;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvMemberList;
	@NonNull
	public final android.widget.TextView tvLabelData;
	@NonNull
	public final android.widget.TextView tvValueCreateTime;
	@NonNull
	public final android.widget.TextView tvValueData;
	@NonNull
	public final android.widget.TextView tvValueDataUnit;
	@NonNull
	public final android.widget.TextView tvValueDeviceInfo;

	/**
	 * Each argument lands in the field of the same name, so the subclass must pass the views in
	 * exactly this order. _localFieldCount sets how many observable slots the base class tracks.
	 */
	protected PopupDataClaimBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView dialogTvBtnAdopt
		, android.widget.TextView dialogTvBtnDelete
		, android.widget.ImageView ivBtnAddMember
		, android.widget.ImageView ivDialogShareClose
		, androidx.recyclerview.widget.RecyclerView rvMemberList
		, android.widget.TextView tvLabelData
		, android.widget.TextView tvValueCreateTime
		, android.widget.TextView tvValueData
		, android.widget.TextView tvValueDataUnit
		, android.widget.TextView tvValueDeviceInfo
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dialogTvBtnAdopt = dialogTvBtnAdopt;
		this.dialogTvBtnDelete = dialogTvBtnDelete;
		this.ivBtnAddMember = ivBtnAddMember;
		this.ivDialogShareClose = ivDialogShareClose;
		this.rvMemberList = rvMemberList;
		this.tvLabelData = tvLabelData;
		this.tvValueCreateTime = tvValueCreateTime;
		this.tvValueData = tvValueData;
		this.tvValueDataUnit = tvValueDataUnit;
		this.tvValueDeviceInfo = tvValueDeviceInfo;
	}

	@NonNull
	public static PopupDataClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupDataClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<PopupDataClaimBinding>inflateInternal(inflater, R.layout.popup_data_claim, root, attachToRoot, component);
	}

	@NonNull
	public static PopupDataClaimBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupDataClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<PopupDataClaimBinding>inflateInternal(inflater, R.layout.popup_data_claim, null, false, component);
	}

	/**
	 * Use this for a view already inflated from popup_data_claim; nothing is inflated.
	 */
	public static PopupDataClaimBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupDataClaimBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast succeeds only if the lookup for popup_data_claim yields a subclass of this
		// type.
		return (PopupDataClaimBinding)bind(component, view, R.layout.popup_data_claim);
	}
}
