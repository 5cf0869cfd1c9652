/*
 * Holds typed references to the views of the activity_history_ecg_detail layout and provides
 * static entry points to inflate or bind it. Each public final field is assigned once in the
 * protected constructor, from arguments a subclass passes after mapping the view tree. The
 * overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those deprecated overloads call ViewDataBinding.inflateInternal, or bind,
 * with this layout's resource id. Callers use these fields rather than looking views up by id.
 */
package com.evvelor.jalrelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvelor.jalrelia.R;

/**
 * Abstract, so a subclass provides the view mapping and the dirty-flag handling required by
 * ViewDataBinding.
 */
public abstract class ActivityHistoryEcgDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier moves to the outermost edge of the views it references, so its
   * position follows their sizes and visibility.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView changeField;

  @NonNull
  public final TextView changeSpeed;

  @NonNull
  public final ConstraintLayout clOxy;

  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ConstraintLayout ctl2;

  @NonNull
  public final AppCompatImageView detail;

  /**
   * Typed as AppCompatEditText here, unlike the plain EditText note field on the bp detail screen.
   */
  @NonNull
  public final AppCompatEditText etNote;

  @NonNull
  public final TextView heartRate;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLead;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * A RecyclerView shows nothing until the caller gives it an adapter and a layout manager; the
   * same applies to rvAnalysisResult.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvAnalysisResult;

  /**
   * The scrolling container, typed as NestedScrollView for nested scrolling with the RecyclerViews
   * above.
   */
  @NonNull
  public final NestedScrollView sv;

  /**
   * A plain ConstraintLayout in this layout, not an included binding.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAiResult;

  @NonNull
  public final TextView tvAvgOxy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEcg;

  @NonNull
  public final TextView tvEr3;

  @NonNull
  public final TextView tvLeads;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewPoint;

  /**
   * Parameters are positional and must match the subclass call one to one. _localFieldCount sets
   * how many observable fields the base class tracks.
   */
  protected ActivityHistoryEcgDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrier1, TextView changeField,
      TextView changeSpeed, ConstraintLayout clOxy, ConstraintLayout ctl, ConstraintLayout ctl2,
      AppCompatImageView detail, AppCompatEditText etNote, TextView heartRate,
      AppCompatImageView ivBack, AppCompatImageView ivLead, AppCompatImageView ivShare,
      AppCompatImageView ivTop, RecyclerView rv, RecyclerView rvAnalysisResult, NestedScrollView sv,
      ConstraintLayout toolbar, TextView tv, TextView tvAiResult, TextView tvAvgOxy, TextView tvDate,
      TextView tvDevice, TextView tvEcg, TextView tvEr3, TextView tvLeads, TextView tvNote,
      TextView tvReport, TextView tvResult, TextView tvSum, TextView tvTime, View viewPoint) {
    // Runs first, as Java requires, before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.changeField = changeField;
    this.changeSpeed = changeSpeed;
    this.clOxy = clOxy;
    this.ctl = ctl;
    this.ctl2 = ctl2;
    this.detail = detail;
    this.etNote = etNote;
    this.heartRate = heartRate;
    this.ivBack = ivBack;
    this.ivLead = ivLead;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.rv = rv;
    this.rvAnalysisResult = rvAnalysisResult;
    this.sv = sv;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvAiResult = tvAiResult;
    this.tvAvgOxy = tvAvgOxy;
    this.tvDate = tvDate;
    this.tvDevice = tvDevice;
    this.tvEcg = tvEcg;
    this.tvEr3 = tvEr3;
    this.tvLeads = tvLeads;
    this.tvNote = tvNote;
    this.tvReport = tvReport;
    this.tvResult = tvResult;
    this.tvSum = tvSum;
    this.tvTime = tvTime;
    this.viewPoint = viewPoint;
  }

  @NonNull
  public static ActivityHistoryEcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set as the DataBindingUtil default, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root element's layout_ attributes
    // are not applied until the view is added to a parent.
    return ViewDataBinding.<ActivityHistoryEcgDetailBinding>inflateInternal(inflater, R.layout.activity_history_ecg_detail, null, false, component);
  }

  @NonNull
  public static ActivityHistoryEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets LayoutInflater build layout params for the root element even when it is
    // not attached.
    return ViewDataBinding.<ActivityHistoryEcgDetailBinding>inflateInternal(inflater, R.layout.activity_history_ecg_detail, root, attachToRoot, component);
  }

  public static ActivityHistoryEcgDetailBinding bind(@NonNull View view) {
    // The view should be the root of an already inflated activity_history_ecg_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryEcgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view by this layout's id and casts the result to this type.
    return (ActivityHistoryEcgDetailBinding)bind(component, view, R.layout.activity_history_ecg_detail);
  }
}
