/*
 * Wraps the settings screen layout in one object that holds a typed reference to each of its
 * views. Callers either inflate the layout through one of the two inflate methods or hand an
 * already inflated tree to bind. Both paths end in bind, which looks up every required ID under
 * the root and passes the results to the private constructor. The lookups run in a fixed order and
 * stop at the first ID that is absent, so a binding exists only when every view was found. The
 * root is cast to LinearLayout, so the layout's top element must be one.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.SwitchButton;

/**
 * Every view field is final and set once in the constructor, and bind is the only code that calls
 * that constructor. So once an instance exists, none of its fields is null, and holders can use
 * them without further lookups or null checks.
 */
public final class BpwFragmentSettingsBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. It is kept private and exposed through getRoot, typed as
   * the LinearLayout that the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * SwitchButton is the app's own widget class. The view under btn_switch_btn must be that class
   * or a subclass, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchButton btnSwitchBtn;

  @NonNull
  public final SwitchButton btnX3MeasuringSwitchBtn;

  @NonNull
  public final ConstraintLayout clContainerUserInfo;

  @NonNull
  public final ImageView ivBpwUserIc;

  @NonNull
  public final ImageView ivBtnBpwDeviceMore;

  @NonNull
  public final ImageView ivX3MeasuringInterval;

  @NonNull
  public final LinearLayout llContainerExport;

  @NonNull
  public final LinearLayout llContainerGeneral;

  @NonNull
  public final LinearLayout llContainerStatusConnected;

  @NonNull
  public final RelativeLayout rlAddNoBlue;

  @NonNull
  public final RelativeLayout rlAddRemoteViewBe;

  @NonNull
  public final RelativeLayout rlBuyAccessories;

  @NonNull
  public final RelativeLayout rlContainerAboutApp;

  @NonNull
  public final RelativeLayout rlContainerDeviceUpdate;

  @NonNull
  public final RelativeLayout rlContainerHelpCenter;

  @NonNull
  public final RelativeLayout rlContainerNewProducts;

  @NonNull
  public final RelativeLayout rlContainerSelectDevice;

  @NonNull
  public final RelativeLayout rlContainerSwitcher;

  @NonNull
  public final RelativeLayout rlContainerVisitWellue;

  @NonNull
  public final RelativeLayout rlContainerWifiConfig;

  @NonNull
  public final RelativeLayout rlContainerX3MeasuringInterval;

  @NonNull
  public final RelativeLayout rlContainerX3MeasuringSwitcher;

  /**
   * Despite its name, this is typed as a plain ConstraintLayout rather than a toolbar widget, and
   * bind casts the view under this ID to that type.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvBpwEmail;

  @NonNull
  public final TextView tvBpwSignIn;

  @NonNull
  public final TextView tvBpwUserName;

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
  public final TextView tvNewProducts;

  @NonNull
  public final TextView tvSwitchLabel;

  @NonNull
  public final TextView tvVisitWellue;

  @NonNull
  public final TextView tvWifiConfig;

  @NonNull
  public final TextView tvX3MeasuringInterval;

  @NonNull
  public final TextView tvX3MeasuringIntervalValue;

  @NonNull
  public final TextView tvX3MeasuringSwitchLabel;

  /**
   * The constructor is private so that only bind can build an instance, after it has checked every
   * argument for null. The parameter order matches the argument list in bind, and both must change
   * together when a view is added or removed, because many arguments share a type and a swap would
   * still compile.
   */
  private BpwFragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton btnSwitchBtn, @NonNull SwitchButton btnX3MeasuringSwitchBtn,
      @NonNull ConstraintLayout clContainerUserInfo, @NonNull ImageView ivBpwUserIc,
      @NonNull ImageView ivBtnBpwDeviceMore, @NonNull ImageView ivX3MeasuringInterval,
      @NonNull LinearLayout llContainerExport, @NonNull LinearLayout llContainerGeneral,
      @NonNull LinearLayout llContainerStatusConnected, @NonNull RelativeLayout rlAddNoBlue,
      @NonNull RelativeLayout rlAddRemoteViewBe, @NonNull RelativeLayout rlBuyAccessories,
      @NonNull RelativeLayout rlContainerAboutApp, @NonNull RelativeLayout rlContainerDeviceUpdate,
      @NonNull RelativeLayout rlContainerHelpCenter, @NonNull RelativeLayout rlContainerNewProducts,
      @NonNull RelativeLayout rlContainerSelectDevice, @NonNull RelativeLayout rlContainerSwitcher,
      @NonNull RelativeLayout rlContainerVisitWellue, @NonNull RelativeLayout rlContainerWifiConfig,
      @NonNull RelativeLayout rlContainerX3MeasuringInterval,
      @NonNull RelativeLayout rlContainerX3MeasuringSwitcher, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvAboutApp, @NonNull TextView tvBpwEmail, @NonNull TextView tvBpwSignIn,
      @NonNull TextView tvBpwUserName, @NonNull TextView tvDataSource,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceUpdate,
      @NonNull TextView tvFactoryReset, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvNewProducts, @NonNull TextView tvSwitchLabel,
      @NonNull TextView tvVisitWellue, @NonNull TextView tvWifiConfig,
      @NonNull TextView tvX3MeasuringInterval, @NonNull TextView tvX3MeasuringIntervalValue,
      @NonNull TextView tvX3MeasuringSwitchLabel) {
    this.rootView = rootView;
    this.btnSwitchBtn = btnSwitchBtn;
    this.btnX3MeasuringSwitchBtn = btnX3MeasuringSwitchBtn;
    this.clContainerUserInfo = clContainerUserInfo;
    this.ivBpwUserIc = ivBpwUserIc;
    this.ivBtnBpwDeviceMore = ivBtnBpwDeviceMore;
    this.ivX3MeasuringInterval = ivX3MeasuringInterval;
    this.llContainerExport = llContainerExport;
    this.llContainerGeneral = llContainerGeneral;
    this.llContainerStatusConnected = llContainerStatusConnected;
    this.rlAddNoBlue = rlAddNoBlue;
    this.rlAddRemoteViewBe = rlAddRemoteViewBe;
    this.rlBuyAccessories = rlBuyAccessories;
    this.rlContainerAboutApp = rlContainerAboutApp;
    this.rlContainerDeviceUpdate = rlContainerDeviceUpdate;
    this.rlContainerHelpCenter = rlContainerHelpCenter;
    this.rlContainerNewProducts = rlContainerNewProducts;
    this.rlContainerSelectDevice = rlContainerSelectDevice;
    this.rlContainerSwitcher = rlContainerSwitcher;
    this.rlContainerVisitWellue = rlContainerVisitWellue;
    this.rlContainerWifiConfig = rlContainerWifiConfig;
    this.rlContainerX3MeasuringInterval = rlContainerX3MeasuringInterval;
    this.rlContainerX3MeasuringSwitcher = rlContainerX3MeasuringSwitcher;
    this.toolbar = toolbar;
    this.tvAboutApp = tvAboutApp;
    this.tvBpwEmail = tvBpwEmail;
    this.tvBpwSignIn = tvBpwSignIn;
    this.tvBpwUserName = tvBpwUserName;
    this.tvDataSource = tvDataSource;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceUpdate = tvDeviceUpdate;
    this.tvFactoryReset = tvFactoryReset;
    this.tvHelpCenter = tvHelpCenter;
    this.tvNewProducts = tvNewProducts;
    this.tvSwitchLabel = tvSwitchLabel;
    this.tvVisitWellue = tvVisitWellue;
    this.tvWifiConfig = tvWifiConfig;
    this.tvX3MeasuringInterval = tvX3MeasuringInterval;
    this.tvX3MeasuringIntervalValue = tvX3MeasuringIntervalValue;
    this.tvX3MeasuringSwitchLabel = tvX3MeasuringSwitchLabel;
  }

  /**
   * This satisfies ViewBinding. The covariant LinearLayout return type spares callers a cast when
   * they need layout-specific methods on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to resolve against
   * and the result is detached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BpwFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException after the layout has already been
   * inflated.
   */
  @NonNull
  public static BpwFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching. The inflater then returns the layout's
    // own root rather than the parent, while the parent, if given, still supplies layout
    // parameters for that root. Attaching is done separately below, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.bpw_fragment_settings, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, only after inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout and which contains every ID looked up
   * below. findViewById searches the root and all its descendants, so the views may sit at any
   * depth. It throws NullPointerException naming the first missing ID, or ClassCastException if a
   * found view has a different type than its field.
   */
  @NonNull
  public static BpwFragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the resource
    // ID whose lookup returned null. Each failed check jumps straight past the return to the error
    // at the end, instead of nesting forty-odd ifs.
    missingId: {
      // The lookups run in field order, not in layout order. When several views are missing, only
      // the earliest in this sequence is reported: if both btn_switch_btn and toolbar are absent,
      // the message names btn_switch_btn.
      id = R.id.btn_switch_btn;
      SwitchButton btnSwitchBtn = rootView.findViewById(id);
      if (btnSwitchBtn == null) {
        break missingId;
      }

      id = R.id.btn_x3_measuring_switch_btn;
      SwitchButton btnX3MeasuringSwitchBtn = rootView.findViewById(id);
      if (btnX3MeasuringSwitchBtn == null) {
        break missingId;
      }

      id = R.id.cl_container_user_info;
      ConstraintLayout clContainerUserInfo = rootView.findViewById(id);
      if (clContainerUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_bpw_user_ic;
      ImageView ivBpwUserIc = rootView.findViewById(id);
      if (ivBpwUserIc == null) {
        break missingId;
      }

      id = R.id.iv_btn_bpw_device_more;
      ImageView ivBtnBpwDeviceMore = rootView.findViewById(id);
      if (ivBtnBpwDeviceMore == null) {
        break missingId;
      }

      id = R.id.iv_x3_measuring_interval;
      ImageView ivX3MeasuringInterval = rootView.findViewById(id);
      if (ivX3MeasuringInterval == null) {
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

      id = R.id.rl_add_remote_view_be;
      RelativeLayout rlAddRemoteViewBe = rootView.findViewById(id);
      if (rlAddRemoteViewBe == null) {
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

      id = R.id.rl_container_new_products;
      RelativeLayout rlContainerNewProducts = rootView.findViewById(id);
      if (rlContainerNewProducts == null) {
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

      id = R.id.rl_container_wifi_config;
      RelativeLayout rlContainerWifiConfig = rootView.findViewById(id);
      if (rlContainerWifiConfig == null) {
        break missingId;
      }

      id = R.id.rl_container_x3_measuring_interval;
      RelativeLayout rlContainerX3MeasuringInterval = rootView.findViewById(id);
      if (rlContainerX3MeasuringInterval == null) {
        break missingId;
      }

      id = R.id.rl_container_x3_measuring_switcher;
      RelativeLayout rlContainerX3MeasuringSwitcher = rootView.findViewById(id);
      if (rlContainerX3MeasuringSwitcher == null) {
        break missingId;
      }

      // A view found under this ID but not built as a ConstraintLayout makes the assignment throw
      // ClassCastException, not the missing-ID error below.
      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_about_app;
      TextView tvAboutApp = rootView.findViewById(id);
      if (tvAboutApp == null) {
        break missingId;
      }

      id = R.id.tv_bpw_email;
      TextView tvBpwEmail = rootView.findViewById(id);
      if (tvBpwEmail == null) {
        break missingId;
      }

      id = R.id.tv_bpw_sign_in;
      TextView tvBpwSignIn = rootView.findViewById(id);
      if (tvBpwSignIn == null) {
        break missingId;
      }

      id = R.id.tv_bpw_user_name;
      TextView tvBpwUserName = rootView.findViewById(id);
      if (tvBpwUserName == null) {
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

      id = R.id.tv_new_products;
      TextView tvNewProducts = rootView.findViewById(id);
      if (tvNewProducts == null) {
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

      id = R.id.tv_wifi_config;
      TextView tvWifiConfig = rootView.findViewById(id);
      if (tvWifiConfig == null) {
        break missingId;
      }

      id = R.id.tv_x3_measuring_interval;
      TextView tvX3MeasuringInterval = rootView.findViewById(id);
      if (tvX3MeasuringInterval == null) {
        break missingId;
      }

      id = R.id.tv_x3_measuring_interval_value;
      TextView tvX3MeasuringIntervalValue = rootView.findViewById(id);
      if (tvX3MeasuringIntervalValue == null) {
        break missingId;
      }

      id = R.id.tv_x3_measuring_switch_label;
      TextView tvX3MeasuringSwitchLabel = rootView.findViewById(id);
      if (tvX3MeasuringSwitchLabel == null) {
        break missingId;
      }

      // This point is reached only when every lookup succeeded. The root is cast last, so a tree
      // whose root is not a LinearLayout fails with ClassCastException only after all its children
      // were found.
      return new BpwFragmentSettingsBinding((LinearLayout) rootView, btnSwitchBtn,
          btnX3MeasuringSwitchBtn, clContainerUserInfo, ivBpwUserIc, ivBtnBpwDeviceMore,
          ivX3MeasuringInterval, llContainerExport, llContainerGeneral, llContainerStatusConnected,
          rlAddNoBlue, rlAddRemoteViewBe, rlBuyAccessories, rlContainerAboutApp,
          rlContainerDeviceUpdate, rlContainerHelpCenter, rlContainerNewProducts,
          rlContainerSelectDevice, rlContainerSwitcher, rlContainerVisitWellue,
          rlContainerWifiConfig, rlContainerX3MeasuringInterval, rlContainerX3MeasuringSwitcher,
          toolbar, tvAboutApp, tvBpwEmail, tvBpwSignIn, tvBpwUserName, tvDataSource, tvDeviceName,
          tvDeviceUpdate, tvFactoryReset, tvHelpCenter, tvNewProducts, tvSwitchLabel, tvVisitWellue,
          tvWifiConfig, tvX3MeasuringInterval, tvX3MeasuringIntervalValue,
          tvX3MeasuringSwitchLabel);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into a name of
    // the form package:type/entry, ending for example in id/tv_device_name, so the message says
    // which view is missing. It throws Resources.NotFoundException if the ID is not in the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, matching the null that findViewById
    // returned for this ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
