/*
 * Holds typed references to the views of the ele8_weight_pdf_right layout, eleven ImageViews
 * followed by thirty-eight TextViews, and offers static factories that inflate the layout or bind
 * an existing view. The protected constructor takes every view as a parameter in the same order as
 * the fields and stores each one once, so all fields are final and set before a factory returns.
 * Overloads without a component pass DataBindingUtil's default component to their deprecated
 * twins, which ask the base library for the binding of R.layout.ele8_weight_pdf_right. Callers
 * read and set the views directly.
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
 * Abstract, so an instance comes only from the factories below, which return the subclass the
 * library builds for this layout.
 */
public abstract class Ele8WeightPdfRightBinding extends ViewDataBinding {
	/**
	 * ivBfr1 to ivBfr4 form a numbered set of four images, matching the four text views tvBfr1 to
	 * tvBfr4 further down.
	 */
	@NonNull
	public final android.widget.ImageView ivBfr1;
	@NonNull
	public final android.widget.ImageView ivBfr2;
	@NonNull
	public final android.widget.ImageView ivBfr3;
	@NonNull
	public final android.widget.ImageView ivBfr4;
	/**
	 * ivBmi1 to ivBmi4 form a second set of four images that pairs by number with tvBmi1 to
	 * tvBmi4.
	 */
	@NonNull
	public final android.widget.ImageView ivBmi1;
	@NonNull
	public final android.widget.ImageView ivBmi2;
	@NonNull
	public final android.widget.ImageView ivBmi3;
	@NonNull
	public final android.widget.ImageView ivBmi4;
	/**
	 * The obesity image set has three members, ivObesity1 to ivObesity3, one fewer than the two
	 * sets above, matching tvObesity1 to tvObesity3.
	 */
	@NonNull
	public final android.widget.ImageView ivObesity1;
	@NonNull
	public final android.widget.ImageView ivObesity2;
	@NonNull
	public final android.widget.ImageView ivObesity3;
	/**
	 * From here on every field is a TextView, listed in name order.
	 */
	@NonNull
	public final android.widget.TextView tvAge;
	@NonNull
	public final android.widget.TextView tvAthletes;
	@NonNull
	public final android.widget.TextView tvBa;
	/**
	 * tvBfr1 to tvBfr4 share their numbers with the images ivBfr1 to ivBfr4.
	 */
	@NonNull
	public final android.widget.TextView tvBfr1;
	@NonNull
	public final android.widget.TextView tvBfr2;
	@NonNull
	public final android.widget.TextView tvBfr3;
	@NonNull
	public final android.widget.TextView tvBfr4;
	/**
	 * tvBmi1 to tvBmi4 share their numbers with ivBmi1 to ivBmi4.
	 */
	@NonNull
	public final android.widget.TextView tvBmi1;
	@NonNull
	public final android.widget.TextView tvBmi2;
	@NonNull
	public final android.widget.TextView tvBmi3;
	@NonNull
	public final android.widget.TextView tvBmi4;
	@NonNull
	public final android.widget.TextView tvBmr;
	@NonNull
	public final android.widget.TextView tvBodyScore;
	@NonNull
	public final android.widget.TextView tvFatControl;
	@NonNull
	public final android.widget.TextView tvFbw;
	@NonNull
	public final android.widget.TextView tvFit;
	@NonNull
	public final android.widget.TextView tvGender;
	@NonNull
	public final android.widget.TextView tvHeight;
	@NonNull
	public final android.widget.TextView tvInvisibleobesity;
	@NonNull
	public final android.widget.TextView tvMarasmus;
	@NonNull
	public final android.widget.TextView tvMeasureTime;
	@NonNull
	public final android.widget.TextView tvMuscle;
	@NonNull
	public final android.widget.TextView tvMuscleControl;
	@NonNull
	public final android.widget.TextView tvMuscularSlim;
	@NonNull
	public final android.widget.TextView tvName;
	/**
	 * tvObesity has no number and is separate from the numbered set tvObesity1 to tvObesity3 that
	 * follows it.
	 */
	@NonNull
	public final android.widget.TextView tvObesity;
	@NonNull
	public final android.widget.TextView tvObesity1;
	@NonNull
	public final android.widget.TextView tvObesity2;
	@NonNull
	public final android.widget.TextView tvObesity3;
	@NonNull
	public final android.widget.TextView tvOverweight;
	@NonNull
	public final android.widget.TextView tvSf;
	@NonNull
	public final android.widget.TextView tvSlightlyobese;
	@NonNull
	public final android.widget.TextView tvSlim;
	@NonNull
	public final android.widget.TextView tvSmi;
	@NonNull
	public final android.widget.TextView tvTargetWeight;
	@NonNull
	public final android.widget.TextView tvThin;
	@NonNull
	public final android.widget.TextView tvVfg;
	/**
	 * The last field; the constructor's final parameter must stay tvWeightControl so the
	 * subclass's argument list still lines up.
	 */
	@NonNull
	public final android.widget.TextView tvWeightControl;

