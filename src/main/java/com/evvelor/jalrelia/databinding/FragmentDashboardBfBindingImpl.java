/*
 * Binds the fragment_dashboard_bf layout's views to typed fields, with no binding expressions.
 * mapBindings fills a 35-slot array from the root using a static id-to-slot table, and the single
 * included top layout is bound into slot 1 as a child binding. The private constructor casts each
 * slot into the superclass's fields, registers the child and marks the binding dirty. mDirtyFlags,
 * guarded by synchronized(this), has one bit for the child and one for invalidate-all, and the
 * lifecycle, pending and execute calls each forward to the child.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class FragmentDashboardBfBindingImpl extends FragmentDashboardBfBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 35 equals the slot count passed to mapBindings below; slots run 0 to 34, and the highest
        // slot in sViewsWithIds is 34.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        // One include on the root (slot 0), bound into slot 1; that slot holds a
        // BaseDashboardTopLayoutBinding, not a View.
        sIncludes.setIncludes(0, 
            new String[] {"base_dashboard_top_layout"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        // Slots 2 to 34 in table order; apart from slot 1, a view needs an entry here to get a
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_container_tips, 2);
        sViewsWithIds.put(R.id.cl_container_tips_f1, 3);
        sViewsWithIds.put(R.id.iv_f1_user_guide, 4);
        sViewsWithIds.put(R.id.tv_f1_user_guide, 5);
        sViewsWithIds.put(R.id.tv_f1_notes_more, 6);
        sViewsWithIds.put(R.id.cl_container_tips_baby, 7);
        sViewsWithIds.put(R.id.iv_baby_user_guide, 8);
        sViewsWithIds.put(R.id.ll_container_baby_user_guide, 9);
        sViewsWithIds.put(R.id.tv_baby_user_guide_01, 10);
        sViewsWithIds.put(R.id.tv_baby_user_guide_02, 11);
        sViewsWithIds.put(R.id.tv_baby_notes_more, 12);
        sViewsWithIds.put(R.id.cl_container_measure, 13);
        sViewsWithIds.put(R.id.cl_container_measure_normal, 14);
        sViewsWithIds.put(R.id.tv_normal_measure_value, 15);
        sViewsWithIds.put(R.id.tv_normal_measure_unit, 16);
        sViewsWithIds.put(R.id.iv_normal_measure, 17);
        sViewsWithIds.put(R.id.normal_measure_anim_view, 18);
        sViewsWithIds.put(R.id.textView5, 19);
        sViewsWithIds.put(R.id.cl_container_measure_baby, 20);
        sViewsWithIds.put(R.id.ll_container_baby_measure_values, 21);
        sViewsWithIds.put(R.id.cl_container_measure_adult, 22);
        sViewsWithIds.put(R.id.tv_label_adult, 23);
        sViewsWithIds.put(R.id.tv_measure_adult_unit, 24);
        sViewsWithIds.put(R.id.tv_measure_adult_value, 25);
        sViewsWithIds.put(R.id.iv_measure_adult, 26);
        sViewsWithIds.put(R.id.cl_container_measure_both, 27);
        sViewsWithIds.put(R.id.tv_label_both, 28);
        sViewsWithIds.put(R.id.tv_measure_both_unit, 29);
        sViewsWithIds.put(R.id.tv_measure_both_value, 30);
        sViewsWithIds.put(R.id.iv_measure_both, 31);
        sViewsWithIds.put(R.id.iv_baby_measure, 32);
        sViewsWithIds.put(R.id.baby_measure_anim_view, 33);
        sViewsWithIds.put(R.id.textView6, 34);
    }
    /**
     * Slot 0; here the root is a RelativeLayout and has no superclass field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDashboardBfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for deviceManager alone, matching the single case in
        // onFieldChange. Arguments follow the superclass constructor's order, which is
        // alphabetical by field, not slot order: slot 33 goes first and slot 15 last. A wrong slot
        // holding a view of the same type passes the cast and wires the wrong view.
        super(bindingComponent, root, 1
            , (com.evvelor.measure.bodyfat.MeasureAnimView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evvelor.measure.bodyfat.MeasureAnimView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // Attaches the included binding to this one; it reads the field super has just stored.
        setContainedBinding(this.deviceManager);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a rebind, so the first executeBindings also
        // reaches deviceManager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment discards any pending 0x1 from the child and leaves only the
                // invalidate-all bit, which is 0x2 here because there is only one include.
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
        // Pending work in the child alone makes this binding report pending, even with its own
        // flags at 0.
        if (deviceManager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding DeviceManager, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is ORed in: from 0x2 after invalidateAll the flags become 0x3. A fieldId
                    // other than 0 leaves them unchanged and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset before the child runs, so a change recorded during executeBindingsOn marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
    }
    /**
     * The field initializer sets every bit after super returns; the constructor's invalidateAll
     * then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
