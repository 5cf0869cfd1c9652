/*
 * Connects ReportHelpActivity's four view fields to their layout IDs and clears them on unbind.
 * The one-argument constructor searches under the activity window's decor view, while the
 * two-argument one searches a given root. Each lookup throws, naming the field, if the ID is
 * missing or the view has a different class. unbind can run only once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

import im.delight.android.webview.AdvancedWebView;

public class ReportHelpActivity_ViewBinding implements Unbinder {
  private ReportHelpActivity target;

  public ReportHelpActivity_ViewBinding(ReportHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportHelpActivity_ViewBinding(ReportHelpActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.lin_help_back, "field 'btnBack'", LinearLayout.class);
    target.viewInBrowser = Utils.findRequiredViewAsType(source, R.id.view_in_browser, "field 'viewInBrowser'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_progress, "field 'progressBar'", ProgressBar.class);
    // The faq_webview ID must hold an AdvancedWebView in the layout for this typed lookup to
    // succeed.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.faq_webview, "field 'mWebView'", AdvancedWebView.class);
  }

  @Override
  public void unbind() {
    ReportHelpActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.viewInBrowser = null;
    target.progressBar = null;
    target.mWebView = null;
  }
}
