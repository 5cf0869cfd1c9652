/*
 * Concrete binding for ventilator_daily_detail. One tree walk builds the plain view fields and
 * nine included bindings, and each included binding is then registered as a child. Every lifecycle
 * call fans out in the same fixed order: invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding, then on day, llIndex, wave and the six event items.
 * The parent's own flags carry no view updates because there are no variables. Running the parent
 * is what drives each child's bindings.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class VentilatorDailyDetailBindingImpl extends VentilatorDailyDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen entries, one per slot of the bindings array: the root at 0, six plain views at 1
        // to 6, and nine includes at 7 to 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // All includes sit under the root at index 0. The three arrays are parallel; for example,
        // the fourth entry pairs the name ventilator_event_item with slot 10 and that layout id,
        // and the constructor reads slot 10 as llAhi. The six event items share one layout, so
        // only their slot tells them apart.
        sIncludes.setIncludes(0,
            new String[] {"ventilator_day_layout", "ventilator_detail_param", "ventilator_wave_layout", "ventilator_event_item", "ventilator_event_item", "ventilator_event_item", "ventilator_event_item", "ventilator_event_item", "ventilator_event_item"},
            new int[] {7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {com.evvelor.jalrelia.R.layout.ventilator_day_layout, com.evvelor.jalrelia.R.layout.ventilator_detail_param, com.evvelor.jalrelia.R.layout.ventilator_wave_layout, com.evvelor.jalrelia.R.layout.ventilator_event_item, com.evvelor.jalrelia.R.layout.ventilator_event_item, com.evvelor.jalrelia.R.layout.ventilator_event_item, com.evvelor.jalrelia.R.layout.ventilator_event_item, com.evvelor.jalrelia.R.layout.ventilator_event_item, com.evvelor.jalrelia.R.layout.ventilator_event_item});
        // Covers plain views only; included roots are found through sIncludes, not through this
        // map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.sv, 4);
        sViewsWithIds.put(R.id.tv_device, 5);
        sViewsWithIds.put(R.id.rcv_setting, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public VentilatorDailyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots, the same size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VentilatorDailyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, then casts each slot in the base's alphabetical
        // order. So llCai reads slot 13 and llHi reads slot 12, even though llHi takes the earlier
        // include slot.
        super(bindingComponent, root, 9
            , (com.evvelor.jalrelia.databinding.VentilatorDayLayoutBinding) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.evvelor.jalrelia.databinding.VentilatorEventItemBinding) bindings[10]
            , (com.evvelor.jalrelia.databinding.VentilatorEventItemBinding) bindings[11]
            , (com.evvelor.jalrelia.databinding.VentilatorEventItemBinding) bindings[13]
            , (com.evvelor.jalrelia.databinding.VentilatorEventItemBinding) bindings[12]
            , (com.evvelor.jalrelia.databinding.VentilatorDetailParamBinding) bindings[8]
            , (com.evvelor.jalrelia.databinding.VentilatorEventItemBinding) bindings[14]
            , (com.evvelor.jalrelia.databinding.VentilatorEventItemBinding) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.evvelor.jalrelia.databinding.VentilatorWaveLayoutBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of each included one, so a rebind requested by a child is
        // routed through this binding.
        setContainedBinding(this.day);
        setContainedBinding(this.llIndex);
        setContainedBinding(this.wave);
        setContainedBinding(this.llAhi);
        setContainedBinding(this.llAi);
        setContainedBinding(this.llHi);
        setContainedBinding(this.llCai);
        setContainedBinding(this.llOai);
        setContainedBinding(this.llRera);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3ffL sets the low ten bits, which is 1023. No code here reads single bits,
                // only whether the value is nonzero.
                mDirtyFlags = 0x3ffL;
        }
            // Each child is invalidated as well, so the next pass refreshes every included section
            // and not just the parent.
            day.invalidateAll();
            llIndex.invalidateAll();
            wave.invalidateAll();
            llAhi.invalidateAll();
            llAi.invalidateAll();
            llHi.invalidateAll();
            llCai.invalidateAll();
            llOai.invalidateAll();
            llRera.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding first, then each child in turn, and returns true at the first
            // pending one. It returns false only when none is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (day.hasPendingBindings()) {
            return true;
        }
        if (llIndex.hasPendingBindings()) {
            return true;
        }
        if (wave.hasPendingBindings()) {
            return true;
        }
        if (llAhi.hasPendingBindings()) {
            return true;
        }
        if (llAi.hasPendingBindings()) {
            return true;
        }
        if (llHi.hasPendingBindings()) {
            return true;
        }
        if (llCai.hasPendingBindings()) {
            return true;
        }
        if (llOai.hasPendingBindings()) {
            return true;
        }
        if (llRera.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every included binding, so observers in the children follow the
        // parent's lifecycle. A null owner is passed down unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        day.setLifecycleOwner(lifecycleOwner);
        llIndex.setLifecycleOwner(lifecycleOwner);
        wave.setLifecycleOwner(lifecycleOwner);
        llAhi.setLifecycleOwner(lifecycleOwner);
        llAi.setLifecycleOwner(lifecycleOwner);
        llHi.setLifecycleOwner(lifecycleOwner);
        llCai.setLifecycleOwner(lifecycleOwner);
        llOai.setLifecycleOwner(lifecycleOwner);
        llRera.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so change notifications never mark the parent dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the parent's flags first, then runs each child's bindings in the same order
            // used by the other fan-out methods.
            mDirtyFlags = 0;
        }
        executeBindingsOn(day);
        executeBindingsOn(llIndex);
        executeBindingsOn(wave);
        executeBindingsOn(llAhi);
        executeBindingsOn(llAi);
        executeBindingsOn(llHi);
        executeBindingsOn(llCai);
        executeBindingsOn(llOai);
        executeBindingsOn(llRera);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
