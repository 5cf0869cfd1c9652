/*
 * Binds the step12 layout to an object that holds its LinearLayout root and a single TextView.
 * Either inflate the layout through inflate, or wrap an existing root through bind. bind fails
 * with a NullPointerException naming the id if the text view is absent.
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

import com.evvelor.bp.R;

public final class Step12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView step12C;

  /**
   * The constructor is private, so bind is the only way in, and it has already checked that
   * step12C is non-null.
   */
  private Step12Binding(@NonNull LinearLayout rootView, @NonNull TextView step12C) {
    this.rootView = rootView;
    this.step12C = step12C;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Step12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Step12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back rather than the parent. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.step12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Step12Binding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be named in the exception.
    int id;
    // A break here skips the return and reaches the error path with id still set.
    missingId: {
      id = R.id.step12_c;
      TextView step12C = rootView.findViewById(id);
      if (step12C == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new Step12Binding((LinearLayout) rootView, step12C);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
