/*
 * Builds the concrete binding for fragment_er3_dashboard from a view tree that is already
 * inflated. Two static tables map the layout into a 52-slot array. sIncludes gives the included
 * layouts and the container slot of each; sViewsWithIds gives each id'd view its slot. mapBindings
 * fills the array by walking the tree, and the private constructor casts the slots into the
 * parent's fields. A long bitmask, guarded by synchronized(this), records which of the three
 * nested bindings changed. onFieldChange sets bits, invalidateAll and executeBindings reset them,
 * and executeBindings re-runs each child binding. The layout has no variables or expressions of
 * its own, so any rebind only forwards work to the nested bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class FragmentEr3DashboardBindingImpl extends FragmentEr3DashboardBinding {

    /**
     * Built once in the static block and shared by all instances; it is read only by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 52 slots, indices 0 to 51. This count must match the 52 passed to mapBindings and cover
        // the highest slot, 51, used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // Slot 0 is the root LinearLayout. The two names pair by position with slots 2 and 3 and
        // with the two layout ids, so the base-library top layout goes to slot 2 and
        // general_guide_layout to slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout", "general_guide_layout"},
            new int[] {2, 3},
            new int[] { com.evvelor.baselib.R.layout.base_dashboard_top_layout,
                                R.layout.general_guide_layout});
        // Slot 1, the inner ConstraintLayout, holds one include, hr_alarm_layout, which goes to
        // slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"hr_alarm_layout"},
            new int[] {4},
            new int[] { R.layout.hr_alarm_layout});
        // Maps each plain view id to its slot. Slots 5 to 51 run without gaps, so together with
        // slots 0 to 4 above every slot in the array is covered. For example, R.id.RA maps to slot
        // 8, which the constructor casts and passes as the third argument, the RA field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clElectrode, 5);
        sViewsWithIds.put(R.id.appCompatTextView10, 6);
        sViewsWithIds.put(R.id.constraintLayout7, 7);
        sViewsWithIds.put(R.id.RA, 8);
        sViewsWithIds.put(R.id.RL, 9);
        sViewsWithIds.put(R.id.LL, 10);
        sViewsWithIds.put(R.id.LA, 11);
        sViewsWithIds.put(R.id.V1, 12);
        sViewsWithIds.put(R.id.V2, 13);
        sViewsWithIds.put(R.id.V3, 14);
        sViewsWithIds.put(R.id.V4, 15);
        sViewsWithIds.put(R.id.V5, 16);
        sViewsWithIds.put(R.id.V6, 17);
        sViewsWithIds.put(R.id.guideline16, 18);
        sViewsWithIds.put(R.id.guideline17, 19);
        sViewsWithIds.put(R.id.guideline18, 20);
        sViewsWithIds.put(R.id.guideline19, 21);
        sViewsWithIds.put(R.id.guideline14, 22);
        sViewsWithIds.put(R.id.guideline23, 23);
        sViewsWithIds.put(R.id.guideline20, 24);
        sViewsWithIds.put(R.id.guideline21, 25);
        sViewsWithIds.put(R.id.guideline22, 26);
        sViewsWithIds.put(R.id.appCompatTextView18, 27);
        sViewsWithIds.put(R.id.clMeasuring, 28);
        sViewsWithIds.put(R.id.be_logo, 29);
        sViewsWithIds.put(R.id.appCompatTextView9, 30);
        sViewsWithIds.put(R.id.iv_red_heart, 31);
        sViewsWithIds.put(R.id.hr, 32);
        sViewsWithIds.put(R.id.rl_wave_bkg, 33);
        sViewsWithIds.put(R.id.tv_btn_ruler, 34);
        sViewsWithIds.put(R.id.ecgRecord, 35);
        sViewsWithIds.put(R.id.be_rl_ecg_measuring, 36);
        sViewsWithIds.put(R.id.rl_wave_1, 37);
        sViewsWithIds.put(R.id.guideAnchor, 38);
        sViewsWithIds.put(R.id.rl_wave_2, 39);
        sViewsWithIds.put(R.id.rl_wave_3, 40);
        sViewsWithIds.put(R.id.rl_wave_4, 41);
        sViewsWithIds.put(R.id.guideline11, 42);
        sViewsWithIds.put(R.id.guideline12, 43);
        sViewsWithIds.put(R.id.guideline13, 44);
        sViewsWithIds.put(R.id.guideline24, 45);
        sViewsWithIds.put(R.id.guideline15, 46);
        sViewsWithIds.put(R.id.pre, 47);
        sViewsWithIds.put(R.id.next, 48);
        sViewsWithIds.put(R.id.fileTimeIcon, 49);
        sViewsWithIds.put(R.id.fileTime, 50);
        sViewsWithIds.put(R.id.btnDeviceMeasure, 51);
    }
    /**
     * The root view from slot 0, kept privately because it has no id and no public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The container from slot 1, which holds the hr_alarm include.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled array; the private constructor then takes
     * the views from it by index.
     */
    public FragmentEr3DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentEr3DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here is the local field count, one for each nested binding, and it matches
        // localFieldId 0 to 2 in onFieldChange. The casts follow the parent constructor's
        // parameter order, not slot order: the first argument, the LA field, comes from
        // bindings[11]. If an index were wrong, the cast would throw ClassCastException or bind
        // the wrong view to a field.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) bindings[3]
            , (android.view.View) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[47]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Registers each nested binding as contained in this one. Their rebind requests then go
        // through this binding, which runs them from executeBindings.
        setContainedBinding(this.deviceManager);
        setContainedBinding(this.generalGuideLayout);
        setContainedBinding(this.hrAlarm);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find these views; the two containers need no tag
        // once they are stored in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Replaces mDirtyFlags's all-ones initial value with 0x8 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, in each method that touches it, so
        // updates from different threads do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        deviceManager.invalidateAll();
        generalGuideLayout.invalidateAll();
        hrAlarm.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (hrAlarm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
        generalGuideLayout.setLifecycleOwner(lifecycleOwner);
        hrAlarm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeGeneralGuideLayout((com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding) object, fieldId);
            case 2 :
                return onChangeHrAlarm((com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole included binding changed
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // Sets bit 0x1. Any other fieldId returns false, so finer-grained changes inside the child
        // do not dirty this binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeDeviceManager but for the generalGuideLayout slot.
     */
    private boolean onChangeGeneralGuideLayout(com.evvelor.jalrelia.databinding.GeneralGuideLayoutBinding GeneralGuideLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 of the flag mapping, for generalGuideLayout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the hrAlarm slot.
     */
    private boolean onChangeHrAlarm(com.evvelor.jalrelia.databinding.HrAlarmLayoutBinding HrAlarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 of the flag mapping, for hrAlarm.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
        executeBindingsOn(generalGuideLayout);
        executeBindingsOn(hrAlarm);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): generalGuideLayout
        flag 2 (0x4L): hrAlarm
        flag 3 (0x8L): null
    flag mapping end*/
}
