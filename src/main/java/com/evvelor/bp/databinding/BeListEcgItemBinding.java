/*
 * Keeps typed references to the children of one list row with a heart-rate text, time, user and
 * image fields, a mark image and a swipe layout with a delete menu. inflate creates the view tree
 * and passes it to bind. bind checks each required id in a fixed order and builds the holder only
 * when all of them resolve. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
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

public final class BeListEcgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beEcgHr;

  @NonNull
  public final ImageView beEcgItemUserImg;

  @NonNull
  public final TextView beEcgListDelete;

  @NonNull
  public final RelativeLayout beEcgListItem;

  @NonNull
  public final RelativeLayout beEcgListMenu;

  @NonNull
  public final ImageView beEcgMark;

  @NonNull
  public final TextView beEcgTime;

  @NonNull
  public final TextView beEcgUser;

  @NonNull
  public final BaseSwipeLayout ecgSwipe;

  @NonNull
  public final LinearLayout llBeEcgData;

  @NonNull
  public final LinearLayout llBeEcgTime;

  /**
   * Callable only from bind, so every reference stored here has already passed a null check.
   */
  private BeListEcgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView beEcgHr,
      @NonNull ImageView beEcgItemUserImg, @NonNull TextView beEcgListDelete,
      @NonNull RelativeLayout beEcgListItem, @NonNull RelativeLayout beEcgListMenu,
      @NonNull ImageView beEcgMark, @NonNull TextView beEcgTime, @NonNull TextView beEcgUser,
      @NonNull BaseSwipeLayout ecgSwipe, @NonNull LinearLayout llBeEcgData,
      @NonNull LinearLayout llBeEcgTime) {
    this.rootView = rootView;
    this.beEcgHr = beEcgHr;
    this.beEcgItemUserImg = beEcgItemUserImg;
    this.beEcgListDelete = beEcgListDelete;
    this.beEcgListItem = beEcgListItem;
    this.beEcgListMenu = beEcgListMenu;
    this.beEcgMark = beEcgMark;
    this.beEcgTime = beEcgTime;
    this.beEcgUser = beEcgUser;
    this.ecgSwipe = ecgSwipe;
    this.llBeEcgData = llBeEcgData;
    this.llBeEcgTime = llBeEcgTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeListEcgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are generated for the root until it is added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeListEcgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only shapes the layout
    // parameters, and the view is added by hand below if requested.
    View root = inflater.inflate(R.layout.be_list_ecg_item, parent, false);
    // Calling with true and a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeListEcgItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block with id left on the failing resource. If
    // be_ecg_user were missing, be_ecg_hr through be_ecg_time would already be found, ecg_swipe
    // and later ids would be skipped, and the error would name be_ecg_user.
    missingId: {
      id = R.id.be_ecg_hr;
      // findViewById searches the whole subtree under rootView, not only its direct children, and
      // the result is cast to the declared type at assignment.
      TextView beEcgHr = rootView.findViewById(id);
      if (beEcgHr == null) {
        break missingId;
      }

      id = R.id.be_ecg_item_user_img;
      ImageView beEcgItemUserImg = rootView.findViewById(id);
      if (beEcgItemUserImg == null) {
        break missingId;
      }

      id = R.id.be_ecg_list_delete;
      TextView beEcgListDelete = rootView.findViewById(id);
      if (beEcgListDelete == null) {
        break missingId;
      }

      id = R.id.be_ecg_list_item;
      RelativeLayout beEcgListItem = rootView.findViewById(id);
      if (beEcgListItem == null) {
        break missingId;
      }

      id = R.id.be_ecg_list_menu;
      RelativeLayout beEcgListMenu = rootView.findViewById(id);
      if (beEcgListMenu == null) {
        break missingId;
      }

      id = R.id.be_ecg_mark;
      ImageView beEcgMark = rootView.findViewById(id);
      if (beEcgMark == null) {
        break missingId;
      }

      id = R.id.be_ecg_time;
      TextView beEcgTime = rootView.findViewById(id);
      if (beEcgTime == null) {
        break missingId;
      }

      id = R.id.be_ecg_user;
      TextView beEcgUser = rootView.findViewById(id);
      if (beEcgUser == null) {
        break missingId;
      }

      id = R.id.ecg_swipe;
      BaseSwipeLayout ecgSwipe = rootView.findViewById(id);
      if (ecgSwipe == null) {
        break missingId;
      }

      id = R.id.ll_be_ecg_data;
      LinearLayout llBeEcgData = rootView.findViewById(id);
      if (llBeEcgData == null) {
        break missingId;
      }

      id = R.id.ll_be_ecg_time;
      LinearLayout llBeEcgTime = rootView.findViewById(id);
      if (llBeEcgTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new BeListEcgItemBinding((LinearLayout) rootView, beEcgHr, beEcgItemUserImg,
          beEcgListDelete, beEcgListItem, beEcgListMenu, beEcgMark, beEcgTime, beEcgUser, ecgSwipe,
          llBeEcgData, llBeEcgTime);
    }
    // Converts the stored numeric id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
