/*
 * Concrete binding for activity_home_scanner. A static table gives each of the seventeen view ids
 * a slot from 1 to 17. mapBindings walks the inflated tree into an 18-slot array with the root in
 * slot 0. The private constructor casts each slot and passes it to the parent in the parent's
 * alphabetical parameter order. The layout has no variables, so invalidateAll only sets the dirty
 * flag and executeBindings only clears it.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityHomeScannerBindingImpl extends ActivityHomeScannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of insertion here. Changing one means changing the
        // matching bindings index in the constructor call below as well.
        sViewsWithIds.put(R.id.home_back_img, 1);
        sViewsWithIds.put(R.id.btn_home_skip, 2);
        sViewsWithIds.put(R.id.barrier, 3);
        sViewsWithIds.put(R.id.home_title, 4);
        sViewsWithIds.put(R.id.home_hint, 5);
        sViewsWithIds.put(R.id.cl_search, 6);
        sViewsWithIds.put(R.id.home_scanner_bg_img, 7);
        sViewsWithIds.put(R.id.iv_searching_line, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.tv_start_search, 10);
        sViewsWithIds.put(R.id.tv_searching_tip, 11);
        sViewsWithIds.put(R.id.iv_no_device_found, 12);
        sViewsWithIds.put(R.id.home_scanner_recycler, 13);
        sViewsWithIds.put(R.id.tv_help_find_device, 14);
        sViewsWithIds.put(R.id.home_scanner_linear, 15);
        sViewsWithIds.put(R.id.home_scanner_others_device, 16);
        sViewsWithIds.put(R.id.home_scanner_add_remoteview, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHomeScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the seventeen id slots plus slot 0 for the root. No included layouts are declared,
        // so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHomeScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from the table above. The first argument, barrier, reads bindings[3]
        // because R.id.barrier was put with 3. The fourth argument, homeBackImg, reads
        // bindings[1]. The 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout's tag is cleared and then set to this binding by setRootTag.
        // invalidateAll then queues the first bind pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed, because 0x1 is the only bit in use.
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
            // No variables exist, so the value is dropped and true is returned for any id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to apply. Clearing the flag ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
