/*
 * Binds the four required views of the activity_ecging layout, two text views and two relative
 * layouts, into final fields of a holder rooted at a RelativeLayout. The inflate overloads create
 * the tree from the layout and pass its root to bind. bind looks each view up by ID in declaration
 * order and throws NullPointerException naming the first one it cannot find, so a holder exists
 * only when all four are present.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class ActivityEcgingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final TextView ecgingHr;

  @NonNull
  public final RelativeLayout rlWave;

  @NonNull
  public final RelativeLayout rlWaveBkg;

  private ActivityEcgingBinding(@NonNull RelativeLayout rootView, @NonNull TextView countdown,
      @NonNull TextView ecgingHr, @NonNull RelativeLayout rlWave, @NonNull RelativeLayout rlWaveBkg) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.ecgingHr = ecgingHr;
    this.rlWave = rlWave;
    this.rlWaveBkg = rlWaveBkg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcgingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcgingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params; the root is attached below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ecging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcgingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.ecging_hr;
      TextView ecgingHr = rootView.findViewById(id);
      if (ecgingHr == null) {
        break missingId;
      }

      id = R.id.rl_wave;
      RelativeLayout rlWave = rootView.findViewById(id);
      if (rlWave == null) {
        break missingId;
      }

      id = R.id.rl_wave_bkg;
      RelativeLayout rlWaveBkg = rootView.findViewById(id);
      if (rlWaveBkg == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type throws
      // ClassCastException here even though all four children were found.
      return new ActivityEcgingBinding((RelativeLayout) rootView, countdown, ecgingHr, rlWave,
          rlWaveBkg);
    }
    // Reached only via a break; getResourceName turns the numeric id into its package:type/name
    // form for the message, and itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
