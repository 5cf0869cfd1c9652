/*
 * Binds the temperature unit screen's layout: a toolbar with a back container and a title, plus a
 * RecyclerView. inflate produces the tree, optionally adds it to the given parent, and passes it
 * to bind. bind checks the four children by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root is cast to LinearLayout and kept as the result of
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class CkpodActivityTempUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linHelpBack;

  @NonNull
  public final RecyclerView rvTempUnitValues;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Private constructor; the only caller is bind, so each child field is set only after its lookup
   * returned a view.
   */
  private CkpodActivityTempUnitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linHelpBack, @NonNull RecyclerView rvTempUnitValues,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.linHelpBack = linHelpBack;
    this.rvTempUnitValues = rvTempUnitValues;
    this.toolbar = toolbar;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CkpodActivityTempUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CkpodActivityTempUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attachment, because the flag passed is false. The
    // attachToParent flag then decides on addView, which throws a NullPointerException when parent
    // is null.
    View root = inflater.inflate(R.layout.ckpod_activity_temp_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CkpodActivityTempUnitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Order matters for error reporting: with several ids absent, the earliest in this sequence
      // is the one named.
      id = R.id.lin_help_back;
      LinearLayout linHelpBack = rootView.findViewById(id);
      if (linHelpBack == null) {
        break missingId;
      }

      id = R.id.rv_temp_unit_values;
      RecyclerView rvTempUnitValues = rootView.findViewById(id);
      if (rvTempUnitValues == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException even after
      // all four lookups succeed.
      return new CkpodActivityTempUnitBinding((LinearLayout) rootView, linHelpBack, rvTempUnitValues,
          toolbar, tvDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
