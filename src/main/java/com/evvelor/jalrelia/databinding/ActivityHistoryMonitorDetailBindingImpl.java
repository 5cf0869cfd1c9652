/*
 * Connects the monitor history detail screen's view tree to its binding. A static table gives each
 * view id a slot in a 66-entry array, mapBindings fills that array from the root view, and the
 * private constructor passes the slots to the superclass in its parameter order. The binding has
 * no variables and observes no fields, so its update cycle only tracks a dirty flag: invalidateAll
 * sets the flag and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set. Every read and write of the flag holds this object's lock.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.R;

public class ActivityHistoryMonitorDetailBindingImpl extends ActivityHistoryMonitorDetailBinding {

    /**
     * Null tells mapBindings that there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is not listed here, yet
     * the constructor still reads bindings[0] as a ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id R.id.iv_top lands in bindings[1], so the constructor casts
        // bindings[1] to AppCompatImageView. The values run from 1 to 65 with no repeats, and each
        // must stay below the array size of 66 given to mapBindings.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.ctl1, 6);
        sViewsWithIds.put(R.id.watermark, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.tv_position, 9);
        sViewsWithIds.put(R.id.cl_point1, 10);
        sViewsWithIds.put(R.id.tv_point1, 11);
        sViewsWithIds.put(R.id.tv_awake, 12);
        sViewsWithIds.put(R.id.tv_point2, 13);
        sViewsWithIds.put(R.id.tv_rem, 14);
        sViewsWithIds.put(R.id.cl_point2, 15);
        sViewsWithIds.put(R.id.tv_point3, 16);
        sViewsWithIds.put(R.id.tv_light, 17);
        sViewsWithIds.put(R.id.tv_point4, 18);
        sViewsWithIds.put(R.id.tv_sit_up, 19);
        sViewsWithIds.put(R.id.tv_point, 20);
        sViewsWithIds.put(R.id.tv_offline, 21);
        sViewsWithIds.put(R.id.sleep_chart, 22);
        sViewsWithIds.put(R.id.ctl2, 23);
        sViewsWithIds.put(R.id.tv_hour_asleep, 24);
        sViewsWithIds.put(R.id.tv_unit0, 25);
        sViewsWithIds.put(R.id.tv_minute_asleep, 26);
        sViewsWithIds.put(R.id.tv_unit1, 27);
        sViewsWithIds.put(R.id.tv_point6, 28);
        sViewsWithIds.put(R.id.tv_on_stomach, 29);
        sViewsWithIds.put(R.id.tv_on_stomach_time, 30);
        sViewsWithIds.put(R.id.tv_on_stomach_per, 31);
        sViewsWithIds.put(R.id.line1, 32);
        sViewsWithIds.put(R.id.tv_point7, 33);
        sViewsWithIds.put(R.id.tv_left_right_side, 34);
        sViewsWithIds.put(R.id.tv_left_right_side_time, 35);
        sViewsWithIds.put(R.id.tv_left_right_side_per, 36);
        sViewsWithIds.put(R.id.line2, 37);
        sViewsWithIds.put(R.id.tv_point8, 38);
        sViewsWithIds.put(R.id.tv_on_back, 39);
        sViewsWithIds.put(R.id.tv_on_back_time, 40);
        sViewsWithIds.put(R.id.tv_on_back_per, 41);
        sViewsWithIds.put(R.id.line3, 42);
        sViewsWithIds.put(R.id.tv_point9, 43);
        sViewsWithIds.put(R.id.tv_sit_up2, 44);
        sViewsWithIds.put(R.id.tv_sit_up_time, 45);
        sViewsWithIds.put(R.id.tv_sit_up_per, 46);
        sViewsWithIds.put(R.id.line4, 47);
        sViewsWithIds.put(R.id.tv_point10, 48);
        sViewsWithIds.put(R.id.tv_offline_poorly_worm, 49);
        sViewsWithIds.put(R.id.tv_offline_poorly_worm_time, 50);
        sViewsWithIds.put(R.id.tv_offline_poorly_worm_per, 51);
        sViewsWithIds.put(R.id.line5, 52);
        sViewsWithIds.put(R.id.tv_abdominal_movement, 53);
        sViewsWithIds.put(R.id.ctl3, 54);
        sViewsWithIds.put(R.id.tv_abdominal_movement_avg, 55);
        sViewsWithIds.put(R.id.tv_unit3, 56);
        sViewsWithIds.put(R.id.tv_feeling_temperature, 57);
        sViewsWithIds.put(R.id.ctl4, 58);
        sViewsWithIds.put(R.id.tv_feeling_temperature_avg, 59);
        sViewsWithIds.put(R.id.tv_unit4, 60);
        sViewsWithIds.put(R.id.tv_notification, 61);
        sViewsWithIds.put(R.id.rv, 62);
        sViewsWithIds.put(R.id.et_note, 63);
        sViewsWithIds.put(R.id.tv_sum, 64);
        sViewsWithIds.put(R.id.tv_device, 65);
    }

    /**
     * mapBindings walks the tree under root and places each view found in sViewsWithIds into its
     * slot. The 66 covers the 65 mapped ids plus slot 0, so adding a view id means raising this
     * count as well.
     */
    public ActivityHistoryMonitorDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the superclass constructor expects, in that constructor's exact
     * parameter order. A slot whose view has a different class throws ClassCastException here. Two
     * slots of the same type that are swapped still compile but bind the wrong views. The 0 is the
     * local observed-field count, which matches onFieldChange watching nothing.
     */
    private ActivityHistoryMonitorDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.EditText) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (com.evvelor.baselib.view.MonitorDayChart) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (com.evvelor.baselib.view.Watermark) bindings[7]
            );
        // Sets the parent view's tag to null once mapping is done; setRootTag then stores this
        // binding on the root view so the library's later lookups can find it.
        this.parent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while the
        // lock is held.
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
        // Returns true for every variable id and stores nothing, so no value passed here reaches
        // any view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock. No view property is written, so a rebind just
        // clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field: with zero local fields nothing is observed, so no field
        // change can mark this binding dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
