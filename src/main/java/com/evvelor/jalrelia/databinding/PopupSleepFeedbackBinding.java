/*
 * Gives typed access to seven views of the popup_sleep_feedback layout: an ImageView, an EditText
 * and five text views. The binding is obtained either by inflating that layout resource or by
 * wrapping an already inflated tree with bind. Every overload ends in a ViewDataBinding call
 * carrying R.layout.popup_sleep_feedback. The overloads without a component first take
 * DataBindingUtil's default one.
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

public abstract class PopupSleepFeedbackBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView ivDialogShareClose;
	@NonNull
	public final android.widget.EditText suggestions;
	@NonNull
	public final android.widget.TextView tv3;
	@NonNull
	public final android.widget.TextView tv4;
	@NonNull
	public final android.widget.TextView tv5;
	@NonNull
	public final android.widget.TextView tvSave;
	@NonNull
	public final android.widget.TextView tvSum;

	/**
	 * Only subclasses call this, with views already found in the tree. Every field is final, so
	 * each reference is fixed after construction, and the parameter order here decides which slot
	 * feeds which field.
	 */
	protected PopupSleepFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView ivDialogShareClose
		, android.widget.EditText suggestions
		, android.widget.TextView tv3
		, android.widget.TextView tv4
		, android.widget.TextView tv5
		, android.widget.TextView tvSave
		, android.widget.TextView tvSum
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivDialogShareClose = ivDialogShareClose;
		this.suggestions = suggestions;
		this.tv3 = tv3;
		this.tv4 = tv4;
		this.tv5 = tv5;
		this.tvSave = tvSave;
		this.tvSum = tvSum;
	}

	@NonNull
	public static PopupSleepFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in the default component and defers to the four-argument form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupSleepFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root supplies layout parameters, and attachToRoot decides whether the inflated view also
		// becomes root's child.
		return ViewDataBinding.<PopupSleepFeedbackBinding>inflateInternal(inflater, R.layout.popup_sleep_feedback, root, attachToRoot, component);
	}

	@NonNull
	public static PopupSleepFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
		// Uses the default component; the call ends in an inflate with no parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupSleepFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and false leave the root without container layout parameters, and the
		// caller must attach it.
		return ViewDataBinding.<PopupSleepFeedbackBinding>inflateInternal(inflater, R.layout.popup_sleep_feedback, null, false, component);
	}

	public static PopupSleepFeedbackBinding bind(@NonNull View view) {
		// The view is expected to be the root of popup_sleep_feedback.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupSleepFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast narrows the general binding that ViewDataBinding.bind returns for this layout
		// id.
		return (PopupSleepFeedbackBinding)bind(component, view, R.layout.popup_sleep_feedback);
	}
}
