/*
 * Binds the admin screen layout to a branch-code string and an AdminActivity. It writes the string
 * into one TextView and sends clicks on six views back to the activity. The constructor maps the
 * layout's views into a 17-slot array, clears their binding tags, creates numbered click callbacks
 * and marks everything dirty. Setters record which input changed in a bit mask and request a
 * rebind, and executeBindings later reads and clears that mask and updates only the affected
 * views. Clicks go through _internalCallbackOnClick, which reads the current activity at click
 * time, so replacing the activity needs no rebind.
 */
package com.evvelor.ixnedex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.checkpod.activity.AdminActivity;
import com.evvelor.ixnedex.BR;
import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.generated.callback.OnClickListener;

public class CkpodActivityAdminBindingImpl extends CkpodActivityAdminBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps IDs of views that carry no binding expression to their slot in the bindings array.
     * Slots 0 to 7 hold the root and the views touched by bindings, so every slot number here must
     * be between 8 and 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // listeners
    private final View.OnClickListener mCallback6;
    /**
     * Each of the six callbacks serves one clickable view, and the number passed to it becomes the
     * sourceId that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    public CkpodActivityAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16, which covers the highest index read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CkpodActivityAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast must match the view type at that slot in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
        );
        // Clears the tags that were used to locate these views, covering the root and every view
        // that executeBindings writes to.
        this.branchCodeVal.setTag(null);
        this.linHelpBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBurnSetting.setTag(null);
        this.rlDeviceInfo.setTag(null);
        this.rlDeviceUpdate.setTag(null);
        this.rlLockFlash.setTag(null);
        this.rlResetAll.setTag(null);
        // Ties the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // The callbacks must exist before invalidateAll, because the first executeBindings
        // attaches them to the views.
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x4 so that the first pass writes the text and attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x4 alone selects every view update in
            // executeBindings. It also replaces the all-ones initial mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that the setters and executeBindings use, so a flag
        // set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown IDs return false so the caller knows the variable is not part of this layout. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.bc == variableId) {
            setBc((String) variable);
        }
        else if (BR.ac == variableId) {
            setAc((AdminActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBc(@Nullable String Bc) {
        // Flag 0x1 makes the next executeBindings rewrite branchCodeVal, while the listeners are
        // left as they are.
        this.mBc = Bc;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bc);
        super.requestRebind();
    }
    @Override
    public void setAc(@Nullable AdminActivity Ac) {
        // Flag 0x2 is tested by no mask in executeBindings, so the new activity takes effect only
        // when a later click reads mAc.
        this.mAc = Ac;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ac);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter that runs during the
        // view updates re-marks its flag for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String bc = mBc;
        AdminActivity ac = mAc;
        // The 0x5 test passes when bc changed or on a full rebind. For example, setBc("A1") leaves
        // mask 0x1, and 0x1 & 0x5 is 0x1, so the text is set. After invalidateAll the mask 0x4
        // also passes. A null bc goes straight to setText.
        if ((dirtyFlags & 0x5L) != 0) {
            this.branchCodeVal.setText(bc);
        }
        // Listeners are attached only on a full rebind. After setBc, 0x1 & 0x4 is 0, so they are
        // not attached again.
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
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AdminActivity ac = mAc;
        // ac != null
        boolean ac_ = false;

        // The sourceId values map to views as follows: 1 linHelpBack, 2 rlDeviceUpdate, 3
        // rlLockFlash, 4 rlBurnSetting, 5 rlDeviceInfo, 6 rlResetAll. IDs 1, 2, 4 and 5 all call
        // jumpTo with the clicked view. When no activity has been set, a click does nothing.
        switch(sourceId) {
            case 6: {
                ac_ = (ac) != (null);
                if (ac_) {
                    ac.resetAll();
                }
                break;
            }
            case 4: {
                ac_ = (ac) != (null);
                if (ac_) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 2: {
                ac_ = (ac) != (null);
                if (ac_) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 5: {
                ac_ = (ac) != (null);
                if (ac_) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
            case 3: {
                ac_ = (ac) != (null);
                if (ac_) {
                    ac.lockFlash();
                }
                break;
            }
            case 1: {
                ac_ = (ac) != (null);
                if (ac_) {
                    ac.jumpTo(callbackArg_0);
                }
                break;
            }
        }
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bc
        flag 1 (0x2L): ac
        flag 2 (0x4L): null
    flag mapping end*/
}
