/*
 * Builds the slot tables for the activity_weight_share layout and casts the array that mapBindings
 * returns into the parent's typed fields. It also keeps the included toolbar binding in step with
 * its own refresh cycle. Bits in mDirtyFlags record that a rebind is due: invalidateAll and
 * onChangeToolbar set them, hasPendingBindings reads them, and executeBindings clears them before
 * running the toolbar's bindings. Each of these methods touches the flags inside
 * synchronized(this).
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityWeightShareBindingImpl extends ActivityWeightShareBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // 51 slots in total; the root at index 0 holds one include, base_layout_second_toolbar, whose
    // binding is stored in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
    sIncludes.setIncludes(0, 
      new String[] {"base_layout_second_toolbar"},
      new int[] {1},
      new int[] {com.evvelor.baselib.R.layout.base_layout_second_toolbar});
    // Maps each view with an id to a slot from 2 to 50, after the root and the include, so slots 0
    // to 50 exactly fill the 51 entries. Adding a slot means raising both counts of 51 together.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.nsv, 2);
    sViewsWithIds.put(R.id.iv_bg, 3);
    sViewsWithIds.put(R.id.iv_user_icon, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_time, 6);
    sViewsWithIds.put(R.id.card, 7);
    sViewsWithIds.put(R.id.iv_fat, 8);
    sViewsWithIds.put(R.id.details_weight, 9);
    sViewsWithIds.put(R.id.details_weight_unit, 10);
    sViewsWithIds.put(R.id.line1, 11);
    sViewsWithIds.put(R.id.ll_container_weight_limb_data, 12);
    sViewsWithIds.put(R.id.iv_fat_analysis, 13);
    sViewsWithIds.put(R.id.tv_left_arm_weight, 14);
    sViewsWithIds.put(R.id.tv_left_arm, 15);
    sViewsWithIds.put(R.id.tv_left_arm_level, 16);
    sViewsWithIds.put(R.id.tv_right_arm_weight, 17);
    sViewsWithIds.put(R.id.tv_right_arm, 18);
    sViewsWithIds.put(R.id.tv_right_arm_level, 19);
    sViewsWithIds.put(R.id.tv_left_leg_weight, 20);
    sViewsWithIds.put(R.id.tv_left_leg, 21);
    sViewsWithIds.put(R.id.tv_left_leg_level, 22);
    sViewsWithIds.put(R.id.tv_right_leg_weight, 23);
    sViewsWithIds.put(R.id.tv_right_leg, 24);
    sViewsWithIds.put(R.id.tv_right_leg_level, 25);
    sViewsWithIds.put(R.id.tv_all_body_weight, 26);
    sViewsWithIds.put(R.id.tv_all_body, 27);
    sViewsWithIds.put(R.id.tv_all_body_level, 28);
    sViewsWithIds.put(R.id.iv_muscle_balance, 29);
    sViewsWithIds.put(R.id.tv_left_arm_muscle_weight, 30);
    sViewsWithIds.put(R.id.tv_left_arm_muscle, 31);
    sViewsWithIds.put(R.id.tv_left_arm_muscle_level, 32);
    sViewsWithIds.put(R.id.tv_right_arm_muscle_weight, 33);
    sViewsWithIds.put(R.id.tv_right_arm_muscle, 34);
    sViewsWithIds.put(R.id.tv_right_arm_muscle_level, 35);
    sViewsWithIds.put(R.id.tv_left_leg_muscle_weight, 36);
    sViewsWithIds.put(R.id.tv_left_leg_muscle, 37);
    sViewsWithIds.put(R.id.tv_left_leg_muscle_level, 38);
    sViewsWithIds.put(R.id.tv_right_leg_muscle_weight, 39);
    sViewsWithIds.put(R.id.tv_right_leg_muscle, 40);
    sViewsWithIds.put(R.id.tv_right_leg_muscle_level, 41);
    sViewsWithIds.put(R.id.tv_all_body_muscle_weight, 42);
    sViewsWithIds.put(R.id.tv_all_body_muscle, 43);
    sViewsWithIds.put(R.id.tv_all_body_muscle_level, 44);
    sViewsWithIds.put(R.id.rv, 45);
    sViewsWithIds.put(R.id.iv_logo, 46);
    sViewsWithIds.put(R.id.tv_logo, 47);
    sViewsWithIds.put(R.id.line, 48);
    sViewsWithIds.put(R.id.btn_save, 49);
    sViewsWithIds.put(R.id.btn_share, 50);
  }
  /**
   * Root view from slot 0; the parent class keeps no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityWeightShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 51-entry array laid out by sIncludes and sViewsWithIds, which the
    // private constructor consumes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
  }
  private ActivityWeightShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads a slot by the numbers in the static tables: btnSave is bindings[49] because
    // R.id.btn_save maps to 49, and toolbar is bindings[1] from the include table. An index that
    // points at a view of another type fails here with ClassCastException.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[49]
      , (android.widget.TextView) bindings[50]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (android.widget.ImageView) bindings[13]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
      , (android.widget.ImageView) bindings[29]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
      , (android.view.View) bindings[48]
      , (android.view.View) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (androidx.core.widget.NestedScrollView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[45]
      , (com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) bindings[1]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[44]
      , (android.widget.TextView) bindings[42]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[38]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[47]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[41]
      , (android.widget.TextView) bindings[39]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[6]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // The field initializer runs right after the super call and sets mDirtyFlags to all ones; this
    // call replaces that value with 0x2 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbar((com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1 and returns true so the base class schedules a rebind; other field ids leave the
   * flags untouched and return false.
   */
  private boolean onChangeToolbar(com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding Toolbar, int fieldId) {
    // field id 0 means every property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
