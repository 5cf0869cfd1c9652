/*
 * Binds the no-value reminder screen: a root LinearLayout, an included second-toolbar layout and
 * eight views found by id, passed to the parent as typed fields. With no variables or expressions,
 * its binding work is passing invalidation, the lifecycle owner and rebinds to the toolbar
 * binding. In mDirtyFlags, invalidateAll sets bit 1 and a whole-object toolbar change sets bit 0.
 * executeBindings clears the mask and then runs the toolbar's pending bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.baselib.R;
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.BR;

public class ActivityNewNoValueReminderBindingImpl extends ActivityNewNoValueReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 0 is the root LinearLayout, slot 1 the toolbar binding, and slots 2 to 9
        // the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include is inside the slot-0 view and its binding is stored in slot 1. Its layout id
        // comes from the base library R imported above; the view ids below use the app's own R.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_layout_second_toolbar});
        // Each slot number must match the cast in the private constructor; for example, slot 9 is
        // cast to AppCompatImageView for intervalTimeImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlNoValueReminder, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.noValueDeviceSwitch, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvNoValueDashboard, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.noValueDashboardSwitch, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rlDelayTime, 6);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.setSpo2Vibration, 7);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvDelayTimeVal, 8);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.interval_time_image, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNewNoValueReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-element array from the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewNoValueReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, which onFieldChange handles as the toolbar.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[9]
            , (ViSwitch) bindings[5]
            , (ViSwitch) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find the slot-0 LinearLayout.
        this.mboundView0.setTag(null);
        // Registers this binding as the toolbar binding's container, so the toolbar's rebinds are
        // driven from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the field initializers, so the starting all-ones mask becomes 0x2 and the
        // first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so the next executeBindings rebinds both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value without storing them; the layout declares no variables.
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes this binding pending even when its own mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar observes under the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Observed field 0 is the toolbar; no other field id is handled.
                return onChangeToolbar(((BaseLayoutSecondToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // BR._all turns a mask of 0x2 into 0x3; any other field id returns false,
                        // so no rebind is requested.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first means a toolbar change reported during the following bind sets its
            // bit again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, because this binding is the
        // toolbar's container.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
