/*
 * Connects the screen mode layout to the data binding runtime. The static tables put the included
 * toolbar in slot 1 and the RecyclerView in slot 2. mapBindings fills a three-slot array from the
 * root once, and the private constructor casts those slots into the parent's fields. No values are
 * bound by this layout itself, so each rebind clears the dirty bits and runs the toolbar's pending
 * bindings. mDirtyFlags, guarded by this object's lock, holds that pending state between
 * invalidateAll, toolbar callbacks and executeBindings.
 */
package com.jalrelia.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.jalrelia.device.BR;
import com.jalrelia.device.R;

public class ActivityScreenModeBindingImpl extends ActivityScreenModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, holding one include, the base library's toolbar, whose
        // binding fills slot 1 of 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Only the RecyclerView is found by id, in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_screen_mode, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityScreenModeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field here is set. The count 3 equals the highest slot plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityScreenModeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, the toolbar at index 0. The slot casts must
        // match the tables above.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once mapping has read it.
        this.mboundView0.setTag(null);
        // This must come after super so that toolbar is set. Afterwards the toolbar's changes
        // arrive as local field 0.
        setContainedBinding(this.toolbar);
        // Records this binding on the root view, so a later lookup from that view finds it.
        setRootTag(root);
        // Leaves bit 0x2 set and a rebind scheduled for the toolbar.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x2 and invalidates the toolbar, then schedules executeBindings
     * rather than calling it directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any bit set or the toolbar has pending work. The toolbar is
     * queried outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Gives the toolbar binding the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the toolbar, is handled. Any other id returns false and requests no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1, turning 0x2 into 0x3, and returns true. Other fieldId values
     * return false with the flags unchanged.
     */
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared before the toolbar rebinds, so changes made during that call are kept for
     * a later pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
