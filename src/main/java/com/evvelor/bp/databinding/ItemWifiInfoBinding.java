/*
 * Binds the item_wifi_info layout, a ConstraintLayout root holding a name TextView and two
 * ImageViews, to typed fields. bind looks up the three child IDs in order and throws with the
 * first one absent. The fourth field needs no lookup because it is the root itself.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class ItemWifiInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemWifiName;

  @NonNull
  public final ImageView ivWifiSecurityState;

  @NonNull
  public final ImageView ivWifiStrength;

  /**
   * Same object as rootView: bind assigns the root to it, so it is public access to the root under
   * another name and can never be missing.
   */
  @NonNull
  public final ConstraintLayout msgItem;

  private ItemWifiInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemWifiName,
      @NonNull ImageView ivWifiSecurityState, @NonNull ImageView ivWifiStrength,
      @NonNull ConstraintLayout msgItem) {
    this.rootView = rootView;
    this.itemWifiName = itemWifiName;
    this.ivWifiSecurityState = ivWifiSecurityState;
    this.ivWifiStrength = ivWifiStrength;
    this.msgItem = msgItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams; a caller
    // that passes the parent with attachToParent false gets them resolved without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wifi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.item_wifi_name;
      TextView itemWifiName = rootView.findViewById(id);
      if (itemWifiName == null) {
        break missingId;
      }

      id = R.id.iv_wifi_security_state;
      ImageView ivWifiSecurityState = rootView.findViewById(id);
      if (ivWifiSecurityState == null) {
        break missingId;
      }

      id = R.id.iv_wifi_strength;
      ImageView ivWifiStrength = rootView.findViewById(id);
      if (ivWifiStrength == null) {
        break missingId;
      }

      // No findViewById call and no null check here, because the root is reused; a root that is
      // not a ConstraintLayout fails at this cast with ClassCastException.
      ConstraintLayout msgItem = (ConstraintLayout) rootView;

      return new ItemWifiInfoBinding((ConstraintLayout) rootView, itemWifiName, ivWifiSecurityState,
          ivWifiStrength, msgItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
