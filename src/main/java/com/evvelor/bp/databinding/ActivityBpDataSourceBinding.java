/*
 * Holds the views of the activity_bp_data_source layout, whose root LinearLayout also serves as
 * the activityDeviceList field. inflate builds the tree, and bind finds the other four views by
 * id. bind throws a NullPointerException naming the first of those four that it does not find.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

/**
 * A view binding class for the layout file res/layout/activity_bp_data_source.xml.
 */
public final class ActivityBpDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout activityDeviceList;

  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final Toolbar beBpDetailToolBar;

  @NonNull
  public final TextView beToolbarTitle;

  @NonNull
  public final RecyclerView rvDeviceModelList;

  private ActivityBpDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDeviceList, @NonNull LinearLayout beActionBack,
      @NonNull Toolbar beBpDetailToolBar, @NonNull TextView beToolbarTitle,
      @NonNull RecyclerView rvDeviceModelList) {
    this.rootView = rootView;
    this.activityDeviceList = activityDeviceList;
    this.beActionBack = beActionBack;
    this.beBpDetailToolBar = beBpDetailToolBar;
    this.beToolbarTitle = beToolbarTitle;
    this.rvDeviceModelList = rvDeviceModelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBpDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bp_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpDataSourceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by lookup, so it can never take the missing-id path; a
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout activityDeviceList = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves the failing id in it for the message
      // below.
      id = R.id.be_action_back;
      LinearLayout beActionBack = rootView.findViewById(id);
      if (beActionBack == null) {
        break missingId;
      }

      id = R.id.be_bp_detail_toolBar;
      Toolbar beBpDetailToolBar = rootView.findViewById(id);
      if (beBpDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_toolbar_title;
      TextView beToolbarTitle = rootView.findViewById(id);
      if (beToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rv_device_model_list;
      // The RecyclerView is only found here; this class gives it no adapter or layout manager.
      RecyclerView rvDeviceModelList = rootView.findViewById(id);
      if (rvDeviceModelList == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as activityDeviceList.
      return new ActivityBpDataSourceBinding((LinearLayout) rootView, activityDeviceList,
          beActionBack, beBpDetailToolBar, beToolbarTitle, rvDeviceModelList);
    }
    // Reached only by a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
