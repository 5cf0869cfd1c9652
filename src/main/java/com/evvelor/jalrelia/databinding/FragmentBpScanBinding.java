/*
 * Exposes the views of the fragment_bp_history scan layout (fragment_bp_scan): an image, a tip
 * text and an included toolbar, which appears as its own binding rather than as a view. The static
 * inflate and bind methods hand the layout id to ViewDataBinding and cast the binding it returns.
 * The overloads without a component use DataBindingUtil's default.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class FragmentBpScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView gifBpDeviceImage;
    /**
     * Binding of the included toolbar layout from the base library. Its views are reached through
     * this object.
     */
    @NonNull
    public final BaseLayoutSecondToolbarBinding toolbar;
    @NonNull
    public final TextView tvBpBindTips;

    /**
     * Arguments arrive from the subclass in this order: the image, then the toolbar binding, then
     * the tip text.
     */
    protected FragmentBpScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView gifBpDeviceImage, BaseLayoutSecondToolbarBinding toolbar,
        TextView tvBpBindTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifBpDeviceImage = gifBpDeviceImage;
        this.toolbar = toolbar;
        this.tvBpBindTips = tvBpBindTips;
    }

    @NonNull
    public static FragmentBpScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBpScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_bp_scan and returns the binding registered for it.
        return ViewDataBinding.<FragmentBpScanBinding>inflateInternal(inflater, R.layout.fragment_bp_scan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBpScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBpScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent to supply layout parameters.
        return ViewDataBinding.<FragmentBpScanBinding>inflateInternal(inflater, R.layout.fragment_bp_scan, null, false, component);
    }

    public static FragmentBpScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBpScanBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_bp_scan tree.
        return (FragmentBpScanBinding)bind(component, view, R.layout.fragment_bp_scan);
    }
}
