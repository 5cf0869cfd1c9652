/*
 * Each time the chart highlights an entry, fills one TextView with two lines: the value and the x
 * label at the entry's index. It also offsets the marker from the touch point.
 */
package com.evvelor.lib.oxysmart.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.evvelor.lib.oxysmart.R;

import java.text.DecimalFormat;

/**
 * Chart marker of the SpO2 chart: the highlighted SpO2 percentage and its x label.
 */
public class SpO2MarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;

    private LineData mData;

    public SpO2MarkerView(Context context, int layoutResource, LineData data) {
        super(context, layoutResource);

        // The layout passed in must contain a view with the id tvContent.
        tvContent = findViewById(R.id.tvContent);

        // "###" prints no decimals, e.g. 97.6 becomes "98".
        this.format = new DecimalFormat("###");
        this.mData = data;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // "invalid_mark" entries show "--" and follow dataset 1's highlight flag; the others follow
        // dataset 0.
        String str = "";
        if (e.getData().equals("invalid_mark")) {
            if (mData.getDataSetByIndex(1).isHighlightEnabled())
                str = "--\n" + mData.getXVals().get(e.getXIndex());
        } else {
            if (mData.getDataSetByIndex(0).isHighlightEnabled()) {
                str = format.format(e.getVal()) + "%" + "\n" + mData.getXVals().get(e.getXIndex());
            }
        }

        // The text stays empty when the matching dataset has highlighting off, so the marker shows
        // no text.
        tvContent.setText(str);
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifts the marker left by an eighth of its own width, so a 160 px marker moves 20 px;
        // getYOffset does the same upward using its height.
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {
        return -(getHeight() / 8);
    }
}
