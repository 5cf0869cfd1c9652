/*
 * Concrete binding for the ventilator history chart layout: it maps the inflated tree into an
 * array once, passes the five id-tagged views up to the parent constructor and keeps the root
 * ConstraintLayout for itself. No variables or observable fields are handled, so the dirty-flag
 * cycle uses a single bit. invalidateAll sets that bit and schedules a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is still set.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class VentilatorHistoryCharLayoutBindingImpl extends VentilatorHistoryCharLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
    // take slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_value, 1);
    sViewsWithIds.put(R.id.tv_unit, 2);
    sViewsWithIds.put(R.id.tv_time, 3);
    sViewsWithIds.put(R.id.chart, 4);
    sViewsWithIds.put(R.id.rcv_param, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public VentilatorHistoryCharLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the array length: the root at index 0 plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private VentilatorHistoryCharLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each index must match sViewsWithIds; for example, R.id.chart was put at 4, so bindings[4]
    // becomes chart. Local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (com.evvelor.jalrelia.history.ventilator.VentilatorChartView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read on the root, then setRootTag records this binding on
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so that the first scheduled pass runs executeBindings.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any variableId without storing variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are registered, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the dirty flag, because there are no expressions to apply to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
