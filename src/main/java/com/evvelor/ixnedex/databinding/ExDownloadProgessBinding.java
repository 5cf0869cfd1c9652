/*
 * Binds the ex_download_progess layout: a RelativeLayout root that contains a LinearLayout bar, an
 * ExProgressBarWithNumber and a title TextView. inflate inflates the layout and delegates to bind.
 * bind resolves the three children in the order bar, progress, title, and the first one it cannot
 * find ends it with a NullPointerException that names that id. After construction the public
 * fields give callers typed access with no further null checks.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;
import com.evvelor.ixnedex.widget.ExProgressBarWithNumber;

public final class ExDownloadProgessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exDownloadBar;

  @NonNull
  public final ExProgressBarWithNumber exDownloadProgress;

  @NonNull
  public final TextView exDownloadTitle;

  private ExDownloadProgessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exDownloadBar,
      @NonNull ExProgressBarWithNumber exDownloadProgress, @NonNull TextView exDownloadTitle) {
    this.rootView = rootView;
    this.exDownloadBar = exDownloadBar;
    this.exDownloadProgress = exDownloadProgress;
    this.exDownloadTitle = exDownloadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExDownloadProgessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExDownloadProgessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added to parent by hand when attachToParent is
    // true, so the root returned to bind is always the layout's own RelativeLayout.
    View root = inflater.inflate(R.layout.ex_download_progess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExDownloadProgessBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed check breaks straight to the error path. For example, if the bar and the
    // progress view are found but the title is not, id holds ex_download_title when the break
    // happens, and that name ends up in the message.
    missingId: {
      id = R.id.ex_download_bar;
      LinearLayout exDownloadBar = rootView.findViewById(id);
      if (exDownloadBar == null) {
        break missingId;
      }

      id = R.id.ex_download_progress;
      // findViewById is generic, so the result is cast to ExProgressBarWithNumber at this
      // assignment. A view with this id but of another type throws ClassCastException here instead
      // of a NullPointerException.
      ExProgressBarWithNumber exDownloadProgress = rootView.findViewById(id);
      if (exDownloadProgress == null) {
        break missingId;
      }

      id = R.id.ex_download_title;
      TextView exDownloadTitle = rootView.findViewById(id);
      if (exDownloadTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed.
      return new ExDownloadProgessBinding((RelativeLayout) rootView, exDownloadBar,
          exDownloadProgress, exDownloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
