/*
 * Concrete settings binding. It maps the inflated tree into nineteen slots, nests the toolbar's
 * binding, and wires nine row containers to click listeners that all pass the tapped view to the
 * fragment's jumpTo. The listeners are attached only when the full-refresh bit is set, as it is by
 * the constructor's invalidateAll, and they read mCtx when a row is tapped, so setCtx can be
 * called at any time without reattaching anything. Three dirty bits track the toolbar, ctx and a
 * full refresh; executeBindings clears them under a lock and also runs the toolbar's bindings.
 */
package com.welromex.fetaldoppler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welromex.fetaldoppler.BR;
import com.welromex.fetaldoppler.R;
import com.welromex.fetaldoppler.fragment.FdSettingFragment;

public class FdFragmentSettingsBindingImpl extends FdFragmentSettingsBinding implements com.welromex.fetaldoppler.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the total slot count; the root at index 0 includes fd_toolbar, and that child
        // binding is placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"fd_toolbar"},
            new int[] {10},
            new int[] {com.welromex.fetaldoppler.R.layout.fd_toolbar});
        // Views with ids but no expressions take slots 11 to 18; slots 1 to 9 hold the clickable
        // rows, which mapBindings finds by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_name, 11);
        sViewsWithIds.put(R.id.rl_switch, 12);
        sViewsWithIds.put(R.id.tv_switch, 13);
        sViewsWithIds.put(R.id.sound_switch, 14);
        sViewsWithIds.put(R.id.about, 15);
        sViewsWithIds.put(R.id.tv_choose_device, 16);
        sViewsWithIds.put(R.id.tv_visit_wellue, 17);
        sViewsWithIds.put(R.id.tv_setting_about, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FdFragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 19 slots and resolves the include into a child binding object at
        // slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FdFragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0 for the toolbar binding; the views follow
        // the base constructor order, so slot 9 becomes rlAddNoBlue and slot 1 becomes
        // rlChooseDevice.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.welromex.fetaldoppler.databinding.FdToolbarBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Registers the toolbar binding as a child, so its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.fdToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and on the nine clickable rows, since those tags
        // were only needed to find them during mapping.
        this.mboundView0.setTag(null);
        this.rlAddNoBlue.setTag(null);
        this.rlAddOtherRemoteViewFd.setTag(null);
        this.rlBuyAccessories.setTag(null);
        this.rlChooseDevice.setTag(null);
        this.rlCustomerService.setTag(null);
        this.rlNewProducts.setTag(null);
        this.rlReference.setTag(null);
        this.rlSettingAbout.setTag(null);
        this.rlVisitWellue.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 9);
        // Each listener carries a source id from 1 to 9 that _internalCallbackOnClick switches on;
        // the number in the field name is not that id, so mCallback11 uses 9 and mCallback3 uses
        // 1.
        mCallback8 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 7);
        mCallback7 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.welromex.fetaldoppler.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches every row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning it instead of OR-ing drops the narrower
                // bits, which a full refresh already covers.
                mDirtyFlags = 0x4L;
        }
        // The nested toolbar is invalidated as well, so both bindings rebind together.
        fdToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this binding.
        if (fdToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.ctx is accepted and any other id returns false; a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.ctx == variableId) {
            setCtx((FdSettingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCtx(@Nullable FdSettingFragment Ctx) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mCtx = Ctx;
        synchronized(this) {
            // 0x2 marks ctx as changed; executeBindings does nothing with it because the listeners
            // look up mCtx when a row is tapped.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding that ctx changed.
        notifyPropertyChanged(BR.ctx);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes the same lifecycle.
        fdToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the toolbar binding registered by setContainedBinding.
            case 0 :
                return onChangeFdToolbar((com.welromex.fetaldoppler.databinding.FdToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFdToolbar(com.welromex.fetaldoppler.databinding.FdToolbarBinding FdToolbar, int fieldId) {
        // Only a whole-binding change of the toolbar sets bit 0x1; any other field id is reported
        // as unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets under the lock, so changes made during this pass set new
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FdSettingFragment ctx = mCtx;
        // Only a full refresh attaches the listeners: the constructor's invalidateAll sets 0x4, so
        // the first pass wires all nine rows, while a later setCtx sets only 0x2 and skips this
        // block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlAddNoBlue.setOnClickListener(mCallback11);
            this.rlAddOtherRemoteViewFd.setOnClickListener(mCallback10);
            this.rlBuyAccessories.setOnClickListener(mCallback7);
            this.rlChooseDevice.setOnClickListener(mCallback3);
            this.rlCustomerService.setOnClickListener(mCallback8);
            this.rlNewProducts.setOnClickListener(mCallback5);
            this.rlReference.setOnClickListener(mCallback4);
            this.rlSettingAbout.setOnClickListener(mCallback9);
            this.rlVisitWellue.setOnClickListener(mCallback6);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(fdToolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean javaLangObjectNull2;
        // ctx
        FdSettingFragment ctx = mCtx;
        // ctx != null
        javaLangObjectNull2 = (ctx) != (null);
        // Every source id from 1 to 9 ends in jumpTo with the tapped view, which lets the fragment
        // tell the rows apart; for example, tapping rlChooseDevice fires mCallback3, source id 1,
        // which lands in case 1.
        switch(sourceId) {
            // Id 9 comes from mCallback11 on rlAddNoBlue.
            case 9: {
                // Uses the local copy of mCtx taken before the switch, so the null check and the
                // call see the same reference; with no ctx the tap does nothing.
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback10 on rlAddOtherRemoteViewFd.
            case 8: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback8 on rlCustomerService.
            case 6: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback6 on the row in slot 4.
            case 4: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback9 on rlSettingAbout.
            case 7: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback7 on rlBuyAccessories.
            case 5: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback5 on rlNewProducts.
            case 3: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback3 on rlChooseDevice.
            case 1: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback4 on rlReference.
            case 2: {
                if (javaLangObjectNull2) {



                    ctx.jumpTo(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): fdToolbar
        flag 1 (0x2L): ctx
        flag 2 (0x4L): null
    flag mapping end*/
}
