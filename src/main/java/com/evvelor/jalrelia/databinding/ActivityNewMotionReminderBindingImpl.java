/*
 * Binds the motion-reminder screen: a root LinearLayout, an included second-toolbar layout and
 * five views found by id, given to the parent as typed fields. There are no variables or
 * expressions, so its binding work is passing invalidation, the lifecycle owner and rebinds to the
 * toolbar binding. In mDirtyFlags, invalidateAll sets bit 1 and a whole-object toolbar change sets
 * bit 0. executeBindings clears the mask, then runs the toolbar's pending bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvelor.baselib.R;
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding;
import com.evvelor.baselib.view.ViSwitch;
import com.evvelor.jalrelia.BR;

public class ActivityNewMotionReminderBindingImpl extends ActivityNewMotionReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root LinearLayout, slot 1 the toolbar binding, and slots 2 to
        // 6 the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in the slot-0 view and its binding goes to slot 1; its layout id comes
        // from the base library R imported above, while the view ids use the app's R.
        sIncludes.setIncludes(0, 
            new String[] {"base_layout_second_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_layout_second_toolbar});
        // The slot numbers here must match the casts in the private constructor; for example, slot
        // 6 must stay a ViSwitch, because it is cast to movingDashboardSwitch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.cl_movingDeviceSwitch, 2);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.movingDeviceSwitch, 3);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.rl_movingDashboardSwitch, 4);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.tvMovingDashboard, 5);
        sViewsWithIds.put(com.evvelor.jalrelia.R.id.movingDashboardSwitch, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNewMotionReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array from the tables above in one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewMotionReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, which onFieldChange treats as the toolbar.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[2]
            , (ViSwitch) bindings[6]
            , (ViSwitch) bindings[3]
            , (RelativeLayout) bindings[4]
            , (BaseLayoutSecondToolbarBinding) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the slot-0 LinearLayout.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so the toolbar's rebinds go
        // through here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones mask becomes 0x2 and a first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so the next executeBindings rebinds it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value without storing them; the layout has no variables.
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar work that is still waiting keeps this binding reported as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included toolbar observe under the same owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((BaseLayoutSecondToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // BR._all turns a 0x2 mask into 0x3; other field ids leave the mask alone
                        // and return false.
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
            mDirtyFlags = 0;
        }
        // The mask is cleared before the toolbar runs, so a change reported meanwhile sets a bit
        // again.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
