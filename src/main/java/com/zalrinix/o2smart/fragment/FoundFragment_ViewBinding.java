/*
 * Connects FoundFragment's annotated fields and click handler to views in a given tree. The
 * constructor looks up each required view by id and casts it to the field's type, throwing with
 * the description string when one is missing or of the wrong type. It also attaches debouncing
 * click listeners on online_backup and rl_my_account, both calling target.onClick. unbind reverses
 * this: it nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.zalrinix.o2smart.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  /**
   * Kept so unbind can remove this view's click listener; the same holds for myAccountView.
   */
  private View onlineBackupView;

  private View myAccountView;

  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    // The description string is used in the exception message that names the field when the view
    // is missing or has the wrong type.
    target.picMyAccount = Utils.findRequiredViewAsType(source, R.id.pic_my_account, "field 'picMyAccount'", ImageView.class);
    target.LinearVipBadge = Utils.findRequiredViewAsType(source, R.id.vip_badge, "field 'LinearVipBadge'", LinearLayout.class);
    target.signInUp = Utils.findRequiredViewAsType(source, R.id.sign_in_up, "field 'signInUp'", TextView.class);
    target.picThreshold = Utils.findRequiredViewAsType(source, R.id.pic_threshold, "field 'picThreshold'", ImageView.class);
    target.tvBackupStatus = Utils.findRequiredViewAsType(source, R.id.tv_backup_status, "field 'tvBackupStatus'", TextView.class);
    target.recordCounts = Utils.findRequiredViewAsType(source, R.id.recordCounts, "field 'recordCounts'", TextView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.upload_status, "field 'uploadStatus'", TextView.class);
    target.linearEnglish = Utils.findRequiredViewAsType(source, R.id.common_discover, "field 'linearEnglish'", LinearLayout.class);
    target.linearChina = Utils.findRequiredViewAsType(source, R.id.lookee_discover, "field 'linearChina'", LinearLayout.class);
    target.discoverLogo = Utils.findRequiredViewAsType(source, R.id.discover_logo, "field 'discoverLogo'", ImageView.class);
    target.discoverWebsite = Utils.findRequiredViewAsType(source, R.id.discover_website, "field 'discoverWebsite'", TextView.class);
    target.vipPlanIndicator = Utils.findRequiredViewAsType(source, R.id.vip_plan_indicator, "field 'vipPlanIndicator'", TextView.class);
    View view;
    // Looked up once and then cast, because the same view serves as the onlineBackup field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.online_backup, "field 'onlineBackup' and method 'onClick'");
    target.onlineBackup = Utils.castView(view, R.id.online_backup, "field 'onlineBackup'", RelativeLayout.class);
    onlineBackupView = view;
    // The debouncing listener drops a click that follows another before the main thread runs
    // again, then calls doClick for the accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_my_account has no field in the fragment, only the click handler, so the view is kept only
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_my_account, "method 'onClick'");
    myAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.picMyAccount = null;
    target.LinearVipBadge = null;
    target.signInUp = null;
    target.picThreshold = null;
    target.tvBackupStatus = null;
    target.recordCounts = null;
    target.uploadStatus = null;
    target.linearEnglish = null;
    target.linearChina = null;
    target.discoverLogo = null;
    target.discoverWebsite = null;
    target.vipPlanIndicator = null;
    target.onlineBackup = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous classes.
    onlineBackupView.setOnClickListener(null);
    onlineBackupView = null;
    myAccountView.setOnClickListener(null);
    myAccountView = null;
  }
}
