/*
 * Binds R.layout.bpw_fragment_ecg to final typed fields. The layout is a RelativeLayout screen
 * with a toolbar, a user section, a BpwLRecyclerView list and several image and text views.
 * inflate creates the view tree and calls bind, which looks up nine required views by ID in a
 * fixed order. bind then either returns the binding or throws for the first view missing. Several
 * IDs, such as iv_name_w and rl_name_w, are also looked up by BpwFragmentBpBinding; the two differ
 * in their toolbar, user text and list IDs.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bpw.widget.BpwLRecyclerView;

/**
 * All fields are final and assigned once, so a binding stays tied to one view tree for its whole
 * life; re-inflating needs a new binding.
 */
public final class BpwFragmentEcgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout beEcgToolbar;

  @NonNull
  public final TextView beTvEcgUser;

  @NonNull
  public final RelativeLayout beUserSection;

  @NonNull
  public final ImageView ivNameW;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserIndicator;

  @NonNull
  public final RelativeLayout rlNameW;

  @NonNull
  public final BpwLRecyclerView rvEcgList;

  @NonNull
  public final TextView tvNameW;

  private BpwFragmentEcgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout beEcgToolbar, @NonNull TextView beTvEcgUser,
      @NonNull RelativeLayout beUserSection, @NonNull ImageView ivNameW,
      @NonNull ImageView ivUserIcon, @NonNull ImageView ivUserIndicator,
      @NonNull RelativeLayout rlNameW, @NonNull BpwLRecyclerView rvEcgList,
      @NonNull TextView tvNameW) {
    this.rootView = rootView;
    this.beEcgToolbar = beEcgToolbar;
    this.beTvEcgUser = beTvEcgUser;
    this.beUserSection = beUserSection;
    this.ivNameW = ivNameW;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIndicator = ivUserIndicator;
    this.rlNameW = rlNameW;
    this.rvEcgList = rvEcgList;
    this.tvNameW = tvNameW;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwFragmentEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params and no attachment, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwFragmentEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so its return value is the layout root that bind expects;
    // attachment follows by hand when asked for.
    View root = inflater.inflate(R.layout.bpw_fragment_ecg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwFragmentEcgBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.be_ecg_toolbar;
      RelativeLayout beEcgToolbar = rootView.findViewById(id);
      if (beEcgToolbar == null) {
        break missingId;
      }

      id = R.id.be_tv_ecg_user;
      TextView beTvEcgUser = rootView.findViewById(id);
      if (beTvEcgUser == null) {
        break missingId;
      }

      id = R.id.be_user_section;
      RelativeLayout beUserSection = rootView.findViewById(id);
      if (beUserSection == null) {
        break missingId;
      }

      id = R.id.iv_name_w;
      ImageView ivNameW = rootView.findViewById(id);
      if (ivNameW == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_indicator;
      ImageView ivUserIndicator = rootView.findViewById(id);
      if (ivUserIndicator == null) {
        break missingId;
      }

      id = R.id.rl_name_w;
      RelativeLayout rlNameW = rootView.findViewById(id);
      if (rlNameW == null) {
        break missingId;
      }

      id = R.id.rv_ecg_list;
      // The list must be declared as a BpwLRecyclerView in the layout, since the found view is
      // cast to that type.
      BpwLRecyclerView rvEcgList = rootView.findViewById(id);
      if (rvEcgList == null) {
        break missingId;
      }

      id = R.id.tv_name_w;
      TextView tvNameW = rootView.findViewById(id);
      if (tvNameW == null) {
        break missingId;
      }

      return new BpwFragmentEcgBinding((RelativeLayout) rootView, beEcgToolbar, beTvEcgUser,
          beUserSection, ivNameW, ivUserIcon, ivUserIndicator, rlNameW, rvEcgList, tvNameW);
    }
    // Only reached through a break, with id left at the failing lookup, for example be_ecg_toolbar
    // when the root belongs to a layout without that toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
