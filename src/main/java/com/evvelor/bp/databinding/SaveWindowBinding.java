/*
 * Wraps the save_window layout, whose root is a RelativeLayout, in typed references. inflate
 * builds the tree and passes its root to bind, which finds the save_no and save_yes text views by
 * id and stores them with the root. bind is the only caller of the private constructor, so both
 * text views are always present.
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

public final class SaveWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView saveNo;

  @NonNull
  public final TextView saveYes;

  private SaveWindowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rl,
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
  public static SaveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // rl is the root itself cast to RelativeLayout, not a lookup, so it can never be missing,
      // and rl and getRoot return the same object. A root of another type throws
      // ClassCastException before any id is checked.
      RelativeLayout rl = (RelativeLayout) rootView;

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

      return new SaveWindowBinding((RelativeLayout) rootView, rl, saveNo, saveYes);
    }
    // Only save_no or save_yes can reach here, and id names whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
