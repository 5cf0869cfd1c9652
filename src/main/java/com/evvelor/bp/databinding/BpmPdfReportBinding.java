/*
 * Gives typed references to the title block of a report layout: a logo image, a report text view
 * and the top-level RelativeLayout. An instance comes from either inflate overload or from bind,
 * which resolves the two child views by id and throws a NullPointerException naming the first one
 * not found.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpmPdfReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lookeeLogo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvReport;

  private BpmPdfReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView lookeeLogo,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.lookeeLogo = lookeeLogo;
    this.rlTitle = rlTitle;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmPdfReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpmPdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.bpm_pdf_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmPdfReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lookee_logo;
      ImageView lookeeLogo = rootView.findViewById(id);
      if (lookeeLogo == null) {
        break missingId;
      }

      // The title container is the layout's root itself, so it is cast rather than looked up and
      // rlTitle and getRoot return the same object. No id is set for it, so it can never be the
      // reported missing view.
      RelativeLayout rlTitle = (RelativeLayout) rootView;

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The root is cast twice; a root that is not a RelativeLayout already failed at the cast
      // above.
      return new BpmPdfReportBinding((RelativeLayout) rootView, lookeeLogo, rlTitle, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
