/*
 * Binds the views of the activity_bping layout into typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree from the layout and hands
 * its root to bind. bind finds each required child by ID, hands the included axis subtree to its
 * own binding class, and builds the holder only when every view was found; otherwise it throws,
 * naming the first missing ID.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class ActivityBpingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BpAxisBinding bpAxis;

  @NonNull
  public final TextView bpValue;

  @NonNull
  public final ProgressBar bpValueBar;

  @NonNull
  public final TextView bpValueUnit;

  @NonNull
  public final RelativeLayout oxiWaveContainer;

  private ActivityBpingBinding(@NonNull LinearLayout rootView, @NonNull BpAxisBinding bpAxis,
      @NonNull TextView bpValue, @NonNull ProgressBar bpValueBar, @NonNull TextView bpValueUnit,
      @NonNull RelativeLayout oxiWaveContainer) {
    this.rootView = rootView;
    this.bpAxis = bpAxis;
    this.bpValue = bpValue;
    this.bpValueBar = bpValueBar;
    this.bpValueUnit = bpValueUnit;
    this.oxiWaveContainer = oxiWaveContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without adding the view; the attach step below handles attachment, and when
    // attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.activity_bping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id still
    // holds the ID of the first view that was not found.
    missingId: {
      id = R.id.bp_axis;
      View bpAxis = rootView.findViewById(id);
      if (bpAxis == null) {
        break missingId;
      }
      // The view found under bp_axis becomes the root of a nested binding, so its children are
      // reached through bpAxis rather than through fields of this class.
      BpAxisBinding binding_bpAxis = BpAxisBinding.bind(bpAxis);

      id = R.id.bp_value;
      TextView bpValue = rootView.findViewById(id);
      if (bpValue == null) {
        break missingId;
      }

      id = R.id.bp_value_bar;
      ProgressBar bpValueBar = rootView.findViewById(id);
      if (bpValueBar == null) {
        break missingId;
      }

      id = R.id.bp_value_unit;
      TextView bpValueUnit = rootView.findViewById(id);
      if (bpValueUnit == null) {
        break missingId;
      }

      id = R.id.oxi_wave_container;
      RelativeLayout oxiWaveContainer = rootView.findViewById(id);
      if (oxiWaveContainer == null) {
        break missingId;
      }

      return new ActivityBpingBinding((LinearLayout) rootView, binding_bpAxis, bpValue, bpValueBar,
          bpValueUnit, oxiWaveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
