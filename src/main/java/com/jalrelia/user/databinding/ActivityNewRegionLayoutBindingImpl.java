/*
 * Concrete binding for activity_new_region_layout, with no includes, no variables and no observed
 * fields. mapBindings fills six slots: the root LinearLayout at 0 and the five views with ids at 1
 * to 5. The constructor hands them on in parameter order. The dirty-flag cycle only sets and
 * clears a single bit.
 */
package com.jalrelia.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrelia.user.R;

public class ActivityNewRegionLayoutBindingImpl extends ActivityNewRegionLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout contains no include tags.
        sIncludes = null;
        // Slots 1 to 5 must match the indexes read in the private constructor; et_region maps to
        // 2, so bindings[2] becomes etRegion.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_region, 2);
        sViewsWithIds.put(R.id.rv_pick, 3);
        sViewsWithIds.put(R.id.side, 4);
        sViewsWithIds.put(R.id.tv_letter, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewRegionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewRegionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is registered for this binding.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.sahooz.library.countrypicker.SideBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind once the views are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit with flag 0 and schedules a rebind.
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
        // No variables are declared; every id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no view here receives bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
