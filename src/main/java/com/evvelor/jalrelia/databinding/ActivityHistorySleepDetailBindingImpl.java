/*
 * Binds the views of the history sleep detail layout to the typed fields of
 * ActivityHistorySleepDetailBinding, with no binding expressions or variables. A static table
 * gives each view id a slot in an 85-entry array. The public constructor has mapBindings fill that
 * array from the view tree, and the private constructor casts each slot to its view type and hands
 * it to the superclass. A single dirty-flag field, guarded by the instance lock, is shared by
 * invalidateAll, hasPendingBindings and executeBindings, so a rebind only sets that flag and then
 * clears it.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

public class ActivityHistorySleepDetailBindingImpl extends ActivityHistorySleepDetailBinding  {

    /**
     * Null, so mapBindings is given no included-layout slots to fill, and every slot comes from
     * the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array, and the private constructor reads
     * those same indexes: R.id.tv_device is stored at 84, and bindings[84] is cast to TextView
     * there.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 1 because slot 0 is taken by the root view, which the constructor
        // reads as bindings[0]; the ids then run without gaps up to 84.
        sViewsWithIds.put(R.id.pdf_container, 1);
        sViewsWithIds.put(R.id.iv_top, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.ctl1, 7);
        sViewsWithIds.put(R.id.watermark, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_sleep_score, 10);
        sViewsWithIds.put(R.id.iv_sleep_score_hint, 11);
        sViewsWithIds.put(R.id.sleep_score, 12);
        sViewsWithIds.put(R.id.ctl, 13);
        sViewsWithIds.put(R.id.tv_time_asleep, 14);
        sViewsWithIds.put(R.id.tv_hour_asleep, 15);
        sViewsWithIds.put(R.id.tv_unit0, 16);
        sViewsWithIds.put(R.id.tv_minute_asleep, 17);
        sViewsWithIds.put(R.id.ctl0, 18);
        sViewsWithIds.put(R.id.tv_time_awake, 19);
        sViewsWithIds.put(R.id.tv_hour_awake, 20);
        sViewsWithIds.put(R.id.tv_unit22, 21);
        sViewsWithIds.put(R.id.tv_minute_awake, 22);
        sViewsWithIds.put(R.id.tv_tags, 23);
        sViewsWithIds.put(R.id.iv_add, 24);
        sViewsWithIds.put(R.id.tv_no_tags, 25);
        sViewsWithIds.put(R.id.tags, 26);
        sViewsWithIds.put(R.id.tv_sleep, 27);
        sViewsWithIds.put(R.id.tv_point1, 28);
        sViewsWithIds.put(R.id.tv_awake, 29);
        sViewsWithIds.put(R.id.tv_point2, 30);
        sViewsWithIds.put(R.id.tv_rem, 31);
        sViewsWithIds.put(R.id.tv_point3, 32);
        sViewsWithIds.put(R.id.tv_light, 33);
        sViewsWithIds.put(R.id.tv_point4, 34);
        sViewsWithIds.put(R.id.sleep_chart, 35);
        sViewsWithIds.put(R.id.tv_point5, 36);
        sViewsWithIds.put(R.id.tv_light_sleep, 37);
        sViewsWithIds.put(R.id.tv_light_sleep_value, 38);
        sViewsWithIds.put(R.id.tv_light_sleep_status, 39);
        sViewsWithIds.put(R.id.line1, 40);
        sViewsWithIds.put(R.id.tv_point6, 41);
        sViewsWithIds.put(R.id.tv_rem_sleep, 42);
        sViewsWithIds.put(R.id.tv_rem_sleep_value, 43);
        sViewsWithIds.put(R.id.tv_rem_sleep_status, 44);
        sViewsWithIds.put(R.id.line2, 45);
        sViewsWithIds.put(R.id.tv_point7, 46);
        sViewsWithIds.put(R.id.tv_deep_sleep, 47);
        sViewsWithIds.put(R.id.tv_deep_sleep_value, 48);
        sViewsWithIds.put(R.id.tv_deep_sleep_status, 49);
        sViewsWithIds.put(R.id.ctl2, 50);
        sViewsWithIds.put(R.id.tv_apnea_risk, 51);
        sViewsWithIds.put(R.id.iv_apnea_risk_hint, 52);
        sViewsWithIds.put(R.id.iv_apnea_risk, 53);
        sViewsWithIds.put(R.id.tv_apnea_risk_value, 54);
        sViewsWithIds.put(R.id.tv, 55);
        sViewsWithIds.put(R.id.tv_apnea_risk_type, 56);
        sViewsWithIds.put(R.id.tv_hr, 57);
        sViewsWithIds.put(R.id.spo2_chart, 58);
        sViewsWithIds.put(R.id.watermark_spo2, 59);
        sViewsWithIds.put(R.id.tv_spo2_range, 60);
        sViewsWithIds.put(R.id.tv_spo2_range_value, 61);
        sViewsWithIds.put(R.id.tv_unit1, 62);
        sViewsWithIds.put(R.id.line3, 63);
        sViewsWithIds.put(R.id.tv_avg_spo2, 64);
        sViewsWithIds.put(R.id.tv_avg_spo2_value, 65);
        sViewsWithIds.put(R.id.tv_unit2, 66);
        sViewsWithIds.put(R.id.ctl3, 67);
        sViewsWithIds.put(R.id.tv_pr, 68);
        sViewsWithIds.put(R.id.pr_chart, 69);
        sViewsWithIds.put(R.id.watermark_pr, 70);
        sViewsWithIds.put(R.id.tv_pulse_rate_range, 71);
        sViewsWithIds.put(R.id.tv_pulse_rate_range_value, 72);
        sViewsWithIds.put(R.id.tv_unit3, 73);
        sViewsWithIds.put(R.id.line4, 74);
        sViewsWithIds.put(R.id.tv_avg_pr, 75);
        sViewsWithIds.put(R.id.tv_avg_pr_value, 76);
        sViewsWithIds.put(R.id.tv_unit4, 77);
        sViewsWithIds.put(R.id.tv_move_analysis, 78);
        sViewsWithIds.put(R.id.ctl4, 79);
        sViewsWithIds.put(R.id.tv_move, 80);
        sViewsWithIds.put(R.id.move_chart, 81);
        sViewsWithIds.put(R.id.et_note, 82);
        sViewsWithIds.put(R.id.tv_sum, 83);
        sViewsWithIds.put(R.id.tv_device, 84);
    }

    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll narrows it to 0x1; hasPendingBindings only tells zero from nonzero.
     */
    private long mDirtyFlags = -1L;

    /**
     * The array size 85 is the highest slot, 84, plus one, since slot 0 holds the root; adding an
     * id to the table with a new index means raising this count to match.
     */
    public ActivityHistorySleepDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings index is cast to the view type that the superclass parameter in that position
     * expects, so the argument order must follow the superclass constructor exactly. For example,
     * R.id.watermark maps to 8, and bindings[8] is passed as a Watermark. A slot holding a view of
     * another type fails here with a ClassCastException.
     */
    private ActivityHistorySleepDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, so no observable is ever tracked for onFieldChange to
        // react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (android.widget.EditText) bindings[82]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[74]
            , (com.evvelor.baselib.view.BoDetailMoveChart) bindings[81]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.evvelor.baselib.view.BoDetailPrChart) bindings[69]
            , (com.evvelor.baselib.view.SleepDayChart) bindings[35]
            , (com.evvelor.baselib.view.CircleProgressView) bindings[12]
            , (com.evvelor.baselib.view.BoDetailSpO2Chart) bindings[58]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.evvelor.baselib.view.XFlowLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[77]
            , (com.evvelor.baselib.view.Watermark) bindings[8]
            , (com.evvelor.baselib.view.Watermark) bindings[70]
            , (com.evvelor.baselib.view.Watermark) bindings[59]
            );
        // Clears the tag on the view held in the parent field before setRootTag stores this
        // binding on root.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs after
        // construction and clears the flag.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock and calls requestRebind after releasing it, so
     * scheduling does not run while this object's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings uses to reset it, so true is
     * reported from construction or invalidateAll until the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything, since this class has no
     * variable fields to assign.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false: with no observable fields registered, no change can require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flag to zero, which makes
     * hasPendingBindings return false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
