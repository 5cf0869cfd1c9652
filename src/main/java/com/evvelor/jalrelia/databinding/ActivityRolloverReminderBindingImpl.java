/*
 * Supplies the concrete binding for the rollover reminder layout, whose root LinearLayout embeds
 * the shared second-toolbar layout. mapBindings fills 13 slots: slot 0 is the root, slot 1 is the
 * toolbar's own binding, and slots 2 to 12 come from the id table. The toolbar is both a contained
 * binding and observed field 0. Bit 0x1 of mDirtyFlags records a toolbar change, and bit 0x2
 * records a full invalidate of this binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass through to the toolbar, so parent and child stay in step.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityRolloverReminderBindingImpl extends ActivityRolloverReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the bindings array length, because include data is indexed by the slot
        // of the view that contains the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // For the view in slot 0, the root, one layout named base_layout_second_toolbar is
        // included. Its binding goes to slot 1 and it is inflated from the baselib layout
        // resource; the three arrays must stay the same length.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
        // Ids start at slot 2 because slot 0 is the root and slot 1 is taken by the included
        // toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RlReminderInDevice, 2);
        sViewsWithIds.put(R.id.tv_reminder, 3);
        sViewsWithIds.put(R.id.reminderInDeviceSwitch, 4);
        sViewsWithIds.put(R.id.rlPrDasBoardReminder, 5);
        sViewsWithIds.put(R.id.tvDeviceReminder, 6);
        sViewsWithIds.put(R.id.reminderInDashboardSwitch, 7);
        sViewsWithIds.put(R.id.rlStandardSensitivity, 8);
        sViewsWithIds.put(R.id.standardSensitivity, 9);
        sViewsWithIds.put(R.id.tvSensitivity, 10);
        sViewsWithIds.put(R.id.sensitivityImage, 11);
        sViewsWithIds.put(R.id.high_sensitivity_hint, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityRolloverReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root, the toolbar binding, and ids 2 to 12. Adding a view means
        // raising this count, and the IncludedLayouts size too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRolloverReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the toolbar. bindings[1] holds the included binding
        // object, not a view, which is why it is cast to BaseLayoutSecondToolbarBinding.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.evvelor.baselib.view.ViSwitch) bindings[7]
            , (com.evvelor.baselib.view.ViSwitch) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root was found by its binding tag, which is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child of this binding, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the toolbar is registered, so the invalidateAll cascade reaches a fully wired
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own full-invalidate bit; 0x1 is left for toolbar
                // changes marked in onChangeToolbar.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included layout as well, so one call refreshes both levels.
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
        // Reached only when this binding is clean, so work pending in the toolbar alone still
        // counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for any id, since this layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the toolbar, so anything in the included layout that depends on a
        // lifecycle owner uses the same one as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar slot reserved by the constructor, is handled. Any other
        // id falls through to false, so no rebind is triggered for it.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for a change of the whole binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks bit 0x1 under the same lock used elsewhere. Returning true tells the
                    // base class the change matters, so it requests a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the child runs, so invalidations that arrive during the toolbar
        // pass are kept for the next rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass, which is how a change flagged by
        // bit 0x1 is applied.
        executeBindingsOn(toolbar);
    }
}
