/*
 * Exposes the four text views of the popup_large_height_layout layout as typed, final fields, and
 * offers two ways to obtain them. inflate builds a new view tree from that layout resource, while
 * bind wraps a tree that is already inflated. Every overload ends in a ViewDataBinding call that
 * carries R.layout.popup_large_height_layout, so the object returned is a concrete subclass whose
 * constructor has filled these fields. The shorter overloads only add DataBindingUtil's default
 * component before delegating.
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

public abstract class PopupLargeHeightLayoutBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView tvCancel;
	@NonNull
	public final android.widget.TextView tvConfirm;
	@NonNull
	public final android.widget.TextView tvContent;
	@NonNull
	public final android.widget.TextView tvTitle;

	/**
	 * Only subclasses call this constructor, passing views they have already located in the tree.
	 * Because all four fields are final, each reference stays fixed for the life of the binding.
	 */
	protected PopupLargeHeightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView tvCancel
		, android.widget.TextView tvConfirm
		, android.widget.TextView tvContent
		, android.widget.TextView tvTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvCancel = tvCancel;
		this.tvConfirm = tvConfirm;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static PopupLargeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupLargeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<PopupLargeHeightLayoutBinding>inflateInternal(inflater, R.layout.popup_large_height_layout, root, attachToRoot, component);
	}

	@NonNull
	public static PopupLargeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupLargeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passing a null parent and false means the inflated root gets no layout parameters from a
		// container, and the caller must add the view to a parent itself.
		return ViewDataBinding.<PopupLargeHeightLayoutBinding>inflateInternal(inflater, R.layout.popup_large_height_layout, null, false, component);
	}

	public static PopupLargeHeightLayoutBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupLargeHeightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// The view is expected to be the root of popup_large_height_layout. The cast is needed
		// because ViewDataBinding.bind returns the general binding type for the given layout id.
		return (PopupLargeHeightLayoutBinding)bind(component, view, R.layout.popup_large_height_layout);
	}
}
