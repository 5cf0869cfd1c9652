/*
 * Binds a layout whose root is a LinearLayout by handing eleven views, looked up by resource id,
 * to the base binding's constructor in that constructor's parameter order. No variables or
 * expressions are bound. The dirty flag is set only by invalidateAll and cleared by
 * executeBindings, so a rebind changes no view.
 */
package com.jalrelia.device.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.device.R;

public class LayoutBabySleepClipSettingBindingImpl extends LayoutBabySleepClipSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id is mapped to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so eleven ids plus the root give the array size of 12 passed below.
        sViewsWithIds.put(R.id.appCompatTextView4, 1);
        sViewsWithIds.put(R.id.rl_respiration, 2);
        sViewsWithIds.put(R.id.iv1, 3);
        sViewsWithIds.put(R.id.rl_prone_sleeping, 4);
        sViewsWithIds.put(R.id.iv2, 5);
        sViewsWithIds.put(R.id.rl_temperature, 6);
        sViewsWithIds.put(R.id.iv3, 7);
        sViewsWithIds.put(R.id.device_offline, 8);
        sViewsWithIds.put(R.id.vs_offline, 9);
        sViewsWithIds.put(R.id.appCompatTextView5, 10);
        sViewsWithIds.put(R.id.vs_indicator_light, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBabySleepClipSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutBabySleepClipSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional and must follow the base constructor's parameter order. For
        // example, bindings[1] (appCompatTextView4) is the first view argument. A view of a
        // different type in the layout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.evvelor.baselib.view.ViSwitch) bindings[11]
            , (com.evvelor.baselib.view.ViSwitch) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's tag, which mapBindings reads to recognise the layout root.
        // setRootTag then stores this binding on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones initial value with a single bit, which is enough to
                // mark the binding pending. requestRebind then schedules executeBindings, which
                // clears the flag.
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
            // There is nothing to apply, so only the pending state is reset, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
