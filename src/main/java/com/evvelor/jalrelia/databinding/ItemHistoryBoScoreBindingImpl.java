/*
 * Concrete binding for item_history_bo_score: it finds the layout's fifteen views once, passes
 * them to the abstract parent and then tracks only whether a rebind is pending. The constructor
 * maps the tree, casts each slot, tags the root and calls invalidateAll, which schedules
 * executeBindings. The class has no variables or observed fields, so that step only clears the
 * dirty flag.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemHistoryBoScoreBindingImpl extends ItemHistoryBoScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these
        // fourteen ids fill slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_ic, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.star, 5);
        sViewsWithIds.put(R.id.ctl1, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.textView15, 8);
        sViewsWithIds.put(R.id.ctl2, 9);
        sViewsWithIds.put(R.id.tv_lowest_o2, 10);
        sViewsWithIds.put(R.id.tv_unit, 11);
        sViewsWithIds.put(R.id.textView18, 12);
        sViewsWithIds.put(R.id.ctl3, 13);
        sViewsWithIds.put(R.id.tv_drop, 14);
    }

    public ItemHistoryBoScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBoScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the map. For example, ctl1 takes bindings[6] because
        // R.id.ctl1 was put at 6, and tvDrop takes bindings[14]; a wrong index gives a field the
        // wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's layout tag once its views have been found.
        this.item.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the call reports true for any variableId.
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
            // Clearing the flag is the whole binding step; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
