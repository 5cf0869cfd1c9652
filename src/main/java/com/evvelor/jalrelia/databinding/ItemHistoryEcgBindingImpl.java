/*
 * Builds the concrete ItemHistoryEcgBinding. The static table gives the nine view ids slots 1 to
 * 9, mapBindings fills a ten-slot array with the root at slot 0, and the private constructor casts
 * each slot and passes it up in slot order. With no variables or observed fields, invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test one dirty flag.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemHistoryEcgBindingImpl extends ItemHistoryEcgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_ecg_details, 1);
        sViewsWithIds.put(R.id.item_ecg_diag_state, 2);
        sViewsWithIds.put(R.id.item_ecg_duration, 3);
        sViewsWithIds.put(R.id.item_ecg_measure_time, 4);
        sViewsWithIds.put(R.id.item_ecg_name, 5);
        sViewsWithIds.put(R.id.item_history_delete, 6);
        sViewsWithIds.put(R.id.item_history_report, 7);
        sViewsWithIds.put(R.id.item_linear_start, 8);
        // Unlike the other ids, this one is written in camel case, so the layout must declare it
        // exactly as swipeLayoutview.
        sViewsWithIds.put(R.id.swipeLayoutview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHistoryEcgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is root slot 0 plus the nine table entries; adding an id means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHistoryEcgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the superclass parameter order here, so bindings[9] becomes
        // swipeLayoutview. That last cast needs the view with that id to be a SwipeMenuLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.evvelor.baselib.view.SwipeMenuLayout) bindings[9]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending rebind after setRootTag has attached this binding to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
