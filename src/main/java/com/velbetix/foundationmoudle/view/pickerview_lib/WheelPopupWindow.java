package com.velbetix.foundationmoudle.view.pickerview_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * The frame the pickers share: a bar with 取消 and 确定 over a row of wheel columns. 确定 reports
 * the wheels' positions and closes the window; 取消 only closes it. The window takes no focus, so
 * the back key stays with the activity.
 */
abstract class WheelPopupWindow extends PopupWindow {

    private final LinearLayout columns;

    WheelPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView confirm = button(context, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
                dismiss();
            }
        });
        confirm.setGravity(Gravity.END);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        root.addView(columns);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private static TextView button(Context context, String text, View.OnClickListener listener) {
        TextView button = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Called by 确定 before the window closes.
     */
    abstract void onConfirm();

    NumberPicker addColumn() {
        NumberPicker column = new NumberPicker(getContentView().getContext());
        column.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        column.setWrapSelectorWheel(false);
        columns.addView(column);
        return column;
    }

    TextView addLabel(String text) {
        TextView label = new TextView(getContentView().getContext());
        label.setText(text);
        columns.addView(label);
        return label;
    }

    /**
     * Shows the given entries in the column; its value is the index of the chosen entry.
     */
    static void setEntries(NumberPicker column, List<String> entries) {
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(entries.size() - 1);
        column.setDisplayedValues(entries.toArray(new String[0]));
    }

    /**
     * Numbers from min to max in the column; its value is the chosen number.
     */
    static void setRange(NumberPicker column, int min, int max) {
        column.setDisplayedValues(null);
        column.setMinValue(min);
        column.setMaxValue(max);
    }
}
