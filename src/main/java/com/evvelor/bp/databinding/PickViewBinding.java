/*
 * Wraps the pick_view layout in typed view references. inflate builds the tree and passes its root
 * to bind, which finds the three WheelPicker fields, the cancel, comma, confirm, date and time
 * text views and the pop_layout container by id. bind is the only caller of the private
 * constructor, so every instance holds all nine views plus the LinearLayout root that getRoot
 * returns. The references are never refreshed.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.super_rabbit.wheel_picker.WheelPicker;
import com.evvelor.bp.R;

public final class PickViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelPicker a1;

  @NonNull
  public final WheelPicker a2;

  @NonNull
  public final WheelPicker a3;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView comma;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView time;

  private PickViewBinding(@NonNull LinearLayout rootView, @NonNull WheelPicker a1,
      @NonNull WheelPicker a2, @NonNull WheelPicker a3, @NonNull TextView cancel,
      @NonNull TextView comma, @NonNull TextView confirm, @NonNull TextView date,
      @NonNull LinearLayout popLayout, @NonNull TextView time) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.cancel = cancel;
    this.comma = comma;
    this.confirm = confirm;
    this.date = date;
    this.popLayout = popLayout;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach the view, so it returns
    // the layout root. Adding it afterwards when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups follow field order and the block is left at the first null, so a tree lacking both
    // R.id.a2 and R.id.time reports only R.id.a2.
    missingId: {
      id = R.id.a1;
      WheelPicker a1 = rootView.findViewById(id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a2;
      WheelPicker a2 = rootView.findViewById(id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      WheelPicker a3 = rootView.findViewById(id);
      if (a3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comma;
      TextView comma = rootView.findViewById(id);
      if (comma == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a root of another
      // type fails with ClassCastException instead of the missing-view message.
      return new PickViewBinding((LinearLayout) rootView, a1, a2, a3, cancel, comma, confirm, date,
          popLayout, time);
    }
    // id still holds the value tried last, which is the absent one, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
