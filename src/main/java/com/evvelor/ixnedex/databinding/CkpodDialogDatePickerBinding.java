/*
 * Binds the date picker dialog layout to two text views and a WheelDatePicker from the app's
 * widget package. inflate builds the view tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first one absent. The root is cast to LinearLayout for getRoot.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.checkpod.widget.date.WheelDatePicker;
import com.evvelor.ixnedex.R;

public final class CkpodDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDpTvCancel;

  @NonNull
  public final TextView dialogDpTvDone;

  @NonNull
  public final WheelDatePicker wpDatePicker;

  private CkpodDialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDpTvCancel, @NonNull TextView dialogDpTvDone,
      @NonNull WheelDatePicker wpDatePicker) {
    this.rootView = rootView;
    this.dialogDpTvCancel = dialogDpTvCancel;
    this.dialogDpTvDone = dialogDpTvDone;
    this.wpDatePicker = wpDatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed is false, so parent only shapes the layout params; addView below attaches
    // the view when requested and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.ckpod_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodDialogDatePickerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.dialog_dp_tv_cancel;
      TextView dialogDpTvCancel = rootView.findViewById(id);
      if (dialogDpTvCancel == null) {
        break missingId;
      }

      id = R.id.dialog_dp_tv_done;
      TextView dialogDpTvDone = rootView.findViewById(id);
      if (dialogDpTvDone == null) {
        break missingId;
      }

      // The picker is checked last, so it is reported only when both text views were found.
      id = R.id.wp_date_picker;
      WheelDatePicker wpDatePicker = rootView.findViewById(id);
      if (wpDatePicker == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new CkpodDialogDatePickerBinding((LinearLayout) rootView, dialogDpTvCancel,
          dialogDpTvDone, wpDatePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
