/*
 * Binds the settings-screen layout to an object with one typed, non-null field per required view,
 * so screen code can reach rows, labels, the toolbar and the switch without its own lookups. The
 * inflate overloads create the tree and delegate to bind. bind looks up twenty-five views by ID in
 * a fixed order, then calls the private constructor, which only stores them. If any lookup comes
 * back null, bind throws and no binding is built, so every public field of a returned object is
 * usable.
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

public final class BpmFragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to RelativeLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one view here whose type comes from the app's own widget package. The layout must declare
   * SwitchButton or a subclass for this ID, or the assignment in bind fails.
   */
  @NonNull
  public final SwitchButton btnSwitchBtn;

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
  public final RelativeLayout rlBuyAccessories;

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
  public final RelativeLayout rlContainerSyncData;

  @NonNull
  public final RelativeLayout rlContainerVisitWellue;

  @NonNull
  public final RelativeLayout rlNewProducts;

  /**
   * Looked up by the shared id name toolbar. Because bind searches only within its own root, the
   * same ID in other layouts does not interfere.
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
  public final TextView tvSyncData;

  @NonNull
  public final TextView tvVisitWellue;

  /**
   * Private, so instances come only from bind after every view has been found. There are ten
   * RelativeLayout, nine TextView and three LinearLayout parameters, so swapping two of the same
   * type still compiles. Any change here must match the argument order in bind exactly.
   */
  private BpmFragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btnSwitchBtn, @NonNull LinearLayout llContainerExport,
      @NonNull LinearLayout llContainerGeneral, @NonNull LinearLayout llContainerStatusConnected,
      @NonNull RelativeLayout rlAddNoBlue, @NonNull RelativeLayout rlAddRemoteViewBpm,
      @NonNull RelativeLayout rlBuyAccessories, @NonNull RelativeLayout rlContainerAboutApp,
      @NonNull RelativeLayout rlContainerDeviceUpdate, @NonNull RelativeLayout rlContainerHelpCenter,
      @NonNull RelativeLayout rlContainerSelectDevice, @NonNull RelativeLayout rlContainerSwitcher,
      @NonNull RelativeLayout rlContainerSyncData, @NonNull RelativeLayout rlContainerVisitWellue,
      @NonNull RelativeLayout rlNewProducts, @NonNull Toolbar toolbar, @NonNull TextView tvAboutApp,
      @NonNull TextView tvDataSource, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceUpdate, @NonNull TextView tvFactoryReset,
      @NonNull TextView tvHelpCenter, @NonNull TextView tvSwitchLabel, @NonNull TextView tvSyncData,
      @NonNull TextView tvVisitWellue) {
    this.rootView = rootView;
    this.btnSwitchBtn = btnSwitchBtn;
    this.llContainerExport = llContainerExport;
    this.llContainerGeneral = llContainerGeneral;
    this.llContainerStatusConnected = llContainerStatusConnected;
    this.rlAddNoBlue = rlAddNoBlue;
    this.rlAddRemoteViewBpm = rlAddRemoteViewBpm;
    this.rlBuyAccessories = rlBuyAccessories;
    this.rlContainerAboutApp = rlContainerAboutApp;
    this.rlContainerDeviceUpdate = rlContainerDeviceUpdate;
    this.rlContainerHelpCenter = rlContainerHelpCenter;
    this.rlContainerSelectDevice = rlContainerSelectDevice;
    this.rlContainerSwitcher = rlContainerSwitcher;
    this.rlContainerSyncData = rlContainerSyncData;
    this.rlContainerVisitWellue = rlContainerVisitWellue;
    this.rlNewProducts = rlNewProducts;
    this.toolbar = toolbar;
    this.tvAboutApp = tvAboutApp;
    this.tvDataSource = tvDataSource;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceUpdate = tvDeviceUpdate;
    this.tvFactoryReset = tvFactoryReset;
    this.tvHelpCenter = tvHelpCenter;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvSyncData = tvSyncData;
    this.tvVisitWellue = tvVisitWellue;
  }

  /**
   * Returns the same root on every call, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static BpmFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static BpmFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the inflated root, not parent. parent is
    // still given so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.bpm_fragment_settings, parent, false);
    // Attaching after inflation has the same effect as the inflater's own attach, but bind still
    // receives the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmFragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order, and the first null one leaves its ID in id and breaks past the
    // return. If rl_buy_accessories (seventh) and tv_factory_reset (twenty-first) are both
    // missing, only rl_buy_accessories is reported, because lookup stops at the first gap.
    missingId: {
      // findViewById searches rootView itself and every descendant, so nesting a view deeper in
      // the layout does not break binding.
      id = R.id.btn_switch_btn;
      SwitchButton btnSwitchBtn = rootView.findViewById(id);
      if (btnSwitchBtn == null) {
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

      id = R.id.rl_buy_accessories;
      RelativeLayout rlBuyAccessories = rootView.findViewById(id);
      if (rlBuyAccessories == null) {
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

      id = R.id.rl_container_sync_data;
      RelativeLayout rlContainerSyncData = rootView.findViewById(id);
      if (rlContainerSyncData == null) {
        break missingId;
      }

      id = R.id.rl_container_visit_wellue;
      RelativeLayout rlContainerVisitWellue = rootView.findViewById(id);
      if (rlContainerVisitWellue == null) {
        break missingId;
      }

      id = R.id.rl_new_products;
      RelativeLayout rlNewProducts = rootView.findViewById(id);
      if (rlNewProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // tv_sync_data also appears in the history binding, but each bind searches only its own
      // tree, so the two never resolve to each other's view.
      id = R.id.tv_sync_data;
      TextView tvSyncData = rootView.findViewById(id);
      if (tvSyncData == null) {
        break missingId;
      }

      id = R.id.tv_visit_wellue;
      TextView tvVisitWellue = rootView.findViewById(id);
      if (tvVisitWellue == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The order of these arguments must
      // match the constructor's parameter order.
      return new BpmFragmentSettingsBinding((RelativeLayout) rootView, btnSwitchBtn,
          llContainerExport, llContainerGeneral, llContainerStatusConnected, rlAddNoBlue,
          rlAddRemoteViewBpm, rlBuyAccessories, rlContainerAboutApp, rlContainerDeviceUpdate,
          rlContainerHelpCenter, rlContainerSelectDevice, rlContainerSwitcher, rlContainerSyncData,
          rlContainerVisitWellue, rlNewProducts, toolbar, tvAboutApp, tvDataSource, tvDeviceName,
          tvDeviceUpdate, tvFactoryReset, tvHelpCenter, tvSwitchLabel, tvSyncData, tvVisitWellue);
    }
    // Gives the resource name, of the form package:id/entry, for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource exception, so callers that catch it
    // see the name in the message only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
