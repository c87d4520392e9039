/*
 * Configures MPAndroidChart pie and line charts with fixed styling and fills them from caller
 * data. drawPercentPie turns a fraction into a two-slice ring coloured by thresholds and writes
 * the rounded percent into a separate TextView. Its wrapper methods pick the text colour and send
 * zero to a grey, hollow ring. drawIntPieWithAnimation builds a multi-slice ring from integers,
 * and both ring paths finish in styleDonutChart, which also redraws. drawLineChart styles the
 * axes, attaches sorted data and only then highlights a point, while setupPieChart styles a
 * percent pie before fillPieData binds its entries.
 */
package com.velbetix.openplayer.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.view.MyMarkerView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * mp charts util
 */

public class MPAUtil {

    /**
     *
     * @param pieChart
     * @param context
     * @param titleView the text view in the pie chart
     * @param percentage  expected between 0 and 1
     */
    public static void drawPercentPie(PieChart pieChart, Context context, TextView titleView, float percentage, boolean setHollow, boolean anim) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        int colorEmpty = context.getResources().getColor(R.color.op_blank);
        int colorFull = colorEmpty;

        // Slice order matters for colours: index 0 is the unfilled remainder (1 - percentage) and
        // index 1 is the filled part, matching MY_COLORS below; e.g. 0.25 gives slices of 0.75 and
        // 0.25.
        entries.add(new PieEntry(1 - percentage, 0));
        entries.add(new PieEntry(percentage, 1));

