// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.data;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting310.charts.ScatterChart;
import com.github.mikephil.charting310.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting310.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting310.utils.ViewPortHandler;

import java.util.List;

/** Entries drawn as one shape each: a built-in shape, or the app's own shape renderer. */
public class ScatterDataSet extends DataSet<Entry> implements IScatterDataSet {

    private float mShapeSize = 15f;
    private float mHoleRadius = 0f;
    private int mHoleColor = 0x112233;
    private IShapeRenderer mShapeRenderer = new ShapeRenderer(ScatterChart.ScatterShape.SQUARE);

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Draws the entries with this built-in shape. */
    public void setScatterShape(ScatterChart.ScatterShape shape) {
        mShapeRenderer = new ShapeRenderer(shape);
    }

    /** Draws the entries with this renderer instead of a built-in shape. */
    public void setShapeRenderer(IShapeRenderer renderer) {
        mShapeRenderer = renderer;
    }

    @Override
    public IShapeRenderer getShapeRenderer() {
        return mShapeRenderer;
    }

    @Override
    public float getScatterShapeSize() {
        return mShapeSize;
    }

    /** Shape size in pixels. */
    public void setScatterShapeSize(float size) {
        mShapeSize = size;
    }

    @Override
    public float getScatterShapeHoleRadius() {
        return mHoleRadius;
    }

    @Override
    public int getScatterShapeHoleColor() {
        return mHoleColor;
    }

    /** Fills a square or circle, or strokes an X, of the set's shape size. */
    private static final class ShapeRenderer implements IShapeRenderer {

        private final ScatterChart.ScatterShape mShape;

        ShapeRenderer(ScatterChart.ScatterShape shape) {
            mShape = shape;
        }

        @Override
        public void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                                float posX, float posY, Paint renderPaint) {
            float half = dataSet.getScatterShapeSize() / 2f;
            switch (mShape) {
                case CIRCLE:
                    renderPaint.setStyle(Paint.Style.FILL);
                    c.drawCircle(posX, posY, half, renderPaint);
                    break;
                case X:
                    renderPaint.setStyle(Paint.Style.STROKE);
                    renderPaint.setStrokeWidth(Math.max(1f, half / 4f));
                    c.drawLine(posX - half, posY - half, posX + half, posY + half, renderPaint);
                    c.drawLine(posX + half, posY - half, posX - half, posY + half, renderPaint);
                    break;
                default:
                    renderPaint.setStyle(Paint.Style.FILL);
                    c.drawRect(posX - half, posY - half, posX + half, posY + half, renderPaint);
                    break;
            }
        }
    }
}
