/*
 * Gives typed access to four views of the popup_note layout: two text views, an EditText and an
 * ImageView. The binding is built either by inflating the layout resource or by wrapping an
 * already inflated tree with bind. Every overload ends in a ViewDataBinding call carrying
 * R.layout.popup_note, and the overloads without a component pass DataBindingUtil's default one.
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

public abstract class PopupNoteBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.TextView dialogTvBtnAdopt;
	/**
	 * Editable field; its text is read and written directly through this reference, since the
	 * binding holds no variables for it.
	 */
	@NonNull
	public final android.widget.EditText etNote;
	@NonNull
	public final android.widget.ImageView ivDialogShareClose;
	@NonNull
	public final android.widget.TextView tvSum;

	/**
	 * Subclasses call this with views already found in the tree. The fields are final, so each
	 * reference is fixed once the constructor returns.
	 */
	protected PopupNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.TextView dialogTvBtnAdopt
		, android.widget.EditText etNote
		, android.widget.ImageView ivDialogShareClose
		, android.widget.TextView tvSum
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.dialogTvBtnAdopt = dialogTvBtnAdopt;
		this.etNote = etNote;
		this.ivDialogShareClose = ivDialogShareClose;
		this.tvSum = tvSum;
	}

	@NonNull
	public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root supplies layout parameters, and attachToRoot decides whether the inflated view also
		// becomes root's child.
		return ViewDataBinding.<PopupNoteBinding>inflateInternal(inflater, R.layout.popup_note, root, attachToRoot, component);
	}

	@NonNull
	public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static PopupNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given and nothing is attached, so the caller adds the returned root to a
		// container.
		return ViewDataBinding.<PopupNoteBinding>inflateInternal(inflater, R.layout.popup_note, null, false, component);
	}

	public static PopupNoteBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static PopupNoteBinding bind(@NonNull View view, @Nullable Object component) {
		// The view is expected to be the root of popup_note. The cast narrows the general binding
		// that ViewDataBinding.bind returns for this layout id.
		return (PopupNoteBinding)bind(component, view, R.layout.popup_note);
	}
}
