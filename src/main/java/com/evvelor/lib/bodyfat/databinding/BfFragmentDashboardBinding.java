/*
 * Binds the bf_fragment_dashboard layout, a RelativeLayout root, to seventeen typed fields: one
 * CardView, four ImageViews, two LinearLayouts, four RelativeLayouts and six TextViews. Both
 * inflate overloads produce the view tree and hand it to bind. bind looks up each child once, in
 * field declaration order, and constructs the object only after all seventeen are found. The
 * object holds only references into that one tree, so its state is whatever the views themselves
 * hold. Changing a field through it changes the visible view directly.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfFragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only CardView in the binding. The layout element with ID card_view_data must be an
   * androidx CardView or a subclass, because the lookup result is assigned to that type.
   */
  @NonNull
  public final CardView cardViewData;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMeasuringAnim;

  @NonNull
  public final ImageView ivNoMeasure;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llBfLastHistory;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final RelativeLayout rlContainerMeasureState;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * Typed as RelativeLayout. bind assigns the rv_result_data_weight lookup to this type, so a
   * different widget class under that ID fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvResultDataWeight;

  /**
   * A plain RelativeLayout, not a Toolbar widget, so toolbar-specific APIs such as menu handling
   * are not available through this field.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBfLastHistory;

  @NonNull
  public final TextView tvBfMeasureState;

  @NonNull
  public final TextView tvBtnToMeasure;

  /**
   * The weight value and its unit are separate TextViews, so setting one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvDashboardDataWeight;

  @NonNull
  public final TextView tvDashboardDataWeightUnit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all seventeen
   * views; no field can be null.
   */
  private BfFragmentDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewData, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMeasuringAnim, @NonNull ImageView ivNoMeasure,
      @NonNull ImageView ivUserIcon, @NonNull LinearLayout llBfLastHistory,
      @NonNull LinearLayout llMeasure, @NonNull RelativeLayout rlContainerMeasureState,
      @NonNull RelativeLayout rlUser, @NonNull RelativeLayout rvResultDataWeight,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvBfLastHistory,
      @NonNull TextView tvBfMeasureState, @NonNull TextView tvBtnToMeasure,
      @NonNull TextView tvDashboardDataWeight, @NonNull TextView tvDashboardDataWeightUnit,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cardViewData = cardViewData;
    this.ivArrow = ivArrow;
    this.ivMeasuringAnim = ivMeasuringAnim;
    this.ivNoMeasure = ivNoMeasure;
    this.ivUserIcon = ivUserIcon;
    this.llBfLastHistory = llBfLastHistory;
    this.llMeasure = llMeasure;
    this.rlContainerMeasureState = rlContainerMeasureState;
    this.rlUser = rlUser;
    this.rvResultDataWeight = rvResultDataWeight;
    this.toolbar = toolbar;
    this.tvBfLastHistory = tvBfLastHistory;
    this.tvBfMeasureState = tvBfMeasureState;
    this.tvBtnToMeasure = tvBtnToMeasure;
    this.tvDashboardDataWeight = tvDashboardDataWeight;
    this.tvDashboardDataWeightUnit = tvDashboardDataWeightUnit;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the RelativeLayout root that callers attach to the screen. Every child field points
   * into this same tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfFragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent comes from the three-argument overload, or is null from the one-argument one. A
    // non-null parent only lends layout parameters here, since attaching happens below.
    View root = inflater.inflate(R.layout.bf_fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfFragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seventeen lookups run in the order listed, each searching the root's subtree, and the
    // first null ends the block with id naming that view. For example, if only tv_user_name is
    // missing, sixteen lookups succeed and the message names tv_user_name, the last one tried.
    missingId: {
      id = R.id.card_view_data;
      CardView cardViewData = rootView.findViewById(id);
      if (cardViewData == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_measuring_anim;
      ImageView ivMeasuringAnim = rootView.findViewById(id);
      if (ivMeasuringAnim == null) {
        break missingId;
      }

      id = R.id.iv_no_measure;
      ImageView ivNoMeasure = rootView.findViewById(id);
      if (ivNoMeasure == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_bf_last_history;
      LinearLayout llBfLastHistory = rootView.findViewById(id);
      if (llBfLastHistory == null) {
        break missingId;
      }

      id = R.id.ll_measure;
      LinearLayout llMeasure = rootView.findViewById(id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.rl_container_measure_state;
      RelativeLayout rlContainerMeasureState = rootView.findViewById(id);
      if (rlContainerMeasureState == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_result_data_weight;
      RelativeLayout rvResultDataWeight = rootView.findViewById(id);
      if (rvResultDataWeight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bf_last_history;
      TextView tvBfLastHistory = rootView.findViewById(id);
      if (tvBfLastHistory == null) {
        break missingId;
      }

      id = R.id.tv_bf_measure_state;
      TextView tvBfMeasureState = rootView.findViewById(id);
      if (tvBfMeasureState == null) {
        break missingId;
      }

      id = R.id.tv_btn_to_measure;
      TextView tvBtnToMeasure = rootView.findViewById(id);
      if (tvBtnToMeasure == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_data_weight;
      TextView tvDashboardDataWeight = rootView.findViewById(id);
      if (tvDashboardDataWeight == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_data_weight_unit;
      TextView tvDashboardDataWeightUnit = rootView.findViewById(id);
      if (tvDashboardDataWeightUnit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the inflated root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new BfFragmentDashboardBinding((RelativeLayout) rootView, cardViewData, ivArrow,
          ivMeasuringAnim, ivNoMeasure, ivUserIcon, llBfLastHistory, llMeasure,
          rlContainerMeasureState, rlUser, rvResultDataWeight, toolbar, tvBfLastHistory,
          tvBfMeasureState, tvBtnToMeasure, tvDashboardDataWeight, tvDashboardDataWeightUnit,
          tvUserName);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
