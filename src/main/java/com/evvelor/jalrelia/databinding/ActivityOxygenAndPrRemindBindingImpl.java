/*
 * Fills the typed fields declared in ActivityOxygenAndPrRemindBinding from an inflated view tree.
 * mapBindings collects a LinearLayout root, the included toolbar binding and thirteen id-tagged
 * views into a fifteen-slot array, and the constructor hands them to the superclass. One long of
 * dirty flags tracks pending work. No view here receives bound values: executeBindings only clears
 * the flags and forwards to the toolbar, so a rebind refreshes the toolbar alone.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityOxygenAndPrRemindBindingImpl extends ActivityOxygenAndPrRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 is the include and 2 to 14 are the ids below; the
        // included layout sits under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor casts each slot to a fixed type, for example slot 14 to
        // AppCompatImageView for ivHighPrThreshold, so moving an id means changing both places.
        sViewsWithIds.put(R.id.cl_reminder_in_device, 2);
        sViewsWithIds.put(R.id.sw_reminder_in_device, 3);
        sViewsWithIds.put(R.id.sw_oxy_dashboard, 4);
        sViewsWithIds.put(R.id.sw_pr_dashboard, 5);
        sViewsWithIds.put(R.id.rl_o2_threshold, 6);
        sViewsWithIds.put(R.id.tv_o2_threshold, 7);
        sViewsWithIds.put(R.id.iv_o2_threshold, 8);
        sViewsWithIds.put(R.id.rl_low_pr_threshold, 9);
        sViewsWithIds.put(R.id.tv_low_pr_threshold, 10);
        sViewsWithIds.put(R.id.iv_low_pr_threshold, 11);
        sViewsWithIds.put(R.id.rl_high_pr_threshold, 12);
        sViewsWithIds.put(R.id.tv_high_pr_threshold, 13);
        sViewsWithIds.put(R.id.iv_high_pr_threshold, 14);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityOxygenAndPrRemindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOxygenAndPrRemindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so slot numbers appear
        // shuffled: slot 2 comes first as clReminderInDevice, and slot 1 comes eleventh as
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.evvelor.baselib.view.ViSwitch) bindings[4]
            , (com.evvelor.baselib.view.ViSwitch) bindings[5]
            , (com.evvelor.baselib.view.ViSwitch) bindings[3]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so that setRootTag below can replace it, letting the root view be
        // mapped back to this object.
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so a full refresh also rebinds the included toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing a value, so no field changes and no rebind is
        // requested.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // The included binding gets the same owner, so both bindings use one lifecycle for
        // observed data.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar registered by setContainedBinding, exists; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0; for example, flags of 0x0 become 0x1, so hasPendingBindings
                    // reports true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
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
            // Runs the toolbar's pending bindings now, inside this pass, rather than waiting for
            // the toolbar's own schedule.
            executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
