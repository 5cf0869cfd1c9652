/*
 * Connects SettingsFragment's annotated fields and its click method to a concrete view tree, and
 * later undoes that. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the fragment. For the fifteen clickable rows it also installs a listener
 * that forwards to the fragment's single onClick, which then switches on the view id. References
 * to the clickable views are kept here so unbind can detach their listeners after clearing the
 * fragment's fields; unbind may be called only once per binding.
 */
package com.evvelor.lib.vbeat.fragment;

import android.view.View;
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
   * The bound fragment; unbind sets it to null, which also marks the binding as already cleared.
   */
  private SettingsFragment target;

  /**
   * Kept only so unbind can remove the click listener. The rows from device update through buy
   * accessories have no field on the fragment and are referenced only here.
   */
  private View rlContainerHrTargetView;
  private View rlAddRemoteViewVbView;
  private View rlAddNoBlueVbView;
  private View rlContainerDataSourceView;
  private View rlContainerDeviceUpdateView;
  private View rlContainerLockFlashView;
  private View rlContainerBurnSnCodeView;
  private View rlContainerDeviceInfoView;
  private View tvResetAllView;
  private View tvFactoryResetView;
  private View rlContainerHelpCenterView;
  private View rlContainerAboutAppView;
  private View rlContainerVisitWellueView;
  private View rlNewProductsView;
  private View rlBuyAccessoriesView;

  /**
   * Every lookup is required: a missing id throws at bind time instead of leaving a null field,
   * and the quoted description names the field or method in the error message. Plain fields are
   * bound first, then views that are both a field and a click target, then click-only views.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.ll_container_status_connected = Utils.findRequiredViewAsType(source, R.id.ll_container_status_connected, "field 'll_container_status_connected'", LinearLayout.class);
    target.ll_container_admin_mode = Utils.findRequiredViewAsType(source, R.id.ll_container_admin_mode, "field 'll_container_admin_mode'", LinearLayout.class);
    target.tv_val_branch_code = Utils.findRequiredViewAsType(source, R.id.tv_val_branch_code, "field 'tv_val_branch_code'", TextView.class);
    target.rl_container_switcher = Utils.findRequiredViewAsType(source, R.id.rl_container_switcher, "field 'rl_container_switcher'", RelativeLayout.class);
    // Looked up by btn_switch_btn but stored in btn_vb_heart_beat_switch_btn; the description uses
    // the field name, so a failure points at the fragment field.
    target.btn_vb_heart_beat_switch_btn = Utils.findRequiredViewAsType(source, R.id.btn_switch_btn, "field 'btn_vb_heart_beat_switch_btn'", SwitchButton.class);
    // The view from findRequiredView is kept in view so the same object can also get a listener,
    // and castView checks that it is a RelativeLayout before it is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_container_hr_target, "field 'rl_container_hr_target' and method 'onClick'");
    target.rl_container_hr_target = Utils.castView(view, R.id.rl_container_hr_target, "field 'rl_container_hr_target'", RelativeLayout.class);
    rlContainerHrTargetView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow too closely on an earlier
    // one until it re-enables itself on the main thread; only clicks that get through reach the
    // fragment's own 1000 ms isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_remote_view_vb, "field 'rl_add_remote_view_vb' and method 'onClick'");
    target.rl_add_remote_view_vb = Utils.castView(view, R.id.rl_add_remote_view_vb, "field 'rl_add_remote_view_vb'", RelativeLayout.class);
    rlAddRemoteViewVbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_no_blue_vb, "field 'rl_add_no_blue_vb' and method 'onClick'");
    target.rl_add_no_blue_vb = Utils.castView(view, R.id.rl_add_no_blue_vb, "field 'rl_add_no_blue_vb'", RelativeLayout.class);
    rlAddNoBlueVbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_val_hr_target = Utils.findRequiredViewAsType(source, R.id.tv_val_hr_target, "field 'tv_val_hr_target'", TextView.class);
    target.tv_val_vector_config = Utils.findRequiredViewAsType(source, R.id.tv_val_vector_config, "field 'tv_val_vector_config'", TextView.class);
    // The data-source row is both a field, shown or hidden by the connection callbacks, and a
    // click target that sends message 8.
    view = Utils.findRequiredView(source, R.id.rl_container_data_source, "field 'rl_container_data_source' and method 'onClick'");
    target.rl_container_data_source = Utils.castView(view, R.id.rl_container_data_source, "field 'rl_container_data_source'", RelativeLayout.class);
    rlContainerDataSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows have no field on the fragment; only their click listener is set, and
    // the description mentions just the method.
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
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, so its null-checking callbacks become no-ops, then
   * detaches every listener so the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so if a later step here throws, the binding is still marked as
    // cleared.
    this.target = null;

    target.tv_device_name = null;
    target.tv_device_mac = null;
    target.ll_container_status_connected = null;
    target.ll_container_admin_mode = null;
    target.tv_val_branch_code = null;
    target.rl_container_switcher = null;
    target.btn_vb_heart_beat_switch_btn = null;
    target.rl_container_hr_target = null;
    target.rl_add_remote_view_vb = null;
    target.rl_add_no_blue_vb = null;
    target.tv_val_hr_target = null;
    target.tv_val_vector_config = null;
    target.rl_container_data_source = null;

    // Each listener is removed before its reference is dropped. These references are non-null here
    // because the constructor either set all of them or threw.
    rlContainerHrTargetView.setOnClickListener(null);
    rlContainerHrTargetView = null;
    rlAddRemoteViewVbView.setOnClickListener(null);
    rlAddRemoteViewVbView = null;
    rlAddNoBlueVbView.setOnClickListener(null);
    rlAddNoBlueVbView = null;
    rlContainerDataSourceView.setOnClickListener(null);
    rlContainerDataSourceView = null;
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
  }
}
