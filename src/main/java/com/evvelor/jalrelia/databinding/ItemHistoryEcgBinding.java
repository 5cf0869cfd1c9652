/*
 * Exposes the views of the item_history_ecg layout as public final fields and offers inflate and
 * bind entry points that return this type. The protected constructor stores the nine views it is
 * given, in parameter order, and the subclass supplies them from its id slots 1 to 9. Overloads
 * without a component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.item_history_ecg.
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

import com.evvelor.baselib.view.SwipeMenuLayout;
import com.evvelor.jalrelia.R;

/**
 * Base type for item_history_ecg.
 */
public abstract class ItemHistoryEcgBinding extends ViewDataBinding {
    @NonNull
    public final TextView itemEcgDetails;
    @NonNull
    public final TextView itemEcgDiagState;
    @NonNull
    public final TextView itemEcgDuration;
    @NonNull
    public final TextView itemEcgMeasureTime;
    @NonNull
    public final TextView itemEcgName;
    @NonNull
    public final TextView itemHistoryDelete;
    @NonNull
    public final TextView itemHistoryReport;
    /**
     * The only fields that are not TextViews are this LinearLayout and the SwipeMenuLayout below.
     */
    @NonNull
    public final LinearLayout itemLinearStart;
    @NonNull
    public final SwipeMenuLayout swipeLayoutview;
    /**
     * The parameter order must match the argument order the subclass constructor passes.
     */
    protected ItemHistoryEcgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView itemEcgDetails
        , TextView itemEcgDiagState
        , TextView itemEcgDuration
        , TextView itemEcgMeasureTime
        , TextView itemEcgName
        , TextView itemHistoryDelete
        , TextView itemHistoryReport
        , LinearLayout itemLinearStart
        , SwipeMenuLayout swipeLayoutview) {
        // Passes the local field count through; the subclass gives 0, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemEcgDetails = itemEcgDetails;
        this.itemEcgDiagState = itemEcgDiagState;
        this.itemEcgDuration = itemEcgDuration;
        this.itemEcgMeasureTime = itemEcgMeasureTime;
        this.itemEcgName = itemEcgName;
        this.itemHistoryDelete = itemHistoryDelete;
        this.itemHistoryReport = itemHistoryReport;
        this.itemLinearStart = itemLinearStart;
        this.swipeLayoutview = swipeLayoutview;
    }
    @NonNull
    public static ItemHistoryEcgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
        {
        // With attachToRoot false, root is used only for layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryEcgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
        {
        // The cast relies on the library mapping R.layout.item_history_ecg to this binding type.
        return ((ItemHistoryEcgBinding)inflateInternal(inflater, R.layout.item_history_ecg, root, attachToRoot, component));
    }
    @NonNull
    public static ItemHistoryEcgBinding inflate(@NonNull LayoutInflater inflater)
        {
        // There is no parent at all, so the inflated root gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHistoryEcgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
        {
        return ((ItemHistoryEcgBinding)inflateInternal(inflater, R.layout.item_history_ecg, null, false, component));
    }
    @NonNull
    public static ItemHistoryEcgBinding bind(@NonNull View view)
        {
        // Binds an existing view, which must have been inflated from item_history_ecg for the cast
        // to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemHistoryEcgBinding bind(@NonNull View view, @Nullable Object component)
        {
        return ((ItemHistoryEcgBinding)bind(component, view, R.layout.item_history_ecg));
    }
}
