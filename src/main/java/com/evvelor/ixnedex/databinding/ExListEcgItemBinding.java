/*
 * Binds the ex_list_ecg_item layout, whose root is a SwipeLayout. It exposes ten child views, plus
 * the root again as exListEcgItemLayout. Inflation flows into bind, which checks the ten ids in a
 * fixed order and fails with a NullPointerException that names the first id it cannot find. Only
 * when every lookup succeeds does it cast the root and pass all views to the private constructor,
 * which stores them as given.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.evvelor.ixnedex.R;

public final class ExListEcgItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView exEcgItemDate;

  @NonNull
  public final RelativeLayout exEcgItemDetail;

  @NonNull
  public final TextView exEcgItemDuration;

  @NonNull
  public final TextView exEcgItemHr;

  @NonNull
  public final TextView exEcgItemHrText;

  /**
   * Typed as plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View exEcgItemIndicator;

  @NonNull
  public final ImageView exEcgItemUser;

  @NonNull
  public final TextView exEcgListDelete;

  @NonNull
  public final RelativeLayout exEcgListMenu;

  @NonNull
  public final RelativeLayout exListEcgItem;

  /**
   * Not looked up by id: bind fills it with the root, so it always refers to the same SwipeLayout
   * as rootView.
   */
  @NonNull
  public final SwipeLayout exListEcgItemLayout;

  /**
   * bind passes the arguments positionally. Reordering these parameters without changing the call
   * in bind would silently swap views of the same type, for example the date and duration
   * TextViews.
   */
  private ExListEcgItemBinding(@NonNull SwipeLayout rootView, @NonNull TextView exEcgItemDate,
      @NonNull RelativeLayout exEcgItemDetail, @NonNull TextView exEcgItemDuration,
      @NonNull TextView exEcgItemHr, @NonNull TextView exEcgItemHrText,
      @NonNull View exEcgItemIndicator, @NonNull ImageView exEcgItemUser,
      @NonNull TextView exEcgListDelete, @NonNull RelativeLayout exEcgListMenu,
      @NonNull RelativeLayout exListEcgItem, @NonNull SwipeLayout exListEcgItemLayout) {
    this.rootView = rootView;
    this.exEcgItemDate = exEcgItemDate;
    this.exEcgItemDetail = exEcgItemDetail;
    this.exEcgItemDuration = exEcgItemDuration;
    this.exEcgItemHr = exEcgItemHr;
    this.exEcgItemHrText = exEcgItemHrText;
    this.exEcgItemIndicator = exEcgItemIndicator;
    this.exEcgItemUser = exEcgItemUser;
    this.exEcgListDelete = exEcgListDelete;
    this.exEcgListMenu = exEcgListMenu;
    this.exListEcgItem = exListEcgItem;
    this.exListEcgItemLayout = exListEcgItemLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExListEcgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExListEcgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always receives the SwipeLayout root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.ex_list_ecg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExListEcgItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Ten lookups share this block, and the first failure wins. For example, if date through user
    // are found but ex_ecg_list_delete is missing, id holds ex_ecg_list_delete at the break and
    // the message names it. Changing the order of the lookups changes which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.ex_ecg_item_date;
      TextView exEcgItemDate = rootView.findViewById(id);
      if (exEcgItemDate == null) {
        break missingId;
      }

      id = R.id.ex_ecg_item_detail;
      RelativeLayout exEcgItemDetail = rootView.findViewById(id);
      if (exEcgItemDetail == null) {
        break missingId;
      }

      id = R.id.ex_ecg_item_duration;
      TextView exEcgItemDuration = rootView.findViewById(id);
      if (exEcgItemDuration == null) {
        break missingId;
      }

      id = R.id.ex_ecg_item_hr;
      TextView exEcgItemHr = rootView.findViewById(id);
      if (exEcgItemHr == null) {
        break missingId;
      }

      id = R.id.ex_ecg_item_hr_text;
      TextView exEcgItemHrText = rootView.findViewById(id);
      if (exEcgItemHrText == null) {
        break missingId;
      }

      id = R.id.ex_ecg_item_indicator;
      View exEcgItemIndicator = rootView.findViewById(id);
      if (exEcgItemIndicator == null) {
        break missingId;
      }

      id = R.id.ex_ecg_item_user;
      // This lookup is typed as ImageView, so a view with this id of another type throws
      // ClassCastException here instead of the missing-view error.
      ImageView exEcgItemUser = rootView.findViewById(id);
      if (exEcgItemUser == null) {
        break missingId;
      }

      id = R.id.ex_ecg_list_delete;
      TextView exEcgListDelete = rootView.findViewById(id);
      if (exEcgListDelete == null) {
        break missingId;
      }

      id = R.id.ex_ecg_list_menu;
      RelativeLayout exEcgListMenu = rootView.findViewById(id);
      if (exEcgListMenu == null) {
        break missingId;
      }

      // findViewById checks the root itself first, so this can resolve to the root if it carries
      // this id. Because the field is typed RelativeLayout while the root is a SwipeLayout, that
      // would cause a ClassCastException.
      id = R.id.ex_list_ecg_item;
      RelativeLayout exListEcgItem = rootView.findViewById(id);
      if (exListEcgItem == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the layout root is not a
      // SwipeLayout, and no binding is built.
      SwipeLayout exListEcgItemLayout = (SwipeLayout) rootView;

      return new ExListEcgItemBinding((SwipeLayout) rootView, exEcgItemDate, exEcgItemDetail,
          exEcgItemDuration, exEcgItemHr, exEcgItemHrText, exEcgItemIndicator, exEcgItemUser,
          exEcgListDelete, exEcgListMenu, exListEcgItem, exListEcgItemLayout);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
