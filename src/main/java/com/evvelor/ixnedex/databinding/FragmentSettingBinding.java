/*
 * Gives typed access to the views of the fragment_setting layout. Either inflate overload builds
 * the layout and hands its root to bind. bind looks up thirteen children by id in a fixed order
 * and, only if all are found, passes them with the root to the private constructor. So a binding
 * either exists with every field set or is never created, because bind throws at the first missing
 * id.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; each public field was found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exSettingsDeviceName;

  @NonNull
  public final RelativeLayout rlAddNoBlue;

  @NonNull
  public final RelativeLayout rlAddRemoteViewIxnedex;

  @NonNull
  public final RelativeLayout rlBuyAccessories;

  @NonNull
  public final RelativeLayout rlContainerAboutApp;

  @NonNull
  public final RelativeLayout rlContainerDataSource;

  @NonNull
  public final RelativeLayout rlContainerHelpCenter;

  @NonNull
  public final RelativeLayout rlContainerVisitWellue;

  @NonNull
  public final RelativeLayout rlNewProducts;

  @NonNull
  public final TextView tvAboutApp;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvVisitWellue;

  /**
   * Private so only bind creates instances, which is what keeps the non-null fields true; it
   * stores references and checks nothing.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exSettingsDeviceName, @NonNull RelativeLayout rlAddNoBlue,
      @NonNull RelativeLayout rlAddRemoteViewIxnedex, @NonNull RelativeLayout rlBuyAccessories,
      @NonNull RelativeLayout rlContainerAboutApp, @NonNull RelativeLayout rlContainerDataSource,
      @NonNull RelativeLayout rlContainerHelpCenter, @NonNull RelativeLayout rlContainerVisitWellue,
      @NonNull RelativeLayout rlNewProducts, @NonNull TextView tvAboutApp,
      @NonNull TextView tvDataSource, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvVisitWellue) {
    this.rootView = rootView;
    this.exSettingsDeviceName = exSettingsDeviceName;
    this.rlAddNoBlue = rlAddNoBlue;
    this.rlAddRemoteViewIxnedex = rlAddRemoteViewIxnedex;
    this.rlBuyAccessories = rlBuyAccessories;
    this.rlContainerAboutApp = rlContainerAboutApp;
    this.rlContainerDataSource = rlContainerDataSource;
    this.rlContainerHelpCenter = rlContainerHelpCenter;
    this.rlContainerVisitWellue = rlContainerVisitWellue;
    this.rlNewProducts = rlNewProducts;
    this.tvAboutApp = tvAboutApp;
    this.tvDataSource = tvDataSource;
    this.tvHelpCenter = tvHelpCenter;
    this.tvVisitWellue = tvVisitWellue;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; a non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the thirteen ids, since findViewById searches rootView
   * and its descendants. The root must also be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the failing view; e.g. if
      // ex_settings_device_name is found but rl_add_no_blue is not, id ends as
      // R.id.rl_add_no_blue.
      id = R.id.ex_settings_device_name;
      TextView exSettingsDeviceName = rootView.findViewById(id);
      if (exSettingsDeviceName == null) {
        break missingId;
      }

      id = R.id.rl_add_no_blue;
      RelativeLayout rlAddNoBlue = rootView.findViewById(id);
      if (rlAddNoBlue == null) {
        break missingId;
      }

      id = R.id.rl_add_remote_view_ixnedex;
      RelativeLayout rlAddRemoteViewIxnedex = rootView.findViewById(id);
      if (rlAddRemoteViewIxnedex == null) {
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

      id = R.id.rl_container_data_source;
      RelativeLayout rlContainerDataSource = rootView.findViewById(id);
      if (rlContainerDataSource == null) {
        break missingId;
      }

      id = R.id.rl_container_help_center;
      RelativeLayout rlContainerHelpCenter = rootView.findViewById(id);
      if (rlContainerHelpCenter == null) {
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

      id = R.id.tv_help_center;
      TextView tvHelpCenter = rootView.findViewById(id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tv_visit_wellue;
      TextView tvVisitWellue = rootView.findViewById(id);
      if (tvVisitWellue == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block, so every argument is non-null.
      return new FragmentSettingBinding((LinearLayout) rootView, exSettingsDeviceName, rlAddNoBlue,
          rlAddRemoteViewIxnedex, rlBuyAccessories, rlContainerAboutApp, rlContainerDataSource,
          rlContainerHelpCenter, rlContainerVisitWellue, rlNewProducts, tvAboutApp, tvDataSource,
          tvHelpCenter, tvVisitWellue);
    }
    // Converts the id to its package:type/entry resource name, so the message names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
