/*
 * Gives typed access to the five views of popup_window_user_list: two ImageViews, a RecyclerView
 * and two TextViews. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates the binding and calls the constructor with views already located. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;

/**
 * Base type for popup_window_user_list.
 */
public abstract class PopupWindowUserListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUserBabyIcon;
    @NonNull
    public final ImageView ivUserIcon;
    @NonNull
    public final RecyclerView rvMemberList;
    @NonNull
    public final TextView tvBtnMembers;
    @NonNull
    public final TextView tvMemberName;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected PopupWindowUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivUserBabyIcon
        , ImageView ivUserIcon
        , RecyclerView rvMemberList
        , TextView tvBtnMembers
        , TextView tvMemberName) {
        // The subclass passes 0 observed fields, as this layout has no expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUserBabyIcon = ivUserBabyIcon;
        this.ivUserIcon = ivUserIcon;
        this.rvMemberList = rvMemberList;
        this.tvBtnMembers = tvBtnMembers;
        this.tvMemberName = tvMemberName;
    }
    @NonNull
    public static PopupWindowUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // When attachToRoot is false, root only supplies layout parameters and the view stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupWindowUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // Casts the result of inflateInternal instead of passing a type argument; either way the
        // object is the binding for R.layout.popup_window_user_list.
        return ((PopupWindowUserListBinding)inflateInternal(inflater, R.layout.popup_window_user_list, root, attachToRoot, component));
    }
    @NonNull
    public static PopupWindowUserListBinding inflate(@NonNull LayoutInflater inflater)
        {
        // Without a parent the top view gets no parent-based layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupWindowUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        // A null root with attachToRoot false inflates detached from any parent.
        return ((PopupWindowUserListBinding)inflateInternal(inflater, R.layout.popup_window_user_list, null, false, component));
    }
    @NonNull
    public static PopupWindowUserListBinding bind(@NonNull View view)
        {
        // Binds to an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopupWindowUserListBinding bind(@NonNull View view, @Nullable Object component)
        {
        // The layout id tells the binder which layout the view is expected to come from; the
        // result is cast to this type.
        return ((PopupWindowUserListBinding)bind(component, view, R.layout.popup_window_user_list));
    }
}
