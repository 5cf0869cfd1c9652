/*
 * Gives typed access to the device update layout, whose root is a FrameLayout. That root is
 * exposed both by getRoot and by flUpdate, the same view. inflate builds the view tree and passes
 * it to bind, which does no lookups.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpActivityDeviceUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flUpdate;

  private BpActivityDeviceUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flUpdate) {
    this.rootView = rootView;
    this.flUpdate = flUpdate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpActivityDeviceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added by hand afterwards. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bp_activity_device_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpActivityDeviceUpdateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root itself serves as flUpdate, so a root of any other type fails this cast.
    FrameLayout flUpdate = (FrameLayout) rootView;

    return new BpActivityDeviceUpdateBinding((FrameLayout) rootView, flUpdate);
  }
}
