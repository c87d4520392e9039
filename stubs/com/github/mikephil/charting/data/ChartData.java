// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (library not served): the
// data sets of a chart; the value-text settings given here go to every data set it holds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected final List<T> dataSets = new ArrayList<>();

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.drawValues = enabled;
        }
    }

    public void setValueFormatter(PercentFormatter formatter) {
        for (T set : dataSets) {
            set.valueFormatter = formatter;
        }
    }

    public void setValueTextSize(float size) {
        for (T set : dataSets) {
            set.valueTextSize = size;
        }
    }

    public void setValueTextColor(int color) {
        for (T set : dataSets) {
            set.valueTextColor = color;
        }
    }
}
