/*
 * Binds the bpm_share_detail layout to typed, final fields. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up nine descendant views by id and passes them,
 * with the root, to a private constructor that stores them. A binding exists only when every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could not
 * find.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bp.widget.BeBpResultView;

/**
 * Instances are created only by bind, through the private constructor, so every field below refers
 * to a view that was actually found, and none of them is reassigned afterwards.
 */
public final class BpmShareDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BeBpResultView beBpResultView;

  @NonNull
  public final LinearLayout llContainerTop;

  @NonNull
  public final LinearLayout rlContainerTop;

  @NonNull
  public final TextView tvDetailBpmBpValue;

  @NonNull
  public final TextView tvDetailBpmNote;

  @NonNull
  public final TextView tvDetailBpmPp;

  @NonNull
  public final TextView tvDetailBpmPrValue;

  @NonNull
  public final TextView tvTopDetailTime;

  @NonNull
  public final TextView tvTopUserName;

  private BpmShareDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BeBpResultView beBpResultView, @NonNull LinearLayout llContainerTop,
      @NonNull LinearLayout rlContainerTop, @NonNull TextView tvDetailBpmBpValue,
      @NonNull TextView tvDetailBpmNote, @NonNull TextView tvDetailBpmPp,
      @NonNull TextView tvDetailBpmPrValue, @NonNull TextView tvTopDetailTime,
      @NonNull TextView tvTopUserName) {
    this.rootView = rootView;
    this.beBpResultView = beBpResultView;
    this.llContainerTop = llContainerTop;
    this.rlContainerTop = rlContainerTop;
    this.tvDetailBpmBpValue = tvDetailBpmBpValue;
    this.tvDetailBpmNote = tvDetailBpmNote;
    this.tvDetailBpmPp = tvDetailBpmPp;
    this.tvDetailBpmPrValue = tvDetailBpmPrValue;
    this.tvTopDetailTime = tvTopDetailTime;
    this.tvTopUserName = tvTopUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpmShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until a caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpmShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build the root's layout
    // params from the parent, yet still return the layout's own root; attaching at this point
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.bpm_share_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws a
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpmShareDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing id in
    // this name-sorted order; for example, if tv_detail_bpm_note is absent, four lookups succeed
    // and the fifth breaks with that id.
    missingId: {
      id = R.id.be_bp_result_view;
      BeBpResultView beBpResultView = rootView.findViewById(id);
      if (beBpResultView == null) {
        break missingId;
      }

      id = R.id.ll_container_top;
      LinearLayout llContainerTop = rootView.findViewById(id);
      if (llContainerTop == null) {
        break missingId;
      }

      id = R.id.rl_container_top;
      LinearLayout rlContainerTop = rootView.findViewById(id);
      if (rlContainerTop == null) {
        break missingId;
      }

      id = R.id.tv_detail_bpm_bp_value;
      TextView tvDetailBpmBpValue = rootView.findViewById(id);
      if (tvDetailBpmBpValue == null) {
        break missingId;
      }

      id = R.id.tv_detail_bpm_note;
      TextView tvDetailBpmNote = rootView.findViewById(id);
      if (tvDetailBpmNote == null) {
        break missingId;
      }

      id = R.id.tv_detail_bpm_pp;
      TextView tvDetailBpmPp = rootView.findViewById(id);
      if (tvDetailBpmPp == null) {
        break missingId;
      }

      id = R.id.tv_detail_bpm_pr_value;
      TextView tvDetailBpmPrValue = rootView.findViewById(id);
      if (tvDetailBpmPrValue == null) {
        break missingId;
      }

      id = R.id.tv_top_detail_time;
      TextView tvTopDetailTime = rootView.findViewById(id);
      if (tvTopDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_top_user_name;
      TextView tvTopUserName = rootView.findViewById(id);
      if (tvTopUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups return views; the cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new BpmShareDetailBinding((LinearLayout) rootView, beBpResultView, llContainerTop,
          rlContainerTop, tvDetailBpmBpValue, tvDetailBpmNote, tvDetailBpmPp, tvDetailBpmPrValue,
          tvTopDetailTime, tvTopUserName);
    }
    // getResourceName returns the full package:id/entry form, so the message ends with a name such
    // as id/tv_top_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
