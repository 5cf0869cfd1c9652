/*
 * Binds the view tree of layout bp_pdf_reprot_item to typed fields: a RelativeLayout root, one
 * LinearLayout and twelve TextViews found by id. Either inflate overload builds the tree and
 * passes it to bind. bind looks up each required id below the root and hands the results to the
 * private constructor, so an instance exists only once all thirteen views are found. The public
 * final fields give direct access to those views, and getRoot returns the whole tree for attaching
 * or display.
 */
package com.evvelor.bp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvelor.bp.R;

public final class BpPdfReprotItemBinding implements ViewBinding {
  /**
   * Kept private so that getRoot, typed as RelativeLayout, is the single accessor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout historyListItem;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemNote;

  @NonNull
  public final TextView tvItemBp;

  @NonNull
  public final TextView tvItemMap;

  @NonNull
  public final TextView tvItemMapMg;

  @NonNull
  public final TextView tvItemPp;

  @NonNull
  public final TextView tvItemPpMg;

  @NonNull
  public final TextView tvItemPr;

  @NonNull
  public final TextView tvTitleBp;

  @NonNull
  public final TextView tvTitleMap;

  @NonNull
  public final TextView tvTitlePp;

  @NonNull
  public final TextView tvTitlePr;

  /**
   * Called only from bind after every lookup has succeeded, so each field is non-null. Most
   * parameters share the TextView type, so swapping two in bind would still compile but would wire
   * fields to the wrong views.
   */
  private BpPdfReprotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout historyListItem, @NonNull TextView itemDate,
      @NonNull TextView itemNote, @NonNull TextView tvItemBp, @NonNull TextView tvItemMap,
      @NonNull TextView tvItemMapMg, @NonNull TextView tvItemPp, @NonNull TextView tvItemPpMg,
      @NonNull TextView tvItemPr, @NonNull TextView tvTitleBp, @NonNull TextView tvTitleMap,
      @NonNull TextView tvTitlePp, @NonNull TextView tvTitlePr) {
    this.rootView = rootView;
    this.historyListItem = historyListItem;
    this.itemDate = itemDate;
    this.itemNote = itemNote;
    this.tvItemBp = tvItemBp;
    this.tvItemMap = tvItemMap;
    this.tvItemMapMg = tvItemMapMg;
    this.tvItemPp = tvItemPp;
    this.tvItemPpMg = tvItemPpMg;
    this.tvItemPr = tvItemPr;
    this.tvTitleBp = tvTitleBp;
    this.tvTitleMap = tvTitleMap;
    this.tvTitlePp = tvTitlePp;
    this.tvTitlePr = tvTitlePr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BpPdfReprotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BpPdfReprotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can create layout params for
    // the root from it; attaching is done by hand just after.
    View root = inflater.inflate(R.layout.bp_pdf_reprot_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BpPdfReprotItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a view is missing the break leaves the labeled block with id
    // naming that view; the first missing id in this order is the one reported.
    int id;
    missingId: {
      id = R.id.history_list_item;
      LinearLayout historyListItem = rootView.findViewById(id);
      if (historyListItem == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = rootView.findViewById(id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_note;
      TextView itemNote = rootView.findViewById(id);
      if (itemNote == null) {
        break missingId;
      }

      id = R.id.tv_item_bp;
      TextView tvItemBp = rootView.findViewById(id);
      if (tvItemBp == null) {
        break missingId;
      }

      id = R.id.tv_item_map;
      TextView tvItemMap = rootView.findViewById(id);
      if (tvItemMap == null) {
        break missingId;
      }

      id = R.id.tv_item_map_mg;
      TextView tvItemMapMg = rootView.findViewById(id);
      if (tvItemMapMg == null) {
        break missingId;
      }

      id = R.id.tv_item_pp;
      TextView tvItemPp = rootView.findViewById(id);
      if (tvItemPp == null) {
        break missingId;
      }

      id = R.id.tv_item_pp_mg;
      TextView tvItemPpMg = rootView.findViewById(id);
      if (tvItemPpMg == null) {
        break missingId;
      }

      id = R.id.tv_item_pr;
      TextView tvItemPr = rootView.findViewById(id);
      if (tvItemPr == null) {
        break missingId;
      }

      id = R.id.tv_title_bp;
      TextView tvTitleBp = rootView.findViewById(id);
      if (tvTitleBp == null) {
        break missingId;
      }

      id = R.id.tv_title_map;
      TextView tvTitleMap = rootView.findViewById(id);
      if (tvTitleMap == null) {
        break missingId;
      }

      id = R.id.tv_title_pp;
      TextView tvTitlePp = rootView.findViewById(id);
      if (tvTitlePp == null) {
        break missingId;
      }

      id = R.id.tv_title_pr;
      TextView tvTitlePr = rootView.findViewById(id);
      if (tvTitlePr == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new BpPdfReprotItemBinding((RelativeLayout) rootView, historyListItem, itemDate,
          itemNote, tvItemBp, tvItemMap, tvItemMapMg, tvItemPp, tvItemPpMg, tvItemPr, tvTitleBp,
          tvTitleMap, tvTitlePp, tvTitlePr);
    }
    // Reached only through a break; the numeric id becomes its full resource name in
    // package:id/entry form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
