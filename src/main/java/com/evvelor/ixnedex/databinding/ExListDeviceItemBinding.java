/*
 * Binds the ex_list_device_item layout: a LinearLayout root with an inner LinearLayout item and a
 * name TextView. Both inflate paths end in bind, which resolves the two children by id and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class ExListDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exDeviceListItem;

  @NonNull
  public final TextView exDeviceListName;

  private ExListDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exDeviceListItem, @NonNull TextView exDeviceListName) {
    this.rootView = rootView;
    this.exDeviceListItem = exDeviceListItem;
    this.exDeviceListName = exDeviceListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExListDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExListDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root. The manual addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ex_list_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExListDeviceItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById also checks the view it is called on. If the root itself carries this id,
      // exDeviceListItem is the same object as the root.
      id = R.id.ex_device_list_item;
      LinearLayout exDeviceListItem = rootView.findViewById(id);
      if (exDeviceListItem == null) {
        break missingId;
      }

      // This lookup runs only after the item was found. If both views are missing, the message
      // names ex_device_list_item.
      id = R.id.ex_device_list_name;
      TextView exDeviceListName = rootView.findViewById(id);
      if (exDeviceListName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ExListDeviceItemBinding((LinearLayout) rootView, exDeviceListItem, exDeviceListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
