/*
 * Binds AboutActivity's views to its layout. The constructor finds each view in source, assigns it
 * to the activity's field and sets a DebouncingOnClickListener that forwards clicks to the
 * matching handler. The one-argument constructor uses the window's decor view as the root.
 * Required lookups throw when an id is missing from the layout, and the quoted text names the
 * field or method involved. unbind undoes everything and throws if it is called a second time.
 */
package com.evvelor.lib.duoek.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These views are kept so that unbind can remove their listeners.
   */
  private View disclaimerView;
  private View licenseView;
  private View appVersionView;
  private View backView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.tv_device_sn_val = Utils.findRequiredViewAsType(source, R.id.tv_device_sn_val, "field 'tv_device_sn_val'", TextView.class);
    target.tv_device_ver_val = Utils.findRequiredViewAsType(source, R.id.tv_device_ver_val, "field 'tv_device_ver_val'", TextView.class);
    // A single lookup serves both the field and the click handler.
    View view = Utils.findRequiredView(source, R.id.rl_disclaimer, "field 'rlDisclaimer' and method 'showDisclaimer'");
    target.rlDisclaimer = Utils.castView(view, R.id.rl_disclaimer, "field 'rlDisclaimer'", RelativeLayout.class);
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDisclaimer();
      }
    });
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    target.tv_app_version_val = Utils.findRequiredViewAsType(source, R.id.tv_app_version_val, "field 'tv_app_version_val'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_license, "field 'rlLicense' and method 'onViewClicked'");
    target.rlLicense = Utils.castView(view, R.id.rl_license, "field 'rlLicense'", RelativeLayout.class);
    licenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The app-version row gets only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_app_version, "method 'onAppVersionClick'");
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppVersionClick();
      }
    });
    // This is where back() is bound to the lin_help_back view.
    view = Utils.findRequiredView(source, R.id.lin_help_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target first is how a second unbind gets detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_device_sn_val = null;
    target.tv_device_ver_val = null;
    target.rlDisclaimer = null;
    target.tv_app_version = null;
    target.tv_app_version_val = null;
    target.rlLicense = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
    licenseView.setOnClickListener(null);
    licenseView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
