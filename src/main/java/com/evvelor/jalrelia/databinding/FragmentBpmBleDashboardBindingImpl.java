/*
 * Maps the inflated fragment_bpm_ble_dashboard tree into a 30-slot array, hands those slots to the
 * parent's fields, and keeps one dirty-flag word. It binds no expressions of its own, so a rebind
 * only clears the flags and forwards to the included top-layout binding held in deviceManager.
 * Changes from that nested binding arrive through onFieldChange as local field 0, and
 * invalidation, pending checks and the lifecycle owner are passed down to it as well. The
 * constructor must map the tree before any field is read and ends with invalidateAll to schedule
 * the first pass.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.BR;
import com.evvelor.jalrelia.R;

public class FragmentBpmBleDashboardBindingImpl extends FragmentBpmBleDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 30 is the slot count for the whole tree; it must match the count passed to mapBindings
        // and equal the highest slot used, 29, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Slot 0, the root, contains one included layout, base_dashboard_top_layout, whose binding
        // is placed in slot 3; that slot becomes deviceManager.
        sIncludes.setIncludes(0,
            new String[] {"base_dashboard_top_layout"},
            new int[] {3},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        // Maps each view id to its slot; for example R.id.bp_axis maps to 2, so bindings[2]
        // becomes bpAxis. Slots 0 and 1 have no entry here, because those views are found by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.be_logo, 4);
        sViewsWithIds.put(R.id.ll_measuring_x3, 5);
        sViewsWithIds.put(R.id.iv_bp_step_01, 6);
        sViewsWithIds.put(R.id.bpw_progress_01, 7);
        sViewsWithIds.put(R.id.iv_bp_step_02, 8);
        sViewsWithIds.put(R.id.bpw_progress_02, 9);
        sViewsWithIds.put(R.id.iv_bp_step_03, 10);
        sViewsWithIds.put(R.id.bp_axis, 2);
        sViewsWithIds.put(R.id.cl_ready_bp_container, 11);
        sViewsWithIds.put(R.id.ll_ready_bp_container, 12);
        sViewsWithIds.put(R.id.iv_intro_ready_bp, 13);
        sViewsWithIds.put(R.id.tv_more_note_bp, 14);
        sViewsWithIds.put(R.id.tv_bp_unit, 15);
        sViewsWithIds.put(R.id.bp_measuring_value_bar, 16);
        sViewsWithIds.put(R.id.bp_device_state_bp_measuring_tips, 17);
        sViewsWithIds.put(R.id.ll_bp_measuring_bp_value, 18);
        sViewsWithIds.put(R.id.tv_bp_measuring_bp_value, 19);
        sViewsWithIds.put(R.id.tv_bp_measuring_value_unit, 20);
        sViewsWithIds.put(R.id.tv_bp_measuring_tips_title, 21);
        sViewsWithIds.put(R.id.tv_bp_measuring_tips_msg, 22);
        sViewsWithIds.put(R.id.be_cl_bp_result_error, 23);
        sViewsWithIds.put(R.id.be_ll_bp_result_error_code, 24);
        sViewsWithIds.put(R.id.tv_bpm_result_error_code, 25);
        sViewsWithIds.put(R.id.be_ll_bp_result_error, 26);
        sViewsWithIds.put(R.id.tv_bp_result_error_title, 27);
        sViewsWithIds.put(R.id.tv_bp_result_error_info, 28);
        sViewsWithIds.put(R.id.iv_bp_result_error_info, 29);
    }
    /**
     * The root LinearLayout from slot 0; it is held so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBpmBleDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 30-slot array, which the private constructor
        // then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBpmBleDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only deviceManager is observed, as local
        // field 0. Each cast must match the real class of the view in that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (com.evvelor.baselib.dialog.BeProgressBarWithNumber) bindings[7]
            , (com.evvelor.baselib.dialog.BeProgressBarWithNumber) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            );
        // Slots 0 and 1 were located through binding tags, so each of those tags is reset to null
        // once mapping is done.
        this.beRlBpMeasuring.setTag(null);
        // Registers the nested binding so that its changes reach onFieldChange and its rebinding
        // runs with this one.
        setContainedBinding(this.deviceManager);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so a later bind on the same root returns this instance
        // instead of mapping again.
        setRootTag(root);
        // Runs last because it touches deviceManager and schedules a rebind, both of which need
        // the fields already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation; it replaces any earlier flags rather
                // than adding to them.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its own views refresh on the next pass.
        deviceManager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own flags are read under the lock; the nested check runs outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every variableId.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes the same lifecycle owner as this one.
        deviceManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0 (0x1); a change to a single property of
        // the nested binding returns false and schedules nothing here.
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
            // Cleared before forwarding, so flags raised during the forwarded pass survive until
            // the next one.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work, which is all the binding work this layout has.
        executeBindingsOn(deviceManager);
    }
    /**
     * All bits stay set only until the constructor's invalidateAll overwrites the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): null
    flag mapping end*/
}
