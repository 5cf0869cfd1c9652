/*
 * Concrete binding for item_history_bo that finds the layout's views once, passes them to the
 * abstract parent and then keeps only a dirty flag. The constructor maps the tree, casts each
 * array slot to its view type, tags the root and calls invalidateAll, which schedules
 * executeBindings. The class has no variables or observed fields, so that step only clears the
 * flag.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemHistoryBoBindingImpl extends ItemHistoryBoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is kept for the root, so the ten
        // ids fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_ic, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.star, 5);
        sViewsWithIds.put(R.id.tv_bo, 6);
        sViewsWithIds.put(R.id.tv_unit, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.tv_pr, 9);
        sViewsWithIds.put(R.id.tv_unit1, 10);
    }

    public ItemHistoryBoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the map above. For example, guideline reads bindings[8] because
        // R.id.guideline was put at 8; a mismatch would give a field the wrong view or fail the
        // cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.item.setTag(null);
        // Stores this binding on the root so a later bind on that view returns this instance.
        setRootTag(root);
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
            // True from construction until executeBindings first runs, since the flag starts with
            // every bit set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
