/*
 * Holds typed references to four TextViews of the wl_dialog_weight_mine layout and offers static
 * factories that inflate that layout or wrap a view that is already inflated. Each inflate and
 * bind overload resolves to the ViewDataBinding helpers with R.layout.wl_dialog_weight_mine and
 * casts the result to this type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass hands the views in through the
 * protected constructor.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for wl_dialog_weight_mine.
 */
public abstract class WlDialogWeightMineBinding extends ViewDataBinding {
    @NonNull
    public final TextView tv2kg;
    @NonNull
    public final TextView tvBtnMine;
    @NonNull
    public final TextView tvBtnNotMine;
    @NonNull
    public final TextView tvDialogOutRange;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected WlDialogWeightMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tv2kg
        , TextView tvBtnMine
        , TextView tvBtnNotMine
        , TextView tvDialogOutRange) {
        // The superclass is set up with component, root and field count before the four view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tv2kg = tv2kg;
        this.tvBtnMine = tvBtnMine;
        this.tvBtnNotMine = tvBtnNotMine;
        this.tvDialogOutRange = tvDialogOutRange;
    }
    @NonNull
    public static WlDialogWeightMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Uses the default component. With attachToRoot false, the given root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WlDialogWeightMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((WlDialogWeightMineBinding)inflateInternal(inflater, R.layout.wl_dialog_weight_mine, root, attachToRoot, component));
    }
    @NonNull
    public static WlDialogWeightMineBinding inflate(@NonNull LayoutInflater inflater)
        {
        // Passes a null parent and no attach, so the returned root view is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WlDialogWeightMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((WlDialogWeightMineBinding)inflateInternal(inflater, R.layout.wl_dialog_weight_mine, null, false, component));
    }
    @NonNull
    public static WlDialogWeightMineBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WlDialogWeightMineBinding bind(@NonNull View view, @Nullable Object component)
        {
        // No inflation happens here. The given view must already hold the wl_dialog_weight_mine
        // tree for the cast to hold.
        return ((WlDialogWeightMineBinding)bind(component, view, R.layout.wl_dialog_weight_mine));
    }
}
