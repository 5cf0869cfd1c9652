/*
 * Binds the report detail layout to typed view references. A static table maps each view's
 * resource id to a slot in an Object array, and mapBindings fills that array from the inflated
 * root. The constructor then passes those slots, cast to their widget classes, to the superclass
 * in that constructor's parameter order. Slot 0 holds the root ConstraintLayout, which has no
 * entry in the table. No variables or observed fields exist, so the only mutable state is
 * mDirtyFlags, read and written under the instance lock: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.evvelor.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.jalrelia.R;

/**
 * Receives the mapped views and passes them up in the superclass constructor call, keeping only
 * the root layout and the dirty bits itself.
 */
public class ActivityReportDetailBindingImpl extends com.evvelor.jalrelia.databinding.ActivityReportDetailBinding  {

    /**
     * Stays null because the layout maps no included sub-layouts that need their own binding
     * objects, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array. It is filled once in the
     * static block before any instance exists and is afterwards only passed to mapBindings.
     * Indices run from 1 to 195, each used once, which is why the public constructor asks for an
     * array of 196.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include table, every view this class keeps reaches it either through
        // sViewsWithIds or as the root in slot 0.
        sIncludes = null;
        // Must be fully populated before the first constructor call, which the static initializer
        // guarantees.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id iv_top lands in slot 1, and the constructor later casts
        // bindings[1] to AppCompatImageView for the superclass. Changing a slot number here
        // without changing the matching bindings[n] cast hands the superclass the wrong view or
        // fails with a ClassCastException.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.parent, 7);
        sViewsWithIds.put(R.id.ctl1, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_weekly_overview, 10);
        sViewsWithIds.put(R.id.ctl2, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.tv_days_oxygen_monitoring, 13);
        // Slots 14 and 27 are the only ones the constructor casts to SleepWeek. Any other view
        // type placed in them breaks construction.
        sViewsWithIds.put(R.id.sleepWeek1, 14);
        sViewsWithIds.put(R.id.tv_day1, 15);
        sViewsWithIds.put(R.id.line1, 16);
        sViewsWithIds.put(R.id.tv2, 17);
        sViewsWithIds.put(R.id.tv_lowest_oxygen_week, 18);
        sViewsWithIds.put(R.id.ctl3, 19);
        sViewsWithIds.put(R.id.tv3, 20);
        sViewsWithIds.put(R.id.tv_hour_awake, 21);
        sViewsWithIds.put(R.id.tv_unit22, 22);
        sViewsWithIds.put(R.id.tv_minute_awake, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.tv4, 25);
        sViewsWithIds.put(R.id.tv_sleep_apnea_evaluation, 26);
        sViewsWithIds.put(R.id.sleepWeek2, 27);
        sViewsWithIds.put(R.id.tv_day2, 28);
        // Slot 29 is cast to Watermark and is the last argument passed to the superclass.
        sViewsWithIds.put(R.id.watermark, 29);
        sViewsWithIds.put(R.id.tv_sleep_analysis, 30);
        sViewsWithIds.put(R.id.ctl4, 31);
        sViewsWithIds.put(R.id.tv5, 32);
        sViewsWithIds.put(R.id.iv_sleep_score_hint, 33);
        // Slot 34 is one of six slots (34, 54, 108, 151, 161, 182) that the constructor casts to
        // ReportDetailChart.
        sViewsWithIds.put(R.id.sleep_score_chart, 34);
        sViewsWithIds.put(R.id.tv6, 35);
        sViewsWithIds.put(R.id.tv7, 36);
        sViewsWithIds.put(R.id.line3, 37);
        sViewsWithIds.put(R.id.tv_avg_sleep_score, 38);
        sViewsWithIds.put(R.id.tv_compared_last_week, 39);
        sViewsWithIds.put(R.id.iv_compared_last_week, 40);
        sViewsWithIds.put(R.id.tv8, 41);
        sViewsWithIds.put(R.id.tv9, 42);
        sViewsWithIds.put(R.id.line4, 43);
        sViewsWithIds.put(R.id.tv_highest_score, 44);
        sViewsWithIds.put(R.id.tv10, 45);
        sViewsWithIds.put(R.id.tv11, 46);
        sViewsWithIds.put(R.id.line5, 47);
        sViewsWithIds.put(R.id.tv_lowest_score, 48);
        sViewsWithIds.put(R.id.tv12, 49);
        sViewsWithIds.put(R.id.iv_time_asleep_hint, 50);
        sViewsWithIds.put(R.id.iv_point1, 51);
        sViewsWithIds.put(R.id.tv13, 52);
        sViewsWithIds.put(R.id.iv_point2, 53);
        sViewsWithIds.put(R.id.time_asleep_chart, 54);
        sViewsWithIds.put(R.id.tv14, 55);
        sViewsWithIds.put(R.id.tv15, 56);
        sViewsWithIds.put(R.id.line6, 57);
        sViewsWithIds.put(R.id.tv16, 58);
        sViewsWithIds.put(R.id.tv17, 59);
        sViewsWithIds.put(R.id.tv18, 60);
        sViewsWithIds.put(R.id.tv19, 61);
        sViewsWithIds.put(R.id.tv20, 62);
        sViewsWithIds.put(R.id.tv21, 63);
        sViewsWithIds.put(R.id.line7, 64);
        sViewsWithIds.put(R.id.tv22, 65);
        sViewsWithIds.put(R.id.tv23, 66);
        sViewsWithIds.put(R.id.tv24, 67);
        sViewsWithIds.put(R.id.tv25, 68);
        sViewsWithIds.put(R.id.tv26, 69);
        sViewsWithIds.put(R.id.tv27, 70);
        sViewsWithIds.put(R.id.line8, 71);
        sViewsWithIds.put(R.id.tv28, 72);
        sViewsWithIds.put(R.id.tv29, 73);
        sViewsWithIds.put(R.id.tv30, 74);
        sViewsWithIds.put(R.id.tv31, 75);
        sViewsWithIds.put(R.id.tv32, 76);
        sViewsWithIds.put(R.id.tv33, 77);
        sViewsWithIds.put(R.id.line9, 78);
        sViewsWithIds.put(R.id.tv34, 79);
        sViewsWithIds.put(R.id.tv35, 80);
        sViewsWithIds.put(R.id.tv36, 81);
        sViewsWithIds.put(R.id.tv37, 82);
        // Slot 83 is the first argument given to the superclass even though it sits in the middle
        // of this table. Argument order follows the superclass constructor, not slot order.
        sViewsWithIds.put(R.id.circle, 83);
        sViewsWithIds.put(R.id.tvTimeAsleep, 84);
        sViewsWithIds.put(R.id.tv38, 85);
        sViewsWithIds.put(R.id.time_asleep_04, 86);
        sViewsWithIds.put(R.id.tv39, 87);
        sViewsWithIds.put(R.id.line10, 88);
        sViewsWithIds.put(R.id.tv40, 89);
        sViewsWithIds.put(R.id.tv41, 90);
        sViewsWithIds.put(R.id.tv42, 91);
        sViewsWithIds.put(R.id.time_asleep_48, 92);
        sViewsWithIds.put(R.id.tv43, 93);
        sViewsWithIds.put(R.id.line11, 94);
        sViewsWithIds.put(R.id.tv44, 95);
        sViewsWithIds.put(R.id.tv45, 96);
        sViewsWithIds.put(R.id.tv46, 97);
        sViewsWithIds.put(R.id.time_asleep_814, 98);
        sViewsWithIds.put(R.id.tv47, 99);
        sViewsWithIds.put(R.id.line12, 100);
        sViewsWithIds.put(R.id.tv48, 101);
        sViewsWithIds.put(R.id.tv49, 102);
        // Slots 103 and 143 are cast to ConstraintLayout Group, not to ordinary views.
        sViewsWithIds.put(R.id.group1, 103);
        sViewsWithIds.put(R.id.tv50, 104);
        sViewsWithIds.put(R.id.iv_sleep_apnea_evaluation_hint, 105);
        sViewsWithIds.put(R.id.iv_point3, 106);
        sViewsWithIds.put(R.id.tv51, 107);
        sViewsWithIds.put(R.id.sleep_apnea_evaluation_chart, 108);
        sViewsWithIds.put(R.id.tv52, 109);
        sViewsWithIds.put(R.id.tv53, 110);
        sViewsWithIds.put(R.id.line13, 111);
        sViewsWithIds.put(R.id.tv54, 112);
        sViewsWithIds.put(R.id.tv55, 113);
        sViewsWithIds.put(R.id.tv56, 114);
        sViewsWithIds.put(R.id.tv57, 115);
        sViewsWithIds.put(R.id.line14, 116);
        sViewsWithIds.put(R.id.tv58, 117);
        sViewsWithIds.put(R.id.circle2, 118);
        sViewsWithIds.put(R.id.tvApneaRisk, 119);
        sViewsWithIds.put(R.id.tv59, 120);
        sViewsWithIds.put(R.id.normal, 121);
        sViewsWithIds.put(R.id.tv60, 122);
        sViewsWithIds.put(R.id.line15, 123);
        sViewsWithIds.put(R.id.tv61, 124);
        sViewsWithIds.put(R.id.tv62, 125);
        sViewsWithIds.put(R.id.tv63, 126);
        sViewsWithIds.put(R.id.mild, 127);
        sViewsWithIds.put(R.id.tv64, 128);
        sViewsWithIds.put(R.id.line16, 129);
        sViewsWithIds.put(R.id.tv65, 130);
        sViewsWithIds.put(R.id.tv66, 131);
        sViewsWithIds.put(R.id.tv67, 132);
        sViewsWithIds.put(R.id.moderate, 133);
        sViewsWithIds.put(R.id.tv68, 134);
        sViewsWithIds.put(R.id.line17, 135);
        sViewsWithIds.put(R.id.tv69, 136);
        sViewsWithIds.put(R.id.tv70, 137);
        sViewsWithIds.put(R.id.tv71, 138);
        sViewsWithIds.put(R.id.severe, 139);
        sViewsWithIds.put(R.id.tv72, 140);
        sViewsWithIds.put(R.id.tv73, 141);
        sViewsWithIds.put(R.id.tv74, 142);
        sViewsWithIds.put(R.id.group2, 143);
        sViewsWithIds.put(R.id.ctl5, 144);
        sViewsWithIds.put(R.id.tv75, 145);
        sViewsWithIds.put(R.id.iv_drop_hint, 146);
        sViewsWithIds.put(R.id.iv_point4, 147);
        sViewsWithIds.put(R.id.tv76, 148);
        sViewsWithIds.put(R.id.iv_point5, 149);
        sViewsWithIds.put(R.id.tv_drops_4, 150);
        sViewsWithIds.put(R.id.drop_chart, 151);
        sViewsWithIds.put(R.id.tv77, 152);
        sViewsWithIds.put(R.id.tv78, 153);
        sViewsWithIds.put(R.id.line19, 154);
        sViewsWithIds.put(R.id.tv79, 155);
        sViewsWithIds.put(R.id.tv80, 156);
        sViewsWithIds.put(R.id.tv81, 157);
        sViewsWithIds.put(R.id.line20, 158);
        sViewsWithIds.put(R.id.tv82, 159);
        sViewsWithIds.put(R.id.tv83, 160);
        sViewsWithIds.put(R.id.o2_90_chart, 161);
        sViewsWithIds.put(R.id.tv84, 162);
        sViewsWithIds.put(R.id.line21, 163);
        sViewsWithIds.put(R.id.tv85, 164);
        sViewsWithIds.put(R.id.tv86, 165);
        sViewsWithIds.put(R.id.tv87, 166);
        sViewsWithIds.put(R.id.tv88, 167);
        sViewsWithIds.put(R.id.line22, 168);
        sViewsWithIds.put(R.id.tv89, 169);
        sViewsWithIds.put(R.id.tv90, 170);
        sViewsWithIds.put(R.id.tv91, 171);
        sViewsWithIds.put(R.id.tv92, 172);
        sViewsWithIds.put(R.id.tv93, 173);
        sViewsWithIds.put(R.id.tv94, 174);
        sViewsWithIds.put(R.id.line23, 175);
        sViewsWithIds.put(R.id.tv95, 176);
        sViewsWithIds.put(R.id.tv96, 177);
        sViewsWithIds.put(R.id.tv97, 178);
        sViewsWithIds.put(R.id.tv98, 179);
        sViewsWithIds.put(R.id.tv99, 180);
        sViewsWithIds.put(R.id.iv_o2_score_hint, 181);
        sViewsWithIds.put(R.id.o2_score_chart, 182);
        sViewsWithIds.put(R.id.tv100, 183);
        sViewsWithIds.put(R.id.tv101, 184);
        sViewsWithIds.put(R.id.line24, 185);
        sViewsWithIds.put(R.id.tv_avg_spo2_score, 186);
        sViewsWithIds.put(R.id.tv_compared_last_week_spo2, 187);
        sViewsWithIds.put(R.id.iv_compared_last_week_spo2, 188);
        sViewsWithIds.put(R.id.tv102, 189);
        sViewsWithIds.put(R.id.tv103, 190);
        sViewsWithIds.put(R.id.line25, 191);
        sViewsWithIds.put(R.id.tv_highest_score_spo2, 192);
        sViewsWithIds.put(R.id.tv104, 193);
        sViewsWithIds.put(R.id.tv105, 194);
        // This is the highest slot, so the array size 196 passed to mapBindings is exactly one
        // more than it. Adding a slot here means raising that size to match.
        sViewsWithIds.put(R.id.tv_lowest_score_spo2, 195);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the views under root and returns a 196-slot array with
     * slot 0 holding the root layout and the other slots filled as sViewsWithIds directs. The
     * private constructor then unpacks that array. bindingComponent is only passed on.
     */
    public ActivityReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 196, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks a filled bindings array. The 0 given to the superclass is the count of observed
     * local fields, which agrees with onFieldChange never reporting a change. Each cast must match
     * the widget class found at that slot, or construction fails with a ClassCastException before
     * any field is set.
     */
    private ActivityReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvelor.baselib.view.CirclePieView) bindings[83]
            , (com.evvelor.baselib.view.CirclePieView) bindings[118]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[144]
            , (com.evvelor.baselib.view.ReportDetailChart) bindings[151]
            , (androidx.constraintlayout.widget.Group) bindings[103]
            , (androidx.constraintlayout.widget.Group) bindings[143]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[188]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[146]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[181]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[106]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[147]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[149]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[105]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[88]
            , (android.view.View) bindings[94]
            , (android.view.View) bindings[100]
            , (android.view.View) bindings[111]
            , (android.view.View) bindings[116]
            , (android.view.View) bindings[123]
            , (android.view.View) bindings[129]
            , (android.view.View) bindings[135]
            , (android.view.View) bindings[154]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[158]
            , (android.view.View) bindings[163]
            , (android.view.View) bindings[168]
            , (android.view.View) bindings[175]
            , (android.view.View) bindings[185]
            , (android.view.View) bindings[191]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[71]
            , (android.view.View) bindings[78]
            , (com.evvelor.baselib.view.SleepProgress) bindings[127]
            , (com.evvelor.baselib.view.SleepProgress) bindings[133]
            , (com.evvelor.baselib.view.SleepProgress) bindings[121]
            , (com.evvelor.baselib.view.ReportDetailChart) bindings[161]
            , (com.evvelor.baselib.view.ReportDetailChart) bindings[182]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evvelor.baselib.view.SleepProgress) bindings[139]
            , (com.evvelor.baselib.view.ReportDetailChart) bindings[108]
            , (com.evvelor.baselib.view.ReportDetailChart) bindings[34]
            , (com.evvelor.baselib.view.SleepWeek) bindings[14]
            , (com.evvelor.baselib.view.SleepWeek) bindings[27]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.evvelor.baselib.view.SleepProgress) bindings[86]
            , (com.evvelor.baselib.view.SleepProgress) bindings[92]
            , (com.evvelor.baselib.view.SleepProgress) bindings[98]
            , (com.evvelor.baselib.view.ReportDetailChart) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[183]
            , (android.widget.TextView) bindings[184]
            , (android.widget.TextView) bindings[189]
            , (android.widget.TextView) bindings[190]
            , (android.widget.TextView) bindings[193]
            , (android.widget.TextView) bindings[194]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[87]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[97]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[107]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[110]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[114]
            , (android.widget.TextView) bindings[115]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[122]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[125]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[130]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[132]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[136]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[137]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[140]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[142]
            , (android.widget.TextView) bindings[145]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[152]
            , (android.widget.TextView) bindings[153]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[156]
            , (android.widget.TextView) bindings[157]
            , (android.widget.TextView) bindings[159]
            , (android.widget.TextView) bindings[160]
            , (android.widget.TextView) bindings[162]
            , (android.widget.TextView) bindings[164]
            , (android.widget.TextView) bindings[165]
            , (android.widget.TextView) bindings[166]
            , (android.widget.TextView) bindings[167]
            , (android.widget.TextView) bindings[169]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[170]
            , (android.widget.TextView) bindings[171]
            , (android.widget.TextView) bindings[172]
            , (android.widget.TextView) bindings[173]
            , (android.widget.TextView) bindings[174]
            , (android.widget.TextView) bindings[176]
            , (android.widget.TextView) bindings[177]
            , (android.widget.TextView) bindings[178]
            , (android.widget.TextView) bindings[179]
            , (android.widget.TextView) bindings[180]
            , (android.widget.TextView) bindings[119]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[186]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[187]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[150]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[192]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[195]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (com.evvelor.baselib.view.Watermark) bindings[29]
            );
        // Slot 0 is the root layout itself. It is kept in this class rather than passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Its tag is cleared right after mapping, so that tag no longer carries any value once
        // construction is done.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every view reference is set, so the scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    /**
     * Overwrites the dirty bits with the single bit 0x1 rather than OR-ing it in, then schedules
     * executeBindings. The field starts with all 64 bits set, so a new instance already reports
     * pending work before this runs. In every case the value stays nonzero until executeBindings
     * clears it.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings or the
        // read in hasPendingBindings. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it now. Views therefore stay unchanged until
        // executeBindings runs.
        requestRebind();
    }

    /**
     * Returns true while mDirtyFlags is nonzero, that is, after invalidateAll and before
     * executeBindings. No included bindings exist, so no child state needs checking too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. For example, both the initial all-ones value and the 0x1 from
            // invalidateAll make this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This class declares no binding variables. It ignores variableId and variable and returns
     * true for every id, and a call here never touches mDirtyFlags or any view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, since the superclass was given a field count of 0. As a result no field
     * change ever marks this binding dirty or schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears every dirty bit under the lock and writes nothing to any view, because this class
     * binds no values. After it runs, hasPendingBindings returns false until invalidateAll is
     * called again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
