/*
 * Connects OnlineBackupActivity's view fields to views in its layout and clears them again. The
 * one-argument constructor searches under the activity window's decor view, while the two-argument
 * one searches any given root. Each lookup needs the ID to exist with the listed type, and the
 * quoted field name is used in the error when it does not. unbind nulls every field and works only
 * once.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class OnlineBackupActivity_ViewBinding implements Unbinder {
  private OnlineBackupActivity target;

  public OnlineBackupActivity_ViewBinding(OnlineBackupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineBackupActivity_ViewBinding(OnlineBackupActivity target, View source) {
    this.target = target;

    target.rl_online_backup = Utils.findRequiredViewAsType(source, R.id.rl_online_backup, "field 'rl_online_backup'", RelativeLayout.class);
    target.expire_date = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expire_date'", TextView.class);
    // The backup_switch ID fills the field named switch_backup, so the layout ID and the field
    // name differ here.
    target.switch_backup = Utils.findRequiredViewAsType(source, R.id.backup_switch, "field 'switch_backup'", Switch.class);
    target.rl_terms_condition = Utils.findRequiredViewAsType(source, R.id.rl_terms_condition, "field 'rl_terms_condition'", RelativeLayout.class);
    target.rl_privacy = Utils.findRequiredViewAsType(source, R.id.rl_privacy, "field 'rl_privacy'", RelativeLayout.class);
    target.btn_buy_action = Utils.findRequiredViewAsType(source, R.id.btn_buy_action, "field 'btn_buy_action'", Button.class);
  }

  @Override
  public void unbind() {
    OnlineBackupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are, so a second unbind fails at the check
    // above and never touches the activity.
    this.target = null;

    target.rl_online_backup = null;
    target.expire_date = null;
    target.switch_backup = null;
    target.rl_terms_condition = null;
    target.rl_privacy = null;
    target.btn_buy_action = null;
  }
}
