/*
 * Concrete binding for fragment_pc100_dashboard: at construction it walks the inflated tree once,
 * using two static tables to drop each view into a slot of a 34-entry array, then hands those
 * slots to the parent constructor as typed fields. The layout declares no variables or
 * expressions, so the only state is mDirtyFlags and a binding pass only runs the included top-bar
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to deviceManager, so the two bindings update together.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentPc100DashboardBindingImpl extends FragmentPc100DashboardBinding {

    /**
     * Slot 0, the root, contains one base_dashboard_top_layout include whose binding goes into
     * slot 3; the array size 34 covers slots 0 to 33.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout"},
            new int[] {3},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        // Maps view ids to slots, e.g. R.id.be_logo lands in slot 4 and is passed on as beLogo;
        // slots 0 and 1 are absent because those views are found by their binding tags, and slot 3
        // is filled by the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bp_axis, 2);
        sViewsWithIds.put(R.id.be_logo, 4);
        sViewsWithIds.put(R.id.cl_ready_bp_container, 5);
        sViewsWithIds.put(R.id.ll_ready_bp_container, 6);
        sViewsWithIds.put(R.id.iv_intro_ready_bp, 7);
        sViewsWithIds.put(R.id.tv_more_note_bp, 8);
        sViewsWithIds.put(R.id.pc100_realtime_layout, 9);
        sViewsWithIds.put(R.id.tv_bp_unit, 10);
        sViewsWithIds.put(R.id.bp_measuring_value_bar, 11);
        sViewsWithIds.put(R.id.bp_device_state_bp_measuring_tips, 12);
        sViewsWithIds.put(R.id.pc100_realtime_fail, 13);
        sViewsWithIds.put(R.id.pc100_bp_result, 14);
        sViewsWithIds.put(R.id.pc100_bp_guide_image, 15);
        sViewsWithIds.put(R.id.pc100_bp_sys, 16);
        sViewsWithIds.put(R.id.pc100_bp_slash, 17);
        sViewsWithIds.put(R.id.pc100_bp_dia, 18);
        sViewsWithIds.put(R.id.pc100_realtime_bp_layout, 19);
        sViewsWithIds.put(R.id.ll_bp_measuring_bp_value, 20);
        sViewsWithIds.put(R.id.tv_bp_measuring_bp_value, 21);
        sViewsWithIds.put(R.id.tv_bp_measuring_value_unit, 22);
        sViewsWithIds.put(R.id.tv_bp_measuring_tips_msg, 23);
        sViewsWithIds.put(R.id.pc100_spo2_layout, 24);
        sViewsWithIds.put(R.id.pc100_spo2_image, 25);
        sViewsWithIds.put(R.id.pc100_spo2_title, 26);
        sViewsWithIds.put(R.id.pc100_spo2_view_line, 27);
        sViewsWithIds.put(R.id.pc100_spo2_value, 28);
        sViewsWithIds.put(R.id.pc100_spo2_unit, 29);
        sViewsWithIds.put(R.id.pc100_hr_image, 30);
        sViewsWithIds.put(R.id.pc100_hr_title, 31);
        sViewsWithIds.put(R.id.pc100_pr_value, 32);
        sViewsWithIds.put(R.id.pc100_hr_unit, 33);
    }
    /**
     * Root LinearLayout from slot 0, kept so its lookup tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0x1: deviceManager changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root once using sIncludes and sViewsWithIds and returns the filled slot
     * array, which the private constructor unpacks.
     */
    public FragmentPc100DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentPc100DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: deviceManager is the only observed field, with local id 0 as
        // handled in onFieldChange. Every index below must agree with the tables, e.g. bindings[3]
        // is the include slot and becomes deviceManager.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Views located through a binding tag have it cleared once the lookup is done, so the tag
        // no longer marks them.
        this.beRlBpMeasuring.setTag(null);
        // Links deviceManager to this binding so its rebind requests are routed through this one
        // and run in the same pass.
        setContainedBinding(this.deviceManager);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, which lets DataBindingUtil.getBinding(root) return this
        // instance later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included layout gets bound
        // even if no change ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: 0x2 means a full rebind, which already covers a pending
            // 0x1.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too; otherwise the pass would find it with nothing
        // dirty and skip it.
        deviceManager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, e.g. 0x2 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because it only queries the child; a change pending there also
        // counts as pending here.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData used inside the included layout follows the same lifecycle owner
        // as this binding.
        deviceManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is deviceManager; any other id returns false, so the base class schedules no
        // rebind for it.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Field id 0 means the whole object changed; only that case sets bit 0x1 and returns true
        // so a rebind is scheduled.
        if (fieldId == 0) {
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
            // Flags are cleared before the work, so a change arriving during the pass sets fresh
            // bits and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass consists only of running the child's pending
        // bindings.
        executeBindingsOn(deviceManager);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id and value are accepted here and nothing is
        // stored.
        return true;
    }
}
