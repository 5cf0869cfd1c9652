/*
 * Holds direct references to the views of one list row, so callers can fill its texts and images
 * and drive its swipe menu without repeated lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each child by id and creates the holder only after every
 * lookup has succeeded. All fields are final and set once in the private constructor, so a holder
 * always points at the tree it was bound to.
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

public final class BeListBpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beBpDia;

  @NonNull
  public final ImageView beBpItemUserImg;

  @NonNull
  public final TextView beBpListDelete;

  @NonNull
  public final RelativeLayout beBpListItem;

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

  @NonNull
  public final BaseSwipeLayout bpSwipe;

  @NonNull
  public final LinearLayout llBeBpData;

  @NonNull
  public final LinearLayout llBeBpTime;

  /**
   * Private so that holders come only from bind, which has already checked every argument for null
   * before it gets here.
   */
  private BeListBpItemBinding(@NonNull LinearLayout rootView, @NonNull TextView beBpDia,
      @NonNull ImageView beBpItemUserImg, @NonNull TextView beBpListDelete,
      @NonNull RelativeLayout beBpListItem, @NonNull RelativeLayout beBpListMenu,
      @NonNull ImageView beBpMark, @NonNull TextView beBpPr, @NonNull TextView beBpSys,
      @NonNull TextView beBpTime, @NonNull TextView beBpUser, @NonNull BaseSwipeLayout bpSwipe,
      @NonNull LinearLayout llBeBpData, @NonNull LinearLayout llBeBpTime) {
    this.rootView = rootView;
    this.beBpDia = beBpDia;
    this.beBpItemUserImg = beBpItemUserImg;
    this.beBpListDelete = beBpListDelete;
    this.beBpListItem = beBpListItem;
    this.beBpListMenu = beBpListMenu;
    this.beBpMark = beBpMark;
    this.beBpPr = beBpPr;
    this.beBpSys = beBpSys;
    this.beBpTime = beBpTime;
    this.beBpUser = beBpUser;
    this.bpSwipe = bpSwipe;
    this.llBeBpData = llBeBpData;
    this.llBeBpTime = llBeBpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeListBpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the width
    // and height set on the row's root element are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeListBpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout parameters can be built. Attaching is done
    // separately below, so bind always receives the row's own root and never the parent.
    View root = inflater.inflate(R.layout.be_list_bp_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeListBpItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // id being tried. For example, if be_bp_sys is absent, the ids after it are never searched and
    // the message names be_bp_sys.
    missingId: {
      id = R.id.be_bp_dia;
      TextView beBpDia = rootView.findViewById(id);
      if (beBpDia == null) {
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

      id = R.id.be_bp_list_item;
      RelativeLayout beBpListItem = rootView.findViewById(id);
      if (beBpListItem == null) {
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

      id = R.id.ll_be_bp_data;
      LinearLayout llBeBpData = rootView.findViewById(id);
      if (llBeBpData == null) {
        break missingId;
      }

      id = R.id.ll_be_bp_time;
      LinearLayout llBeBpTime = rootView.findViewById(id);
      if (llBeBpTime == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type ends in a
      // ClassCastException here instead of the missing-view error.
      return new BeListBpItemBinding((LinearLayout) rootView, beBpDia, beBpItemUserImg,
          beBpListDelete, beBpListItem, beBpListMenu, beBpMark, beBpPr, beBpSys, beBpTime, beBpUser,
          bpSwipe, llBeBpData, llBeBpTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