        // Chooses the filled colour by threshold: 0.25 gives red, 0.5 yellow, 0.9 green, and 1
        // gives green, or blank when hollow. A percentage of exactly 0 matches no branch, so the
        // filled slice keeps the blank colour.
        if(percentage!=0&& percentage<=0.3){
            colorFull = context.getResources().getColor(R.color.op_red);
        }else if(percentage>0.3&& percentage<0.8){
            colorFull = context.getResources().getColor(R.color.op_yellow);
        }else if(percentage>=0.8&& percentage!=1){
            colorFull = context.getResources().getColor(R.color.op_green);
        }else if(percentage==1){
            if(setHollow){
                colorFull = colorEmpty;
            }else{
                colorFull = context.getResources().getColor(R.color.op_green);
            }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(6f);
        dataSet.setSelectionShift(0f);
        dataSet.setHighlightEnabled(true);

        int[] MY_COLORS = new int[]{colorEmpty, colorFull};
        // A full ring has no gap to show, so the slice space set above is removed.
        if(percentage==1){
            dataSet.setSliceSpace(0);
        }

        dataSet.setColors(MY_COLORS);
        // Hollow rings always show 0%; otherwise the value is rounded, e.g. 0.456 becomes 46%.
        String title = "0%";
        if(!setHollow){
            title = Math.round(percentage *100)+"%";

        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        // Enlarges only the digits to 20 dp, ending just before the percent sign; both title forms
        // contain %, so indexOf does not return -1 here.
        ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, title.indexOf("%"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(ssb);
        String[] itemArr = new String[2];
        itemArr[0] = "No.1";

        itemArr[1] = "No.2";
        PieData piedata = new PieData();
        piedata.setDataSet(dataSet);
        piedata.setDrawValues(false);
        pieChart.setData(piedata);
        styleDonutChart(pieChart,anim);
    }

    /**
     * draw gray pie
     * @param pieChart
     * @param context
     * @param titleView
     */
    public static void drawEmptyPercentPie(PieChart pieChart, Context context, TextView titleView){
        // Draws a full-value ring with setHollow, so both slices use the blank colour and the
        // title reads 0% in grey; this variant always animates.
        titleView.setTextColor(CommUtil.getColor2(R.color.black_26));
        drawPercentPie(pieChart,context,titleView,1,true,true);
    }
    public static void drawEmptyPercentPieWithAnimation(PieChart pieChart, Context context, TextView titleView,boolean anim){
        titleView.setTextColor(CommUtil.getColor2(R.color.black_26));
        drawPercentPie(pieChart,context,titleView,1,true,anim);
    }

    /***
     * draw pie with red text
     * @param pieChart
     * @param context
     * @param titleView
     * @param percentage
     */
    public static void drawPercentPieWithColor(PieChart pieChart, Context context, TextView titleView,float percentage,boolean anim) {
        // Zero goes to the hollow grey ring with animation off whatever anim says; any other value
        // gets red title text.
        if(percentage!=0){
            titleView.setTextColor(CommUtil.getColor2(R.color.op_theme_red));
            MPAUtil.drawPercentPie(pieChart,context,titleView,percentage,false,anim);

        }else{
            MPAUtil.drawEmptyPercentPieWithAnimation(pieChart,context,titleView,false);
        }
    }
    /***
     * draw pie with red text
     * @param pieChart
     * @param context
     * @param titleView
     * @param percentage
     */
    public static void drawPercentPieTheme(PieChart pieChart, Context context, TextView titleView,float percentage) {
        // Same routing as drawPercentPieWithColor, except that both branches animate.
        if(percentage!=0){
            titleView.setTextColor(CommUtil.getColor2(R.color.op_theme_red));
            MPAUtil.drawPercentPie(pieChart,context,titleView,percentage,false,true);

        }else{
            MPAUtil.drawEmptyPercentPie(pieChart,context,titleView);
        }

    }

    private static void styleDonutChart(PieChart pieChart,boolean anim) {

        // Shared by both ring drawers: a 60 percent hole makes the donut, centre and slice text
        // are off because the label lives in the caller's TextView, and rotation is off so the
        // ring stays fixed.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(60);
        pieChart.setTransparentCircleRadius(60);
        pieChart.setDrawCenterText(false);
        pieChart.setRotationEnabled(false);
        pieChart.setNoDataText("没有数据");
        if(anim){
            // animateXY starts its own animation; without anim the chart is drawn once by the
            // invalidate below.
            pieChart.animateXY(1000, 1000);
        }
        pieChart.setDrawSliceText(false);
        pieChart.invalidate();



        Legend l = pieChart.getLegend();
        l.setEnabled(false);
    }

    public static void drawIntPie(PieChart pieChart, ArrayList<Integer> entries) {
        drawIntPieWithAnimation(pieChart,entries,true);
    }
    /***
     * draw pie chart with digit
     * @param pieChart
     * @param entries
     */
    public static void drawIntPieWithAnimation(PieChart pieChart, ArrayList<Integer> entries,boolean anim) {
        ArrayList<PieEntry> entries_ = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        int[] MY_COLORS = new int[]{R.color.op_pie_1, R.color.op_pie_2, R.color.op_pie_3, R.color.op_pie_4,  R.color.op_pie_5};
        // size starts at 1 for the null case, where a single grey placeholder slice of value 1 is
        // drawn.
        int size =1;
        if(entries!=null){
            size = entries.size();
        pieChart.setTouchEnabled(true);


            for (int i = 0; i < size; i++) {
                // Zero values get grey, and others cycle through the five palette colours by
                // position, e.g. index 6 uses 6 % 5 = 1, op_pie_2; a zero entry still takes up its
                // palette position.
                if(entries.get(i)==0){
                    colors.add(CommUtil.getColor2(R.color.op_pie_gray));
                }else{
                    colors.add(CommUtil.getColor2(MY_COLORS[i%MY_COLORS.length]));
                }
                entries_.add(new PieEntry(entries.get(i), i));
            }

        }else{
            pieChart.setTouchEnabled(true);
            entries_.add(new PieEntry(1,1));
            colors.add(CommUtil.getColor2(R.color.op_pie_gray));
        }

        PieDataSet dataSet = new PieDataSet(entries_, "");
        // A single slice forms a closed ring, so no gap is drawn; an empty list gives size 0 and
        // keeps the gap of 6.
        if(size==1){
            dataSet.setSliceSpace(0);
        }else{
            dataSet.setSliceSpace(6);
        }
        dataSet.setSelectionShift(0f);
        dataSet.setHighlightEnabled(true);
        dataSet.setColors(colors);

        ArrayList<String> label = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            label.add("No." + i);
        }
        PieData piedata = new PieData();
        piedata.setDataSet(dataSet);
        piedata.setDrawValues(false);
        pieChart.setData(piedata);
        pieChart.setDescription(null);
        // Sets the rotation to 90 degrees before styleDonutChart applies the style and redraws.
        pieChart.setRotationAngle(90);
        styleDonutChart(pieChart,anim);
    }

    /**
     * draw line chart (fold line)
     *
     * @param context
     * @param lineChart
     * @param entries
     * @param max
     * @param min
     * @param highLight
     */
    public static void drawLineChart(Context context, LineChart lineChart, ArrayList<Entry> entries, float max, float min, float highLight) {

        // Styling comes first, then the data, then the redraw; the highlight must come after
        // setData because it refers to data set 0.
        styleLineChart(context, lineChart, max, min);
        setLineData(lineChart, entries);
        lineChart.getLegend().setForm(Legend.LegendForm.NONE);
        lineChart.invalidate();



        // Highlights x = highLight, y 0 in data set 0. Passing false applies it without calling
        // any selection listener, and the marker view set in styleLineChart is drawn at that
        // point.
        Highlight highlight = new Highlight(highLight, 0, 0);
        lineChart.highlightValue(highlight, false);
    }

    /**
     * draw line chart
     * @param context
     * @param chart
     * @param max
     * @param min
     */
    private static void styleLineChart(Context context, LineChart chart, float max, float min) {
        chart.getDescription().setEnabled(false);

        // Touch stays on so a highlight can be shown, while dragging, scaling and
        // highlight-by-drag are off, which keeps the line fixed.
        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);
        chart.setNoDataText("hahah");
        // Adds 12 percent headroom above the largest value, leaving room above the top point; e.g.
        // 100 becomes 112.
        max = max * 0.12f + max;
        MyMarkerView mv = new MyMarkerView(context, R.layout.custom_marker_view);
        mv.setChartView(chart);
        chart.setMarker(mv);
        XAxis xAxis = chart.getXAxis();
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setAxisMinimum(0);
        // Both axes are hidden, but the x minimum of 0 and the y range from min to the padded max
        // still decide where points are placed.
        xAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setInverted(false);
        leftAxis.setAxisMinimum(min);
        leftAxis.setAxisMaximum(max);

        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * set line
     * @param mChart
     * @param values
     */
    private static void setLineData(LineChart mChart, ArrayList<Entry> values) {
        // sort the points by x value
        Collections.sort(values, new EntryXComparator());
        // The list was sorted in place just above, so the caller's list is reordered as well; the
        // data set is built from that same sorted list.
        LineDataSet mLineDataSet = new LineDataSet(values , "");
        mLineDataSet.setLineWidth(2f);  //设置线的宽度
        mLineDataSet.setCircleHoleRadius(3f);
        mLineDataSet.setCircleRadius(5f);
        mLineDataSet.setCircleColor(App.getInstance().getResources().getColor(R.color.op_theme_minor_red));
        mLineDataSet.setColor(App.getInstance().getResources().getColor(R.color.op_theme_minor_red));
        // Zero text size and disabled highlight lines hide the value labels and crosshairs,
        // leaving the marker as the only highlight display.
        mLineDataSet.setValueTextSize(0f);
        mLineDataSet.setHighlightLineWidth(0f);
        mLineDataSet.setValueTextColor(App.getInstance().getResources().getColor(R.color.white));
        mLineDataSet.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet.setDrawVerticalHighlightIndicator(false);

        LineData mLineData = new LineData(mLineDataSet);
        mChart.setData(mLineData);

    }



    /***
     * draw pie chart with percent values
     * @param context
     * @param chart
     * @param entries
     */
    public static void setupPieChart(Context context,PieChart chart, ArrayList<PieEntry> entries) {

        // Unlike the donut helpers, this pie shows values as percentages of the total, has a
        // smaller 30 percent hole, and can be rotated and tapped.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(30);
        chart.setTransparentCircleRadius(30);


        chart.setDrawCenterText(true);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // Data is bound before animateY so that the animation runs over the new entries.
        fillPieData(context, chart, entries);

        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Legend placement is set, but the legend is then disabled, so it is not drawn.
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);


    }

    /***
     * bind data and fill pie chart
     * @param context
     * @param chart
     * @param entries
     */
    private static void fillPieData(Context context, PieChart chart, ArrayList<PieEntry> entries) {



        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours from five templates plus holo blue are concatenated; the data set wraps its
        // colour index when there are more entries than colours.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // Zero-length value lines with outside placement put labels just outside each slice, with
        // no connector lines.
        dataSet.setValueLinePart1OffsetPercentage(0);
        dataSet.setValueLinePart1Length(0f);
        dataSet.setValueLinePart2Length(0f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        // Adds a percent sign to the values produced by setUsePercentValues in setupPieChart, the
        // only caller.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(context.getResources().getColor(R.color.op_text_dark_black));
        chart.setData(data);

        // undo all highlights
        chart.highlightValues(null);

        chart.invalidate();
    }
}
