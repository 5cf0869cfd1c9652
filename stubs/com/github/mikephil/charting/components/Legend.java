// Stand-in for the com.github.mikephil.charting charting library (2.x API), written from its callers in this app.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The legend: one form and label per data set. Sizes are in dp. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE, LINE
    }

    public enum LegendPosition {
        BELOW_CHART_LEFT, ABOVE_CHART_LEFT
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private float mFormSize = 8f;
    private List<Integer> mComputedColors;

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    /** Colours used for the forms, in data set order, instead of the data sets' own colours. */
    public void setComputedColors(List<Integer> colors) {
        mComputedColors = colors == null ? null : new ArrayList<>(colors);
    }

    public List<Integer> getComputedColors() {
        return mComputedColors;
    }
}
