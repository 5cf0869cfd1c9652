/*
 * Binds the views of the bf_activity_data_detail layout, whose root is a CoordinatorLayout holding
 * an app bar, a collapsing toolbar, a share icon, a back area and three text views. inflate always
 * inflates without attaching and then hands the root to bind. bind resolves all eight children by
 * id and builds the instance only if every one is found, otherwise it throws with the name of the
 * first missing id.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evvelor.lib.bodyfat.R;

public final class BfActivityDataDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivBtnShare;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvBfBodyScoreValue;

  @NonNull
  public final TextView tvDetailBfValue;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Reached only from bind, after every view has been found, so all fields are non-null.
   */
  private BfActivityDataDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivBtnShare,
      @NonNull LinearLayout linHelpBack, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvBfBodyScoreValue,
      @NonNull TextView tvDetailBfValue, @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivBtnShare = ivBtnShare;
    this.linHelpBack = linHelpBack;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvBfBodyScoreValue = tvBfBodyScoreValue;
    this.tvDetailBfValue = tvDetailBfValue;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityDataDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityDataDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root; adding it to the parent
    // afterwards gives the same tree.
    View root = inflater.inflate(R.layout.bf_activity_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityDataDetailBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set, so the error below names that view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_btn_share;
      ImageView ivBtnShare = rootView.findViewById(id);
      if (ivBtnShare == null) {
        break missingId;
      }

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as the AndroidX Toolbar, so a toolbar view of another class with this id causes
      // a ClassCastException on assignment.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_bf_body_score_value;
      TextView tvBfBodyScoreValue = rootView.findViewById(id);
      if (tvBfBodyScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_detail_bf_value;
      TextView tvDetailBfValue = rootView.findViewById(id);
      if (tvDetailBfValue == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, because getRoot returns that type.
      return new BfActivityDataDetailBinding((CoordinatorLayout) rootView, appBar, ivBtnShare,
          linHelpBack, toolbar, toolbarLayout, tvBfBodyScoreValue, tvDetailBfValue, tvDetailTitle);
    }
    // Builds the message from the resource name of the first missing id rather than its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
