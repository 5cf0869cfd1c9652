/*
 * Holds four typed views of the dialog_save_pic layout, two images and two text views, and offers
 * factories that inflate the layout or bind an existing view. Overloads without a component fill
 * in DataBindingUtil's default component and call their deprecated twins. Those twins ask the base
 * library for a binding of R.layout.dialog_save_pic, so the object returned is the subclass the
 * library creates for that layout.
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
 * Callers reach the dialog's close and picture images and its save and share text views through
 * the final fields below.
 */
public abstract class DialogSavePicBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView ivClose;
	@NonNull
	public final android.widget.ImageView ivPic;
	@NonNull
	public final android.widget.TextView tvSave;
	@NonNull
	public final android.widget.TextView tvShare;

	protected DialogSavePicBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView ivClose
		, android.widget.ImageView ivPic
		, android.widget.TextView tvSave
		, android.widget.TextView tvShare
		) {
		// The subclass passes 0 here, so no observable field is tracked.
		super(_bindingComponent, _root, _localFieldCount);
		this.ivClose = ivClose;
		this.ivPic = ivPic;
		this.tvSave = tvSave;
		this.tvShare = tvShare;
	}

	@NonNull
	public static DialogSavePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot true adds the new tree to root; false keeps it detached while root still
		// supplies layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogSavePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The explicit type argument makes the library's result this type without a cast.
		return ViewDataBinding.<DialogSavePicBinding>inflateInternal(inflater, R.layout.dialog_save_pic, root, attachToRoot, component);
	}

	@NonNull
	public static DialogSavePicBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static DialogSavePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent with attachToRoot false returns a detached tree with no parent layout
		// parameters.
		return ViewDataBinding.<DialogSavePicBinding>inflateInternal(inflater, R.layout.dialog_save_pic, null, false, component);
	}

	/**
	 * Unlike the inflate overloads, bind carries no non-null mark on its return type.
	 */
	public static DialogSavePicBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogSavePicBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the library which binding to find or create for view.
		return (DialogSavePicBinding)bind(component, view, R.layout.dialog_save_pic);
	}
}
