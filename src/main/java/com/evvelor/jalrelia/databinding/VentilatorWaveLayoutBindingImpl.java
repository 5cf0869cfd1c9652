/*
 * Concrete binding for the wave layout: it maps the tree once, passes both charts and the loading
 * text up to the parent, and keeps the root LinearLayout. The rebind cycle uses one dirty bit:
 * invalidateAll sets it and requests a pass, executeBindings clears it, and hasPendingBindings
 * tests it. No variables or observed fields are involved.
 */
package com.evvelor.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class VentilatorWaveLayoutBindingImpl extends VentilatorWaveLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 0 is the root, so the ids fill 1 to 3; pressure_chart gets 1, tv_loading 2 and
    // spo2_chart 3.
    sViewsWithIds.put(R.id.pressure_chart, 1);
    sViewsWithIds.put(R.id.tv_loading, 2);
    sViewsWithIds.put(R.id.spo2_chart, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public VentilatorWaveLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 entries: the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private VentilatorWaveLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent order is pressure, spo2, loading, so the casts read slots 1, 3 and 2 to follow
    // the indices put in sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.evvelor.jalrelia.history.ventilator.VentilatorWaveChart) bindings[1]
        , (com.evvelor.jalrelia.history.ventilator.VentilatorWaveChart) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The root is kept as a LinearLayout, and its mapping tag is cleared before setRootTag links
    // this binding to root.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single dirty bit.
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
    // Accepts any variableId and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only the flag is reset; no view changes here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
