/*
 * Gives typed references to every view the settings screen code touches: a toolbar, a custom
 * switch, several clickable row containers, grouping containers and the text labels inside them.
 * An instance comes from either inflate overload or from bind on an already inflated view. Both
 * routes funnel into bind, which resolves all 22 required views by id in a fixed order and throws
 * as soon as one is missing. A returned binding therefore never holds a null field, so the screen
 * can wire listeners and set texts straight from the fields. getRoot gives the top-level
 * RelativeLayout, which is the view to hand to the framework as the screen's content.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.SwitchButton;

public final class BpmNonBleFragmentSettingsBinding implements ViewBinding {
  /**
   * Top-level view of the settings layout; private so outside code reaches it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own SwitchButton widget, so the element with id btn_switch_btn in the
   * layout must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton btnSwitchBtn;

  @NonNull
  public final RelativeLayout delete;

  @NonNull
  public final LinearLayout llContainerExport;

  @NonNull
  public final LinearLayout llContainerGeneral;

  @NonNull
  public final LinearLayout llContainerStatusConnected;

  @NonNull
  public final RelativeLayout rlAddNoBlue;

  @NonNull
  public final RelativeLayout rlAddRemoteViewBpm;

  @NonNull
  public final RelativeLayout rlContainerAboutApp;

  @NonNull
  public final RelativeLayout rlContainerDeviceUpdate;

  @NonNull
  public final RelativeLayout rlContainerHelpCenter;

  @NonNull
  public final RelativeLayout rlContainerSelectDevice;

  @NonNull
  public final RelativeLayout rlContainerSwitcher;

  @NonNull
  public final RelativeLayout rlContainerVisitWellue;

  /**
   * The androidx appcompat Toolbar rather than the framework one; the layout must declare the
   * appcompat class for the lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceUpdate;

  @NonNull
  public final TextView tvFactoryReset;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final TextView tvVisitWellue;

  /**
   * Private so instances exist only after bind has checked every view; the parameter order must
   * match the argument order used at the end of bind.
   */
  private BpmNonBleFragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btnSwitchBtn, @NonNull RelativeLayout delete,
      @NonNull LinearLayout llContainerExport, @NonNull LinearLayout llContainerGeneral,
      @NonNull LinearLayout llContainerStatusConnected, @NonNull RelativeLayout rlAddNoBlue,
      @NonNull RelativeLayout rlAddRemoteViewBpm, @NonNull RelativeLayout rlContainerAboutApp,
      @NonNull RelativeLayout rlContainerDeviceUpdate, @NonNull RelativeLayout rlContainerHelpCenter,
      @NonNull RelativeLayout rlContainerSelectDevice, @NonNull RelativeLayout rlContainerSwitcher,
      @NonNull RelativeLayout rlContainerVisitWellue, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutApp, @NonNull TextView tvDataSource, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceUpdate, @NonNull TextView tvFactoryReset,
      @NonNull TextView tvHelpCenter, @NonNull TextView tvSwitchLabel,
      @NonNull TextView tvVisitWellue) {
    this.rootView = rootView;
    this.btnSwitchBtn = btnSwitchBtn;
    this.delete = delete;
    this.llContainerExport = llContainerExport;
    this.llContainerGeneral = llContainerGeneral;
    this.llContainerStatusConnected = llContainerStatusConnected;
    this.rlAddNoBlue = rlAddNoBlue;
    this.rlAddRemoteViewBpm = rlAddRemoteViewBpm;
    this.rlContainerAboutApp = rlContainerAboutApp;
    this.rlContainerDeviceUpdate = rlContainerDeviceUpdate;
    this.rlContainerHelpCenter = rlContainerHelpCenter;
    this.rlContainerSelectDevice = rlContainerSelectDevice;
    this.rlContainerSwitcher = rlContainerSwitcher;
    this.rlContainerVisitWellue = rlContainerVisitWellue;
    this.toolbar = toolbar;
    this.tvAboutApp = tvAboutApp;
    this.tvDataSource = tvDataSource;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceUpdate = tvDeviceUpdate;
    this.tvFactoryReset = tvFactoryReset;
    this.tvHelpCenter = tvHelpCenter;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvVisitWellue = tvVisitWellue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmNonBleFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so the caller must place it in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpmNonBleFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root, which bind
    // expects; the parent, if any, still supplies layout params. Attaching afterwards by hand
    // means a true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bpm_non_ble_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmNonBleFragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so after a break id still names the view that could
    // not be found. Lookups run top to bottom; if both tv_help_center and tv_switch_label are
    // missing, id is R.id.tv_help_center at the break and the message names that one.
    missingId: {
      id = R.id.btn_switch_btn;
      // findViewById checks the root and its descendants; a match of the wrong class does not give
      // null but throws a ClassCastException at the assignment.
      SwitchButton btnSwitchBtn = rootView.findViewById(id);
      if (btnSwitchBtn == null) {
        break missingId;
      }

      id = R.id.delete;
      RelativeLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_container_export;
      LinearLayout llContainerExport = rootView.findViewById(id);
      if (llContainerExport == null) {
        break missingId;
      }

      id = R.id.ll_container_general;
      LinearLayout llContainerGeneral = rootView.findViewById(id);
      if (llContainerGeneral == null) {
        break missingId;
      }

      id = R.id.ll_container_status_connected;
      LinearLayout llContainerStatusConnected = rootView.findViewById(id);
      if (llContainerStatusConnected == null) {
        break missingId;
      }

      id = R.id.rl_add_no_blue;
      RelativeLayout rlAddNoBlue = rootView.findViewById(id);
      if (rlAddNoBlue == null) {
        break missingId;
      }

      id = R.id.rl_add_remote_view_bpm;
      RelativeLayout rlAddRemoteViewBpm = rootView.findViewById(id);
      if (rlAddRemoteViewBpm == null) {
        break missingId;
      }

      id = R.id.rl_container_about_app;
      RelativeLayout rlContainerAboutApp = rootView.findViewById(id);
      if (rlContainerAboutApp == null) {
        break missingId;
      }

      id = R.id.rl_container_device_update;
      RelativeLayout rlContainerDeviceUpdate = rootView.findViewById(id);
      if (rlContainerDeviceUpdate == null) {
        break missingId;
      }

      id = R.id.rl_container_help_center;
      RelativeLayout rlContainerHelpCenter = rootView.findViewById(id);
      if (rlContainerHelpCenter == null) {
        break missingId;
      }

      id = R.id.rl_container_select_device;
      RelativeLayout rlContainerSelectDevice = rootView.findViewById(id);
      if (rlContainerSelectDevice == null) {
        break missingId;
      }

      id = R.id.rl_container_switcher;
      RelativeLayout rlContainerSwitcher = rootView.findViewById(id);
      if (rlContainerSwitcher == null) {
        break missingId;
      }

      id = R.id.rl_container_visit_wellue;
      RelativeLayout rlContainerVisitWellue = rootView.findViewById(id);
      if (rlContainerVisitWellue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A missing toolbar is treated like any other missing view: the break skips the remaining
      // lookups and the message names toolbar.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_app;
      TextView tvAboutApp = rootView.findViewById(id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tv_data_source;
      TextView tvDataSource = rootView.findViewById(id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_update;
      TextView tvDeviceUpdate = rootView.findViewById(id);
      if (tvDeviceUpdate == null) {
        break missingId;
      }

      id = R.id.tv_factory_reset;
      TextView tvFactoryReset = rootView.findViewById(id);
      if (tvFactoryReset == null) {
        break missingId;
      }

      id = R.id.tv_help_center;
      TextView tvHelpCenter = rootView.findViewById(id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_switch_label;
      TextView tvSwitchLabel = rootView.findViewById(id);
      if (tvSwitchLabel == null) {
        break missingId;
      }

      id = R.id.tv_visit_wellue;
      TextView tvVisitWellue = rootView.findViewById(id);
      if (tvVisitWellue == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeeded; the cast throws a ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new BpmNonBleFragmentSettingsBinding((RelativeLayout) rootView, btnSwitchBtn, delete,
          llContainerExport, llContainerGeneral, llContainerStatusConnected, rlAddNoBlue,
          rlAddRemoteViewBpm, rlContainerAboutApp, rlContainerDeviceUpdate, rlContainerHelpCenter,
          rlContainerSelectDevice, rlContainerSwitcher, rlContainerVisitWellue, toolbar,
          tvAboutApp, tvDataSource, tvDeviceName, tvDeviceUpdate, tvFactoryReset, tvHelpCenter,
          tvSwitchLabel, tvVisitWellue);
    }
    // Reached only through a break; getResourceName converts the int id into a readable resource
    // name so the NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
