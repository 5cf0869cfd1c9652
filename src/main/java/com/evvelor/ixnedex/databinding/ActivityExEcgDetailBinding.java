/*
 * Keeps typed references to the fourteen child views of the activity_ex_ecg_detail layout: text
 * fields, images, containers, a scroll view and a toolbar. Either inflate overload loads the
 * layout and passes its root to bind. bind resolves every view by id in a fixed order and builds
 * the instance only when all of them exist, so every public field is non-null afterwards.
 * Otherwise it throws with the name of the first missing id. getRoot returns the outer
 * LinearLayout that bind received.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class ActivityExEcgDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exActionBack;

  @NonNull
  public final ImageView exActionShare;

  @NonNull
  public final RelativeLayout exDetailEcgContainer;

  @NonNull
  public final LinearLayout exEcgDeatilTop;

  @NonNull
  public final TextView exEcgDetailDate;

  @NonNull
  public final TextView exEcgDetailDuration;

  @NonNull
  public final TextView exEcgDetailHr;

  @NonNull
  public final TextView exEcgDetailHrTitle;

  @NonNull
  public final ImageView exEcgDetailImg;

  @NonNull
  public final TextView exEcgDetailResult;

  @NonNull
  public final ScrollView exEcgScrollView;

  @NonNull
  public final TextView exExgDetailLead;

  @NonNull
  public final Toolbar exToolBar;

  @NonNull
  public final TextView exToolbarTitle;

  private ActivityExEcgDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exActionBack, @NonNull ImageView exActionShare,
      @NonNull RelativeLayout exDetailEcgContainer, @NonNull LinearLayout exEcgDeatilTop,
      @NonNull TextView exEcgDetailDate, @NonNull TextView exEcgDetailDuration,
      @NonNull TextView exEcgDetailHr, @NonNull TextView exEcgDetailHrTitle,
      @NonNull ImageView exEcgDetailImg, @NonNull TextView exEcgDetailResult,
      @NonNull ScrollView exEcgScrollView, @NonNull TextView exExgDetailLead,
      @NonNull Toolbar exToolBar, @NonNull TextView exToolbarTitle) {
    // Assigns the fields without checking them, because the only caller is bind, which has already
    // rejected any null lookup.
    this.rootView = rootView;
    this.exActionBack = exActionBack;
    this.exActionShare = exActionShare;
    this.exDetailEcgContainer = exDetailEcgContainer;
    this.exEcgDeatilTop = exEcgDeatilTop;
    this.exEcgDetailDate = exEcgDetailDate;
    this.exEcgDetailDuration = exEcgDetailDuration;
    this.exEcgDetailHr = exEcgDetailHr;
    this.exEcgDetailHrTitle = exEcgDetailHrTitle;
    this.exEcgDetailImg = exEcgDetailImg;
    this.exEcgDetailResult = exEcgDetailResult;
    this.exEcgScrollView = exEcgScrollView;
    this.exExgDetailLead = exExgDetailLead;
    this.exToolBar = exToolBar;
    this.exToolbarTitle = exToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind was given, now typed as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityExEcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container or set it as
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExEcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here while attachToRoot is false lets the inflater derive layout params
    // from it without adding the view. Attaching is done separately below, and only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ex_ecg_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every route through inflate ends in bind, so inflated and existing views are checked the
    // same way.
    return bind(root);
  }

  @NonNull
  public static ActivityExEcgDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Each check below sets id before the lookup. When a lookup returns null, the break leaves id
    // pointing at the missing view. For example, if the first five views resolve but
    // ex_ecg_detail_duration does not, id holds that id and the later views are never searched.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; only the
      // first one found missing is named.
      id = R.id.ex_action_back;
      LinearLayout exActionBack = rootView.findViewById(id);
      if (exActionBack == null) {
        break missingId;
      }

      id = R.id.ex_action_share;
      ImageView exActionShare = rootView.findViewById(id);
      if (exActionShare == null) {
        break missingId;
      }

      id = R.id.ex_detail_ecg_container;
      RelativeLayout exDetailEcgContainer = rootView.findViewById(id);
      if (exDetailEcgContainer == null) {
        break missingId;
      }

      id = R.id.ex_ecg_deatil_top;
      LinearLayout exEcgDeatilTop = rootView.findViewById(id);
      if (exEcgDeatilTop == null) {
        break missingId;
      }

      id = R.id.ex_ecg_detail_date;
      TextView exEcgDetailDate = rootView.findViewById(id);
      if (exEcgDetailDate == null) {
        break missingId;
      }

      id = R.id.ex_ecg_detail_duration;
      TextView exEcgDetailDuration = rootView.findViewById(id);
      if (exEcgDetailDuration == null) {
        break missingId;
      }

      id = R.id.ex_ecg_detail_hr;
      TextView exEcgDetailHr = rootView.findViewById(id);
      if (exEcgDetailHr == null) {
        break missingId;
      }

      id = R.id.ex_ecg_detail_hr_title;
      TextView exEcgDetailHrTitle = rootView.findViewById(id);
      if (exEcgDetailHrTitle == null) {
        break missingId;
      }

      id = R.id.ex_ecg_detail_img;
      ImageView exEcgDetailImg = rootView.findViewById(id);
      if (exEcgDetailImg == null) {
        break missingId;
      }

      id = R.id.ex_ecg_detail_result;
      TextView exEcgDetailResult = rootView.findViewById(id);
      if (exEcgDetailResult == null) {
        break missingId;
      }

      id = R.id.ex_ecg_scroll_view;
      ScrollView exEcgScrollView = rootView.findViewById(id);
      if (exEcgScrollView == null) {
        break missingId;
      }

      id = R.id.ex_exg_detail_lead;
      TextView exExgDetailLead = rootView.findViewById(id);
      if (exExgDetailLead == null) {
        break missingId;
      }

      id = R.id.ex_toolBar;
      Toolbar exToolBar = rootView.findViewById(id);
      if (exToolBar == null) {
        break missingId;
      }

      id = R.id.ex_toolbar_title;
      TextView exToolbarTitle = rootView.findViewById(id);
      if (exToolbarTitle == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups succeeded. The cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityExEcgDetailBinding((LinearLayout) rootView, exActionBack, exActionShare,
          exDetailEcgContainer, exEcgDeatilTop, exEcgDetailDate, exEcgDetailDuration, exEcgDetailHr,
          exEcgDetailHrTitle, exEcgDetailImg, exEcgDetailResult, exEcgScrollView, exExgDetailLead,
          exToolBar, exToolbarTitle);
    }
    // Runs only after a break. The numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended, rather
    // than leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
