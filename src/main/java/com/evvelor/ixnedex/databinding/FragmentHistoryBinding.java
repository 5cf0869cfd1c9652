/*
 * Binds the fragment_history layout: a LinearLayout root holding one ListView. Both inflate
 * methods inflate the layout detached, attach it by hand if asked, and end in bind. bind resolves
 * the list by id and throws a NullPointerException naming ex_ecg_list if it is missing.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.ixnedex.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView exEcgList;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull ListView exEcgList) {
    this.rootView = rootView;
    this.exEcgList = exEcgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root comes back. The addView below attaches it only
    // when attachToParent is true, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this error path can report is ex_ecg_list.
    missingId: {
      id = R.id.ex_ecg_list;
      ListView exEcgList = rootView.findViewById(id);
      if (exEcgList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, even when the
      // list was found.
      return new FragmentHistoryBinding((LinearLayout) rootView, exEcgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
