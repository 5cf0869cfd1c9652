/*
 * Declares typed handles for every id-tagged view in the blood-oxygen history layout. These
 * include a BOChart, a TwinklingRefreshLayout, two RecyclerViews and many labels, along with
 * static inflate and bind entry points. Unlike the dashboard bindings, it holds no included-layout
 * bindings, so every field is a plain view. The protected constructor stores exactly what a
 * concrete subclass passes, and every entry point resolves to the fragment_blood_oxy_history
 * layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.evvelor.baselib.view.BOChart;
import com.evvelor.jalrelia.R;

public abstract class FragmentBloodOxyHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BOChart boChart;

  @NonNull
  public final ConstraintLayout clSleepValue;

  @NonNull
  public final ConstraintLayout clValue;

  @NonNull
  public final ConstraintLayout foot;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once, so
   * the point markers can be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupPoint;

  @NonNull
  public final TextView guideView;

  /**
   * The pull-to-refresh container from the tkrefreshlayout library.
   */
  @NonNull
  public final TwinklingRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView sleepTypeRv;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final LinearLayout tabsScore;

  @NonNull
  public final TextView tvBo;

  @NonNull
  public final TextView tvDate;

  /**
   * Typed as an image view despite its tv prefix, as are tvPoint1 to tvPoint3. Code must use the
   * declared type, not the prefix.
   */
  @NonNull
  public final AppCompatImageView tvDateHint;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvLabelBo;

  @NonNull
  public final TextView tvLabelDrop;

  @NonNull
  public final TextView tvLabelLowest;

  @NonNull
  public final TextView tvLabelPr;

  @NonNull
  public final TextView tvLabelScore;

  @NonNull
  public final TextView tvLabelSleep;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final AppCompatImageView tvPoint1;

  @NonNull
  public final TextView tvPoint1Hint;

  @NonNull
  public final AppCompatImageView tvPoint2;

  @NonNull
  public final TextView tvPoint2Hint;

  @NonNull
  public final AppCompatImageView tvPoint3;

  @NonNull
  public final TextView tvPoint3Hint;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit0;

  @NonNull
  public final TextView tvUnit1;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * A subclass passes the views by position. Many neighbouring parameters share the TextView type,
   * so swapping two of them would still compile but would wire the wrong views, and the order must
   * be kept exactly.
   */
  protected FragmentBloodOxyHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BOChart boChart, ConstraintLayout clSleepValue,
      ConstraintLayout clValue, ConstraintLayout foot, Group groupPoint, TextView guideView,
      TwinklingRefreshLayout refresh, RecyclerView rv, RecyclerView sleepTypeRv, LinearLayout tabs,
      LinearLayout tabsScore, TextView tvBo, TextView tvDate, AppCompatImageView tvDateHint,
      TextView tvHour, TextView tvLabelBo, TextView tvLabelDrop, TextView tvLabelLowest,
      TextView tvLabelPr, TextView tvLabelScore, TextView tvLabelSleep, TextView tvLine1,
      TextView tvLine2, TextView tvMinute, TextView tvMonth, TextView tvMore,
      AppCompatImageView tvPoint1, TextView tvPoint1Hint, AppCompatImageView tvPoint2,
      TextView tvPoint2Hint, AppCompatImageView tvPoint3, TextView tvPoint3Hint, TextView tvRefresh,
      TextView tvUnit, TextView tvUnit0, TextView tvUnit1, TextView tvWeek, TextView tvYear) {
    // The count of observed fields the base class tracks. With no includes in this layout, a
    // subclass has no child bindings to register.
    super(_bindingComponent, _root, _localFieldCount);
    this.boChart = boChart;
    this.clSleepValue = clSleepValue;
    this.clValue = clValue;
    this.foot = foot;
    this.groupPoint = groupPoint;
    this.guideView = guideView;
    this.refresh = refresh;
    this.rv = rv;
    this.sleepTypeRv = sleepTypeRv;
    this.tabs = tabs;
    this.tabsScore = tabsScore;
    this.tvBo = tvBo;
    this.tvDate = tvDate;
    this.tvDateHint = tvDateHint;
    this.tvHour = tvHour;
    this.tvLabelBo = tvLabelBo;
    this.tvLabelDrop = tvLabelDrop;
    this.tvLabelLowest = tvLabelLowest;
    this.tvLabelPr = tvLabelPr;
    this.tvLabelScore = tvLabelScore;
    this.tvLabelSleep = tvLabelSleep;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvMore = tvMore;
    this.tvPoint1 = tvPoint1;
    this.tvPoint1Hint = tvPoint1Hint;
    this.tvPoint2 = tvPoint2;
    this.tvPoint2Hint = tvPoint2Hint;
    this.tvPoint3 = tvPoint3;
    this.tvPoint3Hint = tvPoint3Hint;
    this.tvRefresh = tvRefresh;
    this.tvUnit = tvUnit;
    this.tvUnit0 = tvUnit0;
    this.tvUnit1 = tvUnit1;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @NonNull
  public static FragmentBloodOxyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component. The deprecated overloads below accept a custom
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<FragmentBloodOxyHistoryBinding>inflateInternal(inflater, R.layout.fragment_blood_oxy_history, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentBloodOxyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root as part
    // of this call.
    return ViewDataBinding.<FragmentBloodOxyHistoryBinding>inflateInternal(inflater, R.layout.fragment_blood_oxy_history, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentBloodOxyHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBloodOxyHistoryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Resolves the binding for a view inflated from this layout and casts it to this abstract
    // type.
    return (FragmentBloodOxyHistoryBinding)bind(_bindingComponent, view, R.layout.fragment_blood_oxy_history);
  }
}
