// Stand-in for the com.github.mikephil.charting310 charting library (3.1.0 API, repackaged), written from its callers in this app.
package com.github.mikephil.charting310.interfaces.datasets;

import com.github.mikephil.charting310.data.Entry;
import com.github.mikephil.charting310.renderer.scatter.IShapeRenderer;

/** A data set drawn as one shape per entry. */
public interface IScatterDataSet extends IBarLineScatterCandleBubbleDataSet<Entry> {

    /** Shape size in pixels. */
    float getScatterShapeSize();

    /** Radius of the hole in the shape, in dp. */
    float getScatterShapeHoleRadius();

    /** Colour of the hole; 0x112233 means the shape has none. */
    int getScatterShapeHoleColor();

    IShapeRenderer getShapeRenderer();
}
