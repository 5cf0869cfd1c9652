/*
 * Holds the two views of the choose-model dialog and the static factories that inflate or bind it.
 * Inflate overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. Those call inflateInternal with R.layout.oxys_sp_choose_model_dialog and cast
 * the result, and bind does the same for a view that is already inflated.
 * OxysSpChooseModelDialogBindingImpl is the shown subclass that supplies the two views.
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

import com.evvelor.jalrelia.R;

/**
 * Base type for oxys_sp_choose_model_dialog.
 */
public abstract class OxysSpChooseModelDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView gifIntroChooseModel;
    @NonNull
    public final TextView tvChooseModeOk;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected OxysSpChooseModelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView gifIntroChooseModel
        , TextView tvChooseModeOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifIntroChooseModel = gifIntroChooseModel;
        this.tvChooseModeOk = tvChooseModeOk;
    }
    /**
     * Forwards to the four-argument overload. attachToRoot decides whether the inflated tree is
     * added to root, or root only lends layout parameters.
     */
    @NonNull
    public static OxysSpChooseModelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OxysSpChooseModelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((OxysSpChooseModelDialogBinding)inflateInternal(inflater, R.layout.oxys_sp_choose_model_dialog, root, attachToRoot, component));
    }
    /**
     * No parent is given, so the layout_ attributes on the layout's root are dropped.
     */
    @NonNull
    public static OxysSpChooseModelDialogBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OxysSpChooseModelDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((OxysSpChooseModelDialogBinding)inflateInternal(inflater, R.layout.oxys_sp_choose_model_dialog, null, false, component));
    }
    /**
     * Reuses an inflated view instead of inflating a new one; the cast assumes the view came from
     * oxys_sp_choose_model_dialog.
     */
    @NonNull
    public static OxysSpChooseModelDialogBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OxysSpChooseModelDialogBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((OxysSpChooseModelDialogBinding)bind(component, view, R.layout.oxys_sp_choose_model_dialog));
    }
}
