/*
 * Holds the views of one user row and runs an empty data binding cycle for them. mapBindings fills
 * four slots: the ConstraintLayout root in slot 0 and the two icons and the name text in slots 1
 * to 3. The three id-tagged views go to the ItemUserDataBinding constructor, while the root stays
 * in a private field. invalidateAll sets the dirty flag and executeBindings clears it, with no
 * view content written in between.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemUserDataBindingImpl extends ItemUserDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These indexes are the slots the constructor reads; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_icon, 1);
        sViewsWithIds.put(R.id.iv_user_baby_icon, 2);
        sViewsWithIds.put(R.id.tv_member_name, 3);
    }
    private long mDirtyFlags = -1L;
    /**
     * The superclass has no field for the root, so it is kept here privately.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemUserDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivUserBabyIcon is passed slot 2 and ivUserIcon slot 1, so the two ImageView arguments
        // cross the table order; keeping them matched depends on these indexes. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // The cast requires the layout root to be a ConstraintLayout, or it throws
        // ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // Returns true for every variableId and keeps nothing, as no variable fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole pass; views keep what the caller set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
