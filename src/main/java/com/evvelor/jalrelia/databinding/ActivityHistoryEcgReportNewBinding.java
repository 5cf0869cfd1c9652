/*
 * Declares typed fields for the new ECG history report layout (back icon, title, right-hand label,
 * list and send view) plus static inflate and bind entry points. The inflate overloads all reach
 * inflateInternal with R.layout.activity_history_ecg_report_new, and the bind overloads reach the
 * framework's bind lookup, so each path yields a binding typed as this class.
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

public abstract class ActivityHistoryEcgReportNewBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView ivBack;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;
	@NonNull
	public final android.widget.TextView send;
	@NonNull
	public final android.widget.TextView tvRight;
	@NonNull
	public final android.widget.TextView tvTitle;

	/**
	 * Arguments follow field order, so ActivityHistoryEcgReportNewBindingImpl supplies its slots
	 * as 1, 4, 5, 3, 2 to match.
	 */
	protected ActivityHistoryEcgReportNewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView ivBack
		, androidx.recyclerview.widget.RecyclerView rv
		, android.widget.TextView send
		, android.widget.TextView tvRight
		, android.widget.TextView tvTitle
		) {
		// The local field count is how many observable slots the subclass tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.ivBack = ivBack;
		this.rv = rv;
		this.send = send;
		this.tvRight = tvRight;
		this.tvTitle = tvTitle;
	}

	@NonNull
	public static ActivityHistoryEcgReportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHistoryEcgReportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityHistoryEcgReportNewBinding>inflateInternal(inflater, R.layout.activity_history_ecg_report_new, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityHistoryEcgReportNewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHistoryEcgReportNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflated with no parent and not attached, so the caller adds the root to a container
		// itself.
		return ViewDataBinding.<ActivityHistoryEcgReportNewBinding>inflateInternal(inflater, R.layout.activity_history_ecg_report_new, null, false, component);
	}

	public static ActivityHistoryEcgReportNewBinding bind(@NonNull View view) {
		// Falls back to the default component from DataBindingUtil.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHistoryEcgReportNewBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when the view came from this layout.
		return (ActivityHistoryEcgReportNewBinding)bind(component, view, R.layout.activity_history_ecg_report_new);
	}
}
