/*
 * Keeps typed references to the views of the activity_ex_devices layout, so callers read fields
 * instead of repeating findViewById. Both inflate overloads load the layout and pass its root to
 * bind. bind looks up four child views by id and stops at the first one it cannot find. Instances
 * come only from bind, because the constructor is private, and getRoot returns the outer
 * LinearLayout.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class ActivityExDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exActionBack;

  @NonNull
  public final ListView exDeviceList;

  @NonNull
  public final Toolbar exToolBar;

  @NonNull
  public final TextView exToolbarTitle;

  private ActivityExDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exActionBack, @NonNull ListView exDeviceList,
      @NonNull Toolbar exToolBar, @NonNull TextView exToolbarTitle) {
    // Stores the views without checking them, since bind has already found each one.
    this.rootView = rootView;
    this.exActionBack = exActionBack;
    this.exDeviceList = exDeviceList;
    this.exToolBar = exToolBar;
    this.exToolbarTitle = exToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ex_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried. For
    // example, if ex_action_back and ex_device_list are found but ex_toolBar is not, the message
    // below names ex_toolBar.
    missingId: {
      id = R.id.ex_action_back;
      LinearLayout exActionBack = rootView.findViewById(id);
      if (exActionBack == null) {
        break missingId;
      }

      id = R.id.ex_device_list;
      ListView exDeviceList = rootView.findViewById(id);
      if (exDeviceList == null) {
        break missingId;
      }

      id = R.id.ex_toolBar;
      Toolbar exToolBar = rootView.findViewById(id);
      if (exToolBar == null) {
        break missingId;
      }

      id = R.id.ex_toolbar_title;
      TextView exToolbarTitle = rootView.findViewById(id);
      if (exToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityExDevicesBinding((LinearLayout) rootView, exActionBack, exDeviceList,
          exToolBar, exToolbarTitle);
    }
    // Turns the numeric id into its resource name so the exception shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
