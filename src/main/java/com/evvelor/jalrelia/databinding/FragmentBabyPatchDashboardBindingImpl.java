/*
 * Builds the dashboard binding from one mapBindings pass and tracks rebinds with a dirty-flag word
 * shared by its synchronized methods. The included top layout is the only observed object, at
 * local field 0. A whole-object change to it sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings clears the flags and runs the included binding's pending work.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.baselib.R;
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;

public class FragmentBabyPatchDashboardBindingImpl extends FragmentBabyPatchDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots in all. The include sits under slot 0, which is the root, and its
        // base_dashboard_top_layout binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        // Ids map to slots 2 to 4. For example, the view with R.id.guide goes to bindings[3],
        // which the constructor casts to ConstraintLayout for the guide field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.guide, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.measuring, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The initial -1 reads as dirty on every bit until the constructor's invalidateAll sets 0x2.
     * The field is accessed under this.
     */
    private long mDirtyFlags = -1;
    public FragmentBabyPatchDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBabyPatchDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 is the count of observed local fields, which here is only the included
        // binding.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (BaseDashboardTopLayoutBinding) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            );
        // Makes the included binding a child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.deviceManager);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, and setRootTag then links this binding
        // to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        deviceManager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings is
        // what runs it.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its rebinds follow the same lifecycle.
        deviceManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((BaseDashboardTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Only field id 0, a change to the whole object, marks this binding dirty. Any other id
        // returns false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Flags are reset before the child runs, so a change that arrives during the pass
            // marks the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
    }

}
