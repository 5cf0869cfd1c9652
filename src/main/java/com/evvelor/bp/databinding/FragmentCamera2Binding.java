/*
 * Binds the fragment_camera2 layout, whose root is a FrameLayout, to its two child views: an
 * ImageView and an AutoFitTextureView. Each inflate overload builds the tree and passes it to
 * bind, which looks up photo_img and then texture, throwing with the first one not found.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;
import com.evvelor.bpm.nonblue.AutoFitTextureView;

public final class FragmentCamera2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoImg;

  /**
   * Declared as AutoFitTextureView, so bind throws ClassCastException if the texture ID resolves
   * to a different view class.
   */
  @NonNull
  public final AutoFitTextureView texture;

  private FragmentCamera2Binding(@NonNull FrameLayout rootView, @NonNull ImageView photoImg,
      @NonNull AutoFitTextureView texture) {
    this.rootView = rootView;
    this.photoImg = photoImg;
    this.texture = texture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamera2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.photo_img;
      ImageView photoImg = rootView.findViewById(id);
      if (photoImg == null) {
        break missingId;
      }

      id = R.id.texture;
      AutoFitTextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the layout root to be a FrameLayout.
      return new FragmentCamera2Binding((FrameLayout) rootView, photoImg, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
