// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter (library not
// served): turns a value into percent text with one decimal, e.g. 45.25 gives "45.3 %".
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
