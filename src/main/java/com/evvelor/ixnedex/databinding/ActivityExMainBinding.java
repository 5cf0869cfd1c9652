/*
 * Keeps typed references to the activity_ex_main layout: a toolbar, its title, a NoScrollViewPager
 * and a nested ExBnveBinding. inflate loads the layout and passes its root to bind. bind looks up
 * each part by id and wraps the ex_bnve view in its own binding before checking the rest. Any
 * missing id stops the process with an exception that names that id.
 */
package com.evvelor.ixnedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evvelor.baselib.view.NoScrollViewPager;
import com.evvelor.ixnedex.R;

public final class ActivityExMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExBnveBinding exBnve;

  @NonNull
  public final Toolbar exToolBar;

  @NonNull
  public final TextView exToolbarTitle;

  @NonNull
  public final NoScrollViewPager exViewPager;

  private ActivityExMainBinding(@NonNull LinearLayout rootView, @NonNull ExBnveBinding exBnve,
      @NonNull Toolbar exToolBar, @NonNull TextView exToolbarTitle,
      @NonNull NoScrollViewPager exViewPager) {
    // Stores the parts that bind has already found and wrapped.
    this.rootView = rootView;
    this.exBnve = exBnve;
    this.exToolBar = exToolBar;
    this.exToolbarTitle = exToolbarTitle;
    this.exViewPager = exViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding the view happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ex_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ex_bnve;
      // Looked up as a plain View because it is handed whole to ExBnveBinding.bind instead of
      // being used directly.
      View exBnve = rootView.findViewById(id);
      if (exBnve == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it exists even if a later view
      // turns out to be missing and this method then throws.
      ExBnveBinding binding_exBnve = ExBnveBinding.bind(exBnve);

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

      id = R.id.ex_viewPager;
      NoScrollViewPager exViewPager = rootView.findViewById(id);
      if (exViewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityExMainBinding((LinearLayout) rootView, binding_exBnve, exToolBar,
          exToolbarTitle, exViewPager);
    }
    // Runs only after a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
