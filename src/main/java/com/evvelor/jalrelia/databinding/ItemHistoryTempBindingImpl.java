/*
 * Holds the views of one history-temperature list row and runs an empty data binding cycle for
 * them. The constructor walks the inflated tree once through mapBindings, collecting the root and
 * sixteen id-tagged views into a 17-slot array. It then passes them to the ItemHistoryTempBinding
 * constructor. No variables or observed fields exist here, so the dirty flag is only set by
 * invalidateAll and cleared by executeBindings, and no view is ever written to after construction.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemHistoryTempBindingImpl extends ItemHistoryTempBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings resolves views from the id table alone.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // indexes run 1 to 16. A view id left out of this table is not captured, and its slot
        // stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_ic, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.iv_object, 3);
        sViewsWithIds.put(R.id.star, 4);
        sViewsWithIds.put(R.id.tv_temp, 5);
        sViewsWithIds.put(R.id.tv_unit, 6);
        sViewsWithIds.put(R.id.tv_point, 7);
        sViewsWithIds.put(R.id.tv_max_temp, 8);
        sViewsWithIds.put(R.id.tv_max_unit, 9);
        sViewsWithIds.put(R.id.tv_max_text, 10);
        sViewsWithIds.put(R.id.tv_min_temp, 11);
        sViewsWithIds.put(R.id.tv_min_unit, 12);
        sViewsWithIds.put(R.id.tv_min_text, 13);
        sViewsWithIds.put(R.id.iv, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_object, 16);
    }
    /**
     * Starts at -1, all bits set, so the binding counts as dirty from the moment it exists. The
     * constructor's invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryTempBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array size: the highest index in sViewsWithIds (16) plus one for the root
        // slot 0. A smaller size could not hold slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHistoryTempBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which fits onFieldChange never reacting.
        // The casts pick slots by index, not by table order: the fourth argument is slot 1,
        // iv_select_ic. If a slot's view has another class, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // item is slot 0, the root; clearing its tag removes the layout marker. setRootTag then
        // stores this binding on the root view.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this object, so invalidateAll,
        // hasPendingBindings and executeBindings see a consistent value from any thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass. With no expressions to evaluate, views keep
        // whatever the caller sets on them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
