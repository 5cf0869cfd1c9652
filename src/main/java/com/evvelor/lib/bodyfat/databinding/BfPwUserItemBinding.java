/*
 * Binds the bf_pw_user_item layout, whose root is itself the only bound view. bind casts the root
 * to TextView and stores that same object as both rootView and tvBfUserItem, so no child lookup
 * can fail.
 */
package com.evvelor.lib.bodyfat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.lib.bodyfat.R;

import java.util.Objects;

public final class BfPwUserItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so this field and getRoot return the identical view.
   */
  @NonNull
  public final TextView tvBfUserItem;

  private BfPwUserItemBinding(@NonNull TextView rootView, @NonNull TextView tvBfUserItem) {
    this.rootView = rootView;
    this.tvBfUserItem = tvBfUserItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BfPwUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfPwUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_pw_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfPwUserItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView before any cast; a non-null
    // root that is not a TextView throws ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");

    TextView tvBfUserItem = (TextView) rootView;

    return new BfPwUserItemBinding((TextView) rootView, tvBfUserItem);
  }
}
