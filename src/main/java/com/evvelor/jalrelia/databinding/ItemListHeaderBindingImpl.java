/*
 * Holds the views of a list header row and runs an empty data binding cycle for them. mapBindings
 * fills four slots: the ConstraintLayout root in slot 0 and three id-tagged views in slots 1 to 3.
 * Slots 1 to 3 go to the ItemListHeaderBinding constructor, while the root stays in a private
 * field. The dirty flag is set by invalidateAll and cleared by executeBindings, and no view
 * content is written.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemListHeaderBindingImpl extends ItemListHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 3 here fix the slots the constructor later reads; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.icExpand, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout is kept only here, as the superclass has no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reversed from the table: slot 3 (icExpand) comes first and slot 1 (view) comes last,
        // matching the superclass parameter order. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout marker tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks a pending pass; every access to the flag holds this lock.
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
        // Returns true for any variableId and stores nothing; this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag completes the pass; views keep what the caller set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
