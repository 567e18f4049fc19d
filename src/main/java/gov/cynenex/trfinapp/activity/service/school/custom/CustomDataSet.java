package gov.cynenex.trfinapp.activity.service.school.custom;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A line data set whose lowest value can be set by hand, so missing points (-999) do not pull the
 * chart's value range down; the chart then leaves those points outside its content area.
 */
public class CustomDataSet extends LineDataSet {

    public CustomDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setYMin(float yMin) {
        mYMin = yMin;
    }
}
