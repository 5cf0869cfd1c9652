/*
 * Wires the views of a dashboard layout to typed fields and passes binding work on to one included
 * top layout. The static tables tell the library's view walk which slot each view lands in: slot 0
 * is the root, slot 1 is the included top layout, and slots 2 to 41 are the views with ids. The
 * constructor hands those slots to the parent, registers the include and schedules a first bind.
 * After that, invalidation, pending checks, the lifecycle owner and bind execution are all
 * forwarded to the include, and a full change in the include sets a dirty bit here.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashboardWlBindingImpl extends FragmentDashboardWlBinding {

    /**
     * Says which layouts are included and at which slot. It is sized 42 to match the slot count
     * given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Under the root at index 0, the top layout named here goes into slot 1 and is inflated
        // from the base library's layout resource.
        sIncludes.setIncludes(0
            , new String[] {"base_dashboard_top_layout"}
            , new int[] {1}
            , new int[] {com.evvelor.baselib.R.layout.base_dashboard_top_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because 0 and 1 are taken by the root and the include. For example,
        // iv_f8_user_guide goes to slot 4, which the private constructor casts to an ImageView.
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_tips, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_tips_f8, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_f8_user_guide, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.imageView2, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_f8_how_to_use, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_container_f8_user_guide, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_f8_user_guide_01, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_f8_notes_more, 9);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_tips_f5, 10);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_f5_user_guide, 11);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_f5_user_guide, 12);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_f5_notes_more, 13);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_tips_baby, 14);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_baby_user_guide, 15);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_container_baby_user_guide, 16);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_baby_user_guide_01, 17);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_baby_user_guide_02, 18);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_baby_notes_more, 19);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_measure, 20);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_measure_normal, 21);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_normal_measure_value, 22);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_normal_measure_unit, 23);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_normal_measure, 24);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.normal_measure_anim_view, 25);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.textView5, 26);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_measure_baby, 27);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.ll_container_baby_measure_values, 28);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_measure_adult, 29);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_label_adult, 30);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_measure_adult_unit, 31);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_measure_adult_value, 32);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_measure_adult, 33);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_container_measure_both, 34);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_label_both, 35);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_measure_both_unit, 36);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tv_measure_both_value, 37);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_measure_both, 38);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.iv_baby_measure, 39);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.baby_measure_anim_view, 40);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.textView6, 41);
    }

    public FragmentDashboardWlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once with 42 slots and passes the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardWlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0, which onFieldChange maps to
        // the included top layout. Each slot is cast in the order of the parent constructor's
        // parameters, so every cast must match the type of the view at that slot.
        super(bindingComponent, root, 1
            , (com.evvelor.measure.bodyfat.MeasureAnimView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evvelor.measure.bodyfat.MeasureAnimView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            );
        // Attaches the included binding to this one so that its rebinds are driven through this
        // binding.
        setContainedBinding(this.deviceManager);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag keeps the root from being treated again as a view still waiting to be
        // bound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind of the same view finds it.
        setRootTag(root);
        // Marks everything dirty and requests the first bind. It must come after the fields above
        // are assigned, because invalidateAll touches deviceManager.
        invalidateAll();
    }

    /**
     * Sets only the _all bit (0x2), invalidates the include as well, then schedules a rebind. The
     * field starts with all bits set, and the constructor's call replaces that value with 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        deviceManager.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if the include still has
     * pending bindings of its own.
     */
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
        return false;
    }

    /**
     * Hands the same owner to the include so that both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        deviceManager.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the top layout, is observed; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceManager((com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the deviceManager bit only when fieldId is 0, which means all properties changed. For
     * example, flags of 0x2 become 0x3. Any other fieldId leaves the flags untouched and returns
     * false.
     */
    private boolean onChangeDeviceManager(com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding ViewStub, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * This layout binds no expressions of its own, so the flags are cleared without being read and
     * then the included binding is executed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(deviceManager);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceManager
        flag 1 (0x2L): _all
    flag mapping end*/
}
