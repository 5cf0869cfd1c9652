/*
 * Binds one ECG screen layout that declares no binding variables: a static table maps sixteen view
 * IDs to slots 1 through 16, and mapBindings fills a 17-slot array from the inflated tree, with
 * the root in slot 0. The constructor hands those views to the parent in its parameter order. One
 * dirty-flag long, guarded by synchronizing on this, links invalidateAll, hasPendingBindings and
 * executeBindings; since nothing is bound, a rebind only clears that flag.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class Bp3EcgLayoutBindingImpl extends Bp3EcgLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number given to each ID is its slot in the bindings array, so the constructor's
        // casts must use the same numbers; for example be_ecg_progress_bar is slot 7 and is read
        // back as the HorizontalProgressBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ecg_guide, 1);
        sViewsWithIds.put(R.id.ecg_label, 2);
        sViewsWithIds.put(R.id.iv_ecg_guide, 3);
        sViewsWithIds.put(R.id.tv_ecg_tip, 4);
        sViewsWithIds.put(R.id.ecg_measure, 5);
        sViewsWithIds.put(R.id.ecg_tag, 6);
        sViewsWithIds.put(R.id.be_ecg_progress_bar, 7);
        sViewsWithIds.put(R.id.rl_wave_bkg, 8);
        sViewsWithIds.put(R.id.rl_wave, 9);
        sViewsWithIds.put(R.id.iv_red_heart, 10);
        sViewsWithIds.put(R.id.be_tv_ecg_measuring_hr, 11);
        sViewsWithIds.put(R.id.be_tv_ecg_measuring_warn_title, 12);
        sViewsWithIds.put(R.id.be_tv_ecg_measuring_warn_msg, 13);
        sViewsWithIds.put(R.id.tv_btn_ruler, 14);
        sViewsWithIds.put(R.id.btv_ecg_measuring, 15);
        sViewsWithIds.put(R.id.iv_ecg_measuring, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Bp3EcgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen ID slots. A null sIncludes
        // means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private Bp3EcgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.HorizontalProgressBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root; its tag is cleared, then setRootTag stores this binding on root so a
        // later lookup on that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit and stands for every binding; writing it under the lock
                // keeps it consistent with executeBindings clearing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind just clears the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
