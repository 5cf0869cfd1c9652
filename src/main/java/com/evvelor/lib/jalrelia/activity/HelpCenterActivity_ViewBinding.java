/*
 * Binds five required views of HelpCenterActivity from the decor view and clears them on unbind.
 * Several field names differ from their IDs. btnBack comes from lin_help_back, the same ID
 * HelpActivity uses, progressBar from horizontal_progress, and mWebView from faq_webview. A
 * missing view or a type mismatch throws during binding, and the message uses the quoted field
 * name.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

import im.delight.android.webview.AdvancedWebView;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.lin_help_back, "field 'btnBack'", LinearLayout.class);
    target.viewInBrowser = Utils.findRequiredViewAsType(source, R.id.view_in_browser, "field 'viewInBrowser'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.horizontal_progress, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.faq_webview, "field 'mWebView'", AdvancedWebView.class);
    target.contact_us = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contact_us'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // The reference is taken and then nulled, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.viewInBrowser = null;
    target.progressBar = null;
    target.mWebView = null;
    target.contact_us = null;
  }
}
