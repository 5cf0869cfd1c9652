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
 * Base type for activity_weight_data_comparison.
 */
public abstract class ActivityWeightDataComparisonBinding extends ViewDataBinding {
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected ActivityWeightDataComparisonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((ActivityWeightDataComparisonBinding)inflateInternal(inflater, R.layout.activity_weight_data_comparison, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWeightDataComparisonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((ActivityWeightDataComparisonBinding)inflateInternal(inflater, R.layout.activity_weight_data_comparison, null, false, component));
    }
    @NonNull
    public static ActivityWeightDataComparisonBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityWeightDataComparisonBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((ActivityWeightDataComparisonBinding)bind(component, view, R.layout.activity_weight_data_comparison));
    }
}
