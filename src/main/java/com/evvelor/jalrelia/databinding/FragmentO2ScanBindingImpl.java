/*
 * Binds the scan layout: one pass over the view tree fills a five-slot array, and the constructor
 * assigns those slots to the parent class fields. No variables are bound, so the state is a
 * dirty-flag word with one bit for the toolbar's binding and one for a full refresh. A change
 * reported by the toolbar sets its bit in onFieldChange. executeBindings then clears the word and
 * runs the toolbar's pending work, and the other overrides forward to the toolbar as well.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentO2ScanBindingImpl extends FragmentO2ScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include inside slot 0, the root linearView, fills slot 1; the size 5 matches the
        // count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Views found by id take slots 2 to 4, which leaves slot 0 for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.linearConnect, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.connectImg, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.pinTip, 4);
    }

    public FragmentO2ScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentO2ScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed field count, for the toolbar as local field id 0. linearView is
        // slot 0, which is the root view itself.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            );
        // Clears the root's binding tag after mapping; setRootTag then records this binding on the
        // root.
        this.linearView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have run by now, so this call replaces the all-ones start value with
        // 0x2.
        invalidateAll();
    }

    /**
     * Sets flag 1 alone, since no variables exist, then invalidates the toolbar binding and
     * schedules a single rebind.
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
     * Checks this binding's own flags first, then the toolbar's pending state.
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
     * Binds no variables: every id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1. For example, after invalidateAll the word becomes 0x2 | 0x1 = 0x3
     * until executeBindings resets it to 0.
     */
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case com.evvelor.jalrelia.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the word under the lock before the toolbar runs its pending bindings, so a change
     * that arrives during the pass sets a new bit.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
