/*
 * Holds three typed views of the dialog_station_setting layout, an OK text button, a checkbox and
 * a cancel text button, and provides factories that inflate the layout or bind an existing view.
 * Each overload lacking a component supplies DataBindingUtil's default component and forwards to
 * its deprecated twin. The twins ask the base library for the binding of
 * R.layout.dialog_station_setting and cast it to this type, and the constructor fills the final
 * fields once.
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
 * Base type for dialog_station_setting.
 */
public abstract class DialogStationSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnOk;
    /**
     * A CheckBox rather than a TextView, so callers can read its checked state directly.
     */
    @NonNull
    public final CheckBox cbNotRemindAgain;
    @NonNull
    public final TextView tvBtnCancel;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected DialogStationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnOk
        , CheckBox cbNotRemindAgain
        , TextView tvBtnCancel) {
        // The count passed by the subclass is 0, so the base class tracks no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.cbNotRemindAgain = cbNotRemindAgain;
        this.tvBtnCancel = tvBtnCancel;
    }
    @NonNull
    public static DialogStationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // With attachToRoot false, root is used only for layout parameters and the tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast is sound when the library returns the binding registered for
        // dialog_station_setting.
        return ((DialogStationSettingBinding)inflateInternal(inflater, R.layout.dialog_station_setting, root, attachToRoot, component));
    }
    @NonNull
    public static DialogStationSettingBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogStationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // Inflates with no parent, so the caller decides where the returned root goes.
        return ((DialogStationSettingBinding)inflateInternal(inflater, R.layout.dialog_station_setting, null, false, component));
    }
    @NonNull
    public static DialogStationSettingBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogStationSettingBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The layout id chooses which binding the library looks up or creates for view.
        return ((DialogStationSettingBinding)bind(component, view, R.layout.dialog_station_setting));
    }
}
