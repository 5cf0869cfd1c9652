/*
 * Binds the popup calendar layout, whose root is a ConstraintLayout, to six child views found by
 * id, and binds no data. A static id table gives each view a slot, and the constructor fills those
 * slots in one pass over the inflated tree and hands them to the superclass. The dirty-flag
 * methods only record whether a binding pass is still due.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class PopupCalenderBindingImpl extends PopupCalenderBinding {

  /**
   * There are no included layouts, so mapBindings has no include slots to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the six ids take
    // slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.pre_month, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.next_month, 4);
    sViewsWithIds.put(R.id.calendar_view, 5);
    sViewsWithIds.put(R.id.back_to_today, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public PopupCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root slot plus the six ids in sViewsWithIds, so it must stay one
    // more than the table's entry count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PopupCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are picked by slot, not by position: bindings[6] is the view with id back_to_today,
    // bindings[5] the one with id calendar_view and bindings[1] the one with id close. Each cast
    // throws ClassCastException if the layout changes that view's type.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (com.haibin.calendarview.CalendarView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root; setRootTag then records this binding on the root view so
    // it can be found from that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones, narrows it to 0x1 and
    // schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, including the all-ones start value, counts as a pending pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as set and stores nothing, since no variable reaches a view.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, because 0 local fields went to the base constructor, so no field change
    // ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flags; there are no expressions to evaluate. After this, hasPendingBindings
    // returns false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
