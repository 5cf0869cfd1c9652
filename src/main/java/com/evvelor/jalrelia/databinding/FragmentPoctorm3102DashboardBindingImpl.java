/*
 * Binds the Poctorm3102 dashboard layout's views to the fields of its abstract parent binding. It
 * also keeps two included sub-bindings, deviceManager and generalGuideLayout, in step with this
 * binding. The constructor has mapBindings fill a 17-slot array from the root view, using
 * sIncludes for slots 1 and 2 and sViewsWithIds for slots 3 to 16, then passes those slots to the
 * parent constructor in its parameter order. A long bit mask, mDirtyFlags, records what must be
 * rebound, and it is set and cleared under this object's lock. setVariable stores nothing, so a
 * rebind only forwards work to the two included bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.BR;

public class FragmentPoctorm3102DashboardBindingImpl extends FragmentPoctorm3102DashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 17 must equal the slot count given to mapBindings below: slot 0 is the root
        // LinearLayout, slots 1 and 2 the includes, and slots 3 to 16 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Index 0 is the slot of the view that holds the includes. The layout names, the slot
        // indexes 1 and 2 and the layout resources are matched by position, so the three arrays
        // must keep the same length and order.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {1, 2},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout,
                com.evvelor.jalrelia.R.layout.general_guide_layout});
        // Maps each view id to its slot in the bindings array, and mapBindings stores the view
        // with that id at that slot. For example R.id.blood_glucose goes to slot 7, which the
        // constructor casts to TextView and passes as the parent's first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.realtime, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.main_view, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.gaga, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.empty_sign, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.blood_glucose, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.select_status, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.x2, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.gaga2, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.empty_sign2, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ketone_bodies, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.x3, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.gaga3, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.empty_sign3, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.uric, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPoctorm3102DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the slot array from the already inflated root and hands it to the private
        // constructor, which does all field assignment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPoctorm3102DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two included bindings are observed as local fields 0
        // and 1, which are the cases handled in onFieldChange. The casts follow the parent
        // constructor's parameter order, not slot order, so slot 1 comes second.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Registers each included binding as contained in this one, so rebind requests from a
        // child go through this binding.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        // Slot 0 is the root LinearLayout. Its tag is set to null after mapping has used it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so views are bound even though
        // nothing ever changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 (0x4), which stands for no variable, is set; any nonzero mask is
                // enough for hasPendingBindings. The children are invalidated directly below
                // instead of through flags 0 and 1.
                mDirtyFlags = 0x4L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the mask read, and the child checks below run outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the whole tree reports as
        // pending until every part is bound.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (generalGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both included bindings so that anything they observe follows
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is deviceManager and 1 is generalGuideLayout, matching the local field
        // count of 2. Any other id returns false, which means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 and reports a rebind. For example, a
        // mask of 0 becomes 0x1. Any other fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        // Same rule for the guide layout, which sets flag 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change that arrives during their
            // rebind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings, the device bar first and then the guide layout.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores every variableId and value, yet reports true, meaning the variable was accepted.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
