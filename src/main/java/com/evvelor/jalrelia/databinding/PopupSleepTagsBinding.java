/*
 * Gives typed access to the eleven views of the popup_sleep_tags layout: two RecyclerViews, an
 * EditText, two ImageViews and six TextViews. The static inflate and bind methods pass the layout
 * id to ViewDataBinding, which builds the binding object; its constructor receives views that have
 * already been looked up and keeps them in final fields, so callers never call findViewById. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the deprecated overload that does the work.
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

public abstract class PopupSleepTagsBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView btnConfirm;
	@NonNull
	public final android.widget.EditText etAdd;
	@NonNull
	public final android.widget.ImageView ivDialogShareClose;
	@NonNull
	public final android.widget.ImageView ivSetting;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvColor;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvTag;
	@NonNull
	public final android.widget.TextView tvAdd;
	@NonNull
	public final android.widget.TextView tvAddColor;
	@NonNull
	public final android.widget.TextView tvCancel;
	@NonNull
	public final android.widget.TextView tvSave;
	@NonNull
	public final android.widget.TextView tvTitle;

	/**
	 * Called by a subclass with views it has already resolved. Each argument is stored as is, so
	 * the argument order in the subclass call must match this parameter list. Several parameters
	 * share a type (six are TextViews), so a mismatch would compile and silently swap views.
	 */
	protected PopupSleepTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView btnConfirm
		, android.widget.EditText etAdd
		, android.widget.ImageView ivDialogShareClose
		, android.widget.ImageView ivSetting
		, androidx.recyclerview.widget.RecyclerView rvColor
		, androidx.recyclerview.widget.RecyclerView rvTag
		, android.widget.TextView tvAdd
		, android.widget.TextView tvAddColor
		, android.widget.TextView tvCancel
		, android.widget.TextView tvSave
		, android.widget.TextView tvTitle
		) {
		// _localFieldCount sizes the table of observed fields kept by ViewDataBinding; the
		// subclass passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnConfirm = btnConfirm;
		this.etAdd = etAdd;
		this.ivDialogShareClose = ivDialogShareClose;
		this.ivSetting = ivSetting;
		this.rvColor = rvColor;
		this.rvTag = rvTag;
		this.tvAdd = tvAdd;
		this.tvAddColor = tvAddColor;
		this.tvCancel = tvCancel;
		this.tvSave = tvSave;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static PopupSleepTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component. When attachToRoot is false, root only supplies layout
		// parameters for the popup's top view and the view is not added to it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupSleepTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates R.layout.popup_sleep_tags and returns the binding attached to
		// it; the explicit type argument gives the return type without a cast.
		return ViewDataBinding.<PopupSleepTagsBinding>inflateInternal(inflater, R.layout.popup_sleep_tags, root, attachToRoot, component);
	}

	@NonNull
	public static PopupSleepTagsBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, LayoutInflater has nothing to build the top view's layout parameters
		// from; use the three-argument overload when they matter.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupSleepTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null root with attachToRoot false inflates the layout detached from any parent.
		return ViewDataBinding.<PopupSleepTagsBinding>inflateInternal(inflater, R.layout.popup_sleep_tags, null, false, component);
	}

	public static PopupSleepTagsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupSleepTagsBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds to a view tree that already exists instead of inflating; the layout id tells the
		// binder which layout that view is expected to come from.
		return (PopupSleepTagsBinding)bind(component, view, R.layout.popup_sleep_tags);
	}
}
