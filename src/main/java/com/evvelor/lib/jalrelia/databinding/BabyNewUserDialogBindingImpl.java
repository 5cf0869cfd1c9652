/*
 * Binds the baby new-user dialog layout, whose only binding work is turning seeMore into a
 * tappable link. It takes no variables and observes no fields, so its one dirty bit, 0x1, is
 * raised only by invalidateAll and the field's starting value. The first executeBindings after
 * construction sets the link text and movement method, and later passes do nothing unless
 * invalidateAll is called again.
 */
package com.evvelor.lib.jalrelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvelor.lib.jalrelia.R;

public class BabyNewUserDialogBindingImpl extends BabyNewUserDialogBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views with ids but no expressions, in slots 2 to 8; slot 1 is seeMore and slot 0 the root
    // LinearLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tip_title, 2);
    sViewsWithIds.put(R.id.textmsg, 3);
    sViewsWithIds.put(R.id.baby_tip_image, 4);
    sViewsWithIds.put(R.id.indicator, 5);
    sViewsWithIds.put(R.id.buttons_container, 6);
    sViewsWithIds.put(R.id.btn_negative, 7);
    sViewsWithIds.put(R.id.btn_positive, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public BabyNewUserDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the eight views of the superclass plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private BabyNewUserDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // seeMore is the only view with an expression, so it and the root are the only views whose
    // tags are cleared.
    this.seeMore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id and value are accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so every id falls to the default case.
    switch (localFieldId) {
      default:
        return false;
    }
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // LinkMovementMethod is what lets the anchor react to taps; without it the link text shows
        // but does nothing when touched.
        this.seeMore.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        // The localized see_more string becomes the anchor text, and Html.fromHtml turns the
        // markup into styled text with a link span.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeMore, android.text.Html.fromHtml(java.lang.String.format("<a href='https://vendor.example/pages/babyo2-wearing-ways'>%s</a>", seeMore.getResources().getString(R.string.see_more))));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
