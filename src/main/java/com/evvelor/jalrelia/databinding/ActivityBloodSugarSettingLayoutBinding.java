/*
 * Typed view references for the blood sugar setting layout. The layout has four rows, each made of
 * a container, an icon, a text and a radio button that share a suffix (427b, Ai, Bj, Ce), plus an
 * included toolbar exposed as its own binding. The static inflate and bind methods create or
 * resolve the binding through the data binding library with
 * R.layout.activity_blood_sugar_setting_layout. The concrete subclass then fills every field
 * through the protected constructor, so the references stay fixed afterwards. Callers change
 * selection or text by working on these fields directly.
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

public abstract class ActivityBloodSugarSettingLayoutBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout cl427b;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clAi;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clBj;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clCe;
	@NonNull
	public final android.widget.ImageView iv427b;
	@NonNull
	public final android.widget.ImageView ivAi;
	@NonNull
	public final android.widget.ImageView ivBj;
	@NonNull
	public final android.widget.ImageView ivCe;
	@NonNull
	public final android.widget.RadioButton rb427b;
	@NonNull
	public final android.widget.RadioButton rbAi;
	@NonNull
	public final android.widget.RadioButton rbBj;
	@NonNull
	public final android.widget.RadioButton rbCe;
	/**
	 * A nested binding for an included layout rather than a View, so its own views are reached
	 * through it. It is marked nullable, unlike the view fields beside it.
	 */
	@Nullable
	public final com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding titleBar;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView tv427b;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView tvAi;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView tvBj;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView tvCe;

	/**
	 * The parameters are grouped by kind (containers, icons, radio buttons, the toolbar binding,
	 * texts), with the suffixes in the same order in each group. The subclass's casts must follow
	 * exactly this sequence. _localFieldCount tells the library how many observed fields to track,
	 * and the concrete subclass passes 1 for the toolbar binding.
	 */
	protected ActivityBloodSugarSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout cl427b, androidx.constraintlayout.widget.ConstraintLayout clAi
		, androidx.constraintlayout.widget.ConstraintLayout clBj, androidx.constraintlayout.widget.ConstraintLayout clCe
		, android.widget.ImageView iv427b, android.widget.ImageView ivAi, android.widget.ImageView ivBj
		, android.widget.ImageView ivCe, android.widget.RadioButton rb427b, android.widget.RadioButton rbAi
		, android.widget.RadioButton rbBj, android.widget.RadioButton rbCe
		, com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding titleBar
		, androidx.appcompat.widget.AppCompatTextView tv427b, androidx.appcompat.widget.AppCompatTextView tvAi
		, androidx.appcompat.widget.AppCompatTextView tvBj, androidx.appcompat.widget.AppCompatTextView tvCe
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cl427b = cl427b;
		this.clAi = clAi;
		this.clBj = clBj;
		this.clCe = clCe;
		this.iv427b = iv427b;
		this.ivAi = ivAi;
		this.ivBj = ivBj;
		this.ivCe = ivCe;
		this.rb427b = rb427b;
		this.rbAi = rbAi;
		this.rbBj = rbBj;
		this.rbCe = rbCe;
		this.titleBar = titleBar;
		this.tv427b = tv427b;
		this.tvAi = tvAi;
		this.tvBj = tvBj;
		this.tvCe = tvCe;
	}

	@NonNull
	public static ActivityBloodSugarSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component. When attachToRoot is false, root only lends layout
		// parameters and the caller attaches the view.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityBloodSugarSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates the layout through the library, which builds the concrete binding, including
		// the nested toolbar binding, from the inflated tree.
		return ViewDataBinding.<ActivityBloodSugarSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_setting_layout, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityBloodSugarSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityBloodSugarSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and no attaching, the XML root's layout_* attributes are dropped
		// until a parent sets its own parameters.
		return ViewDataBinding.<ActivityBloodSugarSettingLayoutBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_setting_layout, null, false, component);
	}

	public static ActivityBloodSugarSettingLayoutBinding bind(@NonNull View view) {
		// The view passed in must be the root of this layout.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityBloodSugarSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
		// Resolves the binding for the view by layout id. The cast holds only because that id
		// selects this binding type.
		return (ActivityBloodSugarSettingLayoutBinding)bind(component, view, R.layout.activity_blood_sugar_setting_layout);
	}
}
