/*
 * Connects HelpCenterActivity's view fields to the views in its layout and routes taps on the back
 * control to the activity's back method. The constructor fills every field at once. unbind later
 * clears them and detaches the listener, and may be called only once.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

import im.delight.android.webview.AdvancedWebView;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  private View helpBackView;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and names the
    // field in the message.
    target.viewInBrowser = Utils.findRequiredViewAsType(source, R.id.view_in_browser, "field 'viewInBrowser'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_progress, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.faq_webview, "field 'mWebView'", AdvancedWebView.class);
    target.contact_us = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contact_us'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_help_back, "method 'back'");
    helpBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so back does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewInBrowser = null;
    target.progressBar = null;
    target.mWebView = null;
    target.contact_us = null;

    // Removing the listener drops the anonymous handler's reference to the activity, so the view
    // no longer keeps it reachable.
    helpBackView.setOnClickListener(null);
    helpBackView = null;
  }
}
