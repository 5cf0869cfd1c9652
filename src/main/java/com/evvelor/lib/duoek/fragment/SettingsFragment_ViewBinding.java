/*
 * Binds the settings tab. Twelve fields of SettingsFragment get their views, and fourteen rows or
 * labels send taps to the fragment's single onClick along with the tapped view. unbind clears the
 * fields, then detaches every listener and drops the held views, and it throws if called twice.
 */
package com.evvelor.lib.duoek.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvelor.lib.duoek.R;
import com.evvelor.lib.duoek.widget.SwitchButton;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it; a null target means this binding has already been unbound.
   */
  private SettingsFragment target;

  /**
   * Views with a click listener are held here so that unbind can detach it. Three of them, the
   * data-source, remote-view and no-blue rows, are also fragment fields.
   */
  private View rlContainerDeviceUpdateView;
  private View rlContainerLockFlashView;
  private View rlContainerBurnSnCodeView;
  private View rlContainerDeviceInfoView;
  private View tvResetAllView;
  private View tvFactoryResetView;
  private View rlContainerDataSourceView;
  private View rlContainerHelpCenterView;
  private View rlContainerAboutAppView;
  private View rlContainerVisitWellueView;
  private View rlNewProductsView;
  private View rlBuyAccessoriesView;
  private View rlAddRemoteViewDuoekView;
  private View rlAddNoBlueView;

  /**
   * source is the fragment's root view, and every lookup searches under it.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the layout lacks the id or
    // the view has another type, so the layout and these fields must change together.
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.tv_val_branch_code = Utils.findRequiredViewAsType(source, R.id.tv_val_branch_code, "field 'tv_val_branch_code'", TextView.class);
    target.ll_container_admin_mode = Utils.findRequiredViewAsType(source, R.id.ll_container_admin_mode, "field 'll_container_admin_mode'", LinearLayout.class);
    target.ll_container_status_connected = Utils.findRequiredViewAsType(source, R.id.ll_container_status_connected, "field 'll_container_status_connected'", LinearLayout.class);
    target.tv_val_vector_config = Utils.findRequiredViewAsType(source, R.id.tv_val_vector_config, "field 'tv_val_vector_config'", TextView.class);
    target.iv_device_update_indicator = Utils.findRequiredViewAsType(source, R.id.iv_device_update_indicator, "field 'iv_device_update_indicator'", ImageView.class);
    // Found once as a plain View and then cast for the field, so the same view is both held for
    // its listener and handed to the fragment.
    view = Utils.findRequiredView(source, R.id.rl_container_data_source, "field 'rl_container_data_source' and method 'onClick'");
    target.rl_container_data_source = Utils.castView(view, R.id.rl_container_data_source, "field 'rl_container_data_source'", RelativeLayout.class);
    rlContainerDataSourceView = view;
    // The debouncing listener ignores a tap that follows another before the main thread has run
    // its queued work, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view; all fourteen listeners call this same method, so onClick must
        // tell the rows apart by that view.
        target.onClick(p0);
      }
    });
    // These two are bound as fields only; no listener is attached to them here.
    target.rl_container_switcher = Utils.findRequiredViewAsType(source, R.id.rl_container_switcher, "field 'rl_container_switcher'", RelativeLayout.class);
    // The layout's btn_switch_btn must be a SwitchButton, or this lookup throws.
    target.btn_switch_btn = Utils.findRequiredViewAsType(source, R.id.btn_switch_btn, "field 'btn_switch_btn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_add_remote_view_duoek, "field 'rl_add_remote_view_duoek' and method 'onClick'");
    target.rl_add_remote_view_duoek = Utils.castView(view, R.id.rl_add_remote_view_duoek, "field 'rl_add_remote_view_duoek'", RelativeLayout.class);
    rlAddRemoteViewDuoekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_no_blue, "field 'rl_add_no_blue' and method 'onClick'");
    target.rl_add_no_blue = Utils.castView(view, R.id.rl_add_no_blue, "field 'rl_add_no_blue'", RelativeLayout.class);
    rlAddNoBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are bound for clicks only, and the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_container_device_update, "method 'onClick'");
    rlContainerDeviceUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_lock_flash, "method 'onClick'");
    rlContainerLockFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_burn_sn_code, "method 'onClick'");
    rlContainerBurnSnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_device_info, "method 'onClick'");
    rlContainerDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A label takes taps the same way as the rows, since a listener needs only a View.
    view = Utils.findRequiredView(source, R.id.tv_reset_all, "method 'onClick'");
    tvResetAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_factory_reset, "method 'onClick'");
    tvFactoryResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_help_center, "method 'onClick'");
    rlContainerHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_about_app, "method 'onClick'");
    rlContainerAboutAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_container_visit_wellue, "method 'onClick'");
    rlContainerVisitWellueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_products, "method 'onClick'");
    rlNewProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buy_accessories, "method 'onClick'");
    rlBuyAccessoriesView = view;
    // This is the last listener. Any new clickable row needs a lookup here, a held field above and
    // matching lines in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that the check above catches a repeated call.
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.tv_device_name = null;
    target.tv_device_mac = null;
    target.tv_val_branch_code = null;
    target.ll_container_admin_mode = null;
    target.ll_container_status_connected = null;
    target.tv_val_vector_config = null;
    target.iv_device_update_indicator = null;
    target.rl_container_data_source = null;
    target.rl_container_switcher = null;
    target.btn_switch_btn = null;
    target.rl_add_remote_view_duoek = null;
    target.rl_add_no_blue = null;

    // Removing each listener drops the anonymous listener, and with it that listener's reference
    // to the fragment.
    rlContainerDeviceUpdateView.setOnClickListener(null);
    rlContainerDeviceUpdateView = null;
    rlContainerLockFlashView.setOnClickListener(null);
    rlContainerLockFlashView = null;
    rlContainerBurnSnCodeView.setOnClickListener(null);
    rlContainerBurnSnCodeView = null;
    rlContainerDeviceInfoView.setOnClickListener(null);
    rlContainerDeviceInfoView = null;
    tvResetAllView.setOnClickListener(null);
    tvResetAllView = null;
    tvFactoryResetView.setOnClickListener(null);
    tvFactoryResetView = null;
    // The order differs from the binding order; this does not matter, because each view is handled
    // on its own.
    rlContainerDataSourceView.setOnClickListener(null);
    rlContainerDataSourceView = null;
    rlContainerHelpCenterView.setOnClickListener(null);
    rlContainerHelpCenterView = null;
    rlContainerAboutAppView.setOnClickListener(null);
    rlContainerAboutAppView = null;
    rlContainerVisitWellueView.setOnClickListener(null);
    rlContainerVisitWellueView = null;
    rlNewProductsView.setOnClickListener(null);
    rlNewProductsView = null;
    rlBuyAccessoriesView.setOnClickListener(null);
    rlBuyAccessoriesView = null;
    rlAddRemoteViewDuoekView.setOnClickListener(null);
    rlAddRemoteViewDuoekView = null;
    // After this last pair the binding holds no views, and the fragment can no longer be reached
    // through it.
    rlAddNoBlueView.setOnClickListener(null);
    rlAddNoBlueView = null;
  }
}
