/*
 * Wraps the interval setting dialog layout: a FrameLayout root containing a ConstraintLayout, a
 * title TextView and a WheelPicker from the aigestudio wheelpicker library. inflate builds
 * R.layout.bpw_dialog_set_interval and calls bind. bind checks the three required views in order
 * and returns a binding holding them, or throws naming the first absent ID.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.evvelor.bp.R;

public final class BpwDialogSetIntervalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final WheelPicker pickerIntervalValue;

  @NonNull
  public final TextView tvDialogTitle;

  private BpwDialogSetIntervalBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout linearLayout, @NonNull WheelPicker pickerIntervalValue,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pickerIntervalValue = pickerIntervalValue;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwDialogSetIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwDialogSetIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bpw_dialog_set_interval, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwDialogSetIntervalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.picker_interval_value;
      // The picker is a custom view type, so the layout must declare this ID on a WheelPicker or
      // the implicit cast fails.
      WheelPicker pickerIntervalValue = rootView.findViewById(id);
      if (pickerIntervalValue == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new BpwDialogSetIntervalBinding((FrameLayout) rootView, linearLayout,
          pickerIntervalValue, tvDialogTitle);
    }
    // With three lookups, id is one of linearLayout, picker_interval_value or tv_dialog_title,
    // whichever was found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
