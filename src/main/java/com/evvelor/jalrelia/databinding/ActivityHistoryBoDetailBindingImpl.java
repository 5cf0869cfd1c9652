/*
 * Maps the views of one layout into the typed fields of its base binding class, and passes binding
 * work on to one included child layout. The two static tables tell the mapping step which slot of
 * a 141-entry array each view id goes to, and which slot the include fills. The constructor then
 * casts those slots into the superclass constructor. One long of dirty flags, read and written
 * only while synchronized on this, records pending work: invalidateAll sets bit 1, a change from
 * the child sets bit 0, and executeBindings clears both and rebinds only the child.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

/**
 * Declares no variables, so the only binding work it does is keeping the included child binding in
 * step with this one.
 */
public class ActivityHistoryBoDetailBindingImpl extends ActivityHistoryBoDetailBinding {

    /**
     * Describes the single include: which parent slot holds it, its tag, its slot in the bindings
     * array and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 141 is the size of the bindings array, covering slots 0 to 140; it must equal the count
        // passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(141);
        // The three arrays are parallel: the view in slot 1 contains an include tagged
        // bo_sleep_layout, whose BoSleepLayoutBinding goes into slot 2 and is cast to that type in
        // the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"bo_sleep_layout"},
            new int[] {2},
            new int[] {R.layout.bo_sleep_layout});
        // Maps each view resource id to its slot from 3 up to 140; slots 0, 1 and 2 are missing
        // here because they are filled by the root, the tagged view and the include instead.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must agree with the cast in the private constructor, e.g. pdf_container
        // goes to slot 3, which is read back as the FrameLayout at bindings[3]; changing one side
        // alone makes the cast fail.
        sViewsWithIds.put(R.id.pdf_container, 3);
        sViewsWithIds.put(R.id.iv_top, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.iv_help, 8);
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.iv_magnifier, 11);
        sViewsWithIds.put(R.id.tv_hr, 12);
        sViewsWithIds.put(R.id.tv_unit, 13);
        sViewsWithIds.put(R.id.tv_spo2_value, 14);
        sViewsWithIds.put(R.id.tv_avg, 15);
        sViewsWithIds.put(R.id.spo2_chart, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.tv_pr, 18);
        sViewsWithIds.put(R.id.tv_unit2, 19);
        sViewsWithIds.put(R.id.tv_pr_value, 20);
        sViewsWithIds.put(R.id.pr_chart, 21);
        sViewsWithIds.put(R.id.tv_movement, 22);
        sViewsWithIds.put(R.id.sport_chart, 23);
        sViewsWithIds.put(R.id.group_bbsm_s3, 24);
        sViewsWithIds.put(R.id.tv_sleep_analysis, 25);
        sViewsWithIds.put(R.id.ll_sleep_analysis, 26);
        sViewsWithIds.put(R.id.tv_10, 27);
        sViewsWithIds.put(R.id.tv_awake_duration, 28);
        sViewsWithIds.put(R.id.pro_awake_100, 29);
        sViewsWithIds.put(R.id.pro_awake, 30);
        sViewsWithIds.put(R.id.tv_20, 31);
        sViewsWithIds.put(R.id.tv_light_duration, 32);
        sViewsWithIds.put(R.id.pro_light_100, 33);
        sViewsWithIds.put(R.id.pro_light, 34);
        sViewsWithIds.put(R.id.tv_30, 35);
        sViewsWithIds.put(R.id.tv_deep_duration, 36);
        sViewsWithIds.put(R.id.pro_deep_100, 37);
        sViewsWithIds.put(R.id.pro_deep, 38);
        sViewsWithIds.put(R.id.tv_move, 39);
        sViewsWithIds.put(R.id.move_chart, 40);
        sViewsWithIds.put(R.id.tv_rr, 41);
        sViewsWithIds.put(R.id.tv_unit33, 42);
        sViewsWithIds.put(R.id.tv_rr_value, 43);
        sViewsWithIds.put(R.id.tv33, 44);
        sViewsWithIds.put(R.id.rr_chart, 45);
        sViewsWithIds.put(R.id.group_rr, 46);
        sViewsWithIds.put(R.id.ctl2, 47);
        sViewsWithIds.put(R.id.tv_start_time, 48);
        sViewsWithIds.put(R.id.tv_start_time_value, 49);
        sViewsWithIds.put(R.id.line1, 50);
        sViewsWithIds.put(R.id.tv_recording_time, 51);
        sViewsWithIds.put(R.id.tv_recording_time_value, 52);
        sViewsWithIds.put(R.id.line2, 53);
        sViewsWithIds.put(R.id.tv_o2Score, 54);
        sViewsWithIds.put(R.id.o2Score, 55);
        sViewsWithIds.put(R.id.tv_o2Score_value, 56);
        sViewsWithIds.put(R.id.score_group, 57);
        sViewsWithIds.put(R.id.ctl22, 58);
        sViewsWithIds.put(R.id.tv_90_drops, 59);
        sViewsWithIds.put(R.id.tv_90_drops_value, 60);
        sViewsWithIds.put(R.id.line221, 61);
        sViewsWithIds.put(R.id.tv_90_time, 62);
        sViewsWithIds.put(R.id.tv_90_time_value, 63);
        sViewsWithIds.put(R.id.ctl3, 64);
        sViewsWithIds.put(R.id.tv_drops_pr_over_4, 65);
        sViewsWithIds.put(R.id.tv_drops_pr_over_4_value, 66);
        sViewsWithIds.put(R.id.line3, 67);
        sViewsWithIds.put(R.id.tv_drops_hour_4, 68);
        sViewsWithIds.put(R.id.tv_drops_hour_4_value, 69);
        sViewsWithIds.put(R.id.ctl4, 70);
        sViewsWithIds.put(R.id.tv_drops_pr_over_3, 71);
        sViewsWithIds.put(R.id.tv_drops_pr_over_3_value, 72);
        sViewsWithIds.put(R.id.line4, 73);
        sViewsWithIds.put(R.id.tv_drops_hour_3, 74);
        sViewsWithIds.put(R.id.tv_drops_hour_3_value, 75);
        sViewsWithIds.put(R.id.ctl5, 76);
        sViewsWithIds.put(R.id.tv_oxygen_level_range, 77);
        sViewsWithIds.put(R.id.tv_oxygen_level_range_value, 78);
        sViewsWithIds.put(R.id.tv_unit3, 79);
        sViewsWithIds.put(R.id.line5, 80);
        sViewsWithIds.put(R.id.group_oxygen_level_range, 81);
        sViewsWithIds.put(R.id.tv_pulse_rate_range, 82);
        sViewsWithIds.put(R.id.tv_pulse_rate_range_value, 83);
        sViewsWithIds.put(R.id.tv_unit4, 84);
        sViewsWithIds.put(R.id.tv_oxygen_level_distribution, 85);
        sViewsWithIds.put(R.id.ctl6, 86);
        sViewsWithIds.put(R.id.tv_o1, 87);
        sViewsWithIds.put(R.id.tv_o11, 88);
        sViewsWithIds.put(R.id.tv_o12, 89);
        sViewsWithIds.put(R.id.tv_o13, 90);
        sViewsWithIds.put(R.id.tv_o2, 91);
        sViewsWithIds.put(R.id.tv_o21, 92);
        sViewsWithIds.put(R.id.tv_o22, 93);
        sViewsWithIds.put(R.id.tv_o23, 94);
        sViewsWithIds.put(R.id.tv_o3, 95);
        sViewsWithIds.put(R.id.tv_o31, 96);
        sViewsWithIds.put(R.id.tv_o32, 97);
        sViewsWithIds.put(R.id.tv_o33, 98);
        sViewsWithIds.put(R.id.tv_pulse_rate_distribution, 99);
        sViewsWithIds.put(R.id.ctl7, 100);
        sViewsWithIds.put(R.id.tv_p1, 101);
        sViewsWithIds.put(R.id.tv_p11, 102);
        sViewsWithIds.put(R.id.tv_p12, 103);
        sViewsWithIds.put(R.id.tv_p13, 104);
        sViewsWithIds.put(R.id.tv_p2, 105);
        sViewsWithIds.put(R.id.tv_p21, 106);
        sViewsWithIds.put(R.id.tv_p22, 107);
        sViewsWithIds.put(R.id.tv_p23, 108);
        sViewsWithIds.put(R.id.tv_p3, 109);
        sViewsWithIds.put(R.id.tv_p31, 110);
        sViewsWithIds.put(R.id.tv_p32, 111);
        sViewsWithIds.put(R.id.tv_p33, 112);
        sViewsWithIds.put(R.id.ctl8, 113);
        sViewsWithIds.put(R.id.tv_start_time2, 114);
        sViewsWithIds.put(R.id.tv_start_time_value2, 115);
        sViewsWithIds.put(R.id.ctl9, 116);
        sViewsWithIds.put(R.id.tv_average_spo22, 117);
        sViewsWithIds.put(R.id.tv_average_spo2_value2, 118);
        sViewsWithIds.put(R.id.tv_unit32, 119);
        sViewsWithIds.put(R.id.line32, 120);
        sViewsWithIds.put(R.id.tv_average_pr2, 121);
        sViewsWithIds.put(R.id.tv_average_pr_value2, 122);
        sViewsWithIds.put(R.id.tv_unit52, 123);
        sViewsWithIds.put(R.id.tv_add, 124);
        sViewsWithIds.put(R.id.et_note, 125);
        sViewsWithIds.put(R.id.tv_sum, 126);
        sViewsWithIds.put(R.id.tv_device, 127);
        sViewsWithIds.put(R.id.ctl10, 128);
        sViewsWithIds.put(R.id.tv9, 129);
        sViewsWithIds.put(R.id.ctl11, 130);
        sViewsWithIds.put(R.id.iv_close, 131);
        sViewsWithIds.put(R.id.iv, 132);
        sViewsWithIds.put(R.id.tv10, 133);
        sViewsWithIds.put(R.id.tv_more, 134);
        sViewsWithIds.put(R.id.popup2, 135);
        sViewsWithIds.put(R.id.popup2_close, 136);
        sViewsWithIds.put(R.id.popup2_img, 137);
        sViewsWithIds.put(R.id.popup2_content, 138);
        sViewsWithIds.put(R.id.popup2_time, 139);
        sViewsWithIds.put(R.id.popup2_jump, 140);
    }

    /**
     * Walks the root view once through mapBindings, using both static tables to fill a 141-slot
     * array, then hands that array to the private constructor.
     */
    public ActivityHistoryBoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 141, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; every view reference comes from it and not from separate
     * findViewById calls.
     */
    private ActivityHistoryBoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the child binding at local field
        // id 0. The arguments follow the superclass constructor's parameter order, not slot order:
        // bindings[1] comes first, then bindings[128], and so on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[128]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[130]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[86]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[100]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[113]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[116]
            , (android.widget.EditText) bindings[125]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[81]
            , (androidx.constraintlayout.widget.Group) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[132]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[131]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[120]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[80]
            , (android.widget.LinearLayout) bindings[26]
            , (com.evvelor.baselib.view.BoDetailMoveChart) bindings[40]
            , (com.evvelor.baselib.view.BoDetailScore) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[135]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[136]
            , (android.widget.TextView) bindings[138]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[137]
            , (android.widget.TextView) bindings[140]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[139]
            , (com.evvelor.baselib.view.BoDetailPrChart) bindings[21]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ProgressBar) bindings[33]
            , (com.evvelor.baselib.view.BoDetailRRChart) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[57]
            , (com.evvelor.jalrelia.databinding.BoSleepLayoutBinding) bindings[2]
            , (com.evvelor.baselib.view.BoDetailSpO2Chart) bindings[16]
            , (com.evvelor.baselib.view.BoDetailSportChart) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[133]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[129]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[121]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[118]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[127]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[88]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[98]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[103]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[106]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[108]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[111]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[123]
            );
        // Clears the tags on these two views once the mapping step has used them to find the
        // views.
        this.ctl1.setTag(null);
        this.parent.setTag(null);
        // Registers the child binding so that its changes reach onFieldChange under local field id
        // 0.
        setContainedBinding(this.sleep);
        // Stores this binding on the root view, so a later bind of the same root can find it
        // again.
        setRootTag(root);
        // Schedules the first bind; until then mDirtyFlags keeps its all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending bit 0 is dropped here, since bit 1 already
                // forces a full pass.
                mDirtyFlags = 0x2L;
        }
        sleep.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sleep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sleep.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSleep((com.evvelor.jalrelia.databinding.BoSleepLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change with fieldId 0 sets bit 0 and returns true to ask for a rebind; changes to any
     * other field of the child are ignored here.
     */
    private boolean onChangeSleep(com.evvelor.jalrelia.databinding.BoSleepLayoutBinding Sleep, int fieldId) {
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
        // Rebinds only the child; this layout has no expressions of its own to evaluate.
        executeBindingsOn(sleep);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sleep
        flag 1 (0x2L): null
    flag mapping end*/
}
