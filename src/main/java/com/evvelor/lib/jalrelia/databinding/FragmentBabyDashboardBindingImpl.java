/*
 * Concrete binding for the dashboard layout. The constructor walks the inflated tree once with
 * mapBindings, casts each slot of the resulting array to its view type and hands the views to the
 * parent constructor. Its only dynamic work is marking tvState and volumeTip as selected.
 * invalidateAll sets the single dirty bit and schedules a rebind, and executeBindings consumes
 * that bit under the object lock, so the work runs on the first pass and again after each
 * invalidateAll.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.lib.jalrelia.R;

public class FragmentBabyDashboardBindingImpl extends FragmentBabyDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root. Slots 1 and 2
        // (tvState and volumeTip) are absent because mapBindings finds them by their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alarm_icon, 3);
        sViewsWithIds.put(R.id.rest_time, 4);
        sViewsWithIds.put(R.id.btn_mute, 5);
        sViewsWithIds.put(R.id.barrier_left, 6);
        sViewsWithIds.put(R.id.rssi, 7);
        sViewsWithIds.put(R.id.btn_about, 8);
        sViewsWithIds.put(R.id.bv_dash_battery, 9);
        sViewsWithIds.put(R.id.barrier_right, 10);
        sViewsWithIds.put(R.id.tv_battery_val, 11);
        sViewsWithIds.put(R.id.avatar, 12);
        sViewsWithIds.put(R.id.arc_o2_progress, 13);
        sViewsWithIds.put(R.id.ll_pi, 14);
        sViewsWithIds.put(R.id.pi_tip, 15);
        sViewsWithIds.put(R.id.pi_val, 16);
        sViewsWithIds.put(R.id.arc_hr_progress, 17);
        sViewsWithIds.put(R.id.gif_hr, 18);
        sViewsWithIds.put(R.id.chart_spo2, 19);
        sViewsWithIds.put(R.id.chart_hr, 20);
        sViewsWithIds.put(R.id.chart_movement, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBabyDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root, two tagged views, and ids at slots 3 through 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBabyDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the id table above. For example, R.id.chart_hr maps to 20, so
        // bindings[20] is cast to LineChart and passed as chartHr.
        super(bindingComponent, root, 0
            , (pl.droidsonroids.gif.GifImageView) bindings[3]
            , (com.evvelor.lib.jalrelia.widget.GradientArcProgress) bindings[17]
            , (com.evvelor.lib.jalrelia.widget.GradientArcProgress) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.evvelor.lib.jalrelia.widget.BatteryView) bindings[9]
            , (com.github.mikephil.charting310.charts.LineChart) bindings[20]
            , (com.github.mikephil.charting310.charts.BarChart) bindings[21]
            , (com.github.mikephil.charting310.charts.LineChart) bindings[19]
            , (pl.droidsonroids.gif.GifImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings relied on, which leaves each view's tag free for other use.
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        this.volumeTip.setTag(null);
        // Associates the root with this binding, so a later bind call on the same view returns
        // this instance.
        setRootTag(root);
        // Sets the one dirty bit so the selected state is applied on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists here, and assigning it also replaces the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount is 0), so no field change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags inside the lock. An invalidateAll that lands after the copy
        // then sets the bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // A TextView's selected state drives state-list drawables and, when the layout
                // uses marquee ellipsizing, scrolling text.
                this.tvState.setSelected(true);
                this.volumeTip.setSelected(true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
