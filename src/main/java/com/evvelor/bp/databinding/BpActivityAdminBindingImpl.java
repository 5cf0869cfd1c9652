/*
 * Concrete binding for the bp_activity_admin layout: it looks up the views, writes the branch-code
 * string into branchCodeVal and routes six click targets to the bound BpAdminActivity. State lives
 * in mDirtyFlags, where bit 0x1 marks bc changed, 0x2 marks ac changed and 0x4 asks for a full
 * rebind. Setters set a bit and request a rebind, and executeBindings later consumes the bits.
 * Clicks pass through numbered OnClickListener wrappers back into _internalCallbackOnClick, which
 * reads mAc at click time, so swapping the activity needs no view update.
 */
package com.evvelor.bp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.bp.BR;
import com.evvelor.bp.R;

public class BpActivityAdminBindingImpl extends BpActivityAdminBinding implements com.evvelor.bp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 8 to 16, for views that carry an id but no binding
        // expression; slots 0 to 7 are found through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.pic_device_update, 9);
        sViewsWithIds.put(R.id.tv_device_update, 10);
        sViewsWithIds.put(R.id.device_update_msg, 11);
        sViewsWithIds.put(R.id.arrow, 12);
        sViewsWithIds.put(R.id.tv_lock_flash, 13);
        sViewsWithIds.put(R.id.tv_burn_setting, 14);
        sViewsWithIds.put(R.id.tv_device_info, 15);
        sViewsWithIds.put(R.id.tv_reset_all, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root and fills an array of 17 slots, one for each view
     * the binding keeps, before the private constructor reads it.
     */
    public BpActivityAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 0 is the root LinearLayout, 1 linHelpBack, 2 rlDeviceUpdate, 3 rlLockFlash, 4
     * branchCodeVal, 5 rlBurnSetting, 6 rlDeviceInfo and 7 rlResetAll; the rest come from the id
     * table. A local field count of 0 means no observable object is watched.
     */
    private BpActivityAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that marked the bound views for lookup, leaving each tag free for other
        // use.
        this.branchCodeVal.setTag(null);
        this.linHelpBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBurnSetting.setTag(null);
        this.rlDeviceInfo.setTag(null);
        this.rlDeviceUpdate.setTag(null);
        this.rlLockFlash.setTag(null);
        this.rlResetAll.setTag(null);
        // Ties the root view to this binding so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.evvelor.bp.generated.callback.OnClickListener(this, 6);
        // Each wrapper carries a fixed id from 1 to 6 that _internalCallbackOnClick switches on;
        // the wrappers are created once and attached to views only in executeBindings.
        mCallback4 = new com.evvelor.bp.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.evvelor.bp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.evvelor.bp.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.evvelor.bp.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.evvelor.bp.generated.callback.OnClickListener(this, 1);
        // Runs last, after all views and listeners exist, so the first bind has everything it
        // needs.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than ORing it, which replaces the all-ones start value; 0x4 alone makes
     * executeBindings refresh both the text and the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still unconsumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by its BR id and returns false for an id this layout does not declare,
     * leaving state unchanged; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bc == variableId) {
            setBc((java.lang.String) variable);
        }
        else if (BR.ac == variableId) {
            setAc((com.evvelor.bp.activity.BpAdminActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the string, sets bit 0x1, notifies property observers about bc and schedules
     * executeBindings; a null value reaches setText as null.
     */
    @Override
    public void setBc(@Nullable java.lang.String Bc) {
        this.mBc = Bc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bc);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, but no mask in executeBindings includes it, so no view is touched; click
     * handlers pick up the new activity from mAc directly.
     */
    @Override
    public void setAc(@Nullable com.evvelor.bp.activity.BpAdminActivity Ac) {
        this.mAc = Ac;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    /**
     * Always false, because the layout tracks no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use, so a setter running
        // after the snapshot sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bc = mBc;
        com.evvelor.bp.activity.BpAdminActivity ac = mAc;

        // Mask 0x5 covers bc changed or full rebind. After setBc alone the flags are 0x1, and 0x1
        // & 0x5 = 0x1, so the text updates; after setAc alone, 0x2 & 0x5 = 0, so it does not.
        if ((dirtyFlags & 0x5L) != 0) {
            this.branchCodeVal.setText(bc);
        }
        // Listeners are set only on a full rebind, since the same wrapper objects serve for the
        // life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.linHelpBack.setOnClickListener(mCallback1);
            this.rlBurnSetting.setOnClickListener(mCallback4);
            this.rlDeviceInfo.setOnClickListener(mCallback5);
            this.rlDeviceUpdate.setOnClickListener(mCallback2);
            this.rlLockFlash.setOnClickListener(mCallback3);
            this.rlResetAll.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mAc fresh and does nothing when no activity is bound, so clicks before
        // setAc are dropped. Ids 1, 2, 4 and 5 (linHelpBack, rlDeviceUpdate, rlBurnSetting,
        // rlDeviceInfo) all call jumpTo with the clicked view.
        switch(sourceId) {
            case 6: {
                // ac
                com.evvelor.bp.activity.BpAdminActivity ac1 = mAc;
                // ac1 != null
                boolean ac1_mBpAdminActivityJavaLangObjectNull = false;
                // ac1 != null
                ac1_mBpAdminActivityJavaLangObjectNull = (ac1) != (null);
                if (ac1_mBpAdminActivityJavaLangObjectNull) {


                    // Id 6 comes from rlResetAll.
                    ac1.resetAll();
                }
                break;
            }
            case 4: {
                // ac
                com.evvelor.bp.activity.BpAdminActivity ac4 = mAc;
                // ac4 != null
                boolean ac4_mBpAdminActivityJavaLangObjectNull = false;
                // ac4 != null
                ac4_mBpAdminActivityJavaLangObjectNull = (ac4) != (null);
                if (ac4_mBpAdminActivityJavaLangObjectNull) {



                    ac4.jumpTo(callbackArg_0);
                }
                break;
            }
            case 2: {
                // ac
                com.evvelor.bp.activity.BpAdminActivity ac2 = mAc;
                // ac2 != null
                boolean ac2_mBpAdminActivityJavaLangObjectNull = false;
                // ac2 != null
                ac2_mBpAdminActivityJavaLangObjectNull = (ac2) != (null);
                if (ac2_mBpAdminActivityJavaLangObjectNull) {



                    ac2.jumpTo(callbackArg_0);
                }
                break;
            }
            case 5: {
                // ac
                com.evvelor.bp.activity.BpAdminActivity ac5 = mAc;
                // ac5 != null
                boolean ac5_mBpAdminActivityJavaLangObjectNull = false;
                // ac5 != null
                ac5_mBpAdminActivityJavaLangObjectNull = (ac5) != (null);
                if (ac5_mBpAdminActivityJavaLangObjectNull) {



                    ac5.jumpTo(callbackArg_0);
                }
                break;
            }
            case 3: {
                // ac
                com.evvelor.bp.activity.BpAdminActivity ac3 = mAc;
                // ac3 != null
                boolean ac3_mBpAdminActivityJavaLangObjectNull = false;
                // ac3 != null
                ac3_mBpAdminActivityJavaLangObjectNull = (ac3) != (null);
                if (ac3_mBpAdminActivityJavaLangObjectNull) {


                    // Id 3 comes from rlLockFlash.
                    ac3.lockFlash();
                }
                break;
            }
            case 1: {
                // ac
                com.evvelor.bp.activity.BpAdminActivity ac6 = mAc;
                // ac6 != null
                boolean ac6_mBpAdminActivityJavaLangObjectNull = false;
                // ac6 != null
                ac6_mBpAdminActivityJavaLangObjectNull = (ac6) != (null);
                if (ac6_mBpAdminActivityJavaLangObjectNull) {



                    ac6.jumpTo(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
