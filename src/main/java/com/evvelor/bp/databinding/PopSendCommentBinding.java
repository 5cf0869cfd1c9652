/*
 * Wraps the pop_send_comment layout in typed view references. inflate builds the tree and passes
 * its root to bind, which finds the cancel and confirm text views, the et_content edit text and
 * the pop_layout container by id. bind is the only caller of the private constructor, so every
 * instance holds all four views alongside the LinearLayout root that getRoot returns.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class PopSendCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout popLayout;

  private PopSendCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull EditText etContent, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.etContent = etContent;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. With false, the
    // inflater returns the layout root, and attaching is done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The first null lookup leaves the block with id set to that view's id, so only the earliest
    // missing view in field order is named in the exception.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      return new PopSendCommentBinding((LinearLayout) rootView, cancel, confirm, etContent,
          popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
