/*
 * Builds the help-find-device binding by walking the tree once into a fifteen-slot array. The root
 * LinearLayout goes in slot 0 and the fourteen id-bearing views in slots 1 to 14; these are cast
 * and handed to the base constructor in its own parameter order. No variables or observables
 * exist, so one dirty bit records a requested rebind. The constructor sets it through
 * invalidateAll, and executeBindings clears it.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityHelpFindDeviceBindingImpl extends ActivityHelpFindDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because 0 is the root; the highest slot, 14, sets the array size of 15.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.body_fit_device_item, 2);
    sViewsWithIds.put(R.id.iv_no_expanded, 3);
    sViewsWithIds.put(R.id.ll_body_fit_devices, 4);
    sViewsWithIds.put(R.id.lescale_f5_device, 5);
    sViewsWithIds.put(R.id.lescale_p1_device, 6);
    sViewsWithIds.put(R.id.lescale_p4_device, 7);
    sViewsWithIds.put(R.id.monitor_device_item, 8);
    sViewsWithIds.put(R.id.iv_monitor_more, 9);
    sViewsWithIds.put(R.id.ll_monitor_devices, 10);
    sViewsWithIds.put(R.id.other_device_item, 11);
    sViewsWithIds.put(R.id.iv_other_device_expanded, 12);
    sViewsWithIds.put(R.id.ll_other_content, 13);
    sViewsWithIds.put(R.id.ll_b02, 14);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHelpFindDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityHelpFindDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the base constructor's alphabetical parameters. Slot 2 goes first as
    // the body-fit row, slot 1 second as the back image, and slot 14 ninth as llB02.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout marker tag before setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial all-ones value with the single 0x1 bit.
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
    // There are no variables: nothing is stored and the answer is true for any id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observable slots are registered, so no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only the flag is reset; the views keep whatever state callers gave them.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
