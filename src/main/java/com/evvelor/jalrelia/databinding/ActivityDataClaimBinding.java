/*
 * Typed references to the views of the data claim layout: a toolbar with a back icon and a title
 * text, a RecyclerView for the list, a no-data text, an "all" text, and two rows, belong and
 * delete, each made of a container, an icon and a text. The static inflate and bind methods go
 * through the data binding library with R.layout.activity_data_claim. The concrete binding passes
 * every view it finds to the protected constructor, so the fields are set once and stay fixed.
 * Callers show the list, the empty text or the rows by working on these fields.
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

public abstract class ActivityDataClaimBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout ctlBelong;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout ctlDelete;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView iv;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView ivBack;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView ivBelong;
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView ivDelete;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
	@NonNull
	public final android.widget.TextView tvAll;
	@NonNull
	public final android.widget.TextView tvBelong;
	@NonNull
	public final android.widget.TextView tvDelete;
	@NonNull
	public final android.widget.TextView tvNoData;
	@NonNull
	public final android.widget.TextView tvToolBarName;

	/**
	 * Receives the views already located in the inflated tree. The parameter order must match the
	 * order in which the concrete binding passes them, or fields would get the wrong views. The
	 * super call records the component, the root and the count of observed local fields.
	 */
	protected ActivityDataClaimBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout ctlBelong, androidx.constraintlayout.widget.ConstraintLayout ctlDelete
		, androidx.appcompat.widget.AppCompatImageView iv, androidx.appcompat.widget.AppCompatImageView ivBack
		, androidx.appcompat.widget.AppCompatImageView ivBelong, androidx.appcompat.widget.AppCompatImageView ivDelete
		, androidx.recyclerview.widget.RecyclerView rv, androidx.constraintlayout.widget.ConstraintLayout toolbar
		, android.widget.TextView tvAll, android.widget.TextView tvBelong, android.widget.TextView tvDelete
		, android.widget.TextView tvNoData, android.widget.TextView tvToolBarName
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ctlBelong = ctlBelong;
		this.ctlDelete = ctlDelete;
		this.iv = iv;
		this.ivBack = ivBack;
		this.ivBelong = ivBelong;
		this.ivDelete = ivDelete;
		this.rv = rv;
		this.toolbar = toolbar;
		this.tvAll = tvAll;
		this.tvBelong = tvBelong;
		this.tvDelete = tvDelete;
		this.tvNoData = tvNoData;
		this.tvToolBarName = tvToolBarName;
	}

	@NonNull
	public static ActivityDataClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component. When attachToRoot is false, root only lends layout
		// parameters and the caller adds the view.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityDataClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates this layout id and returns the binding the library builds for the new tree.
		return ViewDataBinding.<ActivityDataClaimBinding>inflateInternal(inflater, R.layout.activity_data_claim, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityDataClaimBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityDataClaimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent, the layout_* attributes of the XML root are ignored until a parent
		// gives the view its own parameters.
		return ViewDataBinding.<ActivityDataClaimBinding>inflateInternal(inflater, R.layout.activity_data_claim, null, false, component);
	}

	public static ActivityDataClaimBinding bind(@NonNull View view) {
		// The view passed in must be the root of this layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityDataClaimBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding by layout id. The cast relies on that id selecting this binding
		// type.
		return (ActivityDataClaimBinding)bind(component, view, R.layout.activity_data_claim);
	}
}
