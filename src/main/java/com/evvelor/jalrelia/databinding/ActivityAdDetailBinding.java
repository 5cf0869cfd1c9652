/*
 * Gives typed, final references to four views of the activity_ad_detail layout (two ImageViews and
 * two TextViews) and static factories to obtain them. The non-deprecated inflate overloads and the
 * one-argument bind fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated
 * overloads. Those pass R.layout.activity_ad_detail to ViewDataBinding, and the library maps that
 * layout id to the concrete subclass it returns.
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

public abstract class ActivityAdDetailBinding extends ViewDataBinding {
	@NonNull
	public final android.widget.ImageView cover;
	@NonNull
	public final android.widget.ImageView ivAcListBack;
	@NonNull
	public final android.widget.TextView join;
	@NonNull
	public final android.widget.TextView tvAdTitle;

	/**
	 * The subclass looks up the views and must pass them in this parameter order; _localFieldCount
	 * is the number of observable slots the superclass reserves.
	 */
	protected ActivityAdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView cover
		, android.widget.ImageView ivAcListBack
		, android.widget.TextView join
		, android.widget.TextView tvAdTitle
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cover = cover;
		this.ivAcListBack = ivAcListBack;
		this.join = join;
		this.tvAdTitle = tvAdTitle;
	}

	@NonNull
	public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// When root is non-null and attachToRoot is false, root only supplies layout params and
		// the new tree stays detached.
		return ViewDataBinding.<ActivityAdDetailBinding>inflateInternal(inflater, R.layout.activity_ad_detail, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityAdDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// A null parent means the root view gets no parent layout params and is never attached.
		return ViewDataBinding.<ActivityAdDetailBinding>inflateInternal(inflater, R.layout.activity_ad_detail, null, false, component);
	}

	public static ActivityAdDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityAdDetailBinding bind(@NonNull View view, @Nullable Object component) {
		// view must be the root of an inflated activity_ad_detail tree; the cast relies on the
		// library returning the subclass registered for this layout id.
		return (ActivityAdDetailBinding)bind(component, view, R.layout.activity_ad_detail);
	}
}
