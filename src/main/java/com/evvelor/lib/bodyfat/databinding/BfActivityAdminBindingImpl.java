/*
 * Concrete binding for the admin layout: it fills the abstract binding's view fields, writes the
 * bc string into a text view and wires six click targets to the AdminActivity. Changes are tracked
 * with a bit set of dirty flags, where bit 0x1 is bc, 0x2 is ac and 0x4 means a full refresh.
 * Setters and invalidateAll set bits and ask for a rebind, and executeBindings later takes and
 * clears the bits and applies only the updates they select. Click listeners are created once in
 * the constructor and read mAc at click time, so swapping the activity does not require
 * reattaching them.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.lib.bodyfat.BR;
import com.evvelor.lib.bodyfat.R;

public class BfActivityAdminBindingImpl extends BfActivityAdminBinding implements com.evvelor.lib.bodyfat.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so this stays null and mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 15 of the bindings array; slots 0 to 7 are filled from the
        // layout's binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.tv_device_update, 9);
        sViewsWithIds.put(R.id.device_update_msg, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.tv_lock_flash, 12);
        sViewsWithIds.put(R.id.tv_burn_setting, 13);
        sViewsWithIds.put(R.id.tv_device_info, 14);
        sViewsWithIds.put(R.id.tv_reset_all, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each listener carries a fixed source id that _internalCallbackOnClick switches on to decide
     * which AdminActivity method to call.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * The value 16 is the size of the bindings array and covers slots 0 to 15, one per view this
     * class keeps.
     */
    public BfActivityAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BfActivityAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array slot is cast to the view type the super constructor expects, for example slot
        // 4 is branchCodeVal and slot 8 is the toolbar; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views, so they do not
        // remain as view tags.
        this.branchCodeVal.setTag(null);
        this.linHelpBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBurnSetting.setTag(null);
        this.rlDeviceInfo.setTag(null);
        this.rlDeviceUpdate.setTag(null);
        this.rlLockFlash.setTag(null);
        this.rlResetAll.setTag(null);
        // Stores this binding on the root view so later lookups from that view can find it.
        setRootTag(root);
        // listeners
        mCallback5 = new com.evvelor.lib.bodyfat.generated.callback.OnClickListener(this, 5);
        // Ids 1 to 6 match the cases in _internalCallbackOnClick; for example id 3 is later
        // attached to rlLockFlash and calls lockFlash.
        mCallback6 = new com.evvelor.lib.bodyfat.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.evvelor.lib.bodyfat.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.evvelor.lib.bodyfat.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.evvelor.lib.bodyfat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evvelor.lib.bodyfat.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings sets the text and attaches all six
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing the all-ones start value with only the
                // full-refresh bit, which both checks in executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id from BR, casting the value to the setter's type; a value of
        // the wrong type throws ClassCastException.
        if (BR.bc == variableId) {
            setBc((String) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.evvelor.lib.bodyfat.activity.AdminActivity) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id is not a variable of this layout.
            return variableSet;
    }

    public void setBc(@Nullable String Bc) {
        this.mBc = Bc;
        synchronized(this) {
            // Held under the lock so a concurrent executeBindings cannot clear the flags between
            // this write and its own read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bc);
        // Schedules executeBindings rather than running it now, so several setters in a row share
        // one pass.
        super.requestRebind();
    }
    public void setAc(@Nullable com.evvelor.lib.bodyfat.activity.AdminActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during the
            // update sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bc = mBc;
        com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
        // Mask 0x5 fires for a bc change or a full refresh; with flags 0x1 after setBc the text is
        // set, while flags 0x2 after setAc alone skips it.
        if ((dirtyFlags & 0x5L) != 0) {

            this.branchCodeVal.setText(bc);
        }
        // Listeners are attached only on a full refresh, since they read mAc when clicked and need
        // no update when ac changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.linHelpBack.setOnClickListener(mCallback1);
            this.rlBurnSetting.setOnClickListener(mCallback4);
            this.rlDeviceInfo.setOnClickListener(mCallback5);
            this.rlDeviceUpdate.setOnClickListener(mCallback2);
            this.rlLockFlash.setOnClickListener(mCallback3);
            this.rlResetAll.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the back area, 2 the update row, 4 burn setting and 5 device info, all
        // passing the clicked view to jumpTo; 3 calls lockFlash and 6 calls resetAll.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ac
                com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                // mAc is read once into a local, so a concurrent setAc cannot null it between this
                // check and the call.
                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ac
                com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // ac
                com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    // Only the reset row reaches resetAll; no view argument is passed.
                    ac.resetAll();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ac
                com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    // Only the lock row reaches lockFlash, again skipped when no activity is set.
                    ac.lockFlash();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ac
                com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ac
                com.evvelor.lib.bodyfat.activity.AdminActivity ac = mAc;
                // ac != null
                boolean acJavaLangObjectNull = false;



                acJavaLangObjectNull = (ac) != (null);
                if (acJavaLangObjectNull) {




                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bc
        flag 1 (0x2L): ac
        flag 2 (0x4L): null
    flag mapping end*/
}
