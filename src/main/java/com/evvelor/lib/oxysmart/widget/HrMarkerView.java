/*
 * Fills a chart marker popup with a rate value or a "--" placeholder, each followed by the x-axis
 * label of the highlighted entry, and shifts the popup up and left by an eighth of its size.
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

public class HrMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;

    private LineData mData;

    public HrMarkerView(Context context, int layoutResource, LineData data) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tvPrContent);

        this.format = new DecimalFormat("###");
        this.mData = data;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String str = "";
        // Entries tagged "invalid_mark" show "--" only when the second data set allows
        // highlighting; otherwise the text stays empty.
        if (e.getData().equals("invalid_mark")) {
            if (mData.getDataSetByIndex(1).isHighlightEnabled())
                str = "--\n" + mData.getXVals().get(e.getXIndex());
        } else {
            if (mData.getDataSetByIndex(0).isHighlightEnabled()) {
                // The "###" pattern drops decimals, so data "72.4" shows as "72/min".
                str = format.format(Float.parseFloat(e.getData().toString())) + "/min"
                        + "\n" + mData.getXVals().get(e.getXIndex());
            }
        }

        tvContent.setText(str);
    }

    @Override
    public int getXOffset(float xpos) {
        // A popup 80 pixels wide shifts left by 10 pixels.
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {
        return -(getHeight() / 8);
    }
}
