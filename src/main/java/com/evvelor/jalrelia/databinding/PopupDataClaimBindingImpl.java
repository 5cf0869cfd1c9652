/*
 * Connects the popup_data_claim layout, rooted at a LinearLayout, to its ten id-bearing views. It
 * tracks only whether a binding pass is due, since the layout carries no variables or expressions.
 * The static table gives each id a slot, and mapBindings collects the views into an eleven-slot
 * array. The private constructor hands them to the base class, then tags the root and schedules
 * the first pass, which executeBindings completes by clearing the flag.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class PopupDataClaimBindingImpl extends PopupDataClaimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the ten ids take slots 1 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_dialog_share_close, 1);
        sViewsWithIds.put(R.id.rv_member_list, 2);
        sViewsWithIds.put(R.id.iv_btn_add_member, 3);
        sViewsWithIds.put(R.id.dialog_tv_btn_adopt, 4);
        sViewsWithIds.put(R.id.dialog_tv_btn_delete, 5);
        sViewsWithIds.put(R.id.tv_label_data, 6);
        sViewsWithIds.put(R.id.tv_value_data, 7);
        sViewsWithIds.put(R.id.tv_value_data_unit, 8);
        sViewsWithIds.put(R.id.tv_value_create_time, 9);
        sViewsWithIds.put(R.id.tv_value_device_info, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupDataClaimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 equals the root slot plus ten ids; adding an id to the table means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupDataClaimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: dialogTvBtnAdopt is slot
        // 4, ivDialogShareClose slot 1, tvValueCreateTime slot 9 and tvValueDeviceInfo slot 10. A
        // view whose layout type differs from its cast fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root; setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag, and true again after
            // each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change leads to a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, because no view depends on data.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
