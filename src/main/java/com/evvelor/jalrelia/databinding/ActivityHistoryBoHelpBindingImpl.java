/*
 * Connects the views of an activity layout to the fields of ActivityHistoryBoHelpBinding through
 * the AndroidX Data Binding library, with one included toolbar binding inside it. The static
 * tables tell mapBindings where each view goes. Slot 0 is the root, slot 1 is the included toolbar
 * layout, and slots 2–17 are views found by id, so the bindings array has 18 entries. The
 * constructor casts each slot into the superclass constructor, links the toolbar binding as a
 * child and marks everything dirty. Rebinding runs on a dirty-flag word guarded by
 * synchronized(this): invalidateAll and toolbar change events set bits, hasPendingBindings reads
 * them, and executeBindings clears them and forwards to the toolbar.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityHistoryBoHelpBindingImpl extends ActivityHistoryBoHelpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 is the total slot count and must equal the 18 passed to mapBindings in the public
        // constructor, so adding a view means raising both.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Declares that the root at index 0 contains an include tagged base_layout_second_toolbar
        // whose binding lands in slot 1 and is inflated from the baselib layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Maps view ids to slots 2 through 17, and the constructor reads back the same numbers;
        // for example iv1 goes to slot 10 and becomes the third constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv1, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv2, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv3, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv33, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv4, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv5, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv6, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv66, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv1, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ctl2, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv7, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv8, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv2, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv9, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv10, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ctl3, 17);
    }

    public ActivityHistoryBoHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryBoHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0 (the toolbar), handled in
        // onFieldChange. Arguments must follow the superclass parameter order, and the root from
        // slot 0 is passed as parent.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on the root view now that mapping is done; setRootTag below then records
        // this binding on the root.
        this.parent.setTag(null);
        // Links the toolbar binding to this one, so a rebind the toolbar requests goes through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with a flag set and a rebind requested, so the first pass of executeBindings runs
        // even though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 is the no-variable flag in the map below, and
                // the toolbar bit 0x1 is left to the toolbar's own invalidateAll on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. This binding's flags are checked under the lock
            // before the toolbar is asked, so the lock is not held during the nested call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included toolbar so both bindings observe one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to super; any other id returns
        // false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Sets the toolbar bit, and returning true tells the base class that a
                        // rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits before work starts, so a change arriving during the pass sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass; this layout has no expressions of
        // its own.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId although nothing is stored, because the layout
        // declares no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