	/**
	 * Takes 49 view parameters after the three base arguments. A subclass passes them
	 * positionally, so adding, removing or reordering a field here shifts every later argument,
	 * and a shift between two views of the same type would compile and silently swap them.
	 */
	protected Ele8WeightPdfRightBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView ivBfr1
		, android.widget.ImageView ivBfr2
		, android.widget.ImageView ivBfr3
		, android.widget.ImageView ivBfr4
		, android.widget.ImageView ivBmi1
		, android.widget.ImageView ivBmi2
		, android.widget.ImageView ivBmi3
		, android.widget.ImageView ivBmi4
		, android.widget.ImageView ivObesity1
		, android.widget.ImageView ivObesity2
		, android.widget.ImageView ivObesity3
		, android.widget.TextView tvAge
		, android.widget.TextView tvAthletes
		, android.widget.TextView tvBa
		, android.widget.TextView tvBfr1
		, android.widget.TextView tvBfr2
		, android.widget.TextView tvBfr3
		, android.widget.TextView tvBfr4
		, android.widget.TextView tvBmi1
		, android.widget.TextView tvBmi2
		, android.widget.TextView tvBmi3
		, android.widget.TextView tvBmi4
		, android.widget.TextView tvBmr
		, android.widget.TextView tvBodyScore
		, android.widget.TextView tvFatControl
		, android.widget.TextView tvFbw
		, android.widget.TextView tvFit
		, android.widget.TextView tvGender
		, android.widget.TextView tvHeight
		, android.widget.TextView tvInvisibleobesity
		, android.widget.TextView tvMarasmus
		, android.widget.TextView tvMeasureTime
		, android.widget.TextView tvMuscle
		, android.widget.TextView tvMuscleControl
		, android.widget.TextView tvMuscularSlim
		, android.widget.TextView tvName
		, android.widget.TextView tvObesity
		, android.widget.TextView tvObesity1
		, android.widget.TextView tvObesity2
		, android.widget.TextView tvObesity3
		, android.widget.TextView tvOverweight
		, android.widget.TextView tvSf
		, android.widget.TextView tvSlightlyobese
		, android.widget.TextView tvSlim
		, android.widget.TextView tvSmi
		, android.widget.TextView tvTargetWeight
		, android.widget.TextView tvThin
		, android.widget.TextView tvVfg
		, android.widget.TextView tvWeightControl
		) {
		// _localFieldCount is the number of observable slots the base class reserves for this
		// binding.
		super(_bindingComponent, _root, _localFieldCount);
		// Each assignment copies one parameter into the field of the same name; the eleven images
		// come first, then the thirty-eight text views.
		this.ivBfr1 = ivBfr1;
		this.ivBfr2 = ivBfr2;
		this.ivBfr3 = ivBfr3;
		this.ivBfr4 = ivBfr4;
		this.ivBmi1 = ivBmi1;
		this.ivBmi2 = ivBmi2;
		this.ivBmi3 = ivBmi3;
		this.ivBmi4 = ivBmi4;
		this.ivObesity1 = ivObesity1;
		this.ivObesity2 = ivObesity2;
		this.ivObesity3 = ivObesity3;
		// The first TextView assignment; the order here follows the parameter list, not any slot
		// order.
		this.tvAge = tvAge;
		this.tvAthletes = tvAthletes;
		this.tvBa = tvBa;
		this.tvBfr1 = tvBfr1;
		this.tvBfr2 = tvBfr2;
		this.tvBfr3 = tvBfr3;
		this.tvBfr4 = tvBfr4;
		this.tvBmi1 = tvBmi1;
		this.tvBmi2 = tvBmi2;
		this.tvBmi3 = tvBmi3;
		this.tvBmi4 = tvBmi4;
		this.tvBmr = tvBmr;
		this.tvBodyScore = tvBodyScore;
		this.tvFatControl = tvFatControl;
		this.tvFbw = tvFbw;
		this.tvFit = tvFit;
		this.tvGender = tvGender;
		this.tvHeight = tvHeight;
		this.tvInvisibleobesity = tvInvisibleobesity;
		this.tvMarasmus = tvMarasmus;
		this.tvMeasureTime = tvMeasureTime;
		this.tvMuscle = tvMuscle;
		this.tvMuscleControl = tvMuscleControl;
		this.tvMuscularSlim = tvMuscularSlim;
		this.tvName = tvName;
		this.tvObesity = tvObesity;
		this.tvObesity1 = tvObesity1;
		this.tvObesity2 = tvObesity2;
		this.tvObesity3 = tvObesity3;
		this.tvOverweight = tvOverweight;
		this.tvSf = tvSf;
		this.tvSlightlyobese = tvSlightlyobese;
		this.tvSlim = tvSlim;
		this.tvSmi = tvSmi;
		this.tvTargetWeight = tvTargetWeight;
		this.tvThin = tvThin;
		this.tvVfg = tvVfg;
		// After this line every field is set, so any factory that returns this binding gives
		// callers non-null views.
		this.tvWeightControl = tvWeightControl;
	}

	/**
	 * The three-argument inflate lets callers choose the parent and whether to attach to it.
	 */
	@NonNull
	public static Ele8WeightPdfRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// attachToRoot true adds the new tree to root; false uses root only for layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static Ele8WeightPdfRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The explicit type argument makes the library's result this type without a cast.
		return ViewDataBinding.<Ele8WeightPdfRightBinding>inflateInternal(inflater, R.layout.ele8_weight_pdf_right, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent, for when the caller places the root itself.
	 */
	@NonNull
	public static Ele8WeightPdfRightBinding inflate(@NonNull LayoutInflater inflater) {
		// Supplies the default component and forwards to the deprecated overload.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static Ele8WeightPdfRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent and attachToRoot false leave the tree detached with no parent layout
		// parameters.
		return ViewDataBinding.<Ele8WeightPdfRightBinding>inflateInternal(inflater, R.layout.ele8_weight_pdf_right, null, false, component);
	}

	/**
	 * Binds a view already inflated from ele8_weight_pdf_right; unlike the inflate overloads, its
	 * return type has no non-null mark.
	 */
	public static Ele8WeightPdfRightBinding bind(@NonNull View view) {
		// Forwards with the default component, the same way the inflate overloads do.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static Ele8WeightPdfRightBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells the library which binding to look up or build for view, and the cast
		// relies on it being this type.
		return (Ele8WeightPdfRightBinding)bind(component, view, R.layout.ele8_weight_pdf_right);
	}
}
