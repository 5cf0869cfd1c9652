/*
 * Declares typed, final references to twelve views of the enlarged ECG history layout, including
 * the custom IndicatorSeekBar and ReportXWaveView2 from the baselib view package, plus the static
 * factories that create or attach the binding. The non-deprecated inflate overloads and the
 * one-argument bind add DataBindingUtil.getDefaultComponent() and call deprecated overloads. Those
 * pass R.layout.activity_history_ecg_enlarge to ViewDataBinding and receive the subclass
 * registered for that id.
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

public abstract class ActivityHistoryEcgEnlargeBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout ctl13;
	@NonNull
	public final android.widget.ImageView ivBack;
	@NonNull
	public final android.widget.ImageView ivLead;
	@NonNull
	public final android.widget.ImageView ivLeft;
	@NonNull
	public final android.widget.ImageView ivList;
	@NonNull
	public final android.widget.ImageView ivRight;
	/**
	 * Typed as the custom IndicatorSeekBar, so callers reach its own methods without a cast.
	 */
	@NonNull
	public final com.evvelor.baselib.view.IndicatorSeekBar seekBar;
	@NonNull
	public final android.widget.TextView tvHr;
	@NonNull
	public final android.widget.TextView tvLeads;
	@NonNull
	public final android.widget.TextView tvMarkTime;
	@NonNull
	public final android.widget.TextView tvTime;
	/**
	 * The ReportXWaveView2 instance is exposed with its concrete type for the same reason.
	 */
	@NonNull
	public final com.evvelor.baselib.view.ReportXWaveView2 waveView;

	/**
	 * Subclasses must pass the twelve views in this alphabetical parameter order; each reference
	 * is assigned once and cannot change.
	 */
	protected ActivityHistoryEcgEnlargeBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout ctl13
		, android.widget.ImageView ivBack
		, android.widget.ImageView ivLead
		, android.widget.ImageView ivLeft
		, android.widget.ImageView ivList
		, android.widget.ImageView ivRight
		, com.evvelor.baselib.view.IndicatorSeekBar seekBar
		, android.widget.TextView tvHr
		, android.widget.TextView tvLeads
		, android.widget.TextView tvMarkTime
		, android.widget.TextView tvTime
		, com.evvelor.baselib.view.ReportXWaveView2 waveView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ctl13 = ctl13;
		this.ivBack = ivBack;
		this.ivLead = ivLead;
		this.ivLeft = ivLeft;
		this.ivList = ivList;
		this.ivRight = ivRight;
		this.seekBar = seekBar;
		this.tvHr = tvHr;
		this.tvLeads = tvLeads;
		this.tvMarkTime = tvMarkTime;
		this.tvTime = tvTime;
		this.waveView = waveView;
	}

	@NonNull
	public static ActivityHistoryEcgEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHistoryEcgEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// A non-null root with attachToRoot false only supplies layout params; the tree stays
		// detached.
		return ViewDataBinding.<ActivityHistoryEcgEnlargeBinding>inflateInternal(inflater, R.layout.activity_history_ecg_enlarge, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityHistoryEcgEnlargeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHistoryEcgEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent, so the root gets no parent layout params and is not attached.
		return ViewDataBinding.<ActivityHistoryEcgEnlargeBinding>inflateInternal(inflater, R.layout.activity_history_ecg_enlarge, null, false, component);
	}

	public static ActivityHistoryEcgEnlargeBinding bind(@NonNull View view) {
		// view must be the root of an inflated activity_history_ecg_enlarge tree.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHistoryEcgEnlargeBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast depends on the library returning the subclass registered for this layout id.
		return (ActivityHistoryEcgEnlargeBinding)bind(component, view, R.layout.activity_history_ecg_enlarge);
	}
}
