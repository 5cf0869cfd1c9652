package com.sahooz.library.countrypicker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a letter header row; the row's view is the TextView itself (layout item_letter).
 */
public class LetterHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public LetterHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }
}
