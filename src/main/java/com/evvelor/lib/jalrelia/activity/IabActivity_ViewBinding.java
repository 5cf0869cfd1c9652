/*
 * Binds twelve required views of IabActivity from the decor view and clears them on unbind. These
 * are the backup row, switch and tip, the expiry text, the terms and privacy links, four plan
 * rows, the buy button and its note. Each lookup checks both that the view exists and that it has
 * the given class, and throws naming the quoted field otherwise.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class IabActivity_ViewBinding implements Unbinder {
  private IabActivity target;

  @UiThread
  public IabActivity_ViewBinding(IabActivity target) {
    // The one-argument form uses the activity's decor view as the search root, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IabActivity_ViewBinding(IabActivity target, View source) {
    this.target = target;

    target.rl_online_backup = Utils.findRequiredViewAsType(source, R.id.rl_online_backup, "field 'rl_online_backup'", RelativeLayout.class);
    target.expire_date = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expire_date'", TextView.class);
    target.backup_tip = Utils.findRequiredViewAsType(source, R.id.backup_tip, "field 'backup_tip'", LinearLayout.class);
    // The field name differs from the ID: switch_backup is bound from backup_switch.
    target.switch_backup = Utils.findRequiredViewAsType(source, R.id.backup_switch, "field 'switch_backup'", Switch.class);
    // rl_terms_condition and rl_privacy are typed as TextView despite their prefix. The layout
    // must declare TextViews there or the cast check throws.
    target.rl_terms_condition = Utils.findRequiredViewAsType(source, R.id.rl_terms_condition, "field 'rl_terms_condition'", TextView.class);
    target.rl_privacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rl_privacy'", TextView.class);
    target.free_trial = Utils.findRequiredViewAsType(source, R.id.free_trial, "field 'free_trial'", RelativeLayout.class);
    target.one_month = Utils.findRequiredViewAsType(source, R.id.one_month, "field 'one_month'", RelativeLayout.class);
    target.three_month = Utils.findRequiredViewAsType(source, R.id.three_month, "field 'three_month'", RelativeLayout.class);
    target.twelve_month = Utils.findRequiredViewAsType(source, R.id.twelve_month, "field 'twelve_month'", RelativeLayout.class);
    target.btn_buy_action = Utils.findRequiredViewAsType(source, R.id.btn_buy_action, "field 'btn_buy_action'", Button.class);
    target.buy_note = Utils.findRequiredViewAsType(source, R.id.buy_note, "field 'buy_note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IabActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_online_backup = null;
    target.expire_date = null;
    target.backup_tip = null;
    target.switch_backup = null;
    target.rl_terms_condition = null;
    target.rl_privacy = null;
    target.free_trial = null;
    target.one_month = null;
    target.three_month = null;
    target.twelve_month = null;
    target.btn_buy_action = null;
    target.buy_note = null;
  }
}
