/*
 * Gives callers typed references to the back icon, the device and list labels, two RecyclerViews
 * and the done button of the user match screen. Every static inflate or bind overload ends in the
 * library's inflateInternal or bind with R.layout.activity_user_match. That call returns the
 * concrete subclass, which assigns these final fields once through the protected constructor. The
 * overloads without a component use DataBindingUtil's default component. There is no included
 * binding and no state beyond the fields.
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

/**
 * Each field holds a view found in the inflated tree; none is a nested binding.
 */
public abstract class ActivityUserMatchBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView btnUserMatchDone;
	@NonNull
	public final android.widget.ImageView ivUserMatchBack;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvUserMatchA;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvUserMatchB;
	@NonNull
	public final android.widget.TextView tvUserMatchA;
	@NonNull
	public final android.widget.TextView tvUserMatchB;
	@NonNull
	public final android.widget.TextView tvUserMatchDevice;

	/**
	 * Parameters follow the alphabetical field order; a subclass must pass each view in the
	 * matching position, since several share the TextView type and a swap would not fail at
	 * runtime.
	 */
	protected ActivityUserMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView btnUserMatchDone
		, android.widget.ImageView ivUserMatchBack
		, androidx.recyclerview.widget.RecyclerView rvUserMatchA
		, androidx.recyclerview.widget.RecyclerView rvUserMatchB
		, android.widget.TextView tvUserMatchA
		, android.widget.TextView tvUserMatchB
		, android.widget.TextView tvUserMatchDevice
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnUserMatchDone = btnUserMatchDone;
		this.ivUserMatchBack = ivUserMatchBack;
		this.rvUserMatchA = rvUserMatchA;
		this.rvUserMatchB = rvUserMatchB;
		this.tvUserMatchA = tvUserMatchA;
		this.tvUserMatchB = tvUserMatchB;
		this.tvUserMatchDevice = tvUserMatchDevice;
	}

	@NonNull
	public static ActivityUserMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default component, so only the four-argument overload names the
		// layout.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityUserMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot false, root only supplies layout parameters; with true, the tree is
		// also added to root.
		return ViewDataBinding.<ActivityUserMatchBinding>inflateInternal(inflater, R.layout.activity_user_match, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityUserMatchBinding inflate(@NonNull LayoutInflater inflater) {
		// For callers that install the returned root themselves.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityUserMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with false returns a root attached to nothing.
		return ViewDataBinding.<ActivityUserMatchBinding>inflateInternal(inflater, R.layout.activity_user_match, null, false, component);
	}

	public static ActivityUserMatchBinding bind(@NonNull View view) {
		// Wraps a tree that is already inflated.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityUserMatchBinding bind(@NonNull View view, @Nullable Object component) {
		// The binding is resolved from the layout id and the view's tag; the cast assumes the tree
		// came from activity_user_match.
		return (ActivityUserMatchBinding)bind(component, view, R.layout.activity_user_match);
	}
}
