/*
 * Declares the typed view fields of the ECG PDF history layout, a list, a send text view and the
 * included toolbar's own binding, along with the static entry points that inflate or bind that
 * layout. Every inflate overload ends in inflateInternal with R.layout.activity_history_ecg_pdf,
 * and every bind overload ends in the framework's bind lookup, so each path yields a binding typed
 * as this class.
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

public abstract class ActivityHistoryEcgPdfBinding extends ViewDataBinding {
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;
	@NonNull
	public final android.widget.TextView send;
	/**
	 * A nested binding for the included toolbar layout rather than a plain view.
	 */
	@NonNull
	public final com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding toolbar;

	protected ActivityHistoryEcgPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.recyclerview.widget.RecyclerView rv
		, android.widget.TextView send
		, com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding toolbar
		) {
		// The local field count tells ViewDataBinding how many observable slots the subclass
		// tracks.
		super(_bindingComponent, _root, _localFieldCount);
		this.rv = rv;
		this.send = send;
		this.toolbar = toolbar;
	}

	@NonNull
	public static ActivityHistoryEcgPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHistoryEcgPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityHistoryEcgPdfBinding>inflateInternal(inflater, R.layout.activity_history_ecg_pdf, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityHistoryEcgPdfBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityHistoryEcgPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent is given and nothing is attached, so the caller places the returned root
		// itself.
		return ViewDataBinding.<ActivityHistoryEcgPdfBinding>inflateInternal(inflater, R.layout.activity_history_ecg_pdf, null, false, component);
	}

	public static ActivityHistoryEcgPdfBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityHistoryEcgPdfBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast holds only when the view was inflated from this layout.
		return (ActivityHistoryEcgPdfBinding)bind(component, view, R.layout.activity_history_ecg_pdf);
	}
}
