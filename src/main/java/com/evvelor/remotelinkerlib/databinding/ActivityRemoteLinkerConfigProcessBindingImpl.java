/*
 * Binds the views of the config-process screen. A static table maps each view id, and the included
 * toolbar layout, to a slot in a 12-entry array. mapBindings fills that array from the inflated
 * tree, and the private constructor passes the slots to the superclass fields. The toolbar binding
 * is local field 0, so a full change in it sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings only clears the flags and runs the toolbar's bindings, and hasPendingBindings
 * stays true while this binding or the toolbar still has work.
 */
package com.evvelor.remotelinkerlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.remotelinkerlib.BR;
import com.evvelor.remotelinkerlib.R;

public class ActivityRemoteLinkerConfigProcessBindingImpl extends ActivityRemoteLinkerConfigProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 12 slots. Slot 0 is the root LinearLayout, slot 1 is the included toolbar,
        // and slots 2 through 11 are the views put below. The constructor passes the same 12 to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include is declared under the root (parent slot 0) and takes slot 1. Its
        // binding class comes from the base library's layout.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Each put pairs a view id with its slot index. The private constructor reads exactly
        // these indices, so moving an entry here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_msg1, 2);
        sViewsWithIds.put(R.id.tv_msg2, 3);
        sViewsWithIds.put(R.id.iv_center_img, 4);
        sViewsWithIds.put(R.id.progress_circular, 5);
        sViewsWithIds.put(R.id.pro_search_remote_linker, 6);
        sViewsWithIds.put(R.id.pro_connecting_to_remote_linker, 7);
        sViewsWithIds.put(R.id.pro_sending_datas, 8);
        sViewsWithIds.put(R.id.pro_connecting_wifi, 9);
        sViewsWithIds.put(R.id.pro_register_remote_server, 10);
        sViewsWithIds.put(R.id.tv_done, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRemoteLinkerConfigProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills every slot before the private constructor
        // runs. It has to sit inside the this(...) call because nothing can be computed before it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRemoteLinkerConfigProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves id 0 for the toolbar, matching the single case in
        // onFieldChange. Casts follow the slot table: iv_center_img is slot 4, so bindings[4]
        // becomes the SetupStatusImageView argument.
        super(bindingComponent, root, 1
            , (com.evvelor.remotelinkerlib.view.SetupStatusImageView) bindings[4]
            , (com.evvelor.remotelinkerlib.view.SetupProgressItemView) bindings[7]
            , (com.evvelor.remotelinkerlib.view.SetupProgressItemView) bindings[9]
            , (com.evvelor.remotelinkerlib.view.SetupProgressItemView) bindings[10]
            , (com.evvelor.remotelinkerlib.view.SetupProgressItemView) bindings[6]
            , (com.evvelor.remotelinkerlib.view.SetupProgressItemView) bindings[8]
            , (com.evvelor.remotelinkerlib.view.CircularProgressView) bindings[5]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (com.evvelor.remotelinkerlib.view.BgTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings left on the root LinearLayout. setRootTag then stores this
        // binding on the root view so a later bind() on it finds the same instance.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a nested binding so it runs with this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so 0x2 replaces any earlier bits. The field starts
                // as all ones and is first narrowed here from the constructor.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the nested toolbar so it rebinds in the same pass instead of keeping
        // stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so this binding's monitor is not held while the
        // toolbar checks its own state.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding notification (BR._all) sets bit 0x1 and returns true. A
        // property-specific id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the pass runs. A change posted during
            // the pass therefore sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so the pass only runs the toolbar's
        // pending bindings.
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
