/*
 * Holds the views of one history-weight list row and runs an empty data binding cycle for them. At
 * construction, mapBindings walks the view tree once and fills a 17-slot array: slot 0 for the
 * root and slots 1 to 16 from the id table. The constructor then casts each slot into the argument
 * position ItemHistoryWeightBinding expects. After that, only the dirty flag changes:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemHistoryWeightBindingImpl extends ItemHistoryWeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this table: the root takes 0, and ids take 1 to 16. Leaving an id
        // out keeps its view uncaptured and its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_select_ic, 1);
        sViewsWithIds.put(R.id.constraintLayout2, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.star, 6);
        sViewsWithIds.put(R.id.ctl1, 7);
        sViewsWithIds.put(R.id.tv_weight_value, 8);
        sViewsWithIds.put(R.id.tv_weight_unit, 9);
        sViewsWithIds.put(R.id.tv2, 10);
        sViewsWithIds.put(R.id.ctl2, 11);
        sViewsWithIds.put(R.id.tv_bmi_value, 12);
        sViewsWithIds.put(R.id.ctl3, 13);
        sViewsWithIds.put(R.id.tv_body_fat_value, 14);
        sViewsWithIds.put(R.id.tv_unit3, 15);
        sViewsWithIds.put(R.id.tv_body_fat, 16);
    }
    /**
     * -1 marks the binding dirty before the constructor's invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 plus the highest id index, 16; the size and the table must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemHistoryWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. The first is slot
        // 2, constraintLayout2, and the fifth is slot 0, the root LinearLayout, which becomes
        // item. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[0]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Clears the layout marker from the root, then setRootTag attaches this binding to the
        // root view.
        this.item.setTag(null);
        setRootTag(root);
        // Schedules a first pass through requestRebind; here that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag updates consistent with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId and stores nothing, as no variable fields exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is reported as unhandled, so observed changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only resets the flag; there are no expressions, so views are left as the caller
        // set them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
