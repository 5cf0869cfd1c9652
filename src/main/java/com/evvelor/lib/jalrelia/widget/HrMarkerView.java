/*
 * Chart marker that shows the highlighted heart-rate entry as a per-minute value over its x label,
 * picked by the entry's data tag. Offsets move it up and left by an eighth of its size.
 */
package com.evvelor.lib.jalrelia.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.evvelor.lib.jalrelia.R;

import java.text.DecimalFormat;

public class HrMarkerView extends MarkerView {

    private TextView tvContent;
    private LineData mData;
    private DecimalFormat format = new DecimalFormat("###");


    public HrMarkerView(Context context, int layoutResource, LineData data) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
        mData = data;
    }

    /**
     * "invalid_mark" shows "--" only if data set 1 allows highlighting, and "vibrate_mark" shows
     * nothing. Other data is parsed as a float and shown without decimals (72.6 becomes "73"),
     * only if data set 0 allows highlighting.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String string = "";
        if(e.getData().equals("invalid_mark")){
            if(mData.getDataSetByIndex(1).isHighlightEnabled()){
                string= "--\n" + mData.getXVals().get(e.getXIndex());
            }
        }else if(e.getData().equals("vibrate_mark")){
            string="";
        }else {
            if(mData.getDataSetByIndex(0).isHighlightEnabled()){
                string = format.format(Float.parseFloat(e.getData().toString()))+"/min\n" +mData.getXVals().get(e.getXIndex());
            }
        }
        tvContent.setText(string);
    }

    @Override
    public int getXOffset(float xpos) {
        // shift the marker-view left by an eighth of its width
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {

        // shift the marker-view up by an eighth of its height
        return -(getHeight() / 8);
    }
}
