/*
 * Declares the typed view holder for the activity_history_weight_list layout. It holds one public
 * final field for each identified view, including a BottomSheetLayout, a RecyclerView and a
 * DslTabLayout, each filled once by the protected constructor. Callers get instances through the
 * static inflate and bind factories, which all pass that layout id to ViewDataBinding. Overloads
 * without a component argument use DataBindingUtil's default component. The field set differs from
 * the temperature list binding, so code that switches between the two screens cannot share
 * references.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

/**
 * Abstract; a subclass must locate every view and hand it to the constructor.
 */
public abstract class ActivityHistoryWeightListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView bottom;
    @NonNull
    public final android.widget.TextView bottom2;
    /**
     * Declared as the baselib BottomSheetLayout type, so the layout's view with this id must be
     * that class or a subclass.
     */
    @NonNull
    public final com.evvelor.baselib.view.BottomSheetLayout bottomSheetLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDataExportContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShareCsv;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivToolBarMore;
    @NonNull
    public final android.widget.LinearLayout ll;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final com.angcyo.tablayout.DslTabLayout tabLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;
    @NonNull
    public final android.widget.LinearLayout top;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvCompare;
    @NonNull
    public final android.widget.TextView tvExportTitle;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView tvSelectMonth;
    @NonNull
    public final android.widget.TextView tvSelectSeason;
    @NonNull
    public final android.widget.TextView tvSelectTitle;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvToolBarName;

    /**
     * Parameters arrive in alphabetical field order and go to the field of the same name;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected ActivityHistoryWeightListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bottom
        , android.widget.TextView bottom2
        , com.evvelor.baselib.view.BottomSheetLayout bottomSheetLayout
        , androidx.constraintlayout.widget.ConstraintLayout clDataExportContent
        , androidx.constraintlayout.widget.ConstraintLayout filter
        , androidx.appcompat.widget.AppCompatImageView iv
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , androidx.appcompat.widget.AppCompatImageView ivShareCsv
        , androidx.appcompat.widget.AppCompatImageView ivToolBarMore
        , android.widget.LinearLayout ll
        , androidx.recyclerview.widget.RecyclerView rv
        , com.angcyo.tablayout.DslTabLayout tabLayout
        , androidx.constraintlayout.widget.ConstraintLayout toolbar
        , android.widget.LinearLayout top
        , android.widget.TextView tvCancel
        , android.widget.TextView tvCompare
        , android.widget.TextView tvExportTitle
        , android.widget.TextView tvSelectAll
        , android.widget.TextView tvSelectMonth
        , android.widget.TextView tvSelectSeason
        , android.widget.TextView tvSelectTitle
        , android.widget.TextView tvTime
        , android.widget.TextView tvToolBarName
    ) {
        // Must come first, so the base class holds the root and component before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.bottom2 = bottom2;
        this.bottomSheetLayout = bottomSheetLayout;
        this.clDataExportContent = clDataExportContent;
        this.filter = filter;
        this.iv = iv;
        this.ivBack = ivBack;
        this.ivShareCsv = ivShareCsv;
        this.ivToolBarMore = ivToolBarMore;
        this.ll = ll;
        this.rv = rv;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.top = top;
        this.tvCancel = tvCancel;
        this.tvCompare = tvCompare;
        this.tvExportTitle = tvExportTitle;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectMonth = tvSelectMonth;
        this.tvSelectSeason = tvSelectSeason;
        this.tvSelectTitle = tvSelectTitle;
        this.tvTime = tvTime;
        this.tvToolBarName = tvToolBarName;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether the new view joins root.
     */
    @NonNull
    public static ActivityHistoryWeightListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload with an explicit component, which may be null.
     */
    @NonNull
    @Deprecated
    public static ActivityHistoryWeightListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding cast to this type.
        return androidx.databinding.ViewDataBinding.<ActivityHistoryWeightListBinding>inflateInternal(inflater, R.layout.activity_history_weight_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent; the caller must attach the returned root itself.
     */
    @NonNull
    public static ActivityHistoryWeightListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryWeightListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot false, so the inflated root takes no parent layout params.
        return androidx.databinding.ViewDataBinding.<ActivityHistoryWeightListBinding>inflateInternal(inflater, R.layout.activity_history_weight_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_history_weight_list, using the default
     * component.
     */
    @NonNull
    public static ActivityHistoryWeightListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryWeightListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns the binding for this view and layout id, then the result is cast
        // to this type.
        return (ActivityHistoryWeightListBinding)bind(component, view, R.layout.activity_history_weight_list);
    }
}
