/*
 * Binds the ele8_weight_pdf_header layout but exposes no view fields, so callers reach its content
 * only through the root view. Overloads without a component fill in DataBindingUtil's default
 * component and forward to their deprecated twins, which ask the base library for the binding of
 * R.layout.ele8_weight_pdf_header and cast the result to this type.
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
 * Base type for ele8_weight_pdf_header.
 */
public abstract class Ele8WeightPdfHeaderBinding extends ViewDataBinding {
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected Ele8WeightPdfHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Only the root and the observable count reach the base class; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static Ele8WeightPdfHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // attachToRoot true adds the tree to root; false uses root for layout parameters only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Ele8WeightPdfHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast holds when the library returns the binding for this layout id.
        return ((Ele8WeightPdfHeaderBinding)inflateInternal(inflater, R.layout.ele8_weight_pdf_header, root, attachToRoot, component));
    }
    @NonNull
    public static Ele8WeightPdfHeaderBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static Ele8WeightPdfHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // A null parent leaves the tree detached and without parent layout parameters.
        return ((Ele8WeightPdfHeaderBinding)inflateInternal(inflater, R.layout.ele8_weight_pdf_header, null, false, component));
    }
    @NonNull
    public static Ele8WeightPdfHeaderBinding bind(@NonNull View view)
        {
        // Uses the default component, so only view is needed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Ele8WeightPdfHeaderBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The layout id tells the library which binding to find or create for view.
        return ((Ele8WeightPdfHeaderBinding)bind(component, view, R.layout.ele8_weight_pdf_header));
    }
}
