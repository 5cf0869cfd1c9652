/*
 * Marker popup for a line chart with two data sets. Its text depends on the tag stored as each
 * entry's data and on whether the matching data set has highlighting on, and the popup is drawn up
 * and to the left of the touched point.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.evvelor.lib.jalrelia.R;
import com.evvelor.lib.jalrelia.utils.LogTool;

import java.text.DecimalFormat;

public class SpO2MarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;
    private LineData mData;

    public SpO2MarkerView(Context context, int layoutResource,LineData lineData) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        format = new DecimalFormat("###");
        this.mData = lineData;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every entry needs a data tag, since equals is called on it. Invalid marks follow data
        // set 1's highlight switch, and ordinary readings follow data set 0's.
        if(e.getData().equals("invalid_mark")){
            if(mData.getDataSetByIndex(1).isHighlightEnabled()){
                tvContent.setText("--" + "\n" + mData.getXVals().get(e.getXIndex()));
            }else{
                tvContent.setText("");
            }
        }else if(e.getData().equals("vibrate_mark")){

            tvContent.setText("");
        }else{
            if(mData.getDataSetByIndex(0).isHighlightEnabled()){
                // The pattern drops decimals, so 97.6 shows as 98% above the x label.
                tvContent.setText(format.format(e.getVal()) + "%" + "\n" + mData.getXVals().get(e.getXIndex()));
            }else{
                tvContent.setText("");
            }
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // A 160-pixel-wide marker is shifted 20 pixels left.
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {
        LogTool.d("ypos--" + ypos);
        return -(getHeight() / 8);
    }
}
