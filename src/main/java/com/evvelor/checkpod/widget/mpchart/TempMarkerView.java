package com.evvelor.checkpod.widget.mpchart;

import android.content.Context;
import android.widget.TextView;

import com.evvelor.ixnedex.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.Locale;

/**
 * Marker of the temperature chart of a Checkme Pod app record. Entries hold degrees Celsius; the
 * marker shows the value in the chosen unit (0 Celsius, otherwise Fahrenheit) above the time of
 * the point. Points marked "invalid_mark" show "--".
 */
public class TempMarkerView extends MarkerView {

    private final TextView tvContent;
    private final LineData mData;
    private final int tempUnit;

    public TempMarkerView(Context context, int layoutResource, LineData data, int tempUnit) {
        super(context, layoutResource);
        this.tvContent = findViewById(R.id.tvPrContent);
        this.mData = data;
        this.tempUnit = tempUnit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String time = mData.getXVals().get(e.getXIndex());
        String str = "";
        if ("invalid_mark".equals(e.getData())) {
            if (mData.getDataSetCount() > 1 && mData.getDataSetByIndex(1).isHighlightEnabled()) {
                str = "--\n" + time;
            }
        } else if (mData.getDataSetByIndex(0).isHighlightEnabled()) {
            float celsius = e.getVal();
            String value = tempUnit == 0
                    ? String.format(Locale.US, "%.1f℃", celsius)
                    : String.format(Locale.US, "%.1f℉", celsius * 1.8f + 32f);
            str = value + "\n" + time;
        }
        tvContent.setText(str);
    }

    @Override
    public int getXOffset(float xpos) {
        return -(getWidth() / 8);
    }

    @Override
    public int getYOffset(float ypos) {
        return -(getHeight() / 8);
    }
}
