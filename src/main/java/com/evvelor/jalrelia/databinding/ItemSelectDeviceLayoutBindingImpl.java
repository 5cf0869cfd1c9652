/*
 * Holds the views of one device-selection row and runs an empty data binding cycle for them.
 * mapBindings fills four slots: the root ConstraintLayout in slot 0 and three id-tagged views in
 * slots 1 to 3. All four pass in order to the ItemSelectDeviceLayoutBinding constructor, with the
 * root exposed as clDevice. After construction, only the dirty flag changes: invalidateAll sets
 * bit 0, and executeBindings clears it.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ItemSelectDeviceLayoutBindingImpl extends ItemSelectDeviceLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 come from this table, in the same order the constructor passes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_img, 1);
        sViewsWithIds.put(R.id.device_name, 2);
        sViewsWithIds.put(R.id.device_sn_or_mac, 3);
    }
    /**
     * -1 keeps the binding dirty until invalidateAll narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectDeviceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSelectDeviceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order agree, 0 to 3. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // clDevice is the root (slot 0); its marker tag is cleared before setRootTag stores this
        // binding.
        this.clDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All flag access holds this lock, so a check in hasPendingBindings cannot see a
                // half-done update.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every change as unhandled, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; view content is left to the caller.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
