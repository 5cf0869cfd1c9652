/*
 * Exposes the one view of the care group layout that code reaches by id, a FragmentContainerView.
 * It also provides static inflate and bind entry points that go through the data binding library
 * with R.layout.activity_care_group. The concrete subclass locates the container and passes it to
 * the protected constructor, which stores it in a final field.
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

public abstract class ActivityCareGroupBinding extends ViewDataBinding {
	@NonNull
	public final androidx.fragment.app.FragmentContainerView navHostFragment;

	/**
	 * Stores the container found in the inflated tree. The super call records the component, the
	 * root and the count of observed local fields.
	 */
	protected ActivityCareGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.fragment.app.FragmentContainerView navHostFragment
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.navHostFragment = navHostFragment;
	}

	@NonNull
	public static ActivityCareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component. With attachToRoot false, root only supplies layout
		// parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ActivityCareGroupBinding>inflateInternal(inflater, R.layout.activity_care_group, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityCareGroupBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityCareGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent, the XML root's layout_* attributes are not applied when inflating.
		return ViewDataBinding.<ActivityCareGroupBinding>inflateInternal(inflater, R.layout.activity_care_group, null, false, component);
	}

	public static ActivityCareGroupBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityCareGroupBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must be the root of this layout, and the cast depends on this layout id
		// selecting this binding type.
		return (ActivityCareGroupBinding)bind(component, view, R.layout.activity_care_group);
	}
}
