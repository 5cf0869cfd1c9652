/*
 * Gives typed access to the ckpod_activity_data_source layout, whose LinearLayout root holds a
 * toolbar RelativeLayout, a LinearLayout named linHelpBack and a RecyclerView. inflate inflates
 * the layout and passes the root to bind. bind finds each child by ID and builds the object, or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodActivityDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityDeviceList;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * The constructor is private so that only bind, after its null checks, can create an instance.
   */
  private CkpodActivityDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDeviceList, @NonNull LinearLayout linHelpBack,
      @NonNull RecyclerView rvDeviceList, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.activityDeviceList = activityDeviceList;
    this.linHelpBack = linHelpBack;
    this.rvDeviceList = rvDeviceList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodActivityDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodActivityDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated first and attached afterwards, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ckpod_activity_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodActivityDataSourceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root itself fills activityDeviceList, so it is never looked up and cannot be reported
      // missing. The same view is stored twice, as rootView and as activityDeviceList.
      LinearLayout activityDeviceList = (LinearLayout) rootView;

      id = R.id.lin_help_back;
      LinearLayout linHelpBack = (LinearLayout) rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.rv_device_list;
      RecyclerView rvDeviceList = (RecyclerView) rootView.findViewById(id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = (RelativeLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups found their views.
      return new CkpodActivityDataSourceBinding((LinearLayout) rootView, activityDeviceList,
          linHelpBack, rvDeviceList, toolbar);
    }
    // id holds the last ID tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
