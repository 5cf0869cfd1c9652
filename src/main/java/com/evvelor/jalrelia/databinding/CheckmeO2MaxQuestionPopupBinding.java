/*
 * Declares the typed view fields for the checkme_o2_max_question_popup layout and the static ways
 * to inflate or bind that layout. All four inflate overloads end in inflateInternal with the same
 * layout ID, and both bind overloads end in the inherited bind with that ID. The variants without
 * a component fill it in from DataBindingUtil.getDefaultComponent. Instances are built through the
 * concrete subclass constructor, which passes the views in this constructor's parameter order.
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

public abstract class CheckmeO2MaxQuestionPopupBinding extends ViewDataBinding {
	/**
	 * Each field is set once in the constructor and points at a view inside the inflated popup, so
	 * it never changes for the life of the binding.
	 */
	@NonNull
	public final android.widget.EditText etSize;
	@NonNull
	public final android.widget.RadioGroup group;
	@NonNull
	public final android.widget.ImageView ivClose;
	@NonNull
	public final android.widget.TextView tvConfirm;
	@NonNull
	public final android.widget.TextView tvNo;
	@NonNull
	public final android.widget.TextView tvYes;

	/**
	 * _localFieldCount is the number of observable objects the subclass tracks. The six views must
	 * arrive in this exact order, because they are assigned by position to fields with similar
	 * types. Swapping tvNo and tvYes, for example, would compile but wire the wrong view.
	 */
	protected CheckmeO2MaxQuestionPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.EditText etSize
		, android.widget.RadioGroup group
		, android.widget.ImageView ivClose
		, android.widget.TextView tvConfirm
		, android.widget.TextView tvNo
		, android.widget.TextView tvYes
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.etSize = etSize;
		this.group = group;
		this.ivClose = ivClose;
		this.tvConfirm = tvConfirm;
		this.tvNo = tvNo;
		this.tvYes = tvYes;
	}

	@NonNull
	public static CheckmeO2MaxQuestionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The default component is whatever DataBindingUtil was given through setDefaultComponent,
		// and it may be null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CheckmeO2MaxQuestionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// With a non-null root and attachToRoot false, the root only supplies layout parameters;
		// with true, the popup view is added to it.
		return ViewDataBinding.<CheckmeO2MaxQuestionPopupBinding>inflateInternal(inflater, R.layout.checkme_o2_max_question_popup, root, attachToRoot, component);
	}

	@NonNull
	public static CheckmeO2MaxQuestionPopupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static CheckmeO2MaxQuestionPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and no attaching mean the view gets no layout parameters from a container
		// until the caller adds it somewhere.
		return ViewDataBinding.<CheckmeO2MaxQuestionPopupBinding>inflateInternal(inflater, R.layout.checkme_o2_max_question_popup, null, false, component);
	}

	public static CheckmeO2MaxQuestionPopupBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static CheckmeO2MaxQuestionPopupBinding bind(@NonNull View view, @Nullable Object component) {
		// Gets the binding for a view already inflated from this layout and casts it to this type;
		// the layout ID tells the lookup which binding class to expect.
		return (CheckmeO2MaxQuestionPopupBinding)bind(component, view, R.layout.checkme_o2_max_question_popup);
	}
}
