// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (library not served): the
// one data set of a PieChart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData() {
    }

    public PieData(PieDataSet dataSet) {
        setDataSet(dataSet);
    }

    public void setDataSet(PieDataSet dataSet) {
        dataSets.clear();
        dataSets.add(dataSet);
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }
}
