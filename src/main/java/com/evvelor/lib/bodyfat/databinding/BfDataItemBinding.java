/*
 * Binds one data row layout into an object with typed fields: five image views, a date text view,
 * three title and value text view pairs, and the root. The row is built from an inflater or from a
 * view already inflated from the layout. Each inflate call ends in bind, which resolves twelve
 * child ids one by one and stops at the first missing id, reporting it by name. Only then does
 * bind build the instance through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfDataItemBinding implements ViewBinding {
  /**
   * Kept for getRoot; llContainerDataItem refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBodyFatS;

  @NonNull
  public final ImageView ivBodyScoreS;

  @NonNull
  public final ImageView ivRecycleBin;

  @NonNull
  public final ImageView ivTargetS;

  @NonNull
  public final ImageView ivWeightS;

  /**
   * Not a child lookup: bind assigns the root here, so this field equals getRoot and needs no id
   * of its own in the layout.
   */
  @NonNull
  public final LinearLayout llContainerDataItem;

  @NonNull
  public final TextView tvBfDateTime;

  @NonNull
  public final TextView tvBodyFatTitle;

  @NonNull
  public final TextView tvBodyFatValue;

  @NonNull
  public final TextView tvBodyScoreTitle;

  @NonNull
  public final TextView tvBodyScoreValue;

  @NonNull
  public final TextView tvWeightTitle;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so instances come only from bind with every view already checked. The argument order
   * must match this parameter list, since many parameters share a type.
   */
  private BfDataItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBodyFatS,
      @NonNull ImageView ivBodyScoreS, @NonNull ImageView ivRecycleBin,
      @NonNull ImageView ivTargetS, @NonNull ImageView ivWeightS,
      @NonNull LinearLayout llContainerDataItem, @NonNull TextView tvBfDateTime,
      @NonNull TextView tvBodyFatTitle, @NonNull TextView tvBodyFatValue,
      @NonNull TextView tvBodyScoreTitle, @NonNull TextView tvBodyScoreValue,
      @NonNull TextView tvWeightTitle, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.ivBodyFatS = ivBodyFatS;
    this.ivBodyScoreS = ivBodyScoreS;
    this.ivRecycleBin = ivRecycleBin;
    this.ivTargetS = ivTargetS;
    this.ivWeightS = ivWeightS;
    this.llContainerDataItem = llContainerDataItem;
    this.tvBfDateTime = tvBfDateTime;
    this.tvBodyFatTitle = tvBodyFatTitle;
    this.tvBodyFatValue = tvBodyFatValue;
    this.tvBodyScoreTitle = tvBodyScoreTitle;
    this.tvBodyScoreValue = tvBodyScoreValue;
    this.tvWeightTitle = tvWeightTitle;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent instead of the
    // inflated row that bind searches. The parent still provides layout params.
    View root = inflater.inflate(R.layout.bf_data_item, parent, false);
    // attachToParent set to true needs a non-null parent, since addView on null throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDataItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id".
    int id;
    // The five image ids are checked first, then the seven text ids, each assigned to id before
    // its search.
    missingId: {
      id = R.id.iv_body_fat_s;
      ImageView ivBodyFatS = rootView.findViewById(id);
      if (ivBodyFatS == null) {
        break missingId;
      }

      id = R.id.iv_body_score_s;
      ImageView ivBodyScoreS = rootView.findViewById(id);
      if (ivBodyScoreS == null) {
        break missingId;
      }

      id = R.id.iv_recycle_bin;
      ImageView ivRecycleBin = rootView.findViewById(id);
      if (ivRecycleBin == null) {
        break missingId;
      }

      id = R.id.iv_target_s;
      ImageView ivTargetS = rootView.findViewById(id);
      if (ivTargetS == null) {
        break missingId;
      }

      id = R.id.iv_weight_s;
      ImageView ivWeightS = rootView.findViewById(id);
      if (ivWeightS == null) {
        break missingId;
      }

      // This step sets no id and does no lookup. id still holds R.id.iv_weight_s, which already
      // passed, and the next step overwrites it before it can be read, so a later failure still
      // reports the right view. A root that is not a LinearLayout throws ClassCastException here,
      // after the image lookups and before the text lookups.
      LinearLayout llContainerDataItem = (LinearLayout) rootView;

      id = R.id.tv_bf_date_time;
      TextView tvBfDateTime = rootView.findViewById(id);
      if (tvBfDateTime == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_title;
      TextView tvBodyFatTitle = rootView.findViewById(id);
      if (tvBodyFatTitle == null) {
        break missingId;
      }

      id = R.id.tv_body_fat_value;
      TextView tvBodyFatValue = rootView.findViewById(id);
      if (tvBodyFatValue == null) {
        break missingId;
      }

      id = R.id.tv_body_score_title;
      TextView tvBodyScoreTitle = rootView.findViewById(id);
      if (tvBodyScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_body_score_value;
      TextView tvBodyScoreValue = rootView.findViewById(id);
      if (tvBodyScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = rootView.findViewById(id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object as
      // llContainerDataItem, so both fields are identical.
      return new BfDataItemBinding((LinearLayout) rootView, ivBodyFatS, ivBodyScoreS, ivRecycleBin,
          ivTargetS, ivWeightS, llContainerDataItem, tvBfDateTime, tvBodyFatTitle, tvBodyFatValue,
          tvBodyScoreTitle, tvBodyScoreValue, tvWeightTitle, tvWeightValue);
    }
    // Worked case: if the row lacks tv_body_score_value, the block breaks on the tenth lookup with
    // id set to R.id.tv_body_score_value. getResourceName supplies its full name for the message,
    // and tv_weight_title and tv_weight_value are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
