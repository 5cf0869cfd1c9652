/*
 * Holds typed references to seven views of the wl_dialog_weight_baby layout and gives static
 * factories that either inflate that layout or wrap a view tree that is already inflated. Each
 * inflate and bind overload ends in the ViewDataBinding helpers with
 * R.layout.wl_dialog_weight_baby and casts the result to this type, so the concrete subclass fills
 * the fields through the protected constructor. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for wl_dialog_weight_baby: the save bar and the not-saved bar.
 */
public abstract class WlDialogWeightBabyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llContainerBottom;
    @NonNull
    public final LinearLayout llContainerBottomNotSave;
    @NonNull
    public final TextView tvBtnAbnormalData;
    @NonNull
    public final TextView tvBtnDelBabyWeight;
    @NonNull
    public final TextView tvBtnNotSaveOk;
    @NonNull
    public final TextView tvBtnSaveBabyWeight;
    @NonNull
    public final TextView tvDialogTitle;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected WlDialogWeightBabyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llContainerBottom
        , LinearLayout llContainerBottomNotSave
        , TextView tvBtnAbnormalData
        , TextView tvBtnDelBabyWeight
        , TextView tvBtnNotSaveOk
        , TextView tvBtnSaveBabyWeight
        , TextView tvDialogTitle) {
        // The superclass gets the binding component, root view and observable field count before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once here and is final, so the set of views stays fixed for the
        // life of the binding.
        this.llContainerBottom = llContainerBottom;
        this.llContainerBottomNotSave = llContainerBottomNotSave;
        this.tvBtnAbnormalData = tvBtnAbnormalData;
        this.tvBtnDelBabyWeight = tvBtnDelBabyWeight;
        this.tvBtnNotSaveOk = tvBtnNotSaveOk;
        this.tvBtnSaveBabyWeight = tvBtnSaveBabyWeight;
        this.tvDialogTitle = tvDialogTitle;
    }
    @NonNull
    public static WlDialogWeightBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Uses the default component. The root and attachToRoot values go to the inflater
        // unchanged, so with attachToRoot false the root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WlDialogWeightBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast holds because inflateInternal returns the binding for wl_dialog_weight_baby,
        // whose concrete type extends this class.
        return ((WlDialogWeightBabyBinding)inflateInternal(inflater, R.layout.wl_dialog_weight_baby, root, attachToRoot, component));
    }
    @NonNull
    public static WlDialogWeightBabyBinding inflate(@NonNull LayoutInflater inflater)
        {
        // No parent is given, so the call passes a null root and false for attach. The returned
        // root view is detached and gets no layout parameters from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WlDialogWeightBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((WlDialogWeightBabyBinding)inflateInternal(inflater, R.layout.wl_dialog_weight_baby, null, false, component));
    }
    @NonNull
    public static WlDialogWeightBabyBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WlDialogWeightBabyBinding bind(@NonNull View view, @Nullable Object component)
        {
        // bind does not inflate anything. It wraps a view whose tree must already come from
        // wl_dialog_weight_baby.
        return ((WlDialogWeightBabyBinding)bind(component, view, R.layout.wl_dialog_weight_baby));
    }
}
