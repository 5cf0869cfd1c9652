/*
 * Declares typed fields for both panels of the firmware-update dialog layout: a normal panel with
 * a "don't show again" check box and cancel and upgrade texts, and a forced panel with its own
 * title, description and upgrade text. Which panel is visible is left to the calling code. The
 * static inflate and bind overloads without a component supply DataBindingUtil's default
 * component. All paths reach inflateInternal or bind with R.layout.dialog_fw_upgrade.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for dialog_fw_upgrade: the normal and the forced firmware-update panels.
 */
public abstract class DialogFwUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbNotShowAgain;
    /**
     * clUpgrade and clUpgradeForce are separate containers, so the calling code can show one panel
     * and hide the other.
     */
    @NonNull
    public final ConstraintLayout clUpgrade;
    @NonNull
    public final ConstraintLayout clUpgradeForce;
    @NonNull
    public final TextView fwUpgrade;
    @NonNull
    public final TextView fwUpgradeCancel;
    /**
     * The name textView36 comes from the view's ID in the layout, not from its role.
     */
    @NonNull
    public final TextView textView36;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvUpgradeForce;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected DialogFwUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbNotShowAgain
        , ConstraintLayout clUpgrade
        , ConstraintLayout clUpgradeForce
        , TextView fwUpgrade
        , TextView fwUpgradeCancel
        , TextView textView36
        , TextView tvDescription
        , TextView tvTitle
        , TextView tvTitle2
        , TextView tvUpgradeForce) {
        // The count is handed to the base class, which uses it to size its tracking of observed
        // objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbNotShowAgain = cbNotShowAgain;
        this.clUpgrade = clUpgrade;
        this.clUpgradeForce = clUpgradeForce;
        this.fwUpgrade = fwUpgrade;
        this.fwUpgradeCancel = fwUpgradeCancel;
        this.textView36 = textView36;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvUpgradeForce = tvUpgradeForce;
    }
    @NonNull
    public static DialogFwUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // The default component is null unless one was registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFwUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast form does the same job as the typed inflateInternal call used by the sibling
        // bindings.
        return ((DialogFwUpgradeBinding)inflateInternal(inflater, R.layout.dialog_fw_upgrade, root, attachToRoot, component));
    }
    @NonNull
    public static DialogFwUpgradeBinding inflate(@NonNull LayoutInflater inflater)
        {
        // This ends in the null-parent overload, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFwUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // With no parent and no attaching, the caller must add the returned root to a container.
        return ((DialogFwUpgradeBinding)inflateInternal(inflater, R.layout.dialog_fw_upgrade, null, false, component));
    }
    @NonNull
    public static DialogFwUpgradeBinding bind(@NonNull View view)
        {
        // For a view that is already inflated, this wraps it instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFwUpgradeBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The layout ID decides which binding class the view is matched to before the cast to this
        // base type.
        return ((DialogFwUpgradeBinding)bind(component, view, R.layout.dialog_fw_upgrade));
    }
}
