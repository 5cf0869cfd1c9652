/*
 * Holds typed references to the views of the apnea risk screen layout and offers static ways to
 * get them, either by inflating R.layout.activity_apnea_risk or by wrapping a root view that is
 * already inflated. Each factory path ends in a data binding library call that creates the
 * concrete subclass. That subclass hands every located view to the protected constructor, so the
 * final fields are set once and stay fixed for the life of the binding. Callers then read the
 * fields directly instead of looking views up by id.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.CircleProgressView;
import com.evvelor.jalrelia.R;

public abstract class ActivityApneaRiskBinding extends ViewDataBinding {
	@NonNull
	public final CircleProgressView circle;
	@NonNull
	public final ConstraintLayout ctl;
	@NonNull
	public final ConstraintLayout ctl2;
	@NonNull
	public final AppCompatImageView iv;
	@NonNull
	public final AppCompatImageView ivBack;
	@NonNull
	public final ConstraintLayout toolbar;
	@NonNull
	public final TextView tv1;
	@NonNull
	public final TextView tv2;
	@NonNull
	public final TextView tvHint;
	@NonNull
	public final TextView tvHourAsleep;
	@NonNull
	public final TextView tvMild;
	@NonNull
	public final TextView tvMinuteAsleep;
	@NonNull
	public final TextView tvModerate;
	@NonNull
	public final TextView tvNormal;
	@NonNull
	public final TextView tvSevere;
	@NonNull
	public final TextView tvStatus;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvUnit0;
	@NonNull
	public final TextView tvUnit2;
	@NonNull
	public final View view1;
	@NonNull
	public final View view2;
	@NonNull
	public final View view3;
	@NonNull
	public final View view4;

	/**
	 * Receives each view already found in the inflated tree. The super call stores the component,
	 * the root and the count of observed local fields. The order of the view parameters must match
	 * the order of the casts in the subclass, or a field would get the wrong view or the cast
	 * would fail.
	 */
	protected ActivityApneaRiskBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CircleProgressView circle, ConstraintLayout ctl, ConstraintLayout ctl2, AppCompatImageView iv,
			AppCompatImageView ivBack, ConstraintLayout toolbar, TextView tv1, TextView tv2, TextView tvHint,
			TextView tvHourAsleep, TextView tvMild, TextView tvMinuteAsleep, TextView tvModerate, TextView tvNormal,
			TextView tvSevere, TextView tvStatus, TextView tvTitle, TextView tvUnit0, TextView tvUnit2, View view1,
			View view2, View view3, View view4) {
		super(_bindingComponent, _root, _localFieldCount);
		this.circle = circle;
		this.ctl = ctl;
		this.ctl2 = ctl2;
		this.iv = iv;
		this.ivBack = ivBack;
		this.toolbar = toolbar;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tvHint = tvHint;
		this.tvHourAsleep = tvHourAsleep;
		this.tvMild = tvMild;
		this.tvMinuteAsleep = tvMinuteAsleep;
		this.tvModerate = tvModerate;
		this.tvNormal = tvNormal;
		this.tvSevere = tvSevere;
		this.tvStatus = tvStatus;
		this.tvTitle = tvTitle;
		this.tvUnit0 = tvUnit0;
		this.tvUnit2 = tvUnit2;
		this.view1 = view1;
		this.view2 = view2;
		this.view3 = view3;
		this.view4 = view4;
	}

	/**
	 * Uses the library's default component. With attachToRoot false, root only supplies layout
	 * parameters for the inflated view, and the caller adds the view to a parent itself.
	 */
	@NonNull
	public static ActivityApneaRiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityApneaRiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates this layout id and returns the binding object for the resulting
		// tree.
		return ViewDataBinding.<ActivityApneaRiskBinding>inflateInternal(inflater, R.layout.activity_apnea_risk, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityApneaRiskBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the layout_* attributes on the XML root are not applied
		// until a parent gives the view its own parameters.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityApneaRiskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ActivityApneaRiskBinding>inflateInternal(inflater, R.layout.activity_apnea_risk, null, false, component);
	}

	public static ActivityApneaRiskBinding bind(@NonNull View view) {
		// The view must be the root of this layout. The cast in the overload below relies on this
		// layout id selecting this binding type.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityApneaRiskBinding bind(@NonNull View view, @Nullable Object component) {
		return (ActivityApneaRiskBinding)bind(component, view, R.layout.activity_apnea_risk);
	}
}
