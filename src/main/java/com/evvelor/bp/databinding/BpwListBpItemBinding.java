/*
 * Wraps the layout bpw_list_bp_item in one object that holds a typed reference to each of its
 * views, including a BaseSwipeLayout from the base library. Control flows as in the settings
 * binding: an inflate method inflates the layout without attaching it, optionally adds it to a
 * parent, and hands the root to bind. bind looks up each required ID in a fixed order and passes
 * the results to the private constructor. If any ID is absent, it throws a NullPointerException
 * naming the first missing one.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.baselib.view.BaseSwipeLayout;
import com.evvelor.bp.R;

/**
 * Fields are final and filled only through bind, so code that keeps this binding can read its
 * views repeatedly without new lookups.
 */
public final class BpwListBpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView beBpAvgImg;

  @NonNull
  public final TextView beBpDia;

  @NonNull
  public final LinearLayout beBpDistribution;

  @NonNull
  public final ImageView beBpItemUserImg;

  @NonNull
  public final TextView beBpListDelete;

  @NonNull
  public final RelativeLayout beBpListMenu;

  @NonNull
  public final ImageView beBpMark;

  @NonNull
  public final TextView beBpPr;

  @NonNull
  public final TextView beBpSys;

  @NonNull
  public final TextView beBpTime;

  @NonNull
  public final TextView beBpUser;

  /**
   * This field is typed as BaseSwipeLayout. If the layout uses another class under bp_swipe, bind
   * fails with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final BaseSwipeLayout bpSwipe;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBpUnit;

  @NonNull
  public final TextView tvLabelAvg;

  @NonNull
  public final TextView tvPrUnit;

  /**
   * The parameter order must match the argument list in bind. Many of the arguments are TextViews,
   * so a swapped pair would compile and silently bind the wrong view to a field.
   */
  private BpwListBpItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView beBpAvgImg,
      @NonNull TextView beBpDia, @NonNull LinearLayout beBpDistribution,
      @NonNull ImageView beBpItemUserImg, @NonNull TextView beBpListDelete,
      @NonNull RelativeLayout beBpListMenu, @NonNull ImageView beBpMark, @NonNull TextView beBpPr,
      @NonNull TextView beBpSys, @NonNull TextView beBpTime, @NonNull TextView beBpUser,
      @NonNull BaseSwipeLayout bpSwipe, @NonNull TextView textView2, @NonNull TextView tvBpUnit,
      @NonNull TextView tvLabelAvg, @NonNull TextView tvPrUnit) {
    this.rootView = rootView;
    this.beBpAvgImg = beBpAvgImg;
    this.beBpDia = beBpDia;
    this.beBpDistribution = beBpDistribution;
    this.beBpItemUserImg = beBpItemUserImg;
    this.beBpListDelete = beBpListDelete;
    this.beBpListMenu = beBpListMenu;
    this.beBpMark = beBpMark;
    this.beBpPr = beBpPr;
    this.beBpSys = beBpSys;
    this.beBpTime = beBpTime;
    this.beBpUser = beBpUser;
    this.bpSwipe = bpSwipe;
    this.textView2 = textView2;
    this.tvBpUnit = tvBpUnit;
    this.tvLabelAvg = tvLabelAvg;
    this.tvPrUnit = tvPrUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwListBpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the row root take layout parameters from that
   * parent without being added to it. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static BpwListBpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bpw_list_bp_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwListBpItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so after a break the error names the first view absent in this
    // order. For example, if be_bp_avg_img is missing, it is reported even when later views are
    // also absent.
    missingId: {
      id = R.id.be_bp_avg_img;
      ImageView beBpAvgImg = rootView.findViewById(id);
      if (beBpAvgImg == null) {
        break missingId;
      }

      id = R.id.be_bp_dia;
      TextView beBpDia = rootView.findViewById(id);
      if (beBpDia == null) {
        break missingId;
      }

      id = R.id.be_bp_distribution;
      LinearLayout beBpDistribution = rootView.findViewById(id);
      if (beBpDistribution == null) {
        break missingId;
      }

      id = R.id.be_bp_item_user_img;
      ImageView beBpItemUserImg = rootView.findViewById(id);
      if (beBpItemUserImg == null) {
        break missingId;
      }

      id = R.id.be_bp_list_delete;
      TextView beBpListDelete = rootView.findViewById(id);
      if (beBpListDelete == null) {
        break missingId;
      }

      id = R.id.be_bp_list_menu;
      RelativeLayout beBpListMenu = rootView.findViewById(id);
      if (beBpListMenu == null) {
        break missingId;
      }

      id = R.id.be_bp_mark;
      ImageView beBpMark = rootView.findViewById(id);
      if (beBpMark == null) {
        break missingId;
      }

      id = R.id.be_bp_pr;
      TextView beBpPr = rootView.findViewById(id);
      if (beBpPr == null) {
        break missingId;
      }

      id = R.id.be_bp_sys;
      TextView beBpSys = rootView.findViewById(id);
      if (beBpSys == null) {
        break missingId;
      }

      id = R.id.be_bp_time;
      TextView beBpTime = rootView.findViewById(id);
      if (beBpTime == null) {
        break missingId;
      }

      id = R.id.be_bp_user;
      TextView beBpUser = rootView.findViewById(id);
      if (beBpUser == null) {
        break missingId;
      }

      id = R.id.bp_swipe;
      BaseSwipeLayout bpSwipe = rootView.findViewById(id);
      if (bpSwipe == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_bp_unit;
      TextView tvBpUnit = rootView.findViewById(id);
      if (tvBpUnit == null) {
        break missingId;
      }

      id = R.id.tv_label_avg;
      TextView tvLabelAvg = rootView.findViewById(id);
      if (tvLabelAvg == null) {
        break missingId;
      }

      id = R.id.tv_pr_unit;
      TextView tvPrUnit = rootView.findViewById(id);
      if (tvPrUnit == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new BpwListBpItemBinding((LinearLayout) rootView, beBpAvgImg, beBpDia,
          beBpDistribution, beBpItemUserImg, beBpListDelete, beBpListMenu, beBpMark, beBpPr,
          beBpSys, beBpTime, beBpUser, bpSwipe, textView2, tvBpUnit, tvLabelAvg, tvPrUnit);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the ID is not in the resources of rootView's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
