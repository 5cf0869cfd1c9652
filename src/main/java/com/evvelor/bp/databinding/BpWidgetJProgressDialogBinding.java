/*
 * Wraps layout bp_widget_j_progress_dialog, which has no id-bound children, so the binding holds
 * only its RelativeLayout root; inflate builds the tree and bind checks and casts it.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpWidgetJProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BpWidgetJProgressDialogBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpWidgetJProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpWidgetJProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below.
    View root = inflater.inflate(R.layout.bp_widget_j_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpWidgetJProgressDialogBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit null check is the only guard on
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RelativeLayout fails here with ClassCastException.
    return new BpWidgetJProgressDialogBinding((RelativeLayout) rootView);
  }
}
