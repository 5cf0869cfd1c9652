/*
 * Binds the remark screen's layout: a text entry field, two CheckedTextView labels, an icon, a
 * note tab container, a title and a toolbar with a back container. inflate builds the view tree
 * and then defers to bind. bind resolves eight child views by id in a fixed order inside a labeled
 * block. The first absent view breaks out of the block, and its id is turned into a resource name
 * for the thrown NullPointerException. The constructor runs only when all eight views are found,
 * so no field is ever null.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodActivityRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarkContent;

  @NonNull
  public final ImageView ivRemarkNoteLabel;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final LinearLayout llTempRemarkTabNote;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final CheckedTextView tvRemarkContentEtHint;

  @NonNull
  public final CheckedTextView tvRemarkNoteLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private CkpodActivityRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etRemarkContent, @NonNull ImageView ivRemarkNoteLabel,
      @NonNull LinearLayout linHelpBack, @NonNull LinearLayout llTempRemarkTabNote,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvDetailTitle,
      @NonNull CheckedTextView tvRemarkContentEtHint, @NonNull CheckedTextView tvRemarkNoteLabel) {
    this.rootView = rootView;
    this.etRemarkContent = etRemarkContent;
    this.ivRemarkNoteLabel = ivRemarkNoteLabel;
    this.linHelpBack = linHelpBack;
    this.llTempRemarkTabNote = llTempRemarkTabNote;
    this.toolbar = toolbar;
    this.tvDetailTitle = tvDetailTitle;
    this.tvRemarkContentEtHint = tvRemarkContentEtHint;
    this.tvRemarkNoteLabel = tvRemarkNoteLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodActivityRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodActivityRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view while still using parent for its
    // layout params. Attaching happens below only when requested, and with a null parent that
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ckpod_activity_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodActivityRemarkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if et_remark_content is found but iv_remark_note_label is not, id still holds
    // iv_remark_note_label when the break runs. That name goes into the message, and the remaining
    // six ids are never checked.
    missingId: {
      id = R.id.et_remark_content;
      EditText etRemarkContent = rootView.findViewById(id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.iv_remark_note_label;
      ImageView ivRemarkNoteLabel = rootView.findViewById(id);
      if (ivRemarkNoteLabel == null) {
        break missingId;
      }

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.ll_temp_remark_tab_note;
      LinearLayout llTempRemarkTabNote = rootView.findViewById(id);
      if (llTempRemarkTabNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_content_et_hint;
      // findViewById returns whatever type the assignment expects, so a view with this id that is
      // not a CheckedTextView fails with ClassCastException rather than the missing-view
      // exception.
      CheckedTextView tvRemarkContentEtHint = rootView.findViewById(id);
      if (tvRemarkContentEtHint == null) {
        break missingId;
      }

      id = R.id.tv_remark_note_label;
      CheckedTextView tvRemarkNoteLabel = rootView.findViewById(id);
      if (tvRemarkNoteLabel == null) {
        break missingId;
      }

      return new CkpodActivityRemarkBinding((LinearLayout) rootView, etRemarkContent,
          ivRemarkNoteLabel, linHelpBack, llTempRemarkTabNote, toolbar, tvDetailTitle,
          tvRemarkContentEtHint, tvRemarkNoteLabel);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
