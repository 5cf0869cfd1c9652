// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting310.charts.BarLineChartBase;
import com.github.mikephil.charting310.data.CombinedData;
import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.data.ScatterData;
import com.github.mikephil.charting310.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting310.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting310.utils.Transformer;
import com.github.mikephil.charting310.utils.ViewPortHandler;

/** Draws each scatter entry with its data set's shape renderer, in the set's colour. */
public class ScatterChartRenderer extends DataRenderer {

    public ScatterChartRenderer(BarLineChartBase<?> chart, ViewPortHandler viewPortHandler) {
        super(chart, viewPortHandler);
    }

    private ScatterData scatterData() {
        Object data = mChart.getData();
        if (data instanceof ScatterData) return (ScatterData) data;
        if (data instanceof CombinedData) return ((CombinedData) data).getScatterData();
        return null;
    }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = scatterData();
        if (data == null) return;
        RectF content = mViewPortHandler.getContentRect();
        for (IScatterDataSet set : data.getDataSets()) {
            IShapeRenderer shape = set.getShapeRenderer();
            if (!set.isVisible() || set.getEntryCount() == 0 || shape == null) continue;
            Transformer t = mChart.getTransformer(set.getAxisDependency());
            float[] pt = new float[2];
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY();
                t.pointValuesToPixel(pt);
                // Unlike the library's renderer, this one culls only by x, with a margin of one
                // shape size. Points above or below the content area are still drawn, and no
                // animation phase limits how many entries are drawn.
                if (pt[0] < content.left - set.getScatterShapeSize() || pt[0] > content.right + set.getScatterShapeSize()) continue;
                mRenderPaint.setColor(set.getColor(i));
                shape.renderShape(c, set, mViewPortHandler, pt[0], pt[1], mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        ScatterData data = scatterData();
        if (data == null) return;
        for (IScatterDataSet set : data.getDataSets()) drawValuesAndIcons(c, set);
    }
}
