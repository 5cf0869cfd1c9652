/*
 * Declares the typed view holder for the activity_history_temp_list layout: one public final field
 * per identified view, each filled once by the protected constructor. Callers get an instance
 * through the static inflate and bind factories, which all pass that layout id to ViewDataBinding.
 * Overloads without a component argument fill in DataBindingUtil's default component. A subclass
 * supplies the concrete views, in the constructor's parameter order.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

/**
 * Abstract, so an instance exists only through a subclass that has already located every view.
 */
public abstract class ActivityHistoryTempListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.helper.widget.Layer ctl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlBelong;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlDelete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ctlShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBelong;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDelete;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRight;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShare;
    @NonNull
    public final android.widget.FrameLayout pdfContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout top;
    @NonNull
    public final android.widget.TextView tvAll;
    @NonNull
    public final android.widget.TextView tvBelong;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvShare;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvToolBarName;

    /**
     * Assigns each argument to the field of the same name; _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected ActivityHistoryTempListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.helper.widget.Layer ctl
        , androidx.constraintlayout.widget.ConstraintLayout ctlBelong
        , androidx.constraintlayout.widget.ConstraintLayout ctlDelete
        , androidx.constraintlayout.widget.ConstraintLayout ctlShare
        , androidx.appcompat.widget.AppCompatImageView iv
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivBelong
        , androidx.appcompat.widget.AppCompatImageView ivDelete
        , androidx.appcompat.widget.AppCompatImageView ivRight
        , androidx.appcompat.widget.AppCompatImageView ivShare
        , android.widget.FrameLayout pdfContainer
        , androidx.recyclerview.widget.RecyclerView rv
        , com.angcyo.tablayout.DslTabLayout tabLayout
        , androidx.constraintlayout.widget.ConstraintLayout toolbar
        , androidx.constraintlayout.widget.ConstraintLayout top
        , android.widget.TextView tvAll
        , android.widget.TextView tvBelong
        , android.widget.TextView tvCancel
        , android.widget.TextView tvDelete
        , android.widget.TextView tvShare
        , android.widget.TextView tvTime
        , android.widget.TextView tvToolBarName
    ) {
        // Runs first, as Java requires, so the base class holds the root and component before any
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctl = ctl;
        this.ctlBelong = ctlBelong;
        this.ctlDelete = ctlDelete;
        this.ctlShare = ctlShare;
        this.iv = iv;
        this.ivBack = ivBack;
        this.ivBelong = ivBelong;
        this.ivDelete = ivDelete;
        this.ivRight = ivRight;
        this.ivShare = ivShare;
        this.pdfContainer = pdfContainer;
        this.rv = rv;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.top = top;
        this.tvAll = tvAll;
        this.tvBelong = tvBelong;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvToolBarName = tvToolBarName;
    }

    /**
     * Inflates the layout with the default component; attachToRoot decides whether the new view is
     * added to root.
     */
    @NonNull
    public static ActivityHistoryTempListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking an explicit component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityHistoryTempListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding cast to this type.
        return androidx.databinding.ViewDataBinding.<ActivityHistoryTempListBinding>inflateInternal(inflater, R.layout.activity_history_temp_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ActivityHistoryTempListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryTempListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so the layout's root takes no parent layout params.
        return androidx.databinding.ViewDataBinding.<ActivityHistoryTempListBinding>inflateInternal(inflater, R.layout.activity_history_temp_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_history_temp_list, using the default component.
     */
    @NonNull
    public static ActivityHistoryTempListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryTempListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns the binding for this view and layout id; the cast fits because the
        // id names this layout.
        return (ActivityHistoryTempListBinding)bind(component, view, R.layout.activity_history_temp_list);
    }
}
