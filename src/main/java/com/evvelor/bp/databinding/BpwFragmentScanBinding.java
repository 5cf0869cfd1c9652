/*
 * Gives typed access to the views of R.layout.bpw_fragment_scan: a RelativeLayout root holding a
 * bar, a btnActionBack container, a GifImageView and two text views. inflate builds the tree and
 * passes its root to bind. bind finds the five required views by ID in order and returns an
 * immutable binding, or throws naming the first absent ID.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

import pl.droidsonroids.gif.GifImageView;

public final class BpwFragmentScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final LinearLayout btnActionBack;

  /**
   * A GifImageView from pl.droidsonroids.gif, so the layout must use that view class on this ID.
   */
  @NonNull
  public final GifImageView gifBpDeviceImage;

  @NonNull
  public final TextView tvBpBindTips;

  @NonNull
  public final TextView tvDeviceTitle;

  private BpwFragmentScanBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bar,
      @NonNull LinearLayout btnActionBack, @NonNull GifImageView gifBpDeviceImage,
      @NonNull TextView tvBpBindTips, @NonNull TextView tvDeviceTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnActionBack = btnActionBack;
    this.gifBpDeviceImage = gifBpDeviceImage;
    this.tvBpBindTips = tvBpBindTips;
    this.tvDeviceTitle = tvDeviceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpwFragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpwFragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps root equal to the layout root, so bind's
    // cast to RelativeLayout sees the right view.
    View root = inflater.inflate(R.layout.bpw_fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpwFragmentScanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar;
      RelativeLayout bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_action_back;
      // btnActionBack is typed LinearLayout, so the view on btn_action_back must be one.
      LinearLayout btnActionBack = rootView.findViewById(id);
      if (btnActionBack == null) {
        break missingId;
      }

      id = R.id.gif_bp_device_image;
      GifImageView gifBpDeviceImage = rootView.findViewById(id);
      if (gifBpDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_bp_bind_tips;
      TextView tvBpBindTips = rootView.findViewById(id);
      if (tvBpBindTips == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = rootView.findViewById(id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      return new BpwFragmentScanBinding((RelativeLayout) rootView, bar, btnActionBack,
          gifBpDeviceImage, tvBpBindTips, tvDeviceTitle);
    }
    // For instance, if only tv_device_title is absent, the four views found before it are dropped
    // and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
