/*
 * Concrete binding for the multi-lead screen. A static table maps 38 view ids to slots 2–39 and
 * declares one include, base_layout_second_toolbar, in slot 1; mapBindings fills a 40-slot array
 * that the constructor casts into the parent's fields. The included toolbar is local observable
 * field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the toolbar, so the nested binding is refreshed together with this one. The layout has no
 * variables, so a rebind only clears flags and runs the toolbar's pending bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.baselib.R;

public class Pc300LandMultiLeadBindingImpl extends Pc300LandMultiLeadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 40 to match the binding array. setIncludes(0, ...) says the view in slot 0, the
        // root, contains the toolbar include, whose binding is stored in slot 1. R here is the
        // base library's class, which supplies that layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_layout_second_toolbar});
        // View ids are written with the app's full R class because the imported R is the base
        // library's. Slots start at 2 because 0 is the root and 1 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_pc300, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_pc300_device, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_pc300, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pc300, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_pc300_connect_state, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bv_pc300_battery, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_pc300_charge, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.main, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.name, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.reg, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.value, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.empty_sign, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.unit, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_start, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.pc300_data_view, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_m5_device, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_m5, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_m5_connect_state, 20);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.bv_m5_battery, 21);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_m5_charge, 22);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.hr, 23);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_hr_unit, 24);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.layout_lead_3, 25);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_lead3_wave_bkg, 26);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_lead3_wave, 27);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.layout_lead_5, 28);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_lead5_wave_bkg, 29);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_lead5_wave, 30);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.barrier_bottom, 31);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.be_ecg_progress_bar, 32);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_mv, 33);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_start_record, 34);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_start_record, 35);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_start_record, 36);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_recording, 37);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_recording, 38);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_recording_time, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Pc300LandMultiLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 = the root + the toolbar include + 38 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private Pc300LandMultiLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the toolbar. Slots are reordered to the parent's parameter
        // order; for example, barrierBottom comes from slot 31, and bvM5Battery (slot 21) is
        // passed before bvPc300Battery (slot 7).
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (com.evvelor.baselib.view.HorizontalProgressBar) bindings[32]
            , (com.evvelor.baselib.view.NewBatteryLevelView) bindings[21]
            , (com.evvelor.baselib.view.NewBatteryLevelView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included toolbar binding to this one as its container, before the first
        // invalidateAll.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-rebind flag. The toolbar's own flags are reset by the
                // call below.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so it is already dirty when this
        // binding's rebind runs executeBindingsOn(toolbar).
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
        // Still pending when this binding's flags are clear but the toolbar has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, exists. Any other id returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 and returns true only for field id 0. A change reported for any other toolbar
     * field id sets nothing and returns false.
     */
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps flags already set: 0x2 from invalidateAll becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar is bound, so a change arriving
            // during this pass sets new flags for the next one.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, the only work this rebind does.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
