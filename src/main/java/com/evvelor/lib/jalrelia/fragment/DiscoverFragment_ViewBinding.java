/*
 * Connects each view field of DiscoverFragment to its view in an inflated layout, and releases
 * them again. The constructor looks up fifteen ids in the given root with findRequiredViewAsType,
 * which fails when a view is missing or has another type, and keeps the fragment as target. unbind
 * nulls the same fifteen fields along with the target, so it can succeed only once per binding.
 */
package com.evvelor.lib.jalrelia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.widget.RemoteLinkerItemView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when a lookup fails.
    target.lookee_discover = Utils.findRequiredViewAsType(source, R.id.lookee_discover, "field 'lookee_discover'", RelativeLayout.class);
    target.common_discover = Utils.findRequiredViewAsType(source, R.id.common_discover, "field 'common_discover'", RelativeLayout.class);
    target.rl_my_account = Utils.findRequiredViewAsType(source, R.id.rl_my_account, "field 'rl_my_account'", RelativeLayout.class);
    // remoteLinkerItem must be a RemoteLinkerItemView in the layout, or the typed lookup fails.
    target.remoteLinkerItem = Utils.findRequiredViewAsType(source, R.id.remote_linker_item, "field 'remoteLinkerItem'", RemoteLinkerItemView.class);
    target.sign_in_up = Utils.findRequiredViewAsType(source, R.id.sign_in_up, "field 'sign_in_up'", TextView.class);
    target.detail_text = Utils.findRequiredViewAsType(source, R.id.detail_text, "field 'detail_text'", TextView.class);
    target.pic_my_account = Utils.findRequiredViewAsType(source, R.id.pic_my_account, "field 'pic_my_account'", ImageView.class);
    target.tv_my_account_val = Utils.findRequiredViewAsType(source, R.id.tv_my_account_val, "field 'tv_my_account_val'", TextView.class);
    target.tv_my_account = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tv_my_account'", TextView.class);
    target.vip_badge = Utils.findRequiredViewAsType(source, R.id.vip_badge, "field 'vip_badge'", RelativeLayout.class);
    // rl_online_backup binds the id online_backup, which is the id DiscoverFragment's onClick
    // matches.
    target.rl_online_backup = Utils.findRequiredViewAsType(source, R.id.online_backup, "field 'rl_online_backup'", RelativeLayout.class);
    target.tv_backup_status = Utils.findRequiredViewAsType(source, R.id.tv_backup_status, "field 'tv_backup_status'", TextView.class);
    target.vip_plan_indicator = Utils.findRequiredViewAsType(source, R.id.vip_plan_indicator, "field 'vip_plan_indicator'", TextView.class);
    target.recordCounts = Utils.findRequiredViewAsType(source, R.id.recordCounts, "field 'recordCounts'", TextView.class);
    target.upload_status = Utils.findRequiredViewAsType(source, R.id.upload_status, "field 'upload_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.lookee_discover = null;
    target.common_discover = null;
    target.rl_my_account = null;
    target.remoteLinkerItem = null;
    target.sign_in_up = null;
    target.detail_text = null;
    target.pic_my_account = null;
    target.tv_my_account_val = null;
    target.tv_my_account = null;
    target.vip_badge = null;
    target.rl_online_backup = null;
    target.tv_backup_status = null;
    target.vip_plan_indicator = null;
    target.recordCounts = null;
    target.upload_status = null;
  }
}
