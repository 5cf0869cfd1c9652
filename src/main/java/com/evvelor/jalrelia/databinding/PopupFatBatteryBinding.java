/*
 * Exposes a TextView and a CheckBox from the popup_fat_battery layout, and offers static factories
 * that inflate that layout or bind a view already inflated from it. Overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to deprecated twins. Those twins pass
 * R.layout.popup_fat_battery to ViewDataBinding and cast the result to this type.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

/**
 * Base type for popup_fat_battery.
 */
public abstract class PopupFatBatteryBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClaimData;
    @NonNull
    public final CheckBox cbNotRemindAgain;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected PopupFatBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnClaimData
        , CheckBox cbNotRemindAgain) {
        // _localFieldCount goes to the base class; the two views are then stored once and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClaimData = btnClaimData;
        this.cbNotRemindAgain = cbNotRemindAgain;
    }
    /**
     * attachToRoot true adds the tree to root; false lets root only supply layout parameters.
     */
    @NonNull
    public static PopupFatBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFatBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The explicit cast throws ClassCastException if the binding built for popup_fat_battery
        // is not a subclass of this type.
        return ((PopupFatBatteryBinding)inflateInternal(inflater, R.layout.popup_fat_battery, root, attachToRoot, component));
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static PopupFatBatteryBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupFatBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // The component may be null here, as in the other deprecated overloads.
        return ((PopupFatBatteryBinding)inflateInternal(inflater, R.layout.popup_fat_battery, null, false, component));
    }
    /**
     * Wraps a view already inflated from popup_fat_battery without inflating again.
     */
    @NonNull
    public static PopupFatBatteryBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupFatBatteryBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((PopupFatBatteryBinding)bind(component, view, R.layout.popup_fat_battery));
    }
}
