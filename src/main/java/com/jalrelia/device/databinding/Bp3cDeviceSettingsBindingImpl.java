/*
 * Builds the bp3c settings binding from an inflated tree. mapBindings walks the views into a
 * fifteen-slot array using the id map in the static block: slot 0 is the root LinearLayout, and
 * slots 1 to 14 are the views with ids. The private constructor casts each slot and passes it to
 * the parent in the parent's parameter order, which differs from slot order. mDirtyFlags, guarded
 * by synchronized(this), only tracks whether a bind pass is due; invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.jalrelia.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.device.R;

public class Bp3cDeviceSettingsBindingImpl extends Bp3cDeviceSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout has no include tags.
        sIncludes = null;
        // Slot numbers follow the views' order in the tree, starting at 1 because slot 0 is the
        // root. The size of 15 passed to mapBindings is these 14 plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bp3c, 1);
        sViewsWithIds.put(R.id.rl_lang, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.rl_volume, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.iv2, 7);
        sViewsWithIds.put(R.id.ll_bp3b, 8);
        sViewsWithIds.put(R.id.tv_setting, 9);
        sViewsWithIds.put(R.id.rl_x3_interval_time, 10);
        sViewsWithIds.put(R.id.tv_measurement, 11);
        sViewsWithIds.put(R.id.set_tv_interval_time, 12);
        sViewsWithIds.put(R.id.tv_interval_time_image, 13);
        sViewsWithIds.put(R.id.tv_noValueReminder, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Bp3cDeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private Bp3cDeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the first
        // one is bindings[4], the view under R.id.iv1, and the fourth is bindings[1], under
        // R.id.ll_bp3c.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the string tag that mapBindings read; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows mDirtyFlags from all ones to 0x1 and schedules a rebind.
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
            // True from construction until executeBindings clears the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every call returns true, whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent gets 0 local fields, so there is no field to react to and this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, because no view here has a binding
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
