/*
 * Declares typed references for the activity_pc300_ecg_setting_layout layout. It holds two
 * parallel sets of container, image, radio button and text views, plus titleBar, a nested binding
 * for the included second toolbar. The protected constructor stores each reference once. The
 * static inflate and bind overloads all reach inflateInternal or bind with this layout's id,
 * filling in DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.jalrelia.R;

public abstract class ActivityPc300EcgSettingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clH600;
    @NonNull
    public final ConstraintLayout clM5;
    @NonNull
    public final ImageView ivH600;
    @NonNull
    public final ImageView ivM5;
    @NonNull
    public final RadioButton rbH600;
    @NonNull
    public final RadioButton rbM5;
    /**
     * This include is exposed as titleBar rather than toolbar, so code reaching the included
     * toolbar must use this field name.
     */
    @NonNull
    public final BaseLayoutSecondToolbarBinding titleBar;
    @NonNull
    public final AppCompatTextView tvH600;
    @NonNull
    public final AppCompatTextView tvM5;
    /**
     * Parameters are in alphabetical field order, and a subclass must pass its views in exactly
     * this order. Several share a type, for example clH600 and clM5 are both ConstraintLayout, so
     * a swap would still compile.
     */
    protected ActivityPc300EcgSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clH600, ConstraintLayout clM5, ImageView ivH600, ImageView ivM5,
        RadioButton rbH600, RadioButton rbM5, BaseLayoutSecondToolbarBinding titleBar,
        AppCompatTextView tvH600, AppCompatTextView tvM5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clH600 = clH600;
        this.clM5 = clM5;
        this.ivH600 = ivH600;
        this.ivM5 = ivM5;
        this.rbH600 = rbH600;
        this.rbM5 = rbM5;
        this.titleBar = titleBar;
        this.tvH600 = tvH600;
        this.tvM5 = tvM5;
    }
    @NonNull
    public static ActivityPc300EcgSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // Resolves the default component and forwards; attachToRoot decides whether the new view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPc300EcgSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        return ((ActivityPc300EcgSettingLayoutBinding)inflateInternal(inflater, R.layout.activity_pc300_ecg_setting_layout, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityPc300EcgSettingLayoutBinding inflate(@NonNull LayoutInflater inflater)
        {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPc300EcgSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // A null parent and attachToRoot false leave the view unattached.
        return ((ActivityPc300EcgSettingLayoutBinding)inflateInternal(inflater, R.layout.activity_pc300_ecg_setting_layout, null, false, component));
    }
    @NonNull
    public static ActivityPc300EcgSettingLayoutBinding bind(@NonNull View view)
        {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityPc300EcgSettingLayoutBinding bind(@NonNull View view, @Nullable Object component)
        {
        // Casts from the base type; bind looks up the binding for a view inflated from this
        // layout.
        return ((ActivityPc300EcgSettingLayoutBinding)bind(component, view, R.layout.activity_pc300_ecg_setting_layout));
    }
}
