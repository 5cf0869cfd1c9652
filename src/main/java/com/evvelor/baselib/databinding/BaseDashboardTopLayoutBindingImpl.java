/*
 * Holds the views of the device dashboard's top bar and keeps one dirty flag. The constructor
 * first has mapBindings fill a 14-slot array using sViewsWithIds, then passes the typed views to
 * the superclass. It then clears the root's layout tag, tags the root with this binding, and calls
 * invalidateAll to schedule a rebind. Until executeBindings clears the flag, hasPendingBindings
 * reports true.
 */
package com.evvelor.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.baselib.R;

/**
 * Binding for base_dashboard_top_layout. The layout has no variables; the thirteen views are found
 * by their ids (slots 1 to 13), the root is slot 0.
 */
public class BaseDashboardTopLayoutBindingImpl extends BaseDashboardTopLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its index in the array that mapBindings fills, and the casts in the
        // private constructor read the same indexes; for example R.id.rcv_device at slot 7 becomes
        // the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bv_dash_battery, 1);
        sViewsWithIds.put(R.id.cl_db_offline, 2);
        sViewsWithIds.put(R.id.iv_connect, 3);
        sViewsWithIds.put(R.id.iv_current_device_image, 4);
        sViewsWithIds.put(R.id.iv_device_charge, 5);
        sViewsWithIds.put(R.id.iv_device_settings, 6);
        sViewsWithIds.put(R.id.rcv_device, 7);
        sViewsWithIds.put(R.id.reminder_bubble, 8);
        sViewsWithIds.put(R.id.tv_add_device, 9);
        sViewsWithIds.put(R.id.tv_current_device, 10);
        sViewsWithIds.put(R.id.tv_current_device_ble_state, 11);
        sViewsWithIds.put(R.id.tv_current_no_device, 12);
        sViewsWithIds.put(R.id.tv_reconnect, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BaseDashboardTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root in slot 0 plus the thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BaseDashboardTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked. Each cast must match the view's type in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.NewBatteryLevelView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evvelor.baselib.xpopup.ReminderBubble) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag on the root has served its purpose once the views are mapped.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so lookups starting from the view can reach it.
        setRootTag(root);
        // Runs after every field is set, so the rebind it requests sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this binding's lock, which hasPendingBindings and
        // executeBindings also take.
        synchronized(this) {
                // Only flag 0 exists, so 0x1 already means "everything dirty" for this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
        // Nothing is bound by expression in this layout.
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
