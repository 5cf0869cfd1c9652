/*
 * Gives typed, final access to every view with an id in the activity_report_detail layout, so
 * calling code needs no findViewById lookups. The static inflate and bind methods are the entry
 * points. The inflate overloads build a new view tree from the layout resource, and bind wraps a
 * tree that already exists. Each ends in a ViewDataBinding helper, and because this class is
 * abstract, what comes back is always an instance of a concrete subclass that reached the
 * protected constructor. That constructor passes the binding component, root and local field count
 * up, then stores each view exactly once.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvelor.baselib.view.CirclePieView;
import com.evvelor.baselib.view.ReportDetailChart;
import com.evvelor.baselib.view.SleepProgress;
import com.evvelor.baselib.view.SleepWeek;
import com.evvelor.baselib.view.Watermark;
import com.evvelor.jalrelia.R;

/**
 * The public final fields are the whole API surface for views; they are sorted by name as plain
 * strings, which is why tv10 comes before tv2 and line19 follows line17.
 */
public abstract class ActivityReportDetailBinding extends ViewDataBinding {
  /**
   * Both CirclePieView fields come from the shared view library; this binding only holds the
   * references and does not configure them.
   */
  public final CirclePieView circle;
  public final CirclePieView circle2;
  /**
   * The five ConstraintLayout containers ctl1 to ctl5 are exposed so callers can change visibility
   * or layout of a whole block at once.
   */
  public final ConstraintLayout ctl1;
  public final ConstraintLayout ctl2;
  public final ConstraintLayout ctl3;
  public final ConstraintLayout ctl4;
  public final ConstraintLayout ctl5;
  /**
   * The ReportDetailChart fields, here and below, share one type, so a caller can drive them
   * through common code and differ only in which reference it picks.
   */
  public final ReportDetailChart dropChart;
  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * toggling group1 or group2 shows or hides several views with one call.
   */
  public final Group group1;
  public final Group group2;
  /**
   * Image views are typed as AppCompatImageView, so tinting and other AppCompat features work on
   * older platform versions too.
   */
  public final AppCompatImageView ivBack;
  public final AppCompatImageView ivComparedLastWeek;
  public final AppCompatImageView ivComparedLastWeekSpo2;
  public final AppCompatImageView ivDropHint;
  public final AppCompatImageView ivO2ScoreHint;
  public final AppCompatImageView ivPoint1;
  public final AppCompatImageView ivPoint2;
  public final AppCompatImageView ivPoint3;
  public final AppCompatImageView ivPoint4;
  public final AppCompatImageView ivPoint5;
  public final AppCompatImageView ivShare;
  public final AppCompatImageView ivSleepApneaEvaluationHint;
  public final AppCompatImageView ivSleepScoreHint;
  public final AppCompatImageView ivTimeAsleepHint;
  public final AppCompatImageView ivTop;
  /**
   * The line fields are typed only as View; a caller can set visibility or background on them but
   * gets no widget-specific methods.
   */
  public final View line1;
  public final View line10;
  public final View line11;
  public final View line12;
  public final View line13;
  public final View line14;
  public final View line15;
  public final View line16;
  public final View line17;
  public final View line19;
  public final View line2;
  public final View line20;
  public final View line21;
  public final View line22;
  public final View line23;
  public final View line24;
  public final View line25;
  public final View line3;
  public final View line4;
  public final View line5;
  public final View line6;
  public final View line7;
  public final View line8;
  public final View line9;
  /**
   * The SleepProgress fields mild, moderate, normal and severe are separate instances; each one
   * must be updated on its own.
   */
  public final SleepProgress mild;
  public final SleepProgress moderate;
  public final SleepProgress normal;
  /**
   * These two charts take the same ReportDetailChart type as dropChart and the other chart fields,
   * so code written for one applies to all.
   */
  public final ReportDetailChart o290Chart;
  public final ReportDetailChart o2ScoreChart;
  /**
   * The field named parent holds a LinearLayout from the layout; it is distinct from the root view
   * that ViewDataBinding keeps for the binding.
   */
  public final LinearLayout parent;
  public final SleepProgress severe;
  public final ReportDetailChart sleepApneaEvaluationChart;
  public final ReportDetailChart sleepScoreChart;
  /**
   * The two SleepWeek views are separate instances, each holding its own state.
   */
  public final SleepWeek sleepWeek1;
  public final SleepWeek sleepWeek2;
  /**
   * The NestedScrollView is exposed so callers can scroll the report programmatically, for example
   * back to the top.
   */
  public final NestedScrollView sv;
  /**
   * The three timeAsleep SleepProgress views use the same type as the severity bars above.
   */
  public final SleepProgress timeAsleep04;
  public final SleepProgress timeAsleep48;
  public final SleepProgress timeAsleep814;
  public final ReportDetailChart timeAsleepChart;
  /**
   * The toolbar field is a plain ConstraintLayout, not a platform or AppCompat Toolbar, so no
   * toolbar or menu APIs are available through it.
   */
  public final ConstraintLayout toolbar;
  /**
   * The numbered tv fields run from tv1 to tv105 with no gaps. Their purposes are set only by the
   * layout, so check the layout before reusing one.
   */
  public final TextView tv1;
  public final TextView tv10;
  public final TextView tv100;
  public final TextView tv101;
  public final TextView tv102;
  public final TextView tv103;
  public final TextView tv104;
  public final TextView tv105;
  public final TextView tv11;
  public final TextView tv12;
  public final TextView tv13;
  public final TextView tv14;
  public final TextView tv15;
  public final TextView tv16;
  public final TextView tv17;
  public final TextView tv18;
  public final TextView tv19;
  public final TextView tv2;
  public final TextView tv20;
  public final TextView tv21;
  public final TextView tv22;
  public final TextView tv23;
  public final TextView tv24;
  public final TextView tv25;
  public final TextView tv26;
  public final TextView tv27;
  public final TextView tv28;
  public final TextView tv29;
  public final TextView tv3;
  public final TextView tv30;
  public final TextView tv31;
  public final TextView tv32;
  public final TextView tv33;
  public final TextView tv34;
  public final TextView tv35;
  public final TextView tv36;
  public final TextView tv37;
  public final TextView tv38;
  public final TextView tv39;
  public final TextView tv4;
  public final TextView tv40;
  public final TextView tv41;
  public final TextView tv42;
  public final TextView tv43;
  public final TextView tv44;
  public final TextView tv45;
  public final TextView tv46;
  public final TextView tv47;
  public final TextView tv48;
  public final TextView tv49;
  public final TextView tv5;
  public final TextView tv50;
  public final TextView tv51;
  public final TextView tv52;
  public final TextView tv53;
  public final TextView tv54;
  public final TextView tv55;
  public final TextView tv56;
  public final TextView tv57;
  public final TextView tv58;
  public final TextView tv59;
  public final TextView tv6;
  public final TextView tv60;
  public final TextView tv61;
  public final TextView tv62;
  public final TextView tv63;
  public final TextView tv64;
  public final TextView tv65;
  public final TextView tv66;
  public final TextView tv67;
  public final TextView tv68;
  public final TextView tv69;
  public final TextView tv7;
  public final TextView tv70;
  public final TextView tv71;
  public final TextView tv72;
  public final TextView tv73;
  public final TextView tv74;
  public final TextView tv75;
  public final TextView tv76;
  public final TextView tv77;
  public final TextView tv78;
  public final TextView tv79;
  public final TextView tv8;
  public final TextView tv80;
  public final TextView tv81;
  public final TextView tv82;
  public final TextView tv83;
  public final TextView tv84;
  public final TextView tv85;
  public final TextView tv86;
  public final TextView tv87;
  public final TextView tv88;
  public final TextView tv89;
  public final TextView tv9;
  public final TextView tv90;
  public final TextView tv91;
  public final TextView tv92;
  public final TextView tv93;
  public final TextView tv94;
  public final TextView tv95;
  public final TextView tv96;
  public final TextView tv97;
  public final TextView tv98;
  public final TextView tv99;
  /**
   * The descriptively named text views follow the numbered ones; like every other field here, they
   * are assigned once and never reassigned.
   */
  public final TextView tvApneaRisk;
  public final TextView tvAvgSleepScore;
  public final TextView tvAvgSpo2Score;
  public final TextView tvComparedLastWeek;
  public final TextView tvComparedLastWeekSpo2;
  public final TextView tvDate;
  public final TextView tvDay1;
  public final TextView tvDay2;
  public final TextView tvDaysOxygenMonitoring;
  public final TextView tvDrops4;
  public final TextView tvHighestScore;
  public final TextView tvHighestScoreSpo2;
  public final TextView tvHourAwake;
  public final TextView tvLowestOxygenWeek;
  public final TextView tvLowestScore;
  public final TextView tvLowestScoreSpo2;
  public final TextView tvMinuteAwake;
  public final TextView tvSleepAnalysis;
  public final TextView tvSleepApneaEvaluation;
  public final TextView tvTimeAsleep;
  public final TextView tvTitle;
  public final TextView tvUnit22;
  public final TextView tvWeeklyOverview;
  /**
   * The Watermark view is the last field and the last constructor argument, which keeps the field
   * order and the parameter order in step.
   */
  public final Watermark watermark;

