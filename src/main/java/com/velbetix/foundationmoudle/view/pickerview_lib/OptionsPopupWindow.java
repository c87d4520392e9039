/*
 * The constructor adds two picker columns, each followed by a label, and hides the second until
 * the two-column setPicker shows it. With linkage on, a change in the first column and
 * setSelectOptions both reload the second column's entries from options2Items at the first
 * column's index, so options2Items needs an entry for each first-column option. onConfirm calls
 * the listener directly, so one must be set before confirming.
 */
package com.velbetix.foundationmoudle.view.pickerview_lib;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A picker of one or two columns of text options. The listener gets the chosen index of each
 * column (0 for a column not shown).
 */
public class OptionsPopupWindow extends WheelPopupWindow {

    private final NumberPicker options1;
    private final TextView label1;
    private final NumberPicker options2;
    private final TextView label2;
    private ArrayList<ArrayList<String>> options2Items;
    private boolean linkage;
    private OnOptionsSelectListener onOptionsSelectListener;

    public OptionsPopupWindow(Activity activity) {
        super(activity);
        options1 = addColumn();
        label1 = addLabel("");
        options2 = addColumn();
        label2 = addLabel("");
        options2.setVisibility(View.GONE);
        options1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    // newVal is the first column's new index, e.g. choosing index 2 loads
                    // options2Items.get(2); with linkage off the second column keeps the entries
                    // it has.
                    setEntries(options2, options2Items.get(newVal));
                }
            }
        });
    }

    public void setPicker(ArrayList<String> optionsItems) {
        setEntries(options1, optionsItems);
    }

    /**
     * Two columns. With linkage the second column shows options2Items.get(first index);
     * without it every first option shares options2Items.get(0).
     */
    public void setPicker(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                          boolean linkage) {
        setEntries(options1, options1Items);
        this.options2Items = options2Items;
        this.linkage = linkage;
        // The first column's value is read after its entries were just set, so with linkage the
        // second column starts at the list for that index.
        setEntries(options2, options2Items.get(linkage ? options1.getValue() : 0));
        options2.setVisibility(View.VISIBLE);
    }

    public void setLabels(String label) {
        label1.setText(label);
    }

    public void setLabels(String label1, String label2) {
        this.label1.setText(label1);
        this.label2.setText(label2);
    }

    public void setSelectOptions(int option1) {
        options1.setValue(option1);
        if (linkage) {
            setEntries(options2, options2Items.get(option1));
        }
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1);
        // Set after setSelectOptions(option1) has reloaded the second column, so option2 indexes
        // the list that belongs to option1.
        options2.setValue(option2);
    }

    public void setOnOptionsSelectListener(OnOptionsSelectListener onOptionsSelectListener) {
        this.onOptionsSelectListener = onOptionsSelectListener;
    }

    @Override
    void onConfirm() {
        // A hidden second column reports 0 whatever value it holds; the third index is always 0,
        // as there are only two columns.
        int option2 = options2.getVisibility() == View.VISIBLE ? options2.getValue() : 0;
        onOptionsSelectListener.onOptionsSelect(options1.getValue(), option2, 0);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
