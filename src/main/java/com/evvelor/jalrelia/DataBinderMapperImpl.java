/*
 * Maps layout resource ids to ViewDataBinding objects for 197 layouts, and maps root-view tag
 * strings back to layout ids. getDataBinder turns a resource id into a dense internal id from 1 to
 * 197 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four switch methods by (id - 1) /
 * 50, and that method checks the root view's tag before constructing the binding. getLayoutId
 * answers the reverse question from InnerLayoutIdLookup, whose keys equal the literals the switch
 * cases compare. All tables are static, filled at class initialization and only read afterwards,
 * so the constants, both tables and the cases must change together.
 */
package com.evvelor.jalrelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvelor.jalrelia.databinding.ActivityAbdominalMovementBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityAdDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityAddBpDataBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityAddTaskListBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityAddWeightDataBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityApneaRiskBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityBloodSugarSettingLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityCareGroupBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityDataClaimBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityDeepAnalysisCopyBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityDetailWeightDataBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityEcgMarkBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityEditTaskBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityEle8WeightPdfBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityEr3LandBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityFeelingTemperatureBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityFwUpgradeBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityGuideLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHelpFindDeviceBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryBoDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryBoHelpBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryBpDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgEnlargeBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgPdfBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryEcgReportNewBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryEr3DetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryFetalHrDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryGlucoseDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryHrDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryLipidsDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryMonitorDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistorySleepDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryTempDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHistoryWeightListBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHomeLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHomeScannerBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHrHighVibrationBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHrLowVibrationBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityHrTargetVibrationBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityMyTaskBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityNewBloodOxygenRemindBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityNewHomeBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityNewMotionReminderBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityNewNoValueReminderBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityNewPulseRateRemindBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityNewUnconfortableReminderBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityO2IntervalBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityOxygenAndPrRemindBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityPageSplashBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityPc300EcgSettingLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityPc300TempSettingLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityReportBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityReportDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityReportDetailEcgBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityRolloverReminderBindingImpl;
import com.evvelor.jalrelia.databinding.ActivitySettingGoalWeightBindingImpl;
import com.evvelor.jalrelia.databinding.ActivitySubDeviceScanBindingImpl;
import com.evvelor.jalrelia.databinding.ActivitySupplyReminderBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityTaskDetailBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityUserMatchBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityWebviewDeepAnalysisBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityWeightDataComparisonBindingImpl;
import com.evvelor.jalrelia.databinding.ActivityWeightShareBindingImpl;
import com.evvelor.jalrelia.databinding.AojFragmentTempDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.BbClipLieDownDialogBindingImpl;
import com.evvelor.jalrelia.databinding.BbsmS3DashboardLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.BeFragmentDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.BloodOxygenDashFragmentBindingImpl;
import com.evvelor.jalrelia.databinding.BoSleepLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.Bp3BpEcgFragmentDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.Bp3BpLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.Bp3EcgLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.BpMeasureResultBindingImpl;
import com.evvelor.jalrelia.databinding.BpwActivityWifiSetupBindingImpl;
import com.evvelor.jalrelia.databinding.CheckmeO2MaxQuestionPopupBindingImpl;
import com.evvelor.jalrelia.databinding.ChooseNonblueDeviceBindingImpl;
import com.evvelor.jalrelia.databinding.DialogBleDownloadSizeBindingImpl;
import com.evvelor.jalrelia.databinding.DialogFwUpgradeBindingImpl;
import com.evvelor.jalrelia.databinding.DialogInviteSignUpBindingImpl;
import com.evvelor.jalrelia.databinding.DialogMembersipBindingImpl;
import com.evvelor.jalrelia.databinding.DialogSavePicBindingImpl;
import com.evvelor.jalrelia.databinding.DialogStationSettingBindingImpl;
import com.evvelor.jalrelia.databinding.EcgMeasureResultBindingImpl;
import com.evvelor.jalrelia.databinding.Ele8WeightPdfHeaderBindingImpl;
import com.evvelor.jalrelia.databinding.Ele8WeightPdfLeftBindingImpl;
import com.evvelor.jalrelia.databinding.Ele8WeightPdfRightBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBbClipListBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBbSleepClipDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBiolandbgmDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBloodOxyHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBpHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBpScanBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentBpmBleDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentCkPodDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentCkliteDashboradBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentCkproDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDashboardBfBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDashboardBpmNoBleBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDashboardLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDashboardWlBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDefaultLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDuoekDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentDuoekScanBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentEcgHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentEr3DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentExDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentFdDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentFetalHrHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentGlucoseHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentGroupInviteBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentGroupInviteEmailBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentGroupInviteRecordBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentHealthLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentHrHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentLemDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentLipidsHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentLpm311DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentMonitorHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentNewEr1DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentO2ScanBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentPc100DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentPc300DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentPc300LandDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentPoctorm3102DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentSleepHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentT31DashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentTaskListBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentTempHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentVentilatorDashboardBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentVentorlatorHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.FragmentWeightHistoryBindingImpl;
import com.evvelor.jalrelia.databinding.GeneralGuideLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.HrAlarmLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ItemChangeDeviceLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ItemDataClaimBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHealthReportBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryBbClipBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryBoBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryBoScoreBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryBoSleepBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryBpBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryEcgBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryFetalHrBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryGlucoseBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryHrBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryLipidsBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistorySleepBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryTempBindingImpl;
import com.evvelor.jalrelia.databinding.ItemHistoryWeightBindingImpl;
import com.evvelor.jalrelia.databinding.ItemListHeaderBindingImpl;
import com.evvelor.jalrelia.databinding.ItemSelectDeviceLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.ItemUserDataBindingImpl;
import com.evvelor.jalrelia.databinding.MeasureIntervalLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.MeasureReminderLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.OxysSpChooseModelDialogBindingImpl;
import com.evvelor.jalrelia.databinding.OxysSpTipDialogBindingImpl;
import com.evvelor.jalrelia.databinding.Pc300LandMultiLeadBindingImpl;
import com.evvelor.jalrelia.databinding.PopupAddDataBindingImpl;
import com.evvelor.jalrelia.databinding.PopupAiBindingImpl;
import com.evvelor.jalrelia.databinding.PopupAiHintBindingImpl;
import com.evvelor.jalrelia.databinding.PopupCalenderBindingImpl;
import com.evvelor.jalrelia.databinding.PopupCalenderVentilatorBindingImpl;
import com.evvelor.jalrelia.databinding.PopupDataClaimBindingImpl;
import com.evvelor.jalrelia.databinding.PopupDataClaimHintBindingImpl;
import com.evvelor.jalrelia.databinding.PopupEventBindingImpl;
import com.evvelor.jalrelia.databinding.PopupFatBatteryBindingImpl;
import com.evvelor.jalrelia.databinding.PopupGuideBindingImpl;
import com.evvelor.jalrelia.databinding.PopupLargeHeightLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.PopupLeadsBindingImpl;
import com.evvelor.jalrelia.databinding.PopupMiniMonitorBindingImpl;
import com.evvelor.jalrelia.databinding.PopupNoteBindingImpl;
import com.evvelor.jalrelia.databinding.PopupNpsBindingImpl;
import com.evvelor.jalrelia.databinding.PopupOtgHintBindingImpl;
import com.evvelor.jalrelia.databinding.PopupSelectDeviceBindingImpl;
import com.evvelor.jalrelia.databinding.PopupShareBindingImpl;
import com.evvelor.jalrelia.databinding.PopupSleepFeedbackBindingImpl;
import com.evvelor.jalrelia.databinding.PopupSleepTagsBindingImpl;
import com.evvelor.jalrelia.databinding.PopupSleepTipsBindingImpl;
import com.evvelor.jalrelia.databinding.PopupTimeBindingImpl;
import com.evvelor.jalrelia.databinding.PopupUserBindingImpl;
import com.evvelor.jalrelia.databinding.PopupWindowUserListBindingImpl;
import com.evvelor.jalrelia.databinding.TestLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.VentilaorDailyItemLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorBindDialogBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorDailyDetailBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorDayLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorDetailParamBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorDetailParamItemBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorEventItemBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorHistoryCharLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorSettingItemBindingImpl;
import com.evvelor.jalrelia.databinding.VentilatorWaveLayoutBindingImpl;
import com.evvelor.jalrelia.databinding.WeightLimbaDataBindingImpl;
import com.evvelor.jalrelia.databinding.WlDialogWeightBabyBindingImpl;
import com.evvelor.jalrelia.databinding.WlDialogWeightMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the DataBinderMapper lookups using static tables only, so instances carry no state and
 * any two behave alike. A layout not listed here gets null or 0 from every lookup rather than an
 * error. A listed layout whose root view has no tag, or the wrong tag, makes getDataBinder throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not listed". A layout given id 0 could never be bound. The ids must
   * also stay dense up to 197, since getDataBinder splits them into groups of 50 and each group
   * has its own switch method.
   */
  private static final int LAYOUT_ACTIVITYABDOMINALMOVEMENT = 1;

  /**
   * Declared before LAYOUT_ACTIVITYADDETAIL yet numbered 3. The numbers rise in the order of the
   * static block below, where activity_ad_detail precedes activity_add_bp_data because an
   * underscore sorts before the letter d. The constant names, having no underscores, sort the
   * other way; only the value matters for dispatch.
   */
  private static final int LAYOUT_ACTIVITYADDBPDATA = 3;

  /**
   * Value 2 gives (2 - 1) / 50 = 0, so only internalGetViewDataBinding0 can receive it. If the
   * value moved above 50, getDataBinder would call a different switch method, which has no case
   * for this layout and would return null.
   */
  private static final int LAYOUT_ACTIVITYADDETAIL = 2;

  /**
   * Ids from 4 up to 50 run without gaps. Each one needs a case in internalGetViewDataBinding0,
   * because that is the only method getDataBinder calls when (id - 1) / 50 is 0.
   */
  private static final int LAYOUT_ACTIVITYADDTASKLIST = 4;

  private static final int LAYOUT_ACTIVITYADDWEIGHTDATA = 5;

  /**
   * Value 6 gives (6 - 1) / 50 = 5 / 50 = 0 under integer division, placing this layout in the
   * first group.
   */
  private static final int LAYOUT_ACTIVITYAPNEARISK = 6;

  private static final int LAYOUT_ACTIVITYBLOODSUGARSETTINGLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCAREGROUP = 8;

  private static final int LAYOUT_ACTIVITYDATACLAIM = 9;

  /**
   * Value 10 still falls in group 0, since (10 - 1) / 50 = 0. Every value from 1 to 50 truncates
   * to that same quotient.
   */
  private static final int LAYOUT_ACTIVITYDEEPANALYSISCOPY = 10;

  private static final int LAYOUT_ACTIVITYDETAILWEIGHTDATA = 11;

  private static final int LAYOUT_ACTIVITYECGMARK = 12;

  private static final int LAYOUT_ACTIVITYEDITTASK = 13;

  private static final int LAYOUT_ACTIVITYELE8WEIGHTPDF = 14;

  private static final int LAYOUT_ACTIVITYER3LAND = 15;

  private static final int LAYOUT_ACTIVITYFEELINGTEMPERATURE = 16;

  private static final int LAYOUT_ACTIVITYFWUPGRADE = 17;

  private static final int LAYOUT_ACTIVITYGUIDELAYOUT = 18;

  private static final int LAYOUT_ACTIVITYHELPFINDDEVICE = 19;

  private static final int LAYOUT_ACTIVITYHISTORYBODETAIL = 20;

  private static final int LAYOUT_ACTIVITYHISTORYBOHELP = 21;

  private static final int LAYOUT_ACTIVITYHISTORYBPDETAIL = 22;

  /**
   * Value 23 gives 22 / 50 = 0. Its case therefore sits in internalGetViewDataBinding0, next to
   * the other history detail screens.
   */
  private static final int LAYOUT_ACTIVITYHISTORYECGDETAIL = 23;

  private static final int LAYOUT_ACTIVITYHISTORYECGENLARGE = 24;

  private static final int LAYOUT_ACTIVITYHISTORYECGPDF = 25;

  private static final int LAYOUT_ACTIVITYHISTORYECGREPORTNEW = 26;

  private static final int LAYOUT_ACTIVITYHISTORYER3DETAIL = 27;

  private static final int LAYOUT_ACTIVITYHISTORYFETALHRDETAIL = 28;

  private static final int LAYOUT_ACTIVITYHISTORYGLUCOSEDETAIL = 29;

  private static final int LAYOUT_ACTIVITYHISTORYHRDETAIL = 30;

  private static final int LAYOUT_ACTIVITYHISTORYLIPIDSDETAIL = 31;

  private static final int LAYOUT_ACTIVITYHISTORYMONITORDETAIL = 32;

  private static final int LAYOUT_ACTIVITYHISTORYSLEEPDETAIL = 33;

  private static final int LAYOUT_ACTIVITYHISTORYTEMPDETAIL = 34;

  private static final int LAYOUT_ACTIVITYHISTORYTEMPLIST = 35;

  private static final int LAYOUT_ACTIVITYHISTORYWEIGHTLIST = 36;

  /**
   * Value 37 gives 36 / 50 = 0. The constant is used both as the value stored in
   * INTERNAL_LAYOUT_ID_LOOKUP and as a case label, so both uses see the same number.
   */
  private static final int LAYOUT_ACTIVITYHOMELAYOUT = 37;

  private static final int LAYOUT_ACTIVITYHOMESCANNER = 38;

  private static final int LAYOUT_ACTIVITYHRHIGHVIBRATION = 39;

  private static final int LAYOUT_ACTIVITYHRLOWVIBRATION = 40;

  private static final int LAYOUT_ACTIVITYHRTARGETVIBRATION = 41;

  private static final int LAYOUT_ACTIVITYMYTASK = 42;

  private static final int LAYOUT_ACTIVITYNEWBLOODOXYGENREMIND = 43;

  /**
   * Value 44 gives 43 / 50 = 0. Renumbering this constant without moving its case to the matching
   * switch method would make getDataBinder return null for the layout.
   */
  private static final int LAYOUT_ACTIVITYNEWHOME = 44;

  private static final int LAYOUT_ACTIVITYNEWMOTIONREMINDER = 45;

  private static final int LAYOUT_ACTIVITYNEWNOVALUEREMINDER = 46;

  private static final int LAYOUT_ACTIVITYNEWPULSERATEREMIND = 47;

  private static final int LAYOUT_ACTIVITYNEWUNCONFORTABLEREMINDER = 48;

  /**
   * Value 49 gives 48 / 50 = 0, the second-to-last id of the first group.
   */
  private static final int LAYOUT_ACTIVITYO2INTERVAL = 49;

  /**
   * Value 50 is the last id of group 0, since (50 - 1) / 50 = 49 / 50 = 0. Subtracting 1 before
   * dividing is what keeps 50 here rather than in group 1.
   */
  private static final int LAYOUT_ACTIVITYOXYGENANDPRREMIND = 50;

  /**
   * Value 51 opens group 1, since (51 - 1) / 50 = 1. Its case is the first in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYPAGESPLASH = 51;

  private static final int LAYOUT_ACTIVITYPC300ECGSETTINGLAYOUT = 52;

  private static final int LAYOUT_ACTIVITYPC300TEMPSETTINGLAYOUT = 53;

  private static final int LAYOUT_ACTIVITYREPORT = 54;

  private static final int LAYOUT_ACTIVITYREPORTDETAIL = 55;

  private static final int LAYOUT_ACTIVITYREPORTDETAILECG = 56;

  private static final int LAYOUT_ACTIVITYROLLOVERREMINDER = 57;

  private static final int LAYOUT_ACTIVITYSETTINGGOALWEIGHT = 58;

  private static final int LAYOUT_ACTIVITYSUBDEVICESCAN = 59;

  private static final int LAYOUT_ACTIVITYSUPPLYREMINDER = 60;

  private static final int LAYOUT_ACTIVITYTASKDETAIL = 61;

  private static final int LAYOUT_ACTIVITYUSERMATCH = 62;

  private static final int LAYOUT_ACTIVITYWEBVIEWDEEPANALYSIS = 63;

  private static final int LAYOUT_ACTIVITYWEIGHTDATACOMPARISON = 64;

  private static final int LAYOUT_ACTIVITYWEIGHTSHARE = 65;

  /**
   * Value 66 gives 65 / 50 = 1, so internalGetViewDataBinding1 builds this binding even though the
   * name differs in style from the activity layouts around it.
   */
  private static final int LAYOUT_AOJFRAGMENTTEMPDASHBOARD = 66;

  private static final int LAYOUT_BBCLIPLIEDOWNDIALOG = 67;

  private static final int LAYOUT_BBSMS3DASHBOARDLAYOUT = 68;

  private static final int LAYOUT_BEFRAGMENTDASHBOARD = 69;

  private static final int LAYOUT_BLOODOXYGENDASHFRAGMENT = 70;

  private static final int LAYOUT_BOSLEEPLAYOUT = 71;

  private static final int LAYOUT_BP3BPECGFRAGMENTDASHBOARD = 72;

  private static final int LAYOUT_BP3BPLAYOUT = 73;

  private static final int LAYOUT_BP3ECGLAYOUT = 74;

  /**
   * Value 75 gives 74 / 50 = 1, the middle of the second group, which spans 51 to 100.
   */
  private static final int LAYOUT_BPMEASURERESULT = 75;

  private static final int LAYOUT_BPWACTIVITYWIFISETUP = 76;

  private static final int LAYOUT_CHECKMEO2MAXQUESTIONPOPUP = 77;

  private static final int LAYOUT_CHOOSENONBLUEDEVICE = 78;

  private static final int LAYOUT_DIALOGBLEDOWNLOADSIZE = 79;

  private static final int LAYOUT_DIALOGFWUPGRADE = 80;

  private static final int LAYOUT_DIALOGINVITESIGNUP = 81;

  private static final int LAYOUT_DIALOGMEMBERSIP = 82;

  private static final int LAYOUT_DIALOGSAVEPIC = 83;

  private static final int LAYOUT_DIALOGSTATIONSETTING = 84;

  /**
   * Value 85 gives 84 / 50 = 1. Its tag string and its case both live in the second switch
   * method's range.
   */
  private static final int LAYOUT_ECGMEASURERESULT = 85;

  private static final int LAYOUT_ELE8WEIGHTPDFHEADER = 86;

  private static final int LAYOUT_ELE8WEIGHTPDFLEFT = 87;

  private static final int LAYOUT_ELE8WEIGHTPDFRIGHT = 88;

  private static final int LAYOUT_FRAGMENTBBCLIPLIST = 89;

  private static final int LAYOUT_FRAGMENTBBSLEEPCLIPDASHBOARD = 90;

  private static final int LAYOUT_FRAGMENTBIOLANDBGMDASHBOARD = 91;

  private static final int LAYOUT_FRAGMENTBLOODOXYHISTORY = 92;

  private static final int LAYOUT_FRAGMENTBPHISTORY = 93;

  /**
   * Declared before LAYOUT_FRAGMENTBPSCAN yet numbered 95. In the static block, fragment_bp_scan
   * precedes fragment_bpm_ble_dashboard because an underscore sorts before m, and the numbers
   * follow that order.
   */
  private static final int LAYOUT_FRAGMENTBPMBLEDASHBOARD = 95;

  /**
   * Value 94 gives (94 - 1) / 50 = 1, so internalGetViewDataBinding1 handles it, and getDataBinder
   * passes 94 there unchanged.
   */
  private static final int LAYOUT_FRAGMENTBPSCAN = 94;

  /**
   * Numbered 97 though declared before the value 96. fragment_ck_pod_dashboard precedes
   * fragment_cklite_dashborad in the static block because an underscore sorts before l.
   */
  private static final int LAYOUT_FRAGMENTCKLITEDASHBORAD = 97;

  /**
   * Value 96 gives 95 / 50 = 1; the declaration order of these two constants has no effect on
   * lookup.
   */
  private static final int LAYOUT_FRAGMENTCKPODDASHBOARD = 96;

  private static final int LAYOUT_FRAGMENTCKPRODASHBOARD = 98;

  private static final int LAYOUT_FRAGMENTDASHBOARDBF = 99;

  /**
   * Value 100 is the last id of group 1, since 99 / 50 = 1. internalGetViewDataBinding1 therefore
   * holds exactly 50 cases, from 51 to 100.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDBPMNOBLE = 100;

  /**
   * Value 101 opens group 2, since (101 - 1) / 50 = 2. Its case is the first in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARDLAYOUT = 101;

  private static final int LAYOUT_FRAGMENTDASHBOARDWL = 102;

  private static final int LAYOUT_FRAGMENTDEFAULTLAYOUT = 103;

  private static final int LAYOUT_FRAGMENTDUOEKDASHBOARD = 104;

  private static final int LAYOUT_FRAGMENTDUOEKSCAN = 105;

  private static final int LAYOUT_FRAGMENTECGHISTORY = 106;

  private static final int LAYOUT_FRAGMENTER3DASHBOARD = 107;

  private static final int LAYOUT_FRAGMENTEXDASHBOARD = 108;

  private static final int LAYOUT_FRAGMENTFDDASHBOARD = 109;

  private static final int LAYOUT_FRAGMENTFETALHRHISTORY = 110;

  private static final int LAYOUT_FRAGMENTGLUCOSEHISTORY = 111;

  private static final int LAYOUT_FRAGMENTGROUPINVITE = 112;

  private static final int LAYOUT_FRAGMENTGROUPINVITEEMAIL = 113;

  private static final int LAYOUT_FRAGMENTGROUPINVITERECORD = 114;

  /**
   * Value 115 gives 114 / 50 = 2, inside the range 101 to 150 served by the third switch method.
   */
  private static final int LAYOUT_FRAGMENTHEALTHLAYOUT = 115;

  private static final int LAYOUT_FRAGMENTHRHISTORY = 116;

  private static final int LAYOUT_FRAGMENTLEMDASHBOARD = 117;

  private static final int LAYOUT_FRAGMENTLIPIDSHISTORY = 118;

  private static final int LAYOUT_FRAGMENTLPM311DASHBOARD = 119;

  private static final int LAYOUT_FRAGMENTMONITORHISTORY = 120;

  private static final int LAYOUT_FRAGMENTNEWER1DASHBOARD = 121;

  private static final int LAYOUT_FRAGMENTO2SCAN = 122;

  private static final int LAYOUT_FRAGMENTPC100DASHBOARD = 123;

  private static final int LAYOUT_FRAGMENTPC300DASHBOARD = 124;

  private static final int LAYOUT_FRAGMENTPC300LANDDASHBOARD = 125;

  private static final int LAYOUT_FRAGMENTPOCTORM3102DASHBOARD = 126;

  private static final int LAYOUT_FRAGMENTSLEEPHISTORY = 127;

  /**
   * Value 128 gives 127 / 50 = 2. Like every constant here, it is both the value stored in the
   * resource-id table and a case label.
   */
  private static final int LAYOUT_FRAGMENTT31DASHBOARD = 128;

  private static final int LAYOUT_FRAGMENTTASKLIST = 129;

  private static final int LAYOUT_FRAGMENTTEMPHISTORY = 130;

  private static final int LAYOUT_FRAGMENTVENTILATORDASHBOARD = 131;

  private static final int LAYOUT_FRAGMENTVENTORLATORHISTORY = 132;

  private static final int LAYOUT_FRAGMENTWEIGHTHISTORY = 133;

  /**
   * Value 134 gives 133 / 50 = 2. It sits among the fragment and item layouts that
   * internalGetViewDataBinding2 serves.
   */
  private static final int LAYOUT_GENERALGUIDELAYOUT = 134;

  private static final int LAYOUT_HRALARMLAYOUT = 135;

  private static final int LAYOUT_ITEMCHANGEDEVICELAYOUT = 136;

  private static final int LAYOUT_ITEMDATACLAIM = 137;

  private static final int LAYOUT_ITEMHEALTHREPORT = 138;

  private static final int LAYOUT_ITEMHISTORYBBCLIP = 139;

  private static final int LAYOUT_ITEMHISTORYBO = 140;

  private static final int LAYOUT_ITEMHISTORYBOSCORE = 141;

  private static final int LAYOUT_ITEMHISTORYBOSLEEP = 142;

  private static final int LAYOUT_ITEMHISTORYBP = 143;

  private static final int LAYOUT_ITEMHISTORYECG = 144;

  private static final int LAYOUT_ITEMHISTORYFETALHR = 145;

  private static final int LAYOUT_ITEMHISTORYGLUCOSE = 146;

  private static final int LAYOUT_ITEMHISTORYHR = 147;

  private static final int LAYOUT_ITEMHISTORYLIPIDS = 148;

  private static final int LAYOUT_ITEMHISTORYSLEEP = 149;

  /**
   * Value 150 is the last id of group 2, since 149 / 50 = 2. internalGetViewDataBinding2 therefore
   * holds exactly 50 cases.
   */
  private static final int LAYOUT_ITEMHISTORYTEMP = 150;

  /**
   * Value 151 opens group 3, since 150 / 50 = 3. Group 3 runs to 197, so
   * internalGetViewDataBinding3 holds 47 cases rather than 50.
   */
  private static final int LAYOUT_ITEMHISTORYWEIGHT = 151;

  private static final int LAYOUT_ITEMLISTHEADER = 152;

  private static final int LAYOUT_ITEMSELECTDEVICELAYOUT = 153;

  private static final int LAYOUT_ITEMUSERDATA = 154;

  private static final int LAYOUT_MEASUREINTERVALLAYOUT = 155;

  private static final int LAYOUT_MEASUREREMINDERLAYOUT = 156;

  private static final int LAYOUT_OXYSSPCHOOSEMODELDIALOG = 157;

  private static final int LAYOUT_OXYSSPTIPDIALOG = 158;

  /**
   * Value 159 gives 158 / 50 = 3, placing this layout in the fourth switch method.
   */
  private static final int LAYOUT_PC300LANDMULTILEAD = 159;

  private static final int LAYOUT_POPUPADDDATA = 160;

  private static final int LAYOUT_POPUPAI = 161;

  private static final int LAYOUT_POPUPAIHINT = 162;

  private static final int LAYOUT_POPUPCALENDER = 163;

  private static final int LAYOUT_POPUPCALENDERVENTILATOR = 164;

  private static final int LAYOUT_POPUPDATACLAIM = 165;

  private static final int LAYOUT_POPUPDATACLAIMHINT = 166;

  private static final int LAYOUT_POPUPEVENT = 167;

  private static final int LAYOUT_POPUPFATBATTERY = 168;

  private static final int LAYOUT_POPUPGUIDE = 169;

  private static final int LAYOUT_POPUPLARGEHEIGHTLAYOUT = 170;

  private static final int LAYOUT_POPUPLEADS = 171;

  private static final int LAYOUT_POPUPMINIMONITOR = 172;

  private static final int LAYOUT_POPUPNOTE = 173;

  /**
   * Value 174 gives 173 / 50 = 3. The popup layouts from 160 to 183 all fall in this group.
   */
  private static final int LAYOUT_POPUPNPS = 174;

  private static final int LAYOUT_POPUPOTGHINT = 175;

  private static final int LAYOUT_POPUPSELECTDEVICE = 176;

  private static final int LAYOUT_POPUPSHARE = 177;

  private static final int LAYOUT_POPUPSLEEPFEEDBACK = 178;

  private static final int LAYOUT_POPUPSLEEPTAGS = 179;

  private static final int LAYOUT_POPUPSLEEPTIPS = 180;

  private static final int LAYOUT_POPUPTIME = 181;

  private static final int LAYOUT_POPUPUSER = 182;

  private static final int LAYOUT_POPUPWINDOWUSERLIST = 183;

  /**
   * Value 184 gives 183 / 50 = 3, still within the last group, which reaches up to 197.
   */
  private static final int LAYOUT_TESTLAYOUT = 184;

  private static final int LAYOUT_VENTILAORDAILYITEMLAYOUT = 185;

  private static final int LAYOUT_VENTILATORBINDDIALOG = 186;

  private static final int LAYOUT_VENTILATORDAILYDETAIL = 187;

  private static final int LAYOUT_VENTILATORDAYLAYOUT = 188;

  private static final int LAYOUT_VENTILATORDETAILPARAM = 189;

  private static final int LAYOUT_VENTILATORDETAILPARAMITEM = 190;

  private static final int LAYOUT_VENTILATOREVENTITEM = 191;

  private static final int LAYOUT_VENTILATORHISTORYCHARLAYOUT = 192;

  private static final int LAYOUT_VENTILATORSETTINGITEM = 193;

  /**
   * Value 194 gives 193 / 50 = 3. The ventilator layouts from 186 to 194 share the fourth switch
   * method.
   */
  private static final int LAYOUT_VENTILATORWAVELAYOUT = 194;

  private static final int LAYOUT_WEIGHTLIMBADATA = 195;

  private static final int LAYOUT_WLDIALOGWEIGHTBABY = 196;

  /**
   * The highest id; 196 / 50 = 3. An id of 201 or more would give 4, which getDataBinder's switch
   * has no case for, so such a layout would get null.
   */
  private static final int LAYOUT_WLDIALOGWEIGHTMINE = 197;

  /**
   * Maps R.layout resource ids to the internal ids above. The capacity of 197 equals the number of
   * puts in the static block, and the array is never written after class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(197);

  static {
    // Runs once when the class is initialized, before any lookup. A layout absent from this block
    // maps to 0 and is never bound by getDataBinder, even if a switch method has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_abdominal_movement, LAYOUT_ACTIVITYABDOMINALMOVEMENT);
    // The entries are in resource-name order, so here 2 is stored before 3. This is why the
    // internal numbers look out of order next to the constant declarations above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_detail, LAYOUT_ACTIVITYADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_bp_data, LAYOUT_ACTIVITYADDBPDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_task_list, LAYOUT_ACTIVITYADDTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_weight_data, LAYOUT_ACTIVITYADDWEIGHTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apnea_risk, LAYOUT_ACTIVITYAPNEARISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_sugar_setting_layout, LAYOUT_ACTIVITYBLOODSUGARSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_care_group, LAYOUT_ACTIVITYCAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_claim, LAYOUT_ACTIVITYDATACLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_analysis_copy, LAYOUT_ACTIVITYDEEPANALYSISCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_weight_data, LAYOUT_ACTIVITYDETAILWEIGHTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg_mark, LAYOUT_ACTIVITYECGMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_task, LAYOUT_ACTIVITYEDITTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ele8_weight_pdf, LAYOUT_ACTIVITYELE8WEIGHTPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_er3_land, LAYOUT_ACTIVITYER3LAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feeling_temperature, LAYOUT_ACTIVITYFEELINGTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fw_upgrade, LAYOUT_ACTIVITYFWUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_layout, LAYOUT_ACTIVITYGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_find_device, LAYOUT_ACTIVITYHELPFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_bo_detail, LAYOUT_ACTIVITYHISTORYBODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_bo_help, LAYOUT_ACTIVITYHISTORYBOHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_bp_detail, LAYOUT_ACTIVITYHISTORYBPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_ecg_detail, LAYOUT_ACTIVITYHISTORYECGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_ecg_enlarge, LAYOUT_ACTIVITYHISTORYECGENLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_ecg_pdf, LAYOUT_ACTIVITYHISTORYECGPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_ecg_report_new, LAYOUT_ACTIVITYHISTORYECGREPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_er3_detail, LAYOUT_ACTIVITYHISTORYER3DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_fetal_hr_detail, LAYOUT_ACTIVITYHISTORYFETALHRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_glucose_detail, LAYOUT_ACTIVITYHISTORYGLUCOSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_hr_detail, LAYOUT_ACTIVITYHISTORYHRDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_lipids_detail, LAYOUT_ACTIVITYHISTORYLIPIDSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_monitor_detail, LAYOUT_ACTIVITYHISTORYMONITORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_sleep_detail, LAYOUT_ACTIVITYHISTORYSLEEPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_temp_detail, LAYOUT_ACTIVITYHISTORYTEMPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_temp_list, LAYOUT_ACTIVITYHISTORYTEMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_weight_list, LAYOUT_ACTIVITYHISTORYWEIGHTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_layout, LAYOUT_ACTIVITYHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_scanner, LAYOUT_ACTIVITYHOMESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hr_high_vibration, LAYOUT_ACTIVITYHRHIGHVIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hr_low_vibration, LAYOUT_ACTIVITYHRLOWVIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hr_target_vibration, LAYOUT_ACTIVITYHRTARGETVIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_task, LAYOUT_ACTIVITYMYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_blood_oxygen_remind, LAYOUT_ACTIVITYNEWBLOODOXYGENREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_home, LAYOUT_ACTIVITYNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_motion_reminder, LAYOUT_ACTIVITYNEWMOTIONREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_no_value_reminder, LAYOUT_ACTIVITYNEWNOVALUEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pulse_rate_remind, LAYOUT_ACTIVITYNEWPULSERATEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_unconfortable_reminder, LAYOUT_ACTIVITYNEWUNCONFORTABLEREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_o2_interval, LAYOUT_ACTIVITYO2INTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oxygen_and_pr_remind, LAYOUT_ACTIVITYOXYGENANDPRREMIND);
    // Entry 51 is the first whose internal id lands getDataBinder in internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_splash, LAYOUT_ACTIVITYPAGESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc300_ecg_setting_layout, LAYOUT_ACTIVITYPC300ECGSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc300_temp_setting_layout, LAYOUT_ACTIVITYPC300TEMPSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail, LAYOUT_ACTIVITYREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_detail_ecg, LAYOUT_ACTIVITYREPORTDETAILECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rollover_reminder, LAYOUT_ACTIVITYROLLOVERREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_goal_weight, LAYOUT_ACTIVITYSETTINGGOALWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_device_scan, LAYOUT_ACTIVITYSUBDEVICESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_supply_reminder, LAYOUT_ACTIVITYSUPPLYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_detail, LAYOUT_ACTIVITYTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_match, LAYOUT_ACTIVITYUSERMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview_deep_analysis, LAYOUT_ACTIVITYWEBVIEWDEEPANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_data_comparison, LAYOUT_ACTIVITYWEIGHTDATACOMPARISON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weight_share, LAYOUT_ACTIVITYWEIGHTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aoj_fragment_temp_dashboard, LAYOUT_AOJFRAGMENTTEMPDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bb_clip_lie_down_dialog, LAYOUT_BBCLIPLIEDOWNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbsm_s3_dashboard_layout, LAYOUT_BBSMS3DASHBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.be_fragment_dashboard, LAYOUT_BEFRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blood_oxygen_dash_fragment, LAYOUT_BLOODOXYGENDASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bo_sleep_layout, LAYOUT_BOSLEEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp3_bp_ecg_fragment_dashboard, LAYOUT_BP3BPECGFRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp3_bp_layout, LAYOUT_BP3BPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp3_ecg_layout, LAYOUT_BP3ECGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bp_measure_result, LAYOUT_BPMEASURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bpw_activity_wifi_setup, LAYOUT_BPWACTIVITYWIFISETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkme_o2_max_question_popup, LAYOUT_CHECKMEO2MAXQUESTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_nonblue_device, LAYOUT_CHOOSENONBLUEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble_download_size, LAYOUT_DIALOGBLEDOWNLOADSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fw_upgrade, LAYOUT_DIALOGFWUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_sign_up, LAYOUT_DIALOGINVITESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_membersip, LAYOUT_DIALOGMEMBERSIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_pic, LAYOUT_DIALOGSAVEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_station_setting, LAYOUT_DIALOGSTATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ecg_measure_result, LAYOUT_ECGMEASURERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ele8_weight_pdf_header, LAYOUT_ELE8WEIGHTPDFHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ele8_weight_pdf_left, LAYOUT_ELE8WEIGHTPDFLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ele8_weight_pdf_right, LAYOUT_ELE8WEIGHTPDFRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bb_clip_list, LAYOUT_FRAGMENTBBCLIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bb_sleep_clip_dashboard, LAYOUT_FRAGMENTBBSLEEPCLIPDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_biolandbgm_dashboard, LAYOUT_FRAGMENTBIOLANDBGMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blood_oxy_history, LAYOUT_FRAGMENTBLOODOXYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bp_history, LAYOUT_FRAGMENTBPHISTORY);
    // fragment_bp_scan receives 94 and the next entry receives 95, matching the resource-name
    // order, not the order in which the constants are declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bp_scan, LAYOUT_FRAGMENTBPSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bpm_ble_dashboard, LAYOUT_FRAGMENTBPMBLEDASHBOARD);
    // fragment_ck_pod_dashboard receives 96 before fragment_cklite_dashborad receives 97, for the
    // same ordering reason.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ck_pod_dashboard, LAYOUT_FRAGMENTCKPODDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cklite_dashborad, LAYOUT_FRAGMENTCKLITEDASHBORAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ckpro_dashboard, LAYOUT_FRAGMENTCKPRODASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_bf, LAYOUT_FRAGMENTDASHBOARDBF);
    // The 100th entry, the last routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_bpm_no_ble, LAYOUT_FRAGMENTDASHBOARDBPMNOBLE);
    // The 101st entry, the first routed to internalGetViewDataBinding2, since (101 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_layout, LAYOUT_FRAGMENTDASHBOARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_wl, LAYOUT_FRAGMENTDASHBOARDWL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_default_layout, LAYOUT_FRAGMENTDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duoek_dashboard, LAYOUT_FRAGMENTDUOEKDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duoek_scan, LAYOUT_FRAGMENTDUOEKSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ecg_history, LAYOUT_FRAGMENTECGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_er3_dashboard, LAYOUT_FRAGMENTER3DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ex_dashboard, LAYOUT_FRAGMENTEXDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fd_dashboard, LAYOUT_FRAGMENTFDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fetal_hr_history, LAYOUT_FRAGMENTFETALHRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_glucose_history, LAYOUT_FRAGMENTGLUCOSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_invite, LAYOUT_FRAGMENTGROUPINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_invite_email, LAYOUT_FRAGMENTGROUPINVITEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_invite_record, LAYOUT_FRAGMENTGROUPINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_health_layout, LAYOUT_FRAGMENTHEALTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hr_history, LAYOUT_FRAGMENTHRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lem_dashboard, LAYOUT_FRAGMENTLEMDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lipids_history, LAYOUT_FRAGMENTLIPIDSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lpm311_dashboard, LAYOUT_FRAGMENTLPM311DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_history, LAYOUT_FRAGMENTMONITORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_er1_dashboard, LAYOUT_FRAGMENTNEWER1DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_o2_scan, LAYOUT_FRAGMENTO2SCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pc100_dashboard, LAYOUT_FRAGMENTPC100DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pc300_dashboard, LAYOUT_FRAGMENTPC300DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pc300_land_dashboard, LAYOUT_FRAGMENTPC300LANDDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_poctorm3102_dashboard, LAYOUT_FRAGMENTPOCTORM3102DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_history, LAYOUT_FRAGMENTSLEEPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_t31_dashboard, LAYOUT_FRAGMENTT31DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_list, LAYOUT_FRAGMENTTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_history, LAYOUT_FRAGMENTTEMPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ventilator_dashboard, LAYOUT_FRAGMENTVENTILATORDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ventorlator_history, LAYOUT_FRAGMENTVENTORLATORHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weight_history, LAYOUT_FRAGMENTWEIGHTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_guide_layout, LAYOUT_GENERALGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hr_alarm_layout, LAYOUT_HRALARMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_device_layout, LAYOUT_ITEMCHANGEDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_claim, LAYOUT_ITEMDATACLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_report, LAYOUT_ITEMHEALTHREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bb_clip, LAYOUT_ITEMHISTORYBBCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bo, LAYOUT_ITEMHISTORYBO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bo_score, LAYOUT_ITEMHISTORYBOSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bo_sleep, LAYOUT_ITEMHISTORYBOSLEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_bp, LAYOUT_ITEMHISTORYBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_ecg, LAYOUT_ITEMHISTORYECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_fetal_hr, LAYOUT_ITEMHISTORYFETALHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_glucose, LAYOUT_ITEMHISTORYGLUCOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_hr, LAYOUT_ITEMHISTORYHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_lipids, LAYOUT_ITEMHISTORYLIPIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_sleep, LAYOUT_ITEMHISTORYSLEEP);
    // The 150th entry, the last that internalGetViewDataBinding2 serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_temp, LAYOUT_ITEMHISTORYTEMP);
    // The 151st entry, the first that internalGetViewDataBinding3 serves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_weight, LAYOUT_ITEMHISTORYWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_header, LAYOUT_ITEMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_device_layout, LAYOUT_ITEMSELECTDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_data, LAYOUT_ITEMUSERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measure_interval_layout, LAYOUT_MEASUREINTERVALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.measure_reminder_layout, LAYOUT_MEASUREREMINDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oxys_sp_choose_model_dialog, LAYOUT_OXYSSPCHOOSEMODELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oxys_sp_tip_dialog, LAYOUT_OXYSSPTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pc300_land_multi_lead, LAYOUT_PC300LANDMULTILEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_add_data, LAYOUT_POPUPADDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ai, LAYOUT_POPUPAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ai_hint, LAYOUT_POPUPAIHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_calender, LAYOUT_POPUPCALENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_calender_ventilator, LAYOUT_POPUPCALENDERVENTILATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_data_claim, LAYOUT_POPUPDATACLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_data_claim_hint, LAYOUT_POPUPDATACLAIMHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_event, LAYOUT_POPUPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_fat_battery, LAYOUT_POPUPFATBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_guide, LAYOUT_POPUPGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_large_height_layout, LAYOUT_POPUPLARGEHEIGHTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_leads, LAYOUT_POPUPLEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_mini_monitor, LAYOUT_POPUPMINIMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_note, LAYOUT_POPUPNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_nps, LAYOUT_POPUPNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_otg_hint, LAYOUT_POPUPOTGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_select_device, LAYOUT_POPUPSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share, LAYOUT_POPUPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sleep_feedback, LAYOUT_POPUPSLEEPFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sleep_tags, LAYOUT_POPUPSLEEPTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_sleep_tips, LAYOUT_POPUPSLEEPTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_time, LAYOUT_POPUPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_user, LAYOUT_POPUPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_window_user_list, LAYOUT_POPUPWINDOWUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_layout, LAYOUT_TESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilaor_daily_item_layout, LAYOUT_VENTILAORDAILYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_bind_dialog, LAYOUT_VENTILATORBINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_daily_detail, LAYOUT_VENTILATORDAILYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_day_layout, LAYOUT_VENTILATORDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_detail_param, LAYOUT_VENTILATORDETAILPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_detail_param_item, LAYOUT_VENTILATORDETAILPARAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_event_item, LAYOUT_VENTILATOREVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_history_char_layout, LAYOUT_VENTILATORHISTORYCHARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_setting_item, LAYOUT_VENTILATORSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ventilator_wave_layout, LAYOUT_VENTILATORWAVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_limba_data, LAYOUT_WEIGHTLIMBADATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wl_dialog_weight_baby, LAYOUT_WLDIALOGWEIGHTBABY);
    // The 197th and final entry, matching the capacity given to the array and the highest
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wl_dialog_weight_mine, LAYOUT_WLDIALOGWEIGHTMINE);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case compares the root view's tag with one
   * fixed string, then either constructs that layout's binding class from the component and view
   * or throws IllegalArgumentException naming the layout and the tag received. A new binding
   * object is created on every call; nothing is cached.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the internal id, not the resource id, so the labels are the LAYOUT_ constants.
    // Every case block ends in a return or a throw, so no case falls through to the next.
    switch(internalId) {
      // Internal id 1: (1 - 1) / 50 = 0, so getDataBinder routes it here.
      case  LAYOUT_ACTIVITYABDOMINALMOVEMENT: {
        // The literal is the receiver of equals, so a tag of any type is compared without a cast,
        // and a non-String tag simply fails the match. The same string is this layout's key in
        // InnerLayoutIdLookup, so the two must change together.
        if ("layout/activity_abdominal_movement_0".equals(tag)) {
          // Both arguments go to the binding's constructor unchanged; this method neither checks
          // nor stores them.
          return new ActivityAbdominalMovementBindingImpl(component, view);
        }
        // Reached when the tag is present but differs from the expected string. String
        // concatenation calls the tag's toString, so the message shows whatever object was found.
        throw new IllegalArgumentException("The tag for activity_abdominal_movement is invalid. Received: " + tag);
      }
      // Internal id 2. Its case precedes id 3, as in the static block, but a switch does not
      // depend on case order.
      case  LAYOUT_ACTIVITYADDETAIL: {
        if ("layout/activity_ad_detail_0".equals(tag)) {
          return new ActivityAdDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ad_detail is invalid. Received: " + tag);
      }
      // Internal id 3, with (3 - 1) / 50 = 0. Its expected tag string differs from the
      // activity_ad_detail one only by the resource name.
      case  LAYOUT_ACTIVITYADDBPDATA: {
        if ("layout/activity_add_bp_data_0".equals(tag)) {
          return new ActivityAddBpDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_bp_data is invalid. Received: " + tag);
      }
      // Internal id 4: (4 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYADDTASKLIST: {
        if ("layout/activity_add_task_list_0".equals(tag)) {
          return new ActivityAddTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWEIGHTDATA: {
        if ("layout/activity_add_weight_data_0".equals(tag)) {
          return new ActivityAddWeightDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_weight_data is invalid. Received: " + tag);
      }
      // Internal id 6. A view inflated from this layout must carry exactly this tag string, or the
      // throw below is hit.
      case  LAYOUT_ACTIVITYAPNEARISK: {
        if ("layout/activity_apnea_risk_0".equals(tag)) {
          return new ActivityApneaRiskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apnea_risk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLOODSUGARSETTINGLAYOUT: {
        // Comparison is exact and case-sensitive, so a tag string that differs in any character
        // goes to the throw.
        if ("layout/activity_blood_sugar_setting_layout_0".equals(tag)) {
          return new ActivityBloodSugarSettingLayoutBindingImpl(component, view);
        }
        // The message names the layout by resource name, which helps tell which of the 50 cases
        // rejected the tag.
        throw new IllegalArgumentException("The tag for activity_blood_sugar_setting_layout is invalid. Received: " + tag);
      }
      // Internal id 8 maps to the care group activity's binding.
      case  LAYOUT_ACTIVITYCAREGROUP: {
        if ("layout/activity_care_group_0".equals(tag)) {
          return new ActivityCareGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_care_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATACLAIM: {
        if ("layout/activity_data_claim_0".equals(tag)) {
          return new ActivityDataClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_claim is invalid. Received: " + tag);
      }
      // Internal id 10. The tag checked here is the same string that getLayoutId maps back to this
      // layout's resource id.
      case  LAYOUT_ACTIVITYDEEPANALYSISCOPY: {
        if ("layout/activity_deep_analysis_copy_0".equals(tag)) {
          return new ActivityDeepAnalysisCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deep_analysis_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILWEIGHTDATA: {
        if ("layout/activity_detail_weight_data_0".equals(tag)) {
          return new ActivityDetailWeightDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_weight_data is invalid. Received: " + tag);
      }
      // Internal id 12: 11 / 50 = 0.
      case  LAYOUT_ACTIVITYECGMARK: {
        if ("layout/activity_ecg_mark_0".equals(tag)) {
          return new ActivityEcgMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITTASK: {
        if ("layout/activity_edit_task_0".equals(tag)) {
          return new ActivityEditTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_task is invalid. Received: " + tag);
      }
      // Internal id 14. The tag literal and the resource name both contain the digit 8, just as
      // the constant does.
      case  LAYOUT_ACTIVITYELE8WEIGHTPDF: {
        if ("layout/activity_ele8_weight_pdf_0".equals(tag)) {
          return new ActivityEle8WeightPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ele8_weight_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYER3LAND: {
        if ("layout/activity_er3_land_0".equals(tag)) {
          return new ActivityEr3LandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_er3_land is invalid. Received: " + tag);
      }
      // Internal id 16; each of the 50 cases here follows the same check-then-construct pattern.
      case  LAYOUT_ACTIVITYFEELINGTEMPERATURE: {
        if ("layout/activity_feeling_temperature_0".equals(tag)) {
          return new ActivityFeelingTemperatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feeling_temperature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFWUPGRADE: {
        if ("layout/activity_fw_upgrade_0".equals(tag)) {
          return new ActivityFwUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fw_upgrade is invalid. Received: " + tag);
      }
      // Internal id 18: 17 / 50 = 0.
      case  LAYOUT_ACTIVITYGUIDELAYOUT: {
        if ("layout/activity_guide_layout_0".equals(tag)) {
          return new ActivityGuideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPFINDDEVICE: {
        if ("layout/activity_help_find_device_0".equals(tag)) {
          return new ActivityHelpFindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_find_device is invalid. Received: " + tag);
      }
      // Internal id 20. It is the first of a run of history detail layouts, ids 20 to 36, all
      // handled in this method.
      case  LAYOUT_ACTIVITYHISTORYBODETAIL: {
        if ("layout/activity_history_bo_detail_0".equals(tag)) {
          return new ActivityHistoryBoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_bo_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYBOHELP: {
        if ("layout/activity_history_bo_help_0".equals(tag)) {
          return new ActivityHistoryBoHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_bo_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYBPDETAIL: {
        if ("layout/activity_history_bp_detail_0".equals(tag)) {
          return new ActivityHistoryBpDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_bp_detail is invalid. Received: " + tag);
      }
      // Internal id 23: 22 / 50 = 0.
      case  LAYOUT_ACTIVITYHISTORYECGDETAIL: {
        if ("layout/activity_history_ecg_detail_0".equals(tag)) {
          return new ActivityHistoryEcgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ecg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYECGENLARGE: {
        if ("layout/activity_history_ecg_enlarge_0".equals(tag)) {
          return new ActivityHistoryEcgEnlargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ecg_enlarge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYECGPDF: {
        if ("layout/activity_history_ecg_pdf_0".equals(tag)) {
          return new ActivityHistoryEcgPdfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ecg_pdf is invalid. Received: " + tag);
      }
      // Internal id 26. The tag string carries the full resource name, including the trailing word
      // new.
      case  LAYOUT_ACTIVITYHISTORYECGREPORTNEW: {
        if ("layout/activity_history_ecg_report_new_0".equals(tag)) {
          return new ActivityHistoryEcgReportNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ecg_report_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYER3DETAIL: {
        if ("layout/activity_history_er3_detail_0".equals(tag)) {
          return new ActivityHistoryEr3DetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_er3_detail is invalid. Received: " + tag);
      }
      // Internal id 28: 27 / 50 = 0.
      case  LAYOUT_ACTIVITYHISTORYFETALHRDETAIL: {
        if ("layout/activity_history_fetal_hr_detail_0".equals(tag)) {
          return new ActivityHistoryFetalHrDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_fetal_hr_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYGLUCOSEDETAIL: {
        if ("layout/activity_history_glucose_detail_0".equals(tag)) {
          return new ActivityHistoryGlucoseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_glucose_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYHRDETAIL: {
        if ("layout/activity_history_hr_detail_0".equals(tag)) {
          return new ActivityHistoryHrDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_hr_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYLIPIDSDETAIL: {
        if ("layout/activity_history_lipids_detail_0".equals(tag)) {
          return new ActivityHistoryLipidsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_lipids_detail is invalid. Received: " + tag);
      }
      // Internal id 32. The binding is constructed only after the tag matches, so a rejected view
      // never gets a partly built binding.
      case  LAYOUT_ACTIVITYHISTORYMONITORDETAIL: {
        if ("layout/activity_history_monitor_detail_0".equals(tag)) {
          return new ActivityHistoryMonitorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_monitor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYSLEEPDETAIL: {
        if ("layout/activity_history_sleep_detail_0".equals(tag)) {
          return new ActivityHistorySleepDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_sleep_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYTEMPDETAIL: {
        if ("layout/activity_history_temp_detail_0".equals(tag)) {
          return new ActivityHistoryTempDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_temp_detail is invalid. Received: " + tag);
      }
      // Internal id 35, one of two list layouts in this run of history screens.
      case  LAYOUT_ACTIVITYHISTORYTEMPLIST: {
        if ("layout/activity_history_temp_list_0".equals(tag)) {
          return new ActivityHistoryTempListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_temp_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORYWEIGHTLIST: {
        if ("layout/activity_history_weight_list_0".equals(tag)) {
          return new ActivityHistoryWeightListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_weight_list is invalid. Received: " + tag);
      }
      // Internal id 37: 36 / 50 = 0.
      case  LAYOUT_ACTIVITYHOMELAYOUT: {
        if ("layout/activity_home_layout_0".equals(tag)) {
          // A fresh binding is returned each time; two calls with the same view produce two
          // distinct objects.
          return new ActivityHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMESCANNER: {
        if ("layout/activity_home_scanner_0".equals(tag)) {
          return new ActivityHomeScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_scanner is invalid. Received: " + tag);
      }
      // Internal id 39. The high, low and target vibration layouts take ids 39 to 41.
      case  LAYOUT_ACTIVITYHRHIGHVIBRATION: {
        if ("layout/activity_hr_high_vibration_0".equals(tag)) {
          return new ActivityHrHighVibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hr_high_vibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHRLOWVIBRATION: {
        if ("layout/activity_hr_low_vibration_0".equals(tag)) {
          return new ActivityHrLowVibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hr_low_vibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHRTARGETVIBRATION: {
        if ("layout/activity_hr_target_vibration_0".equals(tag)) {
          return new ActivityHrTargetVibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hr_target_vibration is invalid. Received: " + tag);
      }
      // Internal id 42: 41 / 50 = 0.
      case  LAYOUT_ACTIVITYMYTASK: {
        if ("layout/activity_my_task_0".equals(tag)) {
          return new ActivityMyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWBLOODOXYGENREMIND: {
        if ("layout/activity_new_blood_oxygen_remind_0".equals(tag)) {
          return new ActivityNewBloodOxygenRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_blood_oxygen_remind is invalid. Received: " + tag);
      }
      // Internal id 44. It is a different layout, with a different binding class, from the home
      // layout at id 37.
      case  LAYOUT_ACTIVITYNEWHOME: {
        if ("layout/activity_new_home_0".equals(tag)) {
          return new ActivityNewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWMOTIONREMINDER: {
        if ("layout/activity_new_motion_reminder_0".equals(tag)) {
          return new ActivityNewMotionReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_motion_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWNOVALUEREMINDER: {
        if ("layout/activity_new_no_value_reminder_0".equals(tag)) {
          return new ActivityNewNoValueReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_no_value_reminder is invalid. Received: " + tag);
      }
      // Internal id 47: 46 / 50 = 0.
      case  LAYOUT_ACTIVITYNEWPULSERATEREMIND: {
        if ("layout/activity_new_pulse_rate_remind_0".equals(tag)) {
          return new ActivityNewPulseRateRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_pulse_rate_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWUNCONFORTABLEREMINDER: {
        if ("layout/activity_new_unconfortable_reminder_0".equals(tag)) {
          return new ActivityNewUnconfortableReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_unconfortable_reminder is invalid. Received: " + tag);
      }
      // Internal id 49: 48 / 50 = 0.
      case  LAYOUT_ACTIVITYO2INTERVAL: {
        if ("layout/activity_o2_interval_0".equals(tag)) {
          return new ActivityO2IntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_o2_interval is invalid. Received: " + tag);
      }
      // Internal id 50, the last case in this method, since 49 / 50 = 0 while 50 / 50 would be 1.
      case  LAYOUT_ACTIVITYOXYGENANDPRREMIND: {
        if ("layout/activity_oxygen_and_pr_remind_0".equals(tag)) {
          // Returning from inside the case keeps control from reaching the final return null.
          return new ActivityOxygenAndPrRemindBindingImpl(component, view);
        }
        // The tag text in the message is the received value, not the expected one; compare it with
        // the literal above to see the mismatch.
        throw new IllegalArgumentException("The tag for activity_oxygen_and_pr_remind is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that no case matches. getDataBinder never passes one, since every id
    // from 1 to 50 has a case here.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, with the same tag check and exception as the first
   * method. getDataBinder calls it when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels here must all lie between 51 and 100. A label outside that range could never be
    // reached, because getDataBinder sends no such id to this method.
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYPAGESPLASH: {
        if ("layout/activity_page_splash_0".equals(tag)) {
          return new ActivityPageSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_splash is invalid. Received: " + tag);
      }
      // Internal id 52. The settings layouts for ECG and temperature take ids 52 and 53.
      case  LAYOUT_ACTIVITYPC300ECGSETTINGLAYOUT: {
        if ("layout/activity_pc300_ecg_setting_layout_0".equals(tag)) {
          return new ActivityPc300EcgSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc300_ecg_setting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPC300TEMPSETTINGLAYOUT: {
        if ("layout/activity_pc300_temp_setting_layout_0".equals(tag)) {
          return new ActivityPc300TempSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pc300_temp_setting_layout is invalid. Received: " + tag);
      }
      // Internal id 54: 53 / 50 = 1.
      case  LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPORTDETAIL: {
        if ("layout/activity_report_detail_0".equals(tag)) {
          return new ActivityReportDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
      }
      // Internal id 56, distinct from the report detail layout at 55; each has its own tag string
      // and binding class.
      case  LAYOUT_ACTIVITYREPORTDETAILECG: {
        if ("layout/activity_report_detail_ecg_0".equals(tag)) {
          return new ActivityReportDetailEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_detail_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROLLOVERREMINDER: {
        if ("layout/activity_rollover_reminder_0".equals(tag)) {
          return new ActivityRolloverReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rollover_reminder is invalid. Received: " + tag);
      }
      // Internal id 58: 57 / 50 = 1.
      case  LAYOUT_ACTIVITYSETTINGGOALWEIGHT: {
        if ("layout/activity_setting_goal_weight_0".equals(tag)) {
          return new ActivitySettingGoalWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_goal_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBDEVICESCAN: {
        if ("layout/activity_sub_device_scan_0".equals(tag)) {
          return new ActivitySubDeviceScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_device_scan is invalid. Received: " + tag);
      }
      // Internal id 60. A null tag never reaches this comparison, because getDataBinder throws for
      // it first.
      case  LAYOUT_ACTIVITYSUPPLYREMINDER: {
        if ("layout/activity_supply_reminder_0".equals(tag)) {
          return new ActivitySupplyReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_supply_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTASKDETAIL: {
        if ("layout/activity_task_detail_0".equals(tag)) {
          return new ActivityTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
      }
      // Internal id 62: 61 / 50 = 1.
      case  LAYOUT_ACTIVITYUSERMATCH: {
        if ("layout/activity_user_match_0".equals(tag)) {
          return new ActivityUserMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEWDEEPANALYSIS: {
        if ("layout/activity_webview_deep_analysis_0".equals(tag)) {
          return new ActivityWebviewDeepAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview_deep_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEIGHTDATACOMPARISON: {
        if ("layout/activity_weight_data_comparison_0".equals(tag)) {
          return new ActivityWeightDataComparisonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_data_comparison is invalid. Received: " + tag);
      }
      // Internal id 65, the last activity layout in resource-name order.
      case  LAYOUT_ACTIVITYWEIGHTSHARE: {
        if ("layout/activity_weight_share_0".equals(tag)) {
          return new ActivityWeightShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_share is invalid. Received: " + tag);
      }
      // Internal id 66: 65 / 50 = 1. The tag literal begins with the resource's own prefix, which
      // differs from the activity layouts.
      case  LAYOUT_AOJFRAGMENTTEMPDASHBOARD: {
        if ("layout/aoj_fragment_temp_dashboard_0".equals(tag)) {
          return new AojFragmentTempDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aoj_fragment_temp_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_BBCLIPLIEDOWNDIALOG: {
        if ("layout/bb_clip_lie_down_dialog_0".equals(tag)) {
          return new BbClipLieDownDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bb_clip_lie_down_dialog is invalid. Received: " + tag);
      }
      // Internal id 68: 67 / 50 = 1.
      case  LAYOUT_BBSMS3DASHBOARDLAYOUT: {
        if ("layout/bbsm_s3_dashboard_layout_0".equals(tag)) {
          return new BbsmS3DashboardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bbsm_s3_dashboard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BEFRAGMENTDASHBOARD: {
        if ("layout/be_fragment_dashboard_0".equals(tag)) {
          return new BeFragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for be_fragment_dashboard is invalid. Received: " + tag);
      }
      // Internal id 70. The binding class name is the resource name in camel case followed by
      // BindingImpl.
      case  LAYOUT_BLOODOXYGENDASHFRAGMENT: {
        if ("layout/blood_oxygen_dash_fragment_0".equals(tag)) {
          return new BloodOxygenDashFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blood_oxygen_dash_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BOSLEEPLAYOUT: {
        if ("layout/bo_sleep_layout_0".equals(tag)) {
          return new BoSleepLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bo_sleep_layout is invalid. Received: " + tag);
      }
      // Internal id 72: 71 / 50 = 1. The BP and ECG layouts at 73 and 74 follow.
      case  LAYOUT_BP3BPECGFRAGMENTDASHBOARD: {
        if ("layout/bp3_bp_ecg_fragment_dashboard_0".equals(tag)) {
          return new Bp3BpEcgFragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bp3_bp_ecg_fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_BP3BPLAYOUT: {
        if ("layout/bp3_bp_layout_0".equals(tag)) {
          return new Bp3BpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bp3_bp_layout is invalid. Received: " + tag);
      }
      // Internal id 74: 73 / 50 = 1.
      case  LAYOUT_BP3ECGLAYOUT: {
        if ("layout/bp3_ecg_layout_0".equals(tag)) {
          return new Bp3EcgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bp3_ecg_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BPMEASURERESULT: {
        if ("layout/bp_measure_result_0".equals(tag)) {
          return new BpMeasureResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bp_measure_result is invalid. Received: " + tag);
      }
      // Internal id 76. The tag string must match exactly, prefix and suffix included, or the
      // throw follows.
      case  LAYOUT_BPWACTIVITYWIFISETUP: {
        if ("layout/bpw_activity_wifi_setup_0".equals(tag)) {
          return new BpwActivityWifiSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bpw_activity_wifi_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKMEO2MAXQUESTIONPOPUP: {
        if ("layout/checkme_o2_max_question_popup_0".equals(tag)) {
          return new CheckmeO2MaxQuestionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkme_o2_max_question_popup is invalid. Received: " + tag);
      }
      // Internal id 78: 77 / 50 = 1.
      case  LAYOUT_CHOOSENONBLUEDEVICE: {
        if ("layout/choose_nonblue_device_0".equals(tag)) {
          return new ChooseNonblueDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for choose_nonblue_device is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLEDOWNLOADSIZE: {
        if ("layout/dialog_ble_download_size_0".equals(tag)) {
          return new DialogBleDownloadSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_download_size is invalid. Received: " + tag);
      }
      // Internal id 80. It is a dialog layout, distinct from the activity layout at id 17, and
      // each has its own tag and binding.
      case  LAYOUT_DIALOGFWUPGRADE: {
        if ("layout/dialog_fw_upgrade_0".equals(tag)) {
          return new DialogFwUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fw_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITESIGNUP: {
        if ("layout/dialog_invite_sign_up_0".equals(tag)) {
          return new DialogInviteSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invite_sign_up is invalid. Received: " + tag);
      }
      // Internal id 82. The resource name is used exactly as spelled, both in the tag and in the
      // class name.
      case  LAYOUT_DIALOGMEMBERSIP: {
        if ("layout/dialog_membersip_0".equals(tag)) {
          return new DialogMembersipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_membersip is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSAVEPIC: {
        if ("layout/dialog_save_pic_0".equals(tag)) {
          return new DialogSavePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_save_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTATIONSETTING: {
        if ("layout/dialog_station_setting_0".equals(tag)) {
          return new DialogStationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_station_setting is invalid. Received: " + tag);
      }
      // Internal id 85: 84 / 50 = 1.
      case  LAYOUT_ECGMEASURERESULT: {
        if ("layout/ecg_measure_result_0".equals(tag)) {
          return new EcgMeasureResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ecg_measure_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ELE8WEIGHTPDFHEADER: {
        if ("layout/ele8_weight_pdf_header_0".equals(tag)) {
          return new Ele8WeightPdfHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ele8_weight_pdf_header is invalid. Received: " + tag);
      }
      // Internal id 87. The header, left and right layouts take 86 to 88, each with its own
      // binding class.
      case  LAYOUT_ELE8WEIGHTPDFLEFT: {
        if ("layout/ele8_weight_pdf_left_0".equals(tag)) {
          return new Ele8WeightPdfLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ele8_weight_pdf_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ELE8WEIGHTPDFRIGHT: {
        if ("layout/ele8_weight_pdf_right_0".equals(tag)) {
          return new Ele8WeightPdfRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ele8_weight_pdf_right is invalid. Received: " + tag);
      }
      // Internal id 89: 88 / 50 = 1.
      case  LAYOUT_FRAGMENTBBCLIPLIST: {
        if ("layout/fragment_bb_clip_list_0".equals(tag)) {
          return new FragmentBbClipListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bb_clip_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBBSLEEPCLIPDASHBOARD: {
        if ("layout/fragment_bb_sleep_clip_dashboard_0".equals(tag)) {
          return new FragmentBbSleepClipDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bb_sleep_clip_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBIOLANDBGMDASHBOARD: {
        if ("layout/fragment_biolandbgm_dashboard_0".equals(tag)) {
          return new FragmentBiolandbgmDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_biolandbgm_dashboard is invalid. Received: " + tag);
      }
      // Internal id 92: 91 / 50 = 1.
      case  LAYOUT_FRAGMENTBLOODOXYHISTORY: {
        if ("layout/fragment_blood_oxy_history_0".equals(tag)) {
          return new FragmentBloodOxyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blood_oxy_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBPHISTORY: {
        if ("layout/fragment_bp_history_0".equals(tag)) {
          return new FragmentBpHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bp_history is invalid. Received: " + tag);
      }
      // Internal id 94. The case precedes id 95 here, matching the static block rather than the
      // constant declarations.
      case  LAYOUT_FRAGMENTBPSCAN: {
        if ("layout/fragment_bp_scan_0".equals(tag)) {
          return new FragmentBpScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bp_scan is invalid. Received: " + tag);
      }
      // Internal id 95: 94 / 50 = 1.
      case  LAYOUT_FRAGMENTBPMBLEDASHBOARD: {
        if ("layout/fragment_bpm_ble_dashboard_0".equals(tag)) {
          return new FragmentBpmBleDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bpm_ble_dashboard is invalid. Received: " + tag);
      }
      // Internal id 96. The tag literal keeps the underscore between ck and pod, which is what
      // places it before cklite.
      case  LAYOUT_FRAGMENTCKPODDASHBOARD: {
        if ("layout/fragment_ck_pod_dashboard_0".equals(tag)) {
          return new FragmentCkPodDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ck_pod_dashboard is invalid. Received: " + tag);
      }
      // Internal id 97. The literal and the resource name are spelled identically, so the tag
      // written into the view must use that same spelling.
      case  LAYOUT_FRAGMENTCKLITEDASHBORAD: {
        if ("layout/fragment_cklite_dashborad_0".equals(tag)) {
          return new FragmentCkliteDashboradBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cklite_dashborad is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCKPRODASHBOARD: {
        if ("layout/fragment_ckpro_dashboard_0".equals(tag)) {
          return new FragmentCkproDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ckpro_dashboard is invalid. Received: " + tag);
      }
      // Internal id 99: 98 / 50 = 1.
      case  LAYOUT_FRAGMENTDASHBOARDBF: {
        if ("layout/fragment_dashboard_bf_0".equals(tag)) {
          return new FragmentDashboardBfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_bf is invalid. Received: " + tag);
      }
      // Internal id 100, the last case in this method: (100 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTDASHBOARDBPMNOBLE: {
        if ("layout/fragment_dashboard_bpm_no_ble_0".equals(tag)) {
          return new FragmentDashboardBpmNoBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_bpm_no_ble is invalid. Received: " + tag);
      }
    }
    // Unreachable through getDataBinder, which passes only ids 51 to 100 here, and all 50 of them
    // have cases.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, with the same tag check and exception as the
   * earlier methods. getDataBinder calls it when (id - 1) / 50 equals 2.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every label here lies from 101 to 150; all 50 values in that range have a case.
    switch(internalId) {
      // Internal id 101: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTDASHBOARDLAYOUT: {
        if ("layout/fragment_dashboard_layout_0".equals(tag)) {
          return new FragmentDashboardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_layout is invalid. Received: " + tag);
      }
      // Internal id 102: 101 / 50 = 2.
      case  LAYOUT_FRAGMENTDASHBOARDWL: {
        if ("layout/fragment_dashboard_wl_0".equals(tag)) {
          return new FragmentDashboardWlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_wl is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFAULTLAYOUT: {
        if ("layout/fragment_default_layout_0".equals(tag)) {
          return new FragmentDefaultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_default_layout is invalid. Received: " + tag);
      }
      // Internal id 104. The dashboard at 104 and the scan layout at 105 each have their own tag
      // string.
      case  LAYOUT_FRAGMENTDUOEKDASHBOARD: {
        if ("layout/fragment_duoek_dashboard_0".equals(tag)) {
          return new FragmentDuoekDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duoek_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDUOEKSCAN: {
        if ("layout/fragment_duoek_scan_0".equals(tag)) {
          return new FragmentDuoekScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duoek_scan is invalid. Received: " + tag);
      }
      // Internal id 106: 105 / 50 = 2.
      case  LAYOUT_FRAGMENTECGHISTORY: {
        if ("layout/fragment_ecg_history_0".equals(tag)) {
          return new FragmentEcgHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ecg_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTER3DASHBOARD: {
        if ("layout/fragment_er3_dashboard_0".equals(tag)) {
          return new FragmentEr3DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_er3_dashboard is invalid. Received: " + tag);
      }
      // Internal id 108: 107 / 50 = 2.
      case  LAYOUT_FRAGMENTEXDASHBOARD: {
        if ("layout/fragment_ex_dashboard_0".equals(tag)) {
          return new FragmentExDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ex_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFDDASHBOARD: {
        if ("layout/fragment_fd_dashboard_0".equals(tag)) {
          return new FragmentFdDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fd_dashboard is invalid. Received: " + tag);
      }
      // Internal id 110. The tag literal contains the same words as the history detail layout at
      // id 28, but it is a separate string and a separate binding.
      case  LAYOUT_FRAGMENTFETALHRHISTORY: {
        if ("layout/fragment_fetal_hr_history_0".equals(tag)) {
          return new FragmentFetalHrHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fetal_hr_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGLUCOSEHISTORY: {
        if ("layout/fragment_glucose_history_0".equals(tag)) {
          return new FragmentGlucoseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_glucose_history is invalid. Received: " + tag);
      }
      // Internal id 112. The email and record variants follow at 113 and 114.
      case  LAYOUT_FRAGMENTGROUPINVITE: {
        if ("layout/fragment_group_invite_0".equals(tag)) {
          return new FragmentGroupInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPINVITEEMAIL: {
        if ("layout/fragment_group_invite_email_0".equals(tag)) {
          return new FragmentGroupInviteEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_invite_email is invalid. Received: " + tag);
      }
      // Internal id 114: 113 / 50 = 2.
      case  LAYOUT_FRAGMENTGROUPINVITERECORD: {
        if ("layout/fragment_group_invite_record_0".equals(tag)) {
          return new FragmentGroupInviteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEALTHLAYOUT: {
        if ("layout/fragment_health_layout_0".equals(tag)) {
          return new FragmentHealthLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_health_layout is invalid. Received: " + tag);
      }
      // Internal id 116: 115 / 50 = 2.
      case  LAYOUT_FRAGMENTHRHISTORY: {
        if ("layout/fragment_hr_history_0".equals(tag)) {
          return new FragmentHrHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hr_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEMDASHBOARD: {
        if ("layout/fragment_lem_dashboard_0".equals(tag)) {
          return new FragmentLemDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lem_dashboard is invalid. Received: " + tag);
      }
      // Internal id 118: 117 / 50 = 2.
      case  LAYOUT_FRAGMENTLIPIDSHISTORY: {
        if ("layout/fragment_lipids_history_0".equals(tag)) {
          return new FragmentLipidsHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lipids_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLPM311DASHBOARD: {
        if ("layout/fragment_lpm311_dashboard_0".equals(tag)) {
          return new FragmentLpm311DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lpm311_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITORHISTORY: {
        if ("layout/fragment_monitor_history_0".equals(tag)) {
          return new FragmentMonitorHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_history is invalid. Received: " + tag);
      }
      // Internal id 121. The tag includes the word new, as the resource name does.
      case  LAYOUT_FRAGMENTNEWER1DASHBOARD: {
        if ("layout/fragment_new_er1_dashboard_0".equals(tag)) {
          return new FragmentNewEr1DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_er1_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTO2SCAN: {
        if ("layout/fragment_o2_scan_0".equals(tag)) {
          return new FragmentO2ScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_o2_scan is invalid. Received: " + tag);
      }
      // Internal id 123: 122 / 50 = 2.
      case  LAYOUT_FRAGMENTPC100DASHBOARD: {
        if ("layout/fragment_pc100_dashboard_0".equals(tag)) {
          return new FragmentPc100DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pc100_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPC300DASHBOARD: {
        if ("layout/fragment_pc300_dashboard_0".equals(tag)) {
          return new FragmentPc300DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pc300_dashboard is invalid. Received: " + tag);
      }
      // Internal id 125. Its tag differs from the id 124 tag only by the word land, so the two
      // must not be confused when editing.
      case  LAYOUT_FRAGMENTPC300LANDDASHBOARD: {
        if ("layout/fragment_pc300_land_dashboard_0".equals(tag)) {
          return new FragmentPc300LandDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pc300_land_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOCTORM3102DASHBOARD: {
        if ("layout/fragment_poctorm3102_dashboard_0".equals(tag)) {
          return new FragmentPoctorm3102DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poctorm3102_dashboard is invalid. Received: " + tag);
      }
      // Internal id 127: 126 / 50 = 2.
      case  LAYOUT_FRAGMENTSLEEPHISTORY: {
        if ("layout/fragment_sleep_history_0".equals(tag)) {
          return new FragmentSleepHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTT31DASHBOARD: {
        if ("layout/fragment_t31_dashboard_0".equals(tag)) {
          return new FragmentT31DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_t31_dashboard is invalid. Received: " + tag);
      }
      // Internal id 129: 128 / 50 = 2.
      case  LAYOUT_FRAGMENTTASKLIST: {
        if ("layout/fragment_task_list_0".equals(tag)) {
          return new FragmentTaskListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPHISTORY: {
        if ("layout/fragment_temp_history_0".equals(tag)) {
          return new FragmentTempHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_history is invalid. Received: " + tag);
      }
      // Internal id 131. The history layout at 132 uses a different spelling, and its tag literal
      // keeps that spelling.
      case  LAYOUT_FRAGMENTVENTILATORDASHBOARD: {
        if ("layout/fragment_ventilator_dashboard_0".equals(tag)) {
          return new FragmentVentilatorDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ventilator_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVENTORLATORHISTORY: {
        if ("layout/fragment_ventorlator_history_0".equals(tag)) {
          return new FragmentVentorlatorHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ventorlator_history is invalid. Received: " + tag);
      }
      // Internal id 133: 132 / 50 = 2.
      case  LAYOUT_FRAGMENTWEIGHTHISTORY: {
        if ("layout/fragment_weight_history_0".equals(tag)) {
          return new FragmentWeightHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_history is invalid. Received: " + tag);
      }
      case  LAYOUT_GENERALGUIDELAYOUT: {
        if ("layout/general_guide_layout_0".equals(tag)) {
          return new GeneralGuideLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for general_guide_layout is invalid. Received: " + tag);
      }
      // Internal id 135: 134 / 50 = 2.
      case  LAYOUT_HRALARMLAYOUT: {
        if ("layout/hr_alarm_layout_0".equals(tag)) {
          return new HrAlarmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hr_alarm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANGEDEVICELAYOUT: {
        if ("layout/item_change_device_layout_0".equals(tag)) {
          return new ItemChangeDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_device_layout is invalid. Received: " + tag);
      }
      // Internal id 137. This item layout's tag differs from the popup layout at 165 and the
      // activity layout at 9.
      case  LAYOUT_ITEMDATACLAIM: {
        if ("layout/item_data_claim_0".equals(tag)) {
          return new ItemDataClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_data_claim is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHREPORT: {
        if ("layout/item_health_report_0".equals(tag)) {
          return new ItemHealthReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_report is invalid. Received: " + tag);
      }
      // Internal id 139: 138 / 50 = 2. It is the first of the item_history layouts, which run to
      // 151.
      case  LAYOUT_ITEMHISTORYBBCLIP: {
        if ("layout/item_history_bb_clip_0".equals(tag)) {
          return new ItemHistoryBbClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bb_clip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYBO: {
        if ("layout/item_history_bo_0".equals(tag)) {
          return new ItemHistoryBoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bo is invalid. Received: " + tag);
      }
      // Internal id 141. The plain, score and sleep variants take 140 to 142.
      case  LAYOUT_ITEMHISTORYBOSCORE: {
        if ("layout/item_history_bo_score_0".equals(tag)) {
          return new ItemHistoryBoScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bo_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYBOSLEEP: {
        if ("layout/item_history_bo_sleep_0".equals(tag)) {
          return new ItemHistoryBoSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bo_sleep is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYBP: {
        if ("layout/item_history_bp_0".equals(tag)) {
          return new ItemHistoryBpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_bp is invalid. Received: " + tag);
      }
      // Internal id 144: 143 / 50 = 2.
      case  LAYOUT_ITEMHISTORYECG: {
        if ("layout/item_history_ecg_0".equals(tag)) {
          return new ItemHistoryEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYFETALHR: {
        if ("layout/item_history_fetal_hr_0".equals(tag)) {
          return new ItemHistoryFetalHrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_fetal_hr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYGLUCOSE: {
        if ("layout/item_history_glucose_0".equals(tag)) {
          return new ItemHistoryGlucoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_glucose is invalid. Received: " + tag);
      }
      // Internal id 147: 146 / 50 = 2.
      case  LAYOUT_ITEMHISTORYHR: {
        if ("layout/item_history_hr_0".equals(tag)) {
          return new ItemHistoryHrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_hr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYLIPIDS: {
        if ("layout/item_history_lipids_0".equals(tag)) {
          return new ItemHistoryLipidsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_lipids is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORYSLEEP: {
        if ("layout/item_history_sleep_0".equals(tag)) {
          return new ItemHistorySleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_sleep is invalid. Received: " + tag);
      }
      // Internal id 150, the last case here: 149 / 50 = 2. The next item_history layout, at 151,
      // is handled by internalGetViewDataBinding3.
      case  LAYOUT_ITEMHISTORYTEMP: {
        if ("layout/item_history_temp_0".equals(tag)) {
          return new ItemHistoryTempBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_temp is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, which sends only ids 101 to 150 here, all of which have
    // cases.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 197, with the same tag check and exception as the
   * other three methods. getDataBinder calls it when (id - 1) / 50 equals 3.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Holds 47 cases, for 151 to 197. Ids 198 to 200 would also yield 3 from the division, but
    // none exists in the table.
    switch(internalId) {
      // Internal id 151: (151 - 1) / 50 = 3, though its layout belongs to the same item_history
      // family as id 150.
      case  LAYOUT_ITEMHISTORYWEIGHT: {
        if ("layout/item_history_weight_0".equals(tag)) {
          return new ItemHistoryWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history_weight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTHEADER: {
        if ("layout/item_list_header_0".equals(tag)) {
          return new ItemListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_header is invalid. Received: " + tag);
      }
      // Internal id 153: 152 / 50 = 3.
      case  LAYOUT_ITEMSELECTDEVICELAYOUT: {
        if ("layout/item_select_device_layout_0".equals(tag)) {
          return new ItemSelectDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERDATA: {
        if ("layout/item_user_data_0".equals(tag)) {
          return new ItemUserDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_data is invalid. Received: " + tag);
      }
      // Internal id 155. The interval and reminder layouts take 155 and 156.
      case  LAYOUT_MEASUREINTERVALLAYOUT: {
        if ("layout/measure_interval_layout_0".equals(tag)) {
          return new MeasureIntervalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for measure_interval_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEASUREREMINDERLAYOUT: {
        if ("layout/measure_reminder_layout_0".equals(tag)) {
          return new MeasureReminderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for measure_reminder_layout is invalid. Received: " + tag);
      }
      // Internal id 157: 156 / 50 = 3.
      case  LAYOUT_OXYSSPCHOOSEMODELDIALOG: {
        if ("layout/oxys_sp_choose_model_dialog_0".equals(tag)) {
          return new OxysSpChooseModelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oxys_sp_choose_model_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_OXYSSPTIPDIALOG: {
        if ("layout/oxys_sp_tip_dialog_0".equals(tag)) {
          return new OxysSpTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oxys_sp_tip_dialog is invalid. Received: " + tag);
      }
      // Internal id 159: 158 / 50 = 3.
      case  LAYOUT_PC300LANDMULTILEAD: {
        if ("layout/pc300_land_multi_lead_0".equals(tag)) {
          return new Pc300LandMultiLeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pc300_land_multi_lead is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPADDDATA: {
        if ("layout/popup_add_data_0".equals(tag)) {
          return new PopupAddDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_add_data is invalid. Received: " + tag);
      }
      // Internal id 161. The hint variant at 162 has a separate tag, so neither tag matches the
      // other case.
      case  LAYOUT_POPUPAI: {
        if ("layout/popup_ai_0".equals(tag)) {
          return new PopupAiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_ai is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPAIHINT: {
        if ("layout/popup_ai_hint_0".equals(tag)) {
          return new PopupAiHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_ai_hint is invalid. Received: " + tag);
      }
      // Internal id 163. The ventilator calendar at 164 has a longer tag that contains this one as
      // a prefix, but equals still tells them apart.
      case  LAYOUT_POPUPCALENDER: {
        if ("layout/popup_calender_0".equals(tag)) {
          return new PopupCalenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_calender is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCALENDERVENTILATOR: {
        if ("layout/popup_calender_ventilator_0".equals(tag)) {
          return new PopupCalenderVentilatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_calender_ventilator is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDATACLAIM: {
        if ("layout/popup_data_claim_0".equals(tag)) {
          return new PopupDataClaimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_data_claim is invalid. Received: " + tag);
      }
      // Internal id 166: 165 / 50 = 3.
      case  LAYOUT_POPUPDATACLAIMHINT: {
        if ("layout/popup_data_claim_hint_0".equals(tag)) {
          return new PopupDataClaimHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_data_claim_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPEVENT: {
        if ("layout/popup_event_0".equals(tag)) {
          return new PopupEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_event is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPFATBATTERY: {
        if ("layout/popup_fat_battery_0".equals(tag)) {
          return new PopupFatBatteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_fat_battery is invalid. Received: " + tag);
      }
      // Internal id 169: 168 / 50 = 3.
      case  LAYOUT_POPUPGUIDE: {
        if ("layout/popup_guide_0".equals(tag)) {
          return new PopupGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLARGEHEIGHTLAYOUT: {
        if ("layout/popup_large_height_layout_0".equals(tag)) {
          return new PopupLargeHeightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_large_height_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLEADS: {
        if ("layout/popup_leads_0".equals(tag)) {
          return new PopupLeadsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_leads is invalid. Received: " + tag);
      }
      // Internal id 172: 171 / 50 = 3.
      case  LAYOUT_POPUPMINIMONITOR: {
        if ("layout/popup_mini_monitor_0".equals(tag)) {
          return new PopupMiniMonitorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_mini_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNOTE: {
        if ("layout/popup_note_0".equals(tag)) {
          return new PopupNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_note is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPNPS: {
        if ("layout/popup_nps_0".equals(tag)) {
          return new PopupNpsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_nps is invalid. Received: " + tag);
      }
      // Internal id 175: 174 / 50 = 3.
      case  LAYOUT_POPUPOTGHINT: {
        if ("layout/popup_otg_hint_0".equals(tag)) {
          return new PopupOtgHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_otg_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSELECTDEVICE: {
        if ("layout/popup_select_device_0".equals(tag)) {
          return new PopupSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSHARE: {
        if ("layout/popup_share_0".equals(tag)) {
          return new PopupShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
      }
      // Internal id 178. The sleep feedback, tags and tips popups take 178 to 180.
      case  LAYOUT_POPUPSLEEPFEEDBACK: {
        if ("layout/popup_sleep_feedback_0".equals(tag)) {
          return new PopupSleepFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sleep_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSLEEPTAGS: {
        if ("layout/popup_sleep_tags_0".equals(tag)) {
          return new PopupSleepTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sleep_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPSLEEPTIPS: {
        if ("layout/popup_sleep_tips_0".equals(tag)) {
          return new PopupSleepTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_sleep_tips is invalid. Received: " + tag);
      }
      // Internal id 181: 180 / 50 = 3.
      case  LAYOUT_POPUPTIME: {
        if ("layout/popup_time_0".equals(tag)) {
          return new PopupTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_time is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPUSER: {
        if ("layout/popup_user_0".equals(tag)) {
          return new PopupUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_user is invalid. Received: " + tag);
      }
      // Internal id 183, the last popup layout: 182 / 50 = 3.
      case  LAYOUT_POPUPWINDOWUSERLIST: {
        if ("layout/popup_window_user_list_0".equals(tag)) {
          return new PopupWindowUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_TESTLAYOUT: {
        if ("layout/test_layout_0".equals(tag)) {
          return new TestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_layout is invalid. Received: " + tag);
      }
      // Internal id 185. The tag literal matches the resource name letter for letter, spelling
      // included.
      case  LAYOUT_VENTILAORDAILYITEMLAYOUT: {
        if ("layout/ventilaor_daily_item_layout_0".equals(tag)) {
          return new VentilaorDailyItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilaor_daily_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VENTILATORBINDDIALOG: {
        if ("layout/ventilator_bind_dialog_0".equals(tag)) {
          return new VentilatorBindDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_bind_dialog is invalid. Received: " + tag);
      }
      // Internal id 187: 186 / 50 = 3.
      case  LAYOUT_VENTILATORDAILYDETAIL: {
        if ("layout/ventilator_daily_detail_0".equals(tag)) {
          return new VentilatorDailyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_daily_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VENTILATORDAYLAYOUT: {
        if ("layout/ventilator_day_layout_0".equals(tag)) {
          return new VentilatorDayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_day_layout is invalid. Received: " + tag);
      }
      // Internal id 189. The item variant at 190 has a longer tag with this one as a prefix, and
      // exact comparison separates them.
      case  LAYOUT_VENTILATORDETAILPARAM: {
        if ("layout/ventilator_detail_param_0".equals(tag)) {
          return new VentilatorDetailParamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_detail_param is invalid. Received: " + tag);
      }
      case  LAYOUT_VENTILATORDETAILPARAMITEM: {
        if ("layout/ventilator_detail_param_item_0".equals(tag)) {
          return new VentilatorDetailParamItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_detail_param_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VENTILATOREVENTITEM: {
        if ("layout/ventilator_event_item_0".equals(tag)) {
          return new VentilatorEventItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_event_item is invalid. Received: " + tag);
      }
      // Internal id 192: 191 / 50 = 3.
      case  LAYOUT_VENTILATORHISTORYCHARLAYOUT: {
        if ("layout/ventilator_history_char_layout_0".equals(tag)) {
          return new VentilatorHistoryCharLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_history_char_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VENTILATORSETTINGITEM: {
        if ("layout/ventilator_setting_item_0".equals(tag)) {
          return new VentilatorSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_setting_item is invalid. Received: " + tag);
      }
      // Internal id 194: 193 / 50 = 3.
      case  LAYOUT_VENTILATORWAVELAYOUT: {
        if ("layout/ventilator_wave_layout_0".equals(tag)) {
          return new VentilatorWaveLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ventilator_wave_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTLIMBADATA: {
        if ("layout/weight_limba_data_0".equals(tag)) {
          return new WeightLimbaDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_limba_data is invalid. Received: " + tag);
      }
      // Internal id 196. Its tag differs from the id 197 tag only in the final word.
      case  LAYOUT_WLDIALOGWEIGHTBABY: {
        if ("layout/wl_dialog_weight_baby_0".equals(tag)) {
          return new WlDialogWeightBabyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wl_dialog_weight_baby is invalid. Received: " + tag);
      }
      // Internal id 197, the highest: 196 / 50 = 3.
      case  LAYOUT_WLDIALOGWEIGHTMINE: {
        if ("layout/wl_dialog_weight_mine_0".equals(tag)) {
          return new WlDialogWeightMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wl_dialog_weight_mine is invalid. Received: " + tag);
      }
    }
    // Reached only for ids from 151 to 200 that have no case. The table holds none, since its
    // highest id is 197.
    return null;
  }

  /**
   * Resolves a binding in two steps: the resource id becomes an internal id, and the internal id
   * picks one of four switch methods. Null means the layout is not among the 197 listed. A
   * RuntimeException means a listed layout's view has no tag, and an IllegalArgumentException from
   * a switch method means the tag is wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any resource id not put in the static
    // block yields 0. That is why no internal id uses 0.
    int previousLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0, the method skips straight to return null without reading the tag, so unlisted layouts
    // never throw here.
    if(previousLayoutId > 0) {
      // The tag is read only once the layout is known to be listed; it is the value each case
      // compares with its expected string.
      Object tag = view.getTag();
      // A listed layout with no tag fails here with a RuntimeException, before any switch method
      // is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits ids into groups of 50: 1-50 give 0, 51-100 give 1, 101-150 give 2
      // and 151-197 give 3. Example: LAYOUT_FRAGMENTBPSCAN is 94, and (94 - 1) / 50 = 1, so
      // internalGetViewDataBinding1 builds it. Subtracting 1 first keeps 50, 100 and 150 as the
      // last ids of their groups.
      int versionOffset = (previousLayoutId - 1) / 50;
      // Cases 0 to 3 cover every quotient that ids 1 to 197 can produce. A larger quotient matches
      // no case and falls to the final return null.
      switch(versionOffset) {
        case 0: {
          // Ids 1 to 50; the internal id, not the resource id, is passed on as the switch key.
          return internalGetViewDataBinding0(component, view, previousLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100.
          return internalGetViewDataBinding1(component, view, previousLayoutId, tag);
        }
        case 2: {
          // Ids 101 to 150.
          return internalGetViewDataBinding2(component, view, previousLayoutId, tag);
        }
        case 3: {
          // Ids 151 to 197.
          return internalGetViewDataBinding3(component, view, previousLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or, for ids above 200,
    // when no group matched. A null result lets a caller that combines several mappers try the
    // others.
    return null;
  }

  /**
   * Overload taking several root views. It returns null for a null or empty array. For a listed
   * layout it only checks that the first view has a tag, and every path that does not throw ends
   * in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so a null or empty array returns null rather than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an unlisted resource id, which skips the tag
    // check.
    int previousLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(previousLayoutId > 0) {
      // Only the first view's tag is examined; the other entries of the array are not read.
      Object tag = views[0].getTag();
      // A listed layout whose first view has no tag throws here, as in the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unlisted layouts and for listed ones whose first view carries a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. It returns 0 for a null tag
   * or for any string not among the 197 keys, so callers can treat 0 as "not this module's
   * layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested first because HashMap would accept a null key and return null for it. The early
    // return states the 0 result directly and avoids loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built the
    // first time this line runs, not when DataBinderMapperImpl itself loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, since unboxing a null Integer throws
    // NullPointerException. Example: "layout/popup_ai_0" yields R.layout.popup_ai, while
    // "layout/popup_ai" is not a key and yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name using InnerBrLookup. Only id 0 is known, so every
   * other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key; the result is passed back with no fallback.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding new instances of six other mappers. Nothing is
   * cached, so repeated calls return separate lists and separate mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of adds below, so the list is not resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The data binding library's base-adapters mapper comes first; ArrayList keeps the order of
    // the adds.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The five mappers added from here on are constructed with no arguments, one per call, in the
    // order written.
    result.add(new com.evvelor.baselib.DataBinderMapperImpl());
    result.add(new com.evvelor.measure.DataBinderMapperImpl());
    result.add(new com.evvelor.remotelinkerlib.DataBinderMapperImpl());
    result.add(new com.jalrelia.device.DataBinderMapperImpl());
    result.add(new com.jalrelia.user.DataBinderMapperImpl());
    // The list is returned as a plain ArrayList, so a caller may modify it without affecting later
    // calls.
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a nested static class, it is
   * initialized when sKeys is first used, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The only entry; convertBrIdToString returns this string for id 0 and null for any other
      // id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map read by getLayoutId. Nesting it defers building the 197-entry map
   * until the first call that needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The argument is an initial capacity, not a limit. HashMap rounds it up to 256 buckets and,
     * at the default load factor of 0.75, grows after 192 entries, so the 197 puts below trigger
     * one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(197);

    static {
      // Each key is the exact string that the matching switch case compares with the view's tag,
      // and each value is the R.layout id keyed in INTERNAL_LAYOUT_ID_LOOKUP. A tag passed to
      // getLayoutId thus yields an id that getDataBinder accepts for a view carrying that tag.
      sKeys.put("layout/activity_abdominal_movement_0", com.evvelor.jalrelia.R.layout.activity_abdominal_movement);
      sKeys.put("layout/activity_ad_detail_0", com.evvelor.jalrelia.R.layout.activity_ad_detail);
      // Resource-name order again puts activity_add_bp_data after activity_ad_detail, but a
      // HashMap keeps no order, so the order of puts here has no effect.
      sKeys.put("layout/activity_add_bp_data_0", com.evvelor.jalrelia.R.layout.activity_add_bp_data);
      sKeys.put("layout/activity_add_task_list_0", com.evvelor.jalrelia.R.layout.activity_add_task_list);
      sKeys.put("layout/activity_add_weight_data_0", com.evvelor.jalrelia.R.layout.activity_add_weight_data);
      sKeys.put("layout/activity_apnea_risk_0", com.evvelor.jalrelia.R.layout.activity_apnea_risk);
      sKeys.put("layout/activity_blood_sugar_setting_layout_0", com.evvelor.jalrelia.R.layout.activity_blood_sugar_setting_layout);
      sKeys.put("layout/activity_care_group_0", com.evvelor.jalrelia.R.layout.activity_care_group);
      sKeys.put("layout/activity_data_claim_0", com.evvelor.jalrelia.R.layout.activity_data_claim);
      sKeys.put("layout/activity_deep_analysis_copy_0", com.evvelor.jalrelia.R.layout.activity_deep_analysis_copy);
      sKeys.put("layout/activity_detail_weight_data_0", com.evvelor.jalrelia.R.layout.activity_detail_weight_data);
      sKeys.put("layout/activity_ecg_mark_0", com.evvelor.jalrelia.R.layout.activity_ecg_mark);
      sKeys.put("layout/activity_edit_task_0", com.evvelor.jalrelia.R.layout.activity_edit_task);
      sKeys.put("layout/activity_ele8_weight_pdf_0", com.evvelor.jalrelia.R.layout.activity_ele8_weight_pdf);
      sKeys.put("layout/activity_er3_land_0", com.evvelor.jalrelia.R.layout.activity_er3_land);
      sKeys.put("layout/activity_feeling_temperature_0", com.evvelor.jalrelia.R.layout.activity_feeling_temperature);
      sKeys.put("layout/activity_fw_upgrade_0", com.evvelor.jalrelia.R.layout.activity_fw_upgrade);
      sKeys.put("layout/activity_guide_layout_0", com.evvelor.jalrelia.R.layout.activity_guide_layout);
      sKeys.put("layout/activity_help_find_device_0", com.evvelor.jalrelia.R.layout.activity_help_find_device);
      sKeys.put("layout/activity_history_bo_detail_0", com.evvelor.jalrelia.R.layout.activity_history_bo_detail);
      sKeys.put("layout/activity_history_bo_help_0", com.evvelor.jalrelia.R.layout.activity_history_bo_help);
      sKeys.put("layout/activity_history_bp_detail_0", com.evvelor.jalrelia.R.layout.activity_history_bp_detail);
      sKeys.put("layout/activity_history_ecg_detail_0", com.evvelor.jalrelia.R.layout.activity_history_ecg_detail);
      sKeys.put("layout/activity_history_ecg_enlarge_0", com.evvelor.jalrelia.R.layout.activity_history_ecg_enlarge);
      sKeys.put("layout/activity_history_ecg_pdf_0", com.evvelor.jalrelia.R.layout.activity_history_ecg_pdf);
      sKeys.put("layout/activity_history_ecg_report_new_0", com.evvelor.jalrelia.R.layout.activity_history_ecg_report_new);
      sKeys.put("layout/activity_history_er3_detail_0", com.evvelor.jalrelia.R.layout.activity_history_er3_detail);
      sKeys.put("layout/activity_history_fetal_hr_detail_0", com.evvelor.jalrelia.R.layout.activity_history_fetal_hr_detail);
      sKeys.put("layout/activity_history_glucose_detail_0", com.evvelor.jalrelia.R.layout.activity_history_glucose_detail);
      sKeys.put("layout/activity_history_hr_detail_0", com.evvelor.jalrelia.R.layout.activity_history_hr_detail);
      sKeys.put("layout/activity_history_lipids_detail_0", com.evvelor.jalrelia.R.layout.activity_history_lipids_detail);
      sKeys.put("layout/activity_history_monitor_detail_0", com.evvelor.jalrelia.R.layout.activity_history_monitor_detail);
      sKeys.put("layout/activity_history_sleep_detail_0", com.evvelor.jalrelia.R.layout.activity_history_sleep_detail);
      sKeys.put("layout/activity_history_temp_detail_0", com.evvelor.jalrelia.R.layout.activity_history_temp_detail);
      sKeys.put("layout/activity_history_temp_list_0", com.evvelor.jalrelia.R.layout.activity_history_temp_list);
      sKeys.put("layout/activity_history_weight_list_0", com.evvelor.jalrelia.R.layout.activity_history_weight_list);
      sKeys.put("layout/activity_home_layout_0", com.evvelor.jalrelia.R.layout.activity_home_layout);
      sKeys.put("layout/activity_home_scanner_0", com.evvelor.jalrelia.R.layout.activity_home_scanner);
      sKeys.put("layout/activity_hr_high_vibration_0", com.evvelor.jalrelia.R.layout.activity_hr_high_vibration);
      sKeys.put("layout/activity_hr_low_vibration_0", com.evvelor.jalrelia.R.layout.activity_hr_low_vibration);
      sKeys.put("layout/activity_hr_target_vibration_0", com.evvelor.jalrelia.R.layout.activity_hr_target_vibration);
      sKeys.put("layout/activity_my_task_0", com.evvelor.jalrelia.R.layout.activity_my_task);
      sKeys.put("layout/activity_new_blood_oxygen_remind_0", com.evvelor.jalrelia.R.layout.activity_new_blood_oxygen_remind);
      sKeys.put("layout/activity_new_home_0", com.evvelor.jalrelia.R.layout.activity_new_home);
      sKeys.put("layout/activity_new_motion_reminder_0", com.evvelor.jalrelia.R.layout.activity_new_motion_reminder);
      sKeys.put("layout/activity_new_no_value_reminder_0", com.evvelor.jalrelia.R.layout.activity_new_no_value_reminder);
      sKeys.put("layout/activity_new_pulse_rate_remind_0", com.evvelor.jalrelia.R.layout.activity_new_pulse_rate_remind);
      sKeys.put("layout/activity_new_unconfortable_reminder_0", com.evvelor.jalrelia.R.layout.activity_new_unconfortable_reminder);
      sKeys.put("layout/activity_o2_interval_0", com.evvelor.jalrelia.R.layout.activity_o2_interval);
      sKeys.put("layout/activity_oxygen_and_pr_remind_0", com.evvelor.jalrelia.R.layout.activity_oxygen_and_pr_remind);
      // Its resource id maps to internal id 51 in INTERNAL_LAYOUT_ID_LOOKUP, which getDataBinder
      // sends to internalGetViewDataBinding1.
      sKeys.put("layout/activity_page_splash_0", com.evvelor.jalrelia.R.layout.activity_page_splash);
      sKeys.put("layout/activity_pc300_ecg_setting_layout_0", com.evvelor.jalrelia.R.layout.activity_pc300_ecg_setting_layout);
      sKeys.put("layout/activity_pc300_temp_setting_layout_0", com.evvelor.jalrelia.R.layout.activity_pc300_temp_setting_layout);
      sKeys.put("layout/activity_report_0", com.evvelor.jalrelia.R.layout.activity_report);
      sKeys.put("layout/activity_report_detail_0", com.evvelor.jalrelia.R.layout.activity_report_detail);
      sKeys.put("layout/activity_report_detail_ecg_0", com.evvelor.jalrelia.R.layout.activity_report_detail_ecg);
      sKeys.put("layout/activity_rollover_reminder_0", com.evvelor.jalrelia.R.layout.activity_rollover_reminder);
      sKeys.put("layout/activity_setting_goal_weight_0", com.evvelor.jalrelia.R.layout.activity_setting_goal_weight);
      sKeys.put("layout/activity_sub_device_scan_0", com.evvelor.jalrelia.R.layout.activity_sub_device_scan);
      sKeys.put("layout/activity_supply_reminder_0", com.evvelor.jalrelia.R.layout.activity_supply_reminder);
      sKeys.put("layout/activity_task_detail_0", com.evvelor.jalrelia.R.layout.activity_task_detail);
      sKeys.put("layout/activity_user_match_0", com.evvelor.jalrelia.R.layout.activity_user_match);
      sKeys.put("layout/activity_webview_deep_analysis_0", com.evvelor.jalrelia.R.layout.activity_webview_deep_analysis);
      sKeys.put("layout/activity_weight_data_comparison_0", com.evvelor.jalrelia.R.layout.activity_weight_data_comparison);
      sKeys.put("layout/activity_weight_share_0", com.evvelor.jalrelia.R.layout.activity_weight_share);
      sKeys.put("layout/aoj_fragment_temp_dashboard_0", com.evvelor.jalrelia.R.layout.aoj_fragment_temp_dashboard);
      sKeys.put("layout/bb_clip_lie_down_dialog_0", com.evvelor.jalrelia.R.layout.bb_clip_lie_down_dialog);
      sKeys.put("layout/bbsm_s3_dashboard_layout_0", com.evvelor.jalrelia.R.layout.bbsm_s3_dashboard_layout);
      sKeys.put("layout/be_fragment_dashboard_0", com.evvelor.jalrelia.R.layout.be_fragment_dashboard);
      sKeys.put("layout/blood_oxygen_dash_fragment_0", com.evvelor.jalrelia.R.layout.blood_oxygen_dash_fragment);
      sKeys.put("layout/bo_sleep_layout_0", com.evvelor.jalrelia.R.layout.bo_sleep_layout);
      sKeys.put("layout/bp3_bp_ecg_fragment_dashboard_0", com.evvelor.jalrelia.R.layout.bp3_bp_ecg_fragment_dashboard);
      sKeys.put("layout/bp3_bp_layout_0", com.evvelor.jalrelia.R.layout.bp3_bp_layout);
      sKeys.put("layout/bp3_ecg_layout_0", com.evvelor.jalrelia.R.layout.bp3_ecg_layout);
      sKeys.put("layout/bp_measure_result_0", com.evvelor.jalrelia.R.layout.bp_measure_result);
      sKeys.put("layout/bpw_activity_wifi_setup_0", com.evvelor.jalrelia.R.layout.bpw_activity_wifi_setup);
      sKeys.put("layout/checkme_o2_max_question_popup_0", com.evvelor.jalrelia.R.layout.checkme_o2_max_question_popup);
      sKeys.put("layout/choose_nonblue_device_0", com.evvelor.jalrelia.R.layout.choose_nonblue_device);
      sKeys.put("layout/dialog_ble_download_size_0", com.evvelor.jalrelia.R.layout.dialog_ble_download_size);
      sKeys.put("layout/dialog_fw_upgrade_0", com.evvelor.jalrelia.R.layout.dialog_fw_upgrade);
      sKeys.put("layout/dialog_invite_sign_up_0", com.evvelor.jalrelia.R.layout.dialog_invite_sign_up);
      sKeys.put("layout/dialog_membersip_0", com.evvelor.jalrelia.R.layout.dialog_membersip);
      sKeys.put("layout/dialog_save_pic_0", com.evvelor.jalrelia.R.layout.dialog_save_pic);
      sKeys.put("layout/dialog_station_setting_0", com.evvelor.jalrelia.R.layout.dialog_station_setting);
      sKeys.put("layout/ecg_measure_result_0", com.evvelor.jalrelia.R.layout.ecg_measure_result);
      sKeys.put("layout/ele8_weight_pdf_header_0", com.evvelor.jalrelia.R.layout.ele8_weight_pdf_header);
      sKeys.put("layout/ele8_weight_pdf_left_0", com.evvelor.jalrelia.R.layout.ele8_weight_pdf_left);
      sKeys.put("layout/ele8_weight_pdf_right_0", com.evvelor.jalrelia.R.layout.ele8_weight_pdf_right);
      sKeys.put("layout/fragment_bb_clip_list_0", com.evvelor.jalrelia.R.layout.fragment_bb_clip_list);
      sKeys.put("layout/fragment_bb_sleep_clip_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_bb_sleep_clip_dashboard);
      sKeys.put("layout/fragment_biolandbgm_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_biolandbgm_dashboard);
      sKeys.put("layout/fragment_blood_oxy_history_0", com.evvelor.jalrelia.R.layout.fragment_blood_oxy_history);
      sKeys.put("layout/fragment_bp_history_0", com.evvelor.jalrelia.R.layout.fragment_bp_history);
      // getLayoutId returns the resource id stored here; through INTERNAL_LAYOUT_ID_LOOKUP that id
      // maps to 94 and then, by 93 / 50 = 1, to the second switch method.
      sKeys.put("layout/fragment_bp_scan_0", com.evvelor.jalrelia.R.layout.fragment_bp_scan);
      sKeys.put("layout/fragment_bpm_ble_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_bpm_ble_dashboard);
      sKeys.put("layout/fragment_ck_pod_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_ck_pod_dashboard);
      sKeys.put("layout/fragment_cklite_dashborad_0", com.evvelor.jalrelia.R.layout.fragment_cklite_dashborad);
      sKeys.put("layout/fragment_ckpro_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_ckpro_dashboard);
      sKeys.put("layout/fragment_dashboard_bf_0", com.evvelor.jalrelia.R.layout.fragment_dashboard_bf);
      // The tag whose layout has internal id 100, the last one routed to
      // internalGetViewDataBinding1.
      sKeys.put("layout/fragment_dashboard_bpm_no_ble_0", com.evvelor.jalrelia.R.layout.fragment_dashboard_bpm_no_ble);
      // The tag whose layout has internal id 101, the first one routed to
      // internalGetViewDataBinding2.
      sKeys.put("layout/fragment_dashboard_layout_0", com.evvelor.jalrelia.R.layout.fragment_dashboard_layout);
      sKeys.put("layout/fragment_dashboard_wl_0", com.evvelor.jalrelia.R.layout.fragment_dashboard_wl);
      sKeys.put("layout/fragment_default_layout_0", com.evvelor.jalrelia.R.layout.fragment_default_layout);
      sKeys.put("layout/fragment_duoek_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_duoek_dashboard);
      sKeys.put("layout/fragment_duoek_scan_0", com.evvelor.jalrelia.R.layout.fragment_duoek_scan);
      sKeys.put("layout/fragment_ecg_history_0", com.evvelor.jalrelia.R.layout.fragment_ecg_history);
      sKeys.put("layout/fragment_er3_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_er3_dashboard);
      sKeys.put("layout/fragment_ex_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_ex_dashboard);
      sKeys.put("layout/fragment_fd_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_fd_dashboard);
      sKeys.put("layout/fragment_fetal_hr_history_0", com.evvelor.jalrelia.R.layout.fragment_fetal_hr_history);
      sKeys.put("layout/fragment_glucose_history_0", com.evvelor.jalrelia.R.layout.fragment_glucose_history);
      sKeys.put("layout/fragment_group_invite_0", com.evvelor.jalrelia.R.layout.fragment_group_invite);
      sKeys.put("layout/fragment_group_invite_email_0", com.evvelor.jalrelia.R.layout.fragment_group_invite_email);
      sKeys.put("layout/fragment_group_invite_record_0", com.evvelor.jalrelia.R.layout.fragment_group_invite_record);
      sKeys.put("layout/fragment_health_layout_0", com.evvelor.jalrelia.R.layout.fragment_health_layout);
      sKeys.put("layout/fragment_hr_history_0", com.evvelor.jalrelia.R.layout.fragment_hr_history);
      sKeys.put("layout/fragment_lem_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_lem_dashboard);
      sKeys.put("layout/fragment_lipids_history_0", com.evvelor.jalrelia.R.layout.fragment_lipids_history);
      sKeys.put("layout/fragment_lpm311_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_lpm311_dashboard);
      sKeys.put("layout/fragment_monitor_history_0", com.evvelor.jalrelia.R.layout.fragment_monitor_history);
      sKeys.put("layout/fragment_new_er1_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_new_er1_dashboard);
      sKeys.put("layout/fragment_o2_scan_0", com.evvelor.jalrelia.R.layout.fragment_o2_scan);
      sKeys.put("layout/fragment_pc100_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_pc100_dashboard);
      sKeys.put("layout/fragment_pc300_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_pc300_dashboard);
      sKeys.put("layout/fragment_pc300_land_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_pc300_land_dashboard);
      sKeys.put("layout/fragment_poctorm3102_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_poctorm3102_dashboard);
      sKeys.put("layout/fragment_sleep_history_0", com.evvelor.jalrelia.R.layout.fragment_sleep_history);
      sKeys.put("layout/fragment_t31_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_t31_dashboard);
      sKeys.put("layout/fragment_task_list_0", com.evvelor.jalrelia.R.layout.fragment_task_list);
      sKeys.put("layout/fragment_temp_history_0", com.evvelor.jalrelia.R.layout.fragment_temp_history);
      sKeys.put("layout/fragment_ventilator_dashboard_0", com.evvelor.jalrelia.R.layout.fragment_ventilator_dashboard);
      sKeys.put("layout/fragment_ventorlator_history_0", com.evvelor.jalrelia.R.layout.fragment_ventorlator_history);
      sKeys.put("layout/fragment_weight_history_0", com.evvelor.jalrelia.R.layout.fragment_weight_history);
      sKeys.put("layout/general_guide_layout_0", com.evvelor.jalrelia.R.layout.general_guide_layout);
      sKeys.put("layout/hr_alarm_layout_0", com.evvelor.jalrelia.R.layout.hr_alarm_layout);
      sKeys.put("layout/item_change_device_layout_0", com.evvelor.jalrelia.R.layout.item_change_device_layout);
      sKeys.put("layout/item_data_claim_0", com.evvelor.jalrelia.R.layout.item_data_claim);
      sKeys.put("layout/item_health_report_0", com.evvelor.jalrelia.R.layout.item_health_report);
      sKeys.put("layout/item_history_bb_clip_0", com.evvelor.jalrelia.R.layout.item_history_bb_clip);
      sKeys.put("layout/item_history_bo_0", com.evvelor.jalrelia.R.layout.item_history_bo);
      sKeys.put("layout/item_history_bo_score_0", com.evvelor.jalrelia.R.layout.item_history_bo_score);
      sKeys.put("layout/item_history_bo_sleep_0", com.evvelor.jalrelia.R.layout.item_history_bo_sleep);
      sKeys.put("layout/item_history_bp_0", com.evvelor.jalrelia.R.layout.item_history_bp);
      sKeys.put("layout/item_history_ecg_0", com.evvelor.jalrelia.R.layout.item_history_ecg);
      sKeys.put("layout/item_history_fetal_hr_0", com.evvelor.jalrelia.R.layout.item_history_fetal_hr);
      sKeys.put("layout/item_history_glucose_0", com.evvelor.jalrelia.R.layout.item_history_glucose);
      sKeys.put("layout/item_history_hr_0", com.evvelor.jalrelia.R.layout.item_history_hr);
      sKeys.put("layout/item_history_lipids_0", com.evvelor.jalrelia.R.layout.item_history_lipids);
      sKeys.put("layout/item_history_sleep_0", com.evvelor.jalrelia.R.layout.item_history_sleep);
      // The tag whose layout has internal id 150, the last one served by
      // internalGetViewDataBinding2.
      sKeys.put("layout/item_history_temp_0", com.evvelor.jalrelia.R.layout.item_history_temp);
      // The tag whose layout has internal id 151, the first one served by
      // internalGetViewDataBinding3.
      sKeys.put("layout/item_history_weight_0", com.evvelor.jalrelia.R.layout.item_history_weight);
      sKeys.put("layout/item_list_header_0", com.evvelor.jalrelia.R.layout.item_list_header);
      sKeys.put("layout/item_select_device_layout_0", com.evvelor.jalrelia.R.layout.item_select_device_layout);
      sKeys.put("layout/item_user_data_0", com.evvelor.jalrelia.R.layout.item_user_data);
      sKeys.put("layout/measure_interval_layout_0", com.evvelor.jalrelia.R.layout.measure_interval_layout);
      sKeys.put("layout/measure_reminder_layout_0", com.evvelor.jalrelia.R.layout.measure_reminder_layout);
      sKeys.put("layout/oxys_sp_choose_model_dialog_0", com.evvelor.jalrelia.R.layout.oxys_sp_choose_model_dialog);
      sKeys.put("layout/oxys_sp_tip_dialog_0", com.evvelor.jalrelia.R.layout.oxys_sp_tip_dialog);
      sKeys.put("layout/pc300_land_multi_lead_0", com.evvelor.jalrelia.R.layout.pc300_land_multi_lead);
      sKeys.put("layout/popup_add_data_0", com.evvelor.jalrelia.R.layout.popup_add_data);
      // The key "layout/popup_ai_0" and the key "layout/popup_ai_hint_0" below are distinct
      // strings, so each maps to its own layout id.
      sKeys.put("layout/popup_ai_0", com.evvelor.jalrelia.R.layout.popup_ai);
      sKeys.put("layout/popup_ai_hint_0", com.evvelor.jalrelia.R.layout.popup_ai_hint);
      sKeys.put("layout/popup_calender_0", com.evvelor.jalrelia.R.layout.popup_calender);
      sKeys.put("layout/popup_calender_ventilator_0", com.evvelor.jalrelia.R.layout.popup_calender_ventilator);
      sKeys.put("layout/popup_data_claim_0", com.evvelor.jalrelia.R.layout.popup_data_claim);
      sKeys.put("layout/popup_data_claim_hint_0", com.evvelor.jalrelia.R.layout.popup_data_claim_hint);
      sKeys.put("layout/popup_event_0", com.evvelor.jalrelia.R.layout.popup_event);
      sKeys.put("layout/popup_fat_battery_0", com.evvelor.jalrelia.R.layout.popup_fat_battery);
      sKeys.put("layout/popup_guide_0", com.evvelor.jalrelia.R.layout.popup_guide);
      sKeys.put("layout/popup_large_height_layout_0", com.evvelor.jalrelia.R.layout.popup_large_height_layout);
      sKeys.put("layout/popup_leads_0", com.evvelor.jalrelia.R.layout.popup_leads);
      sKeys.put("layout/popup_mini_monitor_0", com.evvelor.jalrelia.R.layout.popup_mini_monitor);
      sKeys.put("layout/popup_note_0", com.evvelor.jalrelia.R.layout.popup_note);
      sKeys.put("layout/popup_nps_0", com.evvelor.jalrelia.R.layout.popup_nps);
      sKeys.put("layout/popup_otg_hint_0", com.evvelor.jalrelia.R.layout.popup_otg_hint);
      sKeys.put("layout/popup_select_device_0", com.evvelor.jalrelia.R.layout.popup_select_device);
      sKeys.put("layout/popup_share_0", com.evvelor.jalrelia.R.layout.popup_share);
      sKeys.put("layout/popup_sleep_feedback_0", com.evvelor.jalrelia.R.layout.popup_sleep_feedback);
      sKeys.put("layout/popup_sleep_tags_0", com.evvelor.jalrelia.R.layout.popup_sleep_tags);
      sKeys.put("layout/popup_sleep_tips_0", com.evvelor.jalrelia.R.layout.popup_sleep_tips);
      sKeys.put("layout/popup_time_0", com.evvelor.jalrelia.R.layout.popup_time);
      sKeys.put("layout/popup_user_0", com.evvelor.jalrelia.R.layout.popup_user);
      sKeys.put("layout/popup_window_user_list_0", com.evvelor.jalrelia.R.layout.popup_window_user_list);
      // Lookups are exact string matches, so any tag that differs from this key, even by case or
      // suffix, gets 0 from getLayoutId.
      sKeys.put("layout/test_layout_0", com.evvelor.jalrelia.R.layout.test_layout);
      sKeys.put("layout/ventilaor_daily_item_layout_0", com.evvelor.jalrelia.R.layout.ventilaor_daily_item_layout);
      sKeys.put("layout/ventilator_bind_dialog_0", com.evvelor.jalrelia.R.layout.ventilator_bind_dialog);
      sKeys.put("layout/ventilator_daily_detail_0", com.evvelor.jalrelia.R.layout.ventilator_daily_detail);
      sKeys.put("layout/ventilator_day_layout_0", com.evvelor.jalrelia.R.layout.ventilator_day_layout);
      sKeys.put("layout/ventilator_detail_param_0", com.evvelor.jalrelia.R.layout.ventilator_detail_param);
      sKeys.put("layout/ventilator_detail_param_item_0", com.evvelor.jalrelia.R.layout.ventilator_detail_param_item);
      sKeys.put("layout/ventilator_event_item_0", com.evvelor.jalrelia.R.layout.ventilator_event_item);
      sKeys.put("layout/ventilator_history_char_layout_0", com.evvelor.jalrelia.R.layout.ventilator_history_char_layout);
      sKeys.put("layout/ventilator_setting_item_0", com.evvelor.jalrelia.R.layout.ventilator_setting_item);
      sKeys.put("layout/ventilator_wave_layout_0", com.evvelor.jalrelia.R.layout.ventilator_wave_layout);
      sKeys.put("layout/weight_limba_data_0", com.evvelor.jalrelia.R.layout.weight_limba_data);
      sKeys.put("layout/wl_dialog_weight_baby_0", com.evvelor.jalrelia.R.layout.wl_dialog_weight_baby);
      // The 197th put, matching the count of entries in INTERNAL_LAYOUT_ID_LOOKUP. Each layout
      // listed there has one key here.
      sKeys.put("layout/wl_dialog_weight_mine_0", com.evvelor.jalrelia.R.layout.wl_dialog_weight_mine);
    }
  }
}
