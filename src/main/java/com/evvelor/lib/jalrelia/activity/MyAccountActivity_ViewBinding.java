/*
 * Butter Knife binding for MyAccountActivity. The constructor finds each required view under a
 * root view and stores it in the activity's field of the same name. unbind clears those fields
 * again. The string passed with each id names the field for Butter Knife's error message when a
 * view is missing.
 */
package com.evvelor.lib.jalrelia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views once the activity's
   * content view has been set.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is made under source, so all ten ids must exist in the layout that source holds.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.total_backuped_val = Utils.findRequiredViewAsType(source, R.id.total_backuped_val, "field 'total_backuped_val'", TextView.class);
    target.account_email = Utils.findRequiredViewAsType(source, R.id.account_email, "field 'account_email'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.btn_sign_out = Utils.findRequiredViewAsType(source, R.id.btn_sign_out, "field 'btn_sign_out'", Button.class);
    target.rl_purchase_history = Utils.findRequiredViewAsType(source, R.id.rl_purchase_history, "field 'rl_purchase_history'", RelativeLayout.class);
    target.rl_delete_data = Utils.findRequiredViewAsType(source, R.id.rl_delete_data, "field 'rl_delete_data'", RelativeLayout.class);
    target.rl_delete_account = Utils.findRequiredViewAsType(source, R.id.rl_delete_account, "field 'rl_delete_account'", RelativeLayout.class);
    target.vip_badge = Utils.findRequiredViewAsType(source, R.id.vip_badge, "field 'vip_badge'", RelativeLayout.class);
    target.delete_account_tip = Utils.findRequiredViewAsType(source, R.id.delete_account_tip, "field 'delete_account_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind throws instead of clearing twice.
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.total_backuped_val = null;
    target.account_email = null;
    target.user_name = null;
    target.btn_sign_out = null;
    target.rl_purchase_history = null;
    target.rl_delete_data = null;
    target.rl_delete_account = null;
    target.vip_badge = null;
    target.delete_account_tip = null;
  }
}
