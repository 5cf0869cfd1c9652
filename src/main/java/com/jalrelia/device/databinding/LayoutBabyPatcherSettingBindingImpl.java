/*
 * Builds the settings binding from one mapBindings pass over nine slots. It passes the eight id'd
 * views to the parent and keeps the root ConstraintLayout privately. No objects are observed and
 * no variables are stored. The dirty-flag word therefore only marks that a pass was requested, and
 * executeBindings resets it without touching any view.
 */
package com.jalrelia.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.ViSwitch;
import com.jalrelia.device.R;

public class LayoutBabyPatcherSettingBindingImpl extends LayoutBabyPatcherSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // abdominal_movement maps to slot 3, so the constructor casts bindings[3] to LinearLayout
        // and passes it first, as abdominalMovement.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appCompatTextView4, 1);
        sViewsWithIds.put(R.id.rollover, 2);
        sViewsWithIds.put(R.id.abdominal_movement, 3);
        sViewsWithIds.put(R.id.feeling_temperature, 4);
        sViewsWithIds.put(R.id.device_offline, 5);
        sViewsWithIds.put(R.id.deviceOfflineReminder, 6);
        sViewsWithIds.put(R.id.appCompatTextView5, 7);
        sViewsWithIds.put(R.id.indicatorLight, 8);
    }
    /**
     * Kept only so its tag can be cleared, and it has no public field.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The initial -1 counts as pending until invalidateAll sets 0x1. The field is accessed under
     * this.
     */
    private long mDirtyFlags = -1;
    public LayoutBabyPatcherSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at 0 plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBabyPatcherSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (LinearLayout) bindings[5]
            , (ViSwitch) bindings[6]
            , (LinearLayout) bindings[4]
            , (ViSwitch) bindings[8]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
