/*
 * Looks up and holds the views of the activity_be_burn_config layout. inflate builds the view tree
 * and passes it to bind, which finds each required view by id and fails with a
 * NullPointerException naming the first id it cannot find. The private constructor is reached only
 * through bind, so every public field of a returned object is non-null.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.evvelor.bp.R;

/**
 * A view binding class for the layout file res/layout/activity_be_burn_config.xml.
 */
public final class ActivityBeBurnConfigBinding implements ViewBinding {
  /**
   * The root of the inflated layout; bind casts the given view to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionConfirm;

  @NonNull
  public final LinearLayout beActionBack;

  @NonNull
  public final Toolbar beEcgDetailToolBar;

  @NonNull
  public final TextView beToolbarTitle;

  @NonNull
  public final EditText branchCodeInput;

  @NonNull
  public final TextView branchCodeInputTitle;

  @NonNull
  public final EditText hwInput;

  @NonNull
  public final TextView hwInputTitle;

  @NonNull
  public final EditText snInput;

  @NonNull
  public final ImageView snScanner;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private ActivityBeBurnConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionConfirm, @NonNull LinearLayout beActionBack,
      @NonNull Toolbar beEcgDetailToolBar, @NonNull TextView beToolbarTitle,
      @NonNull EditText branchCodeInput, @NonNull TextView branchCodeInputTitle,
      @NonNull EditText hwInput, @NonNull TextView hwInputTitle, @NonNull EditText snInput,
      @NonNull ImageView snScanner) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.beActionBack = beActionBack;
    this.beEcgDetailToolBar = beEcgDetailToolBar;
    this.beToolbarTitle = beToolbarTitle;
    this.branchCodeInput = branchCodeInput;
    this.branchCodeInputTitle = branchCodeInputTitle;
    this.hwInput = hwInput;
    this.hwInputTitle = hwInputTitle;
    this.snInput = snInput;
    this.snScanner = snScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeBurnConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeBurnConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; the parent, if any, only supplies layout
    // params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_be_burn_config, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent in that case ends in a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeBurnConfigBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching its
    // end means all ten views were found.
    missingId: {
      id = R.id.action_confirm;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type, so a view of another type with this id throws ClassCastException rather than being
      // treated as missing.
      MaterialButton actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.be_action_back;
      LinearLayout beActionBack = rootView.findViewById(id);
      if (beActionBack == null) {
        break missingId;
      }

      id = R.id.be_ecg_detail_toolBar;
      Toolbar beEcgDetailToolBar = rootView.findViewById(id);
      if (beEcgDetailToolBar == null) {
        break missingId;
      }

      id = R.id.be_toolbar_title;
      TextView beToolbarTitle = rootView.findViewById(id);
      if (beToolbarTitle == null) {
        break missingId;
      }

      id = R.id.branch_code_input;
      EditText branchCodeInput = rootView.findViewById(id);
      if (branchCodeInput == null) {
        break missingId;
      }

      id = R.id.branch_code_input_title;
      TextView branchCodeInputTitle = rootView.findViewById(id);
      if (branchCodeInputTitle == null) {
        break missingId;
      }

      id = R.id.hw_input;
      EditText hwInput = rootView.findViewById(id);
      if (hwInput == null) {
        break missingId;
      }

      id = R.id.hw_input_title;
      TextView hwInputTitle = rootView.findViewById(id);
      if (hwInputTitle == null) {
        break missingId;
      }

      id = R.id.sn_input;
      EditText snInput = rootView.findViewById(id);
      if (snInput == null) {
        break missingId;
      }

      id = R.id.sn_scanner;
      ImageView snScanner = rootView.findViewById(id);
      if (snScanner == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is given a root that is not a
      // LinearLayout.
      return new ActivityBeBurnConfigBinding((LinearLayout) rootView, actionConfirm, beActionBack,
          beEcgDetailToolBar, beToolbarTitle, branchCodeInput, branchCodeInputTitle, hwInput,
          hwInputTitle, snInput, snScanner);
    }
    // Turns the numeric id into its full resource name, in package:id/sn_input form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
