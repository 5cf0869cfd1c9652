/*
 * Fills the twelve view fields of Bp2DeviceSettingsBinding from an inflated bp2_device_settings
 * tree. The view ids map to slots 1 to 12 of the array built by mapBindings, with slot 0 holding
 * the root LinearLayout, and each slot is cast to its field's type. Binding passes only clear a
 * dirty flag, as no variables are bound.
 */
package com.jalrelia.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.device.R;

public class Bp2DeviceSettingsBindingImpl extends Bp2DeviceSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor. For example,
        // R.id.sb_heat is slot 12, cast to ViSwitch for sbHeat, and R.id.setFigureSwitch is slot 5
        // for setFigureSwitch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bp2_measurement, 1);
        sViewsWithIds.put(R.id.tv_measurement, 2);
        sViewsWithIds.put(R.id.rlFigureReminder, 3);
        sViewsWithIds.put(R.id.tv_rlFigureReminder, 4);
        sViewsWithIds.put(R.id.setFigureSwitch, 5);
        sViewsWithIds.put(R.id.rlNoValueReminder, 6);
        sViewsWithIds.put(R.id.tv_noValueReminder, 7);
        sViewsWithIds.put(R.id.setNoValueReminder, 8);
        sViewsWithIds.put(R.id.tv_noValueReminder_image, 9);
        sViewsWithIds.put(R.id.cl_heartbeat, 10);
        sViewsWithIds.put(R.id.tv_heartbeat_value, 11);
        sViewsWithIds.put(R.id.sb_heat, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Bp2DeviceSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 13 covers the twelve id slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private Bp2DeviceSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are read out of order; slot 10,
        // for clHeartbeat, comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.evvelor.baselib.view.ViSwitch) bindings[12]
            , (com.evvelor.baselib.view.ViSwitch) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's view tag once the array holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending flags collapse to bit 1, which is enough because hasPendingBindings
                // only tests for a nonzero value.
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
            // The id and value are not kept, and the answer is true for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written during the pass; it only resets the flags that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
