/*
 * Holds the five views of the tip dialog and the static factories that create the binding. The
 * views are two btn-prefixed TextViews, a checkbox and two more TextViews. Every inflate overload
 * ends in inflateInternal with R.layout.oxys_sp_tip_dialog and casts the result, and the bind
 * overloads do the same for a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that take it as an Object.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for oxys_sp_tip_dialog.
 */
public abstract class OxysSpTipDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnChooseModel;
    @NonNull
    public final TextView btnTipsOk;
    /**
     * The binding holds only the view. Whether it is checked is read from the AppCompatCheckBox
     * itself, not from a bound variable.
     */
    @NonNull
    public final AppCompatCheckBox cbAgree;
    @NonNull
    public final TextView oxyTipDialogT1;
    @NonNull
    public final TextView oxyTipDialogT2;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected OxysSpTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnChooseModel
        , TextView btnTipsOk
        , AppCompatCheckBox cbAgree
        , TextView oxyTipDialogT1
        , TextView oxyTipDialogT2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseModel = btnChooseModel;
        this.btnTipsOk = btnTipsOk;
        this.cbAgree = cbAgree;
        this.oxyTipDialogT1 = oxyTipDialogT1;
        this.oxyTipDialogT2 = oxyTipDialogT2;
    }
    /**
     * With attachToRoot false, root lends layout parameters without the dialog's views being added
     * to it.
     */
    @NonNull
    public static OxysSpTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OxysSpTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((OxysSpTipDialogBinding)inflateInternal(inflater, R.layout.oxys_sp_tip_dialog, root, attachToRoot, component));
    }
    /**
     * No parent and no attaching, so the layout_ attributes on the root of oxys_sp_tip_dialog are
     * dropped.
     */
    @NonNull
    public static OxysSpTipDialogBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OxysSpTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((OxysSpTipDialogBinding)inflateInternal(inflater, R.layout.oxys_sp_tip_dialog, null, false, component));
    }
    /**
     * Returns the binding for an existing view of oxys_sp_tip_dialog rather than inflating a new
     * tree.
     */
    @NonNull
    public static OxysSpTipDialogBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OxysSpTipDialogBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((OxysSpTipDialogBinding)bind(component, view, R.layout.oxys_sp_tip_dialog));
    }
}
