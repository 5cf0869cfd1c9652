/*
 * Builds the concrete binding for the dashboard layout. Two static tables map layout slots to view
 * ids and to included layouts. The constructor resolves all 71 slots with mapBindings and passes
 * them to the superclass in one call. The rest of the class keeps a dirty-flag bitmask and
 * forwards invalidation, lifecycle and binding passes to the two included child bindings,
 * deviceManager and generalGuideLayout. No variables are bound here, so a binding pass only clears
 * the flags and runs the children. Bits 0x1 and 0x2 record change notices from each child, and 0x4
 * is set by invalidateAll.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.baselib.R;
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding;
import com.evvelor.baselib.dialog.BeProgressBarWithNumber;
import com.evvelor.baselib.view.HorizontalProgressBar;

public class BeFragmentDashboardBindingImpl extends BeFragmentDashboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table size 71 must equal the slot count later given to mapBindings, and it must
        // cover every index used below; the highest index is 70.
        sIncludes = new ViewDataBinding.IncludedLayouts(71);
        // The root, slot 0, hosts the include that fills slot 4. The constructor casts that slot
        // to BaseDashboardTopLayoutBinding, which becomes deviceManager.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout"},
            new int[] {4},
            new int[] {R.layout.base_dashboard_top_layout});
        // Slot 1 hosts the include that fills slot 5, which the constructor casts to
        // GeneralGuideLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"general_guide_layout"},
            new int[] {5},
            new int[] {com.evvelor.jalrelia.R.layout.general_guide_layout});
        // Maps each view id to the array slot it fills. Slots 0, 1 and 2 have no entry here, so
        // mapBindings finds them by their tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        // Id slots run from 3 and then from 6 to 70. Slots 4 and 5 are left out because the
        // includes above use them.
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bp_axis, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_guide_layout, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_logo, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_bp_ecg_title, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_btn_ready_bp, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_btn_ready_ecg, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_container_bpw_measuring, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_bp_step_01, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bpw_progress_01, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_bp_step_02, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bpw_progress_02, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_bp_step_03, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ecg_progress_bar, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_dashboard_container, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_db_connected, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_ready_bp_container, 20);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_ready_bp_container, 21);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_intro_ready_bp, 22);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_intro_ready_bp, 23);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_learn_more_bp, 24);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_more_note_bp, 25);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_unit, 26);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bp_measuring_value_bar, 27);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bp_device_state_bp_measuring_tips, 28);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_bp_measuring_bp_value, 29);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_measuring_bp_value, 30);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_measuring_value_unit, 31);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_measuring_tips_title, 32);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_measuring_tips_msg, 33);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.oxi_wave_container, 34);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_rl_bp_result, 35);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_cl_bp_result_error, 36);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_bp_result_error_code, 37);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_bp_result_error, 38);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_result_error_code, 39);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_result_error_info, 40);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_bp_result_error_s, 41);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_rl_ecg_measuring, 42);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_wave_bkg, 43);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_wave, 44);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_hr, 45);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_hr_bkg, 46);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_ecg_measuring_hr, 47);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_red_heart, 48);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_tv_ecg_measuring_hr, 49);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_tv_ecg_measuring_warn_title, 50);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_tv_ecg_measuring_warn_msg, 51);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_btn_ruler, 52);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.btv_ecg_measuring, 53);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_ecg_measuring, 54);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_rl_ecg_result, 55);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_ecg_result_normal, 56);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_ecg_result_data, 57);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_ecg_result_data_title, 58);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_title, 59);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_hr, 60);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_hr_value, 61);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_hr_unit, 62);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_ecg_result_poor_signal, 63);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_poor_signal_title, 64);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_ecg_result_poor_signal_content, 65);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_poor_signal_content, 66);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_tip01, 67);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ecg_result_tip02, 68);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_cl_ecg_result_lt30, 69);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ll_ecg_result_lt30, 70);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set so the binding counts as dirty until the constructor's invalidateAll
     * narrows the mask to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree once and returns a 71-entry array indexed by the slot
     * numbers in the tables above.
     */
    public BeFragmentDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the count of observed local fields, the two child bindings, and it matches
     * localFieldId 0 and 1 in onFieldChange. Each bindings[n] is cast to the type expected in that
     * argument position, so a slot that holds a different view type throws ClassCastException
     * here.
     */
    private BeFragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[36]
            , (ConstraintLayout) bindings[69]
            , (ConstraintLayout) bindings[1]
            , (RelativeLayout) bindings[18]
            , (HorizontalProgressBar) bindings[17]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[37]
            , (ConstraintLayout) bindings[47]
            , (LinearLayout) bindings[57]
            , (LinearLayout) bindings[70]
            , (LinearLayout) bindings[56]
            , (LinearLayout) bindings[63]
            , (AppCompatImageView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[35]
            , (ConstraintLayout) bindings[42]
            , (RelativeLayout) bindings[55]
            , (TextView) bindings[49]
            , (TextView) bindings[51]
            , (TextView) bindings[50]
            , (View) bindings[3]
            , (TextView) bindings[28]
            , (ProgressBar) bindings[27]
            , (BeProgressBarWithNumber) bindings[13]
            , (BeProgressBarWithNumber) bindings[15]
            , (TextView) bindings[53]
            , (ConstraintLayout) bindings[20]
            , (BaseDashboardTopLayoutBinding) bindings[4]
            , (TextView) bindings[60]
            , (TextView) bindings[62]
            , (TextView) bindings[61]
            , (TextView) bindings[66]
            , (TextView) bindings[64]
            , (TextView) bindings[67]
            , (TextView) bindings[68]
            , (TextView) bindings[59]
            , (GeneralGuideLayoutBinding) bindings[5]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[54]
            , (ImageView) bindings[22]
            , (ImageView) bindings[48]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[34]
            , (RelativeLayout) bindings[19]
            , (LinearLayout) bindings[58]
            , (LinearLayout) bindings[65]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[46]
            , (RelativeLayout) bindings[44]
            , (RelativeLayout) bindings[43]
            , (TextView) bindings[30]
            , (TextView) bindings[33]
            , (TextView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[26]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[52]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            );
        // Slots 1 and 2 were found by tag, and their tags are cleared once resolved. The root's
        // tag is cleared at mboundView0 below.
        this.beClReady.setTag(null);
        this.beRlBpMeasuring.setTag(null);
        // Registering the children ties their rebinds and change notices to this binding. This
        // must come after super has assigned the deviceManager and generalGuideLayout fields.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups on that view return this instance.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending child bits are replaced by 0x4. Nothing
                // is lost, because both children are invalidated next.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind, so a single scheduled pass covers
        // the whole tree.
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this mask is non-zero or if either child is pending. For example, after
        // executeBindings sets the mask to 0, a child still marked dirty makes this return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        if (generalGuideLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the children observe lifecycle-aware data under the same owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the setContainedBinding order: 0 is deviceManager and 1 is
        // generalGuideLayout. Returning true tells the base class to schedule a rebind, while any
        // other id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((GeneralGuideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change id. Changes to any single field id of the child
            // fall through and return false, leaving the mask untouched.
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeGeneralGuideLayout(GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        switch (fieldId) {
            // Same rule as for deviceManager, but this sets bit 0x2.
            case 0:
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
            // The mask is cleared before the children run. A change notice that arrives during the
            // pass then sets its bit again and leads to another pass instead of being cleared
            // away.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings synchronously within this pass,
        // deviceManager first.
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
    }
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
