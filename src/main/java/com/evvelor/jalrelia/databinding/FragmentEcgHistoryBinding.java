/*
 * Abstract binding for the fragment_ecg_history layout. It holds a pull-to-refresh container, a
 * list and three text views, with static factories that inflate the layout or bind a view already
 * inflated from it. The overloads that take no component fill in DataBindingUtil's default
 * component and forward to the deprecated ones. Those call the ViewDataBinding helpers with this
 * layout's id.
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

public abstract class FragmentEcgHistoryBinding extends ViewDataBinding {
	@NonNull
	public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rv;
	@NonNull
	public final android.widget.TextView tvMore;
	@NonNull
	public final android.widget.TextView tvRefresh;
	@NonNull
	public final android.widget.TextView tvSyncData;

	/**
	 * Subclasses must pass the views in exactly this order. tvMore, tvRefresh and tvSyncData are
	 * all TextViews, so swapping two of them would still compile but store the wrong view.
	 * _localFieldCount goes to the base, which sizes its observed-field table from it.
	 */
	protected FragmentEcgHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
		, com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refresh
		, androidx.recyclerview.widget.RecyclerView rv
		, android.widget.TextView tvMore
		, android.widget.TextView tvRefresh
		, android.widget.TextView tvSyncData
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.refresh = refresh;
		this.rv = rv;
		this.tvMore = tvMore;
		this.tvRefresh = tvRefresh;
		this.tvSyncData = tvSyncData;
	}

	@NonNull
	public static FragmentEcgHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The root and attachToRoot values are passed through unchanged. When attachToRoot is
		// true, the inflated view is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentEcgHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<FragmentEcgHistoryBinding>inflateInternal(inflater, R.layout.fragment_ecg_history, root, attachToRoot, component);
	}

	@NonNull
	public static FragmentEcgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and without attaching, so the caller must add the returned root
		// view to a container itself.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static FragmentEcgHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<FragmentEcgHistoryBinding>inflateInternal(inflater, R.layout.fragment_ecg_history, null, false, component);
	}

	public static FragmentEcgHistoryBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentEcgHistoryBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of an inflated fragment_ecg_history layout. The looked-up
		// binding is cast to this type.
		return (FragmentEcgHistoryBinding)bind(component, view, R.layout.fragment_ecg_history);
	}
}
