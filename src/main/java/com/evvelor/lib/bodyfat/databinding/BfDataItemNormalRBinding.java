/*
 * Wraps an inflated bf_data_item_normal_r layout, whose root is a FrameLayout, in an object with
 * one typed field per child view: an icon, a RelativeLayout and two text views. Both inflate
 * overloads end in bind, which finds each child by ID once and builds the object only when all
 * four exist, so callers can read the fields with no further lookups or null checks.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfDataItemNormalRBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final RelativeLayout rlFold;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvItemValue;

  private BfDataItemNormalRBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemIcon,
      @NonNull RelativeLayout rlFold, @NonNull TextView tvItemTitle,
      @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.rlFold = rlFold;
    this.tvItemTitle = tvItemTitle;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDataItemNormalRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfDataItemNormalRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that parent only supplies layout parameters, and attaching happens below.
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.bf_data_item_normal_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDataItemNormalRBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so a break names the first missing view. For example, if rl_fold
    // is absent, id is R.id.rl_fold and the message ends in a name of the form package:id/rl_fold.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.rl_fold;
      RelativeLayout rlFold = rootView.findViewById(id);
      if (rlFold == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = rootView.findViewById(id);
      if (tvItemValue == null) {
        break missingId;
      }

      return new BfDataItemNormalRBinding((FrameLayout) rootView, ivItemIcon, rlFold, tvItemTitle,
          tvItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
