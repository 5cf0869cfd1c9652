/*
 * Wires layout activity_edit_task, which has no includes and no watched objects. mapBindings fills
 * 25 slots, with the root at 0 and 24 views found by id at 1 to 24, and the constructor hands them
 * to the parent's fields. The dirty flag uses one bit, 0x1: invalidateAll sets it and
 * executeBindings clears it without updating any view, and hasPendingBindings reports only that
 * bit.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityEditTaskBindingImpl extends ActivityEditTaskBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because no view slot holds an included layout's binding.
    sIncludes = null;
    // Every slot from 1 to 24 comes from this id table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_left, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_right, 5);
    sViewsWithIds.put(R.id.container1, 6);
    sViewsWithIds.put(R.id.icon, 7);
    sViewsWithIds.put(R.id.description, 8);
    sViewsWithIds.put(R.id.encourage, 9);
    sViewsWithIds.put(R.id.tv_sum, 10);
    sViewsWithIds.put(R.id.group, 11);
    sViewsWithIds.put(R.id.appCompatTextView, 12);
    sViewsWithIds.put(R.id.repeatDetail, 13);
    sViewsWithIds.put(R.id.sunday, 14);
    sViewsWithIds.put(R.id.monday, 15);
    sViewsWithIds.put(R.id.tuesday, 16);
    sViewsWithIds.put(R.id.wednesday, 17);
    sViewsWithIds.put(R.id.thursday, 18);
    sViewsWithIds.put(R.id.friday, 19);
    sViewsWithIds.put(R.id.saturday, 20);
    sViewsWithIds.put(R.id.textView29, 21);
    sViewsWithIds.put(R.id.recyclerView, 22);
    sViewsWithIds.put(R.id.line1, 23);
    sViewsWithIds.put(R.id.addTime, 24);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityEditTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 25 is the root plus the 24 id entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ActivityEditTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A watched-field count of 0 is why onFieldChange always returns false. Casts follow the
    // parent's parameter order: slot 24 (addTime) comes first and slot 17 (wednesday) last.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[23]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once it has been mapped.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later lookup from that view returns it.
    setRootTag(root);
    // Replaces the all-ones initial flag with 0x1 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there is no nested binding to track.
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
    // No nested binding exists, so only the local flag is checked.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports every variable id as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is watched, so no change is reported for any id.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass only clears the flag; no view is updated from data here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