  /**
   * Many parameters share a type; for example, more than a hundred are TextView. Passing two of
   * them in swapped order would still compile but would bind each field to the wrong view, so the
   * argument order must match the field order exactly.
   */
  protected ActivityReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePieView circle, CirclePieView circle2, ConstraintLayout ctl1, ConstraintLayout ctl2,
      ConstraintLayout ctl3, ConstraintLayout ctl4, ConstraintLayout ctl5,
      ReportDetailChart dropChart, Group group1, Group group2, AppCompatImageView ivBack,
      AppCompatImageView ivComparedLastWeek, AppCompatImageView ivComparedLastWeekSpo2,
      AppCompatImageView ivDropHint, AppCompatImageView ivO2ScoreHint,
      AppCompatImageView ivPoint1, AppCompatImageView ivPoint2, AppCompatImageView ivPoint3,
      AppCompatImageView ivPoint4, AppCompatImageView ivPoint5, AppCompatImageView ivShare,
      AppCompatImageView ivSleepApneaEvaluationHint, AppCompatImageView ivSleepScoreHint,
      AppCompatImageView ivTimeAsleepHint, AppCompatImageView ivTop, View line1, View line10,
      View line11, View line12, View line13, View line14, View line15, View line16, View line17,
      View line19, View line2, View line20, View line21, View line22, View line23, View line24,
      View line25, View line3, View line4, View line5, View line6, View line7, View line8, View line9,
      SleepProgress mild, SleepProgress moderate, SleepProgress normal,
      ReportDetailChart o290Chart, ReportDetailChart o2ScoreChart, LinearLayout parent,
      SleepProgress severe, ReportDetailChart sleepApneaEvaluationChart,
      ReportDetailChart sleepScoreChart, SleepWeek sleepWeek1, SleepWeek sleepWeek2,
      NestedScrollView sv, SleepProgress timeAsleep04, SleepProgress timeAsleep48,
      SleepProgress timeAsleep814, ReportDetailChart timeAsleepChart, ConstraintLayout toolbar,
      TextView tv1, TextView tv10, TextView tv100, TextView tv101, TextView tv102, TextView tv103,
      TextView tv104, TextView tv105, TextView tv11, TextView tv12, TextView tv13, TextView tv14,
      TextView tv15, TextView tv16, TextView tv17, TextView tv18, TextView tv19, TextView tv2,
      TextView tv20, TextView tv21, TextView tv22, TextView tv23, TextView tv24, TextView tv25,
      TextView tv26, TextView tv27, TextView tv28, TextView tv29, TextView tv3, TextView tv30,
      TextView tv31, TextView tv32, TextView tv33, TextView tv34, TextView tv35, TextView tv36,
      TextView tv37, TextView tv38, TextView tv39, TextView tv4, TextView tv40, TextView tv41,
      TextView tv42, TextView tv43, TextView tv44, TextView tv45, TextView tv46, TextView tv47,
      TextView tv48, TextView tv49, TextView tv5, TextView tv50, TextView tv51, TextView tv52,
      TextView tv53, TextView tv54, TextView tv55, TextView tv56, TextView tv57, TextView tv58,
      TextView tv59, TextView tv6, TextView tv60, TextView tv61, TextView tv62, TextView tv63,
      TextView tv64, TextView tv65, TextView tv66, TextView tv67, TextView tv68, TextView tv69,
      TextView tv7, TextView tv70, TextView tv71, TextView tv72, TextView tv73, TextView tv74,
      TextView tv75, TextView tv76, TextView tv77, TextView tv78, TextView tv79, TextView tv8,
      TextView tv80, TextView tv81, TextView tv82, TextView tv83, TextView tv84, TextView tv85,
      TextView tv86, TextView tv87, TextView tv88, TextView tv89, TextView tv9, TextView tv90,
      TextView tv91, TextView tv92, TextView tv93, TextView tv94, TextView tv95, TextView tv96,
      TextView tv97, TextView tv98, TextView tv99, TextView tvApneaRisk, TextView tvAvgSleepScore,
      TextView tvAvgSpo2Score, TextView tvComparedLastWeek, TextView tvComparedLastWeekSpo2,
      TextView tvDate, TextView tvDay1, TextView tvDay2, TextView tvDaysOxygenMonitoring,
      TextView tvDrops4, TextView tvHighestScore, TextView tvHighestScoreSpo2, TextView tvHourAwake,
      TextView tvLowestOxygenWeek, TextView tvLowestScore, TextView tvLowestScoreSpo2,
      TextView tvMinuteAwake, TextView tvSleepAnalysis, TextView tvSleepApneaEvaluation,
      TextView tvTimeAsleep, TextView tvTitle, TextView tvUnit22, TextView tvWeeklyOverview,
      Watermark watermark) {
    // ViewDataBinding must be set up first, because it records the root view and sizes its
    // tracking of observable fields from _localFieldCount before anything else uses this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the reference unchanged, with no null check, so a view that is absent
    // from the inflated layout variant leaves its field null.
    this.circle = circle;
    this.circle2 = circle2;
    this.ctl1 = ctl1;
    this.ctl2 = ctl2;
    this.ctl3 = ctl3;
    this.ctl4 = ctl4;
    this.ctl5 = ctl5;
    this.dropChart = dropChart;
    this.group1 = group1;
    this.group2 = group2;
    this.ivBack = ivBack;
    this.ivComparedLastWeek = ivComparedLastWeek;
    this.ivComparedLastWeekSpo2 = ivComparedLastWeekSpo2;
    this.ivDropHint = ivDropHint;
    this.ivO2ScoreHint = ivO2ScoreHint;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.ivPoint5 = ivPoint5;
    this.ivShare = ivShare;
    this.ivSleepApneaEvaluationHint = ivSleepApneaEvaluationHint;
    this.ivSleepScoreHint = ivSleepScoreHint;
    this.ivTimeAsleepHint = ivTimeAsleepHint;
    this.ivTop = ivTop;
    this.line1 = line1;
    this.line10 = line10;
    this.line11 = line11;
    this.line12 = line12;
    this.line13 = line13;
    this.line14 = line14;
    this.line15 = line15;
    this.line16 = line16;
    this.line17 = line17;
    this.line19 = line19;
    this.line2 = line2;
    this.line20 = line20;
    this.line21 = line21;
    this.line22 = line22;
    this.line23 = line23;
    this.line24 = line24;
    this.line25 = line25;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.mild = mild;
    this.moderate = moderate;
    this.normal = normal;
    this.o290Chart = o290Chart;
    this.o2ScoreChart = o2ScoreChart;
    this.parent = parent;
    this.severe = severe;
    this.sleepApneaEvaluationChart = sleepApneaEvaluationChart;
    this.sleepScoreChart = sleepScoreChart;
    this.sleepWeek1 = sleepWeek1;
    this.sleepWeek2 = sleepWeek2;
    this.sv = sv;
    this.timeAsleep04 = timeAsleep04;
    this.timeAsleep48 = timeAsleep48;
    this.timeAsleep814 = timeAsleep814;
    this.timeAsleepChart = timeAsleepChart;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv100 = tv100;
    this.tv101 = tv101;
    this.tv102 = tv102;
    this.tv103 = tv103;
    this.tv104 = tv104;
    this.tv105 = tv105;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv29 = tv29;
    this.tv3 = tv3;
    this.tv30 = tv30;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tv36 = tv36;
    this.tv37 = tv37;
    this.tv38 = tv38;
    this.tv39 = tv39;
    this.tv4 = tv4;
    this.tv40 = tv40;
    this.tv41 = tv41;
    this.tv42 = tv42;
    this.tv43 = tv43;
    this.tv44 = tv44;
    this.tv45 = tv45;
    this.tv46 = tv46;
    this.tv47 = tv47;
    this.tv48 = tv48;
    this.tv49 = tv49;
    this.tv5 = tv5;
    this.tv50 = tv50;
    this.tv51 = tv51;
    this.tv52 = tv52;
    this.tv53 = tv53;
    this.tv54 = tv54;
    this.tv55 = tv55;
    this.tv56 = tv56;
    this.tv57 = tv57;
    this.tv58 = tv58;
    this.tv59 = tv59;
    this.tv6 = tv6;
    this.tv60 = tv60;
    this.tv61 = tv61;
    this.tv62 = tv62;
    this.tv63 = tv63;
    this.tv64 = tv64;
    this.tv65 = tv65;
    this.tv66 = tv66;
    this.tv67 = tv67;
    this.tv68 = tv68;
    this.tv69 = tv69;
    this.tv7 = tv7;
    this.tv70 = tv70;
    this.tv71 = tv71;
    this.tv72 = tv72;
    this.tv73 = tv73;
    this.tv74 = tv74;
    this.tv75 = tv75;
    this.tv76 = tv76;
    this.tv77 = tv77;
    this.tv78 = tv78;
    this.tv79 = tv79;
    this.tv8 = tv8;
    this.tv80 = tv80;
    this.tv81 = tv81;
    this.tv82 = tv82;
    this.tv83 = tv83;
    this.tv84 = tv84;
    this.tv85 = tv85;
    this.tv86 = tv86;
    this.tv87 = tv87;
    this.tv88 = tv88;
    this.tv89 = tv89;
    this.tv9 = tv9;
    this.tv90 = tv90;
    this.tv91 = tv91;
    this.tv92 = tv92;
    this.tv93 = tv93;
    this.tv94 = tv94;
    this.tv95 = tv95;
    this.tv96 = tv96;
    this.tv97 = tv97;
    this.tv98 = tv98;
    this.tv99 = tv99;
    this.tvApneaRisk = tvApneaRisk;
    this.tvAvgSleepScore = tvAvgSleepScore;
    this.tvAvgSpo2Score = tvAvgSpo2Score;
    this.tvComparedLastWeek = tvComparedLastWeek;
    this.tvComparedLastWeekSpo2 = tvComparedLastWeekSpo2;
    this.tvDate = tvDate;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDaysOxygenMonitoring = tvDaysOxygenMonitoring;
    this.tvDrops4 = tvDrops4;
    this.tvHighestScore = tvHighestScore;
    this.tvHighestScoreSpo2 = tvHighestScoreSpo2;
    this.tvHourAwake = tvHourAwake;
    this.tvLowestOxygenWeek = tvLowestOxygenWeek;
    this.tvLowestScore = tvLowestScore;
    this.tvLowestScoreSpo2 = tvLowestScoreSpo2;
    this.tvMinuteAwake = tvMinuteAwake;
    this.tvSleepAnalysis = tvSleepAnalysis;
    this.tvSleepApneaEvaluation = tvSleepApneaEvaluation;
    this.tvTimeAsleep = tvTimeAsleep;
    this.tvTitle = tvTitle;
    this.tvUnit22 = tvUnit22;
    this.tvWeeklyOverview = tvWeeklyOverview;
    this.watermark = watermark;
  }

  /**
   * Inflates a fresh view tree from the layout. root and attachToRoot keep LayoutInflater's
   * meaning: with a null root nothing is attached and no parent layout params are applied.
   */
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers that never register one get the
    // same result as the component overload called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, but it still does all the work for the three-argument overload, which calls
   * it. Its component argument may be null.
   */
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what ties this binding type to activity_report_detail.
    // inflateInternal returns the concrete binding instance, and the explicit type argument fixes
    // the return type without a cast.
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, root, attachToRoot, component);
  }

  /**
   * A convenience for activities that set the returned root as their content view. It never
   * attaches to a parent.
   */
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the deprecated two-argument overload, which supplies the null root and
    // false flag.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it is the no-parent counterpart of the four-argument inflate overload.
   */
  @Deprecated
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the new tree stays detached and gets no parent layout
    // params, so its root layout attributes only take effect once it is added to a parent.
    return ViewDataBinding.<ActivityReportDetailBinding>inflateInternal(inflater, R.layout.activity_report_detail, null, false, component);
  }

  /**
   * Wraps an existing view tree, for example one that was already inflated and set as content,
   * instead of inflating a new one.
   */
  public static ActivityReportDetailBinding bind(@NonNull View view) {
    // Supplies the default component in the same way as the inflate overloads, so both paths build
    // bindings with the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it is the single place where binding to an existing view is routed through
   * ViewDataBinding.
   */
  @Deprecated
  public static ActivityReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the layout id and returns a general binding, so the cast
    // narrows it to this type. The cast holds as long as that layout id maps to a subclass of this
    // class.
    return (ActivityReportDetailBinding)bind(component, view, R.layout.activity_report_detail);
  }
}
