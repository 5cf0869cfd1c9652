/*
 * Holds typed references to the delete_device_window layout: a RelativeLayout root and two
 * TextViews, save_no and save_yes. bind resolves the two TextViews by id. rl is not looked up but
 * taken from the root itself, so rl and getRoot return the same object.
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

public final class DeleteDeviceWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView saveNo;

  @NonNull
  public final TextView saveYes;

  private DeleteDeviceWindowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TextView saveNo, @NonNull TextView saveYes) {
    this.rootView = rootView;
    this.rl = rl;
    this.saveNo = saveNo;
    this.saveYes = saveYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDeviceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDeviceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only; attaching is done manually so bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.delete_device_window, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDeviceWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // rl is the root cast to RelativeLayout, not a child lookup, so it can never be reported
      // missing. A non-RelativeLayout root throws ClassCastException here before any id is
      // checked.
      RelativeLayout rl = (RelativeLayout) rootView;

      // Only save_no and save_yes can cause the missing-view exception, and save_no is checked
      // first.
      id = R.id.save_no;
      TextView saveNo = rootView.findViewById(id);
      if (saveNo == null) {
        break missingId;
      }

      id = R.id.save_yes;
      TextView saveYes = rootView.findViewById(id);
      if (saveYes == null) {
        break missingId;
      }

      return new DeleteDeviceWindowBinding((RelativeLayout) rootView, rl, saveNo, saveYes);
    }
    // The message carries the resource name of whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
