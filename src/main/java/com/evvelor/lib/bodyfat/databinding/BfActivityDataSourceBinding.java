/*
 * Binds the views of the bf_activity_data_source layout: a ConstraintLayout root with a toolbar, a
 * back area and one device row with its text and image. Callers inflate through inflate or pass an
 * existing root to bind, and both routes end in bind's id lookups. Construction happens only when
 * all five views are present.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

public final class BfActivityDataSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ctvDevice;

  @NonNull
  public final LinearLayout linHelpBack;

  /**
   * Declared as an ImageView, so the view with this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView rbDevice;

  @NonNull
  public final RelativeLayout rlDeviceItem;

  @NonNull
  public final RelativeLayout toolbar;

  private BfActivityDataSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ctvDevice, @NonNull LinearLayout linHelpBack,
      @NonNull ImageView rbDevice, @NonNull RelativeLayout rlDeviceItem,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.ctvDevice = ctvDevice;
    this.linHelpBack = linHelpBack;
    this.rbDevice = rbDevice;
    this.rlDeviceItem = rlDeviceItem;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfActivityDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfActivityDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; attaching happens afterwards only if
    // requested.
    View root = inflater.inflate(R.layout.bf_activity_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfActivityDataSourceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the block is left at the first null, which skips
    // construction.
    missingId: {
      id = R.id.ctv_device;
      TextView ctvDevice = rootView.findViewById(id);
      if (ctvDevice == null) {
        break missingId;
      }

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.rb_device;
      ImageView rbDevice = rootView.findViewById(id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rl_device_item;
      RelativeLayout rlDeviceItem = rootView.findViewById(id);
      if (rlDeviceItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match the type getRoot returns.
      return new BfActivityDataSourceBinding((ConstraintLayout) rootView, ctvDevice, linHelpBack,
          rbDevice, rlDeviceItem, toolbar);
    }
    // Raised as NullPointerException with the missing view's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
