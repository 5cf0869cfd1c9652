/*
 * Concrete binding for popup_nps. The constructor walks the inflated tree once into a nine-slot
 * array, with the root ConstraintLayout in slot 0 and the eight id-tagged views in slots 1 to 8,
 * and passes those eight to the parent's fields. With no variables, the only state is the
 * dirty-bit long. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all under this object's monitor.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class PopupNpsBindingImpl extends PopupNpsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers follow the ids put here, from iv_dialog_share_close at 1 to tv_save at 8. Slot
    // 0 is the root, so mapBindings is told the size is 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_dialog_share_close, 1);
    sViewsWithIds.put(R.id.tv2, 2);
    sViewsWithIds.put(R.id.rv, 3);
    sViewsWithIds.put(R.id.tv_hint, 4);
    sViewsWithIds.put(R.id.chip_group, 5);
    sViewsWithIds.put(R.id.suggestions, 6);
    sViewsWithIds.put(R.id.tv_sum, 7);
    sViewsWithIds.put(R.id.tv_save, 8);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PopupNpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private PopupNpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not slot order. For example, chipGroup reads
    // bindings[5] and tvSave reads bindings[8], matching the map above. The 0 means no observed
    // fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.ChipGroup) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's mapping tag, then setRootTag stores this binding on root so a later bind
    // on it finds the same object.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used. After construction mDirtyFlags is 1, so hasPendingBindings returns
        // true until the rebind runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions exist, so clearing the bits to 0 is the entire rebind.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
