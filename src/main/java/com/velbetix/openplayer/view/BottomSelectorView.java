/*
 * A bottom bar with up to three tappable slots (start, middle, end), each of which opens a list
 * popup above the bar. A tap sets currentState and shows a PopupWindow whose ListView adapter
 * reads currentState on every call, so one list serves all three slots. Rows come from the map and
 * entry list filled by setStartMap, setMiddleMap or setEndMap. Choosing a row writes its key into
 * that slot's label, records its index for the selected-circle marker and calls the slot's select
 * listener. It then recolours the labels, resets the state to STATE_NONE and closes the popup.
 */
package com.velbetix.openplayer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbetix.openplayer.R;
import com.velbetix.openplayer.common.App;
import com.velbetix.openplayer.util.CommUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * # 底部弹窗视图
 */

public class BottomSelectorView extends LinearLayout implements View.OnClickListener {

    /**
     * The only mode the code tests for; any other value of the mode attribute hides the middle
     * slot in initViews.
     */
    public static final int MODE_WITH_MIDDLE = 1;
    public static final int STATE_NONE = 10; // 10 选择结束后或者没有动作时的状态
    public static final int STATE_END = 11; // 11 结束选择时的状态
    public static final int STATE_MIDDLE = 12; // 12 中间选择时的状态
    public static final int STATE_START = 13; // 13 开始选择时的状态

    private OnStartClickListener startClickListener; // 开始监听
    private OnMiddleClickListener middleClickListener; // 中间监听
    private OnEndClickListener endClickListener; // 结束监听

    private onSelectStartListener selectStartListener;
    private onSelectMiddleListener selectMiddleListener;
    private onSelectEndListener selectEndListener;

    private FrameLayout flyStart, flyMiddle, flyEnd; // 状态的控制栏
    private TextView startTextView, middleTextView, endTextView; // 状态的显示栏
    private ListView popupList; // 弹窗列表视图

    private BottomSelectorViewAdapter adapter; // 底部选择列表适配器

    private FrameLayout popupView; // 弹窗视图
    private BottomPopupWindow popupWindow; // 弹窗窗口

    private View anchorView; // 弹窗依赖视图

    private LayoutInflater inflater; // 布局填充器
    private Context context; // 上下文

    /**
     * The adapter reads this on each getCount and getView, so it must be set before the popup is
     * shown or notifyDataSetChanged is called.
     */
    private int currentState = STATE_NONE; // 当前弹窗状态，默认为STATE_NONE，即没有动作时的状态

    /**
     * These start at 0, so the first row of each list shows the selected circle until a row is
     * chosen or selectIndex sets another index.
     */
    private int selectedStartIndex, selectedMiddleIndex, selectedEndIndex; // 已被选择的下标，为了记录最近一次的选择位置

    /**
     * The maps give the row counts in getCount. The entry lists below give rows by position.
     */
    private HashMap<String, String> startMap = new HashMap<>(); // 开始事件键值队
    private HashMap<String, String> middleMap = new HashMap<>(); // 中间事件键值队
    private HashMap<String, String> endMap = new HashMap<>(); // 结束事件键值队

    /**
     * Each setXMap refills a list together with its map, so both have the same size and the rows
     * follow the passed LinkedHashMap's order.
     */
    private ArrayList<Map.Entry> startEntries = new ArrayList<>(); // 开始事件键值队
    private ArrayList<Map.Entry> middleEntries = new ArrayList<>(); // 中间事件键值队
    private ArrayList<Map.Entry> endEntries = new ArrayList<>(); // 结束事件键值队

    /**
     * Holds the key last chosen in any slot; refreshTextColors compares it to two default strings
     * to decide the end label's colour.
     */
    private String selectedText = ""; // 被选中项的内容

    private boolean itemNumberVisible = true; // 列表项右侧的数字是否可见

    /**
     * 0 means no cap: onClick then sizes the popup by row count alone.
     */
    private int popupMaxHeight = 0; // 弹窗的最大高度

    /**
     * It is false only while dismissPopup is inside popupWindow.dismiss(), so a nested
     * dismissPopup call made during that dismissal does nothing.
     */
    private boolean clickEnabled = true; // 点击事件为可用状态

    private int mode; // 底部弹窗视图的模式，目前暂时分为两种

    public BottomSelectorView(Context context) {
        super(context);
    }

    public BottomSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The mode attribute defaults to MODE_WITH_MIDDLE.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSelectorView);
        mode = typedArray.getInteger(R.styleable.BottomSelectorView_mode, MODE_WITH_MIDDLE);

        this.context = getContext();
        inflater = LayoutInflater.from(this.context);

        // initViews reads mode, so the attribute must be read before this call.
        initViews();

        typedArray.recycle();
    }

    public BottomSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSelectorView);
        mode = typedArray.getInteger(R.styleable.BottomSelectorView_mode, MODE_WITH_MIDDLE);

        this.context = getContext();
        inflater = LayoutInflater.from(this.context);

        initViews();

        typedArray.recycle();
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so anchorView is the bar, and the
     * popup is positioned from its screen location.
     */
    private void initViews() {
        anchorView = inflater.inflate(R.layout.item_bottom_selector_member, this, true);
        flyStart = (FrameLayout) anchorView.findViewById(R.id.fly_start);
        flyMiddle = (FrameLayout) anchorView.findViewById(R.id.fly_middle);
        flyEnd = (FrameLayout) anchorView.findViewById(R.id.fly_end);

        flyStart.setOnClickListener(this);
        flyMiddle.setOnClickListener(this);
        flyEnd.setOnClickListener(this);

        startTextView = (TextView) anchorView.findViewById(R.id.tv_bottom_select_start);
        middleTextView = (TextView) anchorView.findViewById(R.id.tv_bottom_select_middle);
        endTextView = (TextView) anchorView.findViewById(R.id.tv_bottom_select_end);

        if (mode == MODE_WITH_MIDDLE) { // 当为带中间模式时，中间按钮可用
            flyMiddle.setVisibility(VISIBLE);
        } else { // 无中间模式时，中间按钮不可见
            flyMiddle.setVisibility(GONE);
        }

        // Inflated with no parent because it becomes the popup window's content rather than part
        // of this view.
        popupView = (FrameLayout) inflater.inflate(R.layout.item_bottom_selector_popup, null);
        popupList = (ListView) popupView.findViewById(R.id.listView);

        popupWindow = new BottomPopupWindow(context);
        popupWindow.setContentView(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // This first height is only a start value; each slot tap sets the height again before
        // showing.
        popupWindow.setHeight(anchorView.getTop());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // A fully transparent background, so only the inflated content is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Touches on the popup's root frame that the list rows do not consume close the popup.
        // currentState is not reset here, so the open slot's label keeps its highlight colour.
        popupView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                refreshTextColors();
                dismissPopup();
                return true;
            }
        });

        adapter = new BottomSelectorViewAdapter();
        popupList.setAdapter(adapter);
    }

    /**
     * Any int is accepted. A value other than the four state constants matches no colour case and
     * makes the adapter report zero rows.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentState = currentSelect;
        refreshTextColors();
    }

    @Override
    public void onClick(View v) { // 点击事件处理
        switch (v.getId()) {
            case R.id.fly_start:
                if (clickEnabled) { // 点击事件可用状态时弹窗才会显示
                    if (popupWindow.isShowing()) { // 弹窗显示时，关闭弹窗
                        dismissPopup();

                        return;
                    }

                    currentState = STATE_START;

                    // loc receives the bar's top-left screen position; the popup is placed so its
                    // bottom edge sits on the bar's top.
                    int[] loc = new int[2];
                    anchorView.getLocationOnScreen(loc);

                    if (startMap != null) {
                        // Height is rows times the bar-height dimension, capped by popupMaxHeight
                        // when that is non-zero. For example, 5 rows at 48px gives 240, and a cap
                        // of 200 shows 200. An empty map gives height 0.
                        popupWindow.setHeight((startMap.size() * App.getInstance().getResources().getDimension(R.dimen.bottom_bar_height)) > popupMaxHeight && popupMaxHeight != 0 ?
                                popupMaxHeight : startMap.size() * (int) App.getInstance().getResources().getDimension(R.dimen.bottom_bar_height));
                        popupWindow.showAt(loc[0], loc[1] - popupWindow.getHeight()); // 最终确定的弹窗位置
                    }
                }

                // Runs on every start tap that does not take the early return above, whether or
                // not the popup actually opened.
                if (startClickListener != null) {
                    startClickListener.initFlags();
                }
                break;
            case R.id.fly_end:
                if (clickEnabled) { // 点击事件可用状态时弹窗才会显示
                    if (popupWindow.isShowing()) { // 弹窗显示时，关闭弹窗
                        dismissPopup();

                        return;
                    }

                    currentState = STATE_END;

                    int[] loc = new int[2];
                    anchorView.getLocationOnScreen(loc);

                    if (endMap != null) {
                        // Same sizing rule as the start slot, using the end map's size.
                        popupWindow.setHeight((endMap.size() * App.getInstance().getResources().getDimension(R.dimen.bottom_bar_height)) > popupMaxHeight && popupMaxHeight != 0 ?
                                popupMaxHeight : endMap.size() * (int) App.getInstance().getResources().getDimension(R.dimen.bottom_bar_height));
                        popupWindow.showAt(loc[0], loc[1] - popupWindow.getHeight()); // 最终确定的弹窗位置
                    }
                }

                if (endClickListener != null) {
                    endClickListener.onEndClick();
                }
                break;
            case R.id.fly_middle:
                if (clickEnabled) { // 点击事件可用状态时弹窗才会显示
                    // With the popup already open for another slot, the list switches to the
                    // middle entries in place, keeping the previous slot's height. A second middle
                    // tap closes it and clears the state.
                    if (popupWindow.isShowing()) { // 弹窗显示时，切换到中间选项或关闭弹窗
                        if (currentState != STATE_MIDDLE) {
                            currentState = STATE_MIDDLE;
                            adapter.notifyDataSetChanged(); // 弹窗已显示而切换到中间选项时，刷新弹窗数据
                        } else {
                            currentState = STATE_NONE;
                            dismissPopup();
                        }
                    } else {
                        currentState = STATE_MIDDLE;

                        int[] loc = new int[2];
                        anchorView.getLocationOnScreen(loc);

                        if (middleMap != null) {
                            popupWindow.setHeight((middleMap.size() * App.getInstance().getResources().getDimension(R.dimen.bottom_bar_height)) > popupMaxHeight && popupMaxHeight != 0 ?
                                    popupMaxHeight : middleMap.size() * (int) App.getInstance().getResources().getDimension(R.dimen.bottom_bar_height));
                            // Middle uses the same height rule and placement as the other slots.
                            popupWindow.showAt(loc[0], loc[1] - popupWindow.getHeight()); // 最终确定的弹窗位置
                        }
                    }
                }

                if (middleClickListener != null) {
                    middleClickListener.onMiddleClick();
                }
                break;
            default:
                break;
        }

        // Not reached on the early-return paths, so closing via the start or end slot leaves the
        // colours as they were.
        refreshTextColors(); // 每次点击后，刷新按钮的文字颜色
    }

    /**
     * The current slot's label turns the theme red and the others dark. Afterwards the end label
     * is forced dark whenever selectedText matches a default string, even in STATE_END. For
     * example, after choosing the default sort row, the end label stays dark.
     */
    private void refreshTextColors() {
        switch (currentState) {
            case STATE_NONE:
                if (middleTextView != null) {
                    middleTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                }
                startTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                endTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                break;
            case STATE_END:
                if (endTextView != null) {
                    endTextView.setTextColor(CommUtil.getColor2(R.color.op_theme_red));
                }
                startTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                middleTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                break;
            case STATE_MIDDLE:
                if (middleTextView != null) {
                    middleTextView.setTextColor(CommUtil.getColor2(R.color.op_theme_red));
                }
                endTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                startTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                break;
            case STATE_START:
                if (middleTextView != null) {
                    middleTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                }
                startTextView.setTextColor(CommUtil.getColor2(R.color.op_theme_red));
                endTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
                break;
        }

        if (!isDefaultString()) {
            if (currentState == STATE_END) {
                endTextView.setTextColor(CommUtil.getColor2(R.color.op_theme_red));
            }
        } else {
            endTextView.setTextColor(CommUtil.getColor2(R.color.op_text_dark_black));
        }
    }

    private boolean isDefaultString() {
        // Compares case-insensitively against two string resources; selectedText starts empty.
        return App.getInstance().getString(R.string.sort_default).equalsIgnoreCase(selectedText)
                || App.getInstance().getString(R.string.default_prompt).equalsIgnoreCase(selectedText);
    }

    public void dismissPopup() {
        // Only an open popup is dismissed. clickEnabled is restored to true on every path.
        if (clickEnabled && popupWindow != null && popupWindow.isShowing()) {
            clickEnabled = false;
            popupWindow.dismiss();
        }
        clickEnabled = true;
    }

    public void setTvBottomSelectStartText(String prompt) {
        startTextView.setText(prompt);
    }

    /**
     * Makes the middle slot visible even when mode hid it in initViews.
     */
    public void setTvBottomSelectMiddleText(String prompt) {
        flyMiddle.setVisibility(View.VISIBLE);
        middleTextView.setText(prompt);
    }

    public void setFlyMiddleVisibility(int visibility) {
        flyMiddle.setVisibility(visibility);
    }

    public void setTvBottomSelectEndText(String prompt) {
        endTextView.setText(prompt);
    }

    /**
     * 设置底部的默认文字显示
     *
     * @param bottomPrompt 当三项都有值时，默认顺序为：开始、中间、结束；当只有两项有值时，默认顺序为：开始、结束；当只有一项有值时，默认显示为开始
     */
    public void setBottomPrompt(String... bottomPrompt) {
        // Three values leave visibility unchanged. Two hide the middle slot, and one hides both
        // middle and end. Any other count, including none, does nothing.
        if (bottomPrompt.length == 3) {
            startTextView.setText(bottomPrompt[0]);
            middleTextView.setText(bottomPrompt[1]);
            endTextView.setText(bottomPrompt[2]);
        } else if (bottomPrompt.length == 2) {
            flyMiddle.setVisibility(GONE);
            startTextView.setText(bottomPrompt[0]);
            endTextView.setText(bottomPrompt[1]);
        } else if (bottomPrompt.length == 1) {
            startTextView.setText(bottomPrompt[0]);
            flyMiddle.setVisibility(GONE);
            flyEnd.setVisibility(GONE);
        }
    }

    public void setStartClickListener(OnStartClickListener listener) {
        startClickListener = listener;
    }

    public void setMiddleClickListener(OnMiddleClickListener listener) {
        middleClickListener = listener;
    }

    public void setEndClickListener(OnEndClickListener listener) {
        endClickListener = listener;
    }

    public void setSelectStartListener(onSelectStartListener selectStartListener) {
        this.selectStartListener = selectStartListener;
    }

    public void setSelectMiddleListener(onSelectMiddleListener listener) {
        selectMiddleListener = listener;
    }

    public void setSelectEndListener(onSelectEndListener selectEndListener) {
        this.selectEndListener = selectEndListener;
    }

    public interface OnStartClickListener {
        void initFlags();
    }

    public interface OnMiddleClickListener {
        void onMiddleClick();
    }

    public interface OnEndClickListener {
        void onEndClick();
    }

    public interface onSelectStartListener {
        void onStartSelected(String key, int position);
    }

    public interface onSelectMiddleListener {
        void onMiddleSelected(String key, int position);
    }

    public interface onSelectEndListener {
        void onEndSelected(String key, int position);
    }

    /**
     * A null map empties the rows and removes the up-arrow icon; a non-null one, even an empty
     * one, shows the arrow. The adapter is refreshed either way.
     */
    public void setStartMap(LinkedHashMap<String, String> startMap) {
        this.startMap.clear();
        this.startEntries.clear();
        if (startMap != null) {
            this.startMap.putAll(startMap);
            this.startEntries.addAll(startMap.entrySet());
            startTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_trangle_up), null);
        } else {
            startTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rules as setStartMap, for the middle slot's label and rows.
     */
    public void setMiddleMap(LinkedHashMap<String, String> middleMap) {
        this.middleMap.clear();
        this.middleEntries.clear();
        if (middleMap != null) {
            this.middleMap.putAll(middleMap);
            this.middleEntries.addAll(middleMap.entrySet());
            middleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_trangle_up), null);
        } else {
            middleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same rules as setStartMap, for the end slot's label and rows.
     */
    public void setEndMap(LinkedHashMap<String, String> endMap) {
        this.endMap.clear();
        this.endEntries.clear();
        if (endMap != null) {
            this.endMap.putAll(endMap);
            this.endEntries.addAll(endMap.entrySet());
            endTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_trangle_up), null);
        } else {
            endTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        adapter.notifyDataSetChanged();
    }

    public BottomPopupWindow getPW() {
        return popupWindow;
    }

    public void setItemNumberVisibility(boolean visibility) {
        itemNumberVisible = visibility;
    }

    /**
     * Also leaves currentState set to stateType, so the next adapter refresh lists that slot. A
     * stateType other than the three slot states records no index.
     */
    public void selectIndex(int stateType, int index) {
        currentState = stateType;
        if (currentState == STATE_START) {
            selectedStartIndex = index;
        } else if (currentState == STATE_MIDDLE) {
            selectedMiddleIndex = index;
        } else if (currentState == STATE_END) {
            selectedEndIndex = index;
        }
        adapter.notifyDataSetChanged();
    }

    public void setPwMaxHeight(int pwMaxHeight) {
        popupMaxHeight = pwMaxHeight;
    }

    /**
     * Every method dispatches on currentState. In STATE_NONE the count is 0 and getEntry returns
     * null.
     */
    class BottomSelectorViewAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return getEntry(position);
        }

        @Override
        public int getCount() {
            int count = 0;
            switch (currentState) {
                case STATE_START:
                    if (startMap != null) {
                        count = startMap.size();
                    }
                    break;
                case STATE_MIDDLE:
                    if (middleMap != null) {
                        count = middleMap.size(); // 列表项内容增加时，此处的内容随之增加
                    }
                    break;
                case STATE_END:
                    if (endMap != null) {
                        count = endMap.size(); // 列表项内容增加时，此处的内容随之增加
                    }
                    break;
            }
            return count;
        }

        /**
         * Position indexes the state's entry list; ArrayList.get throws IndexOutOfBoundsException
         * if it is out of range.
         */
        public Map.Entry<String, String> getEntry(int position) {
            Map.Entry entry = null;
            switch (currentState) {
                case STATE_START:
                    entry = startEntries.get(position);
                    break;
                case STATE_MIDDLE:
                    entry = middleEntries.get(position);
                    break;
                case STATE_END:
                    entry = endEntries.get(position);
                    break;
            }
            return entry;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A recycled row carries its holder in its tag, set by the holder's constructor, so it is
         * reused without another binding pass.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            BottomSelectorViewHolder holder;
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_bottom_selector_popup_list_item, parent, false);
                holder = new BottomSelectorViewHolder(view);
            } else {
                view = convertView;
                holder = (BottomSelectorViewHolder) convertView.getTag();
            }

            // Rows are filled only in the three slot states.
            switch (currentState) {
                case STATE_START:
                    holder.bind(position);
                    break;
                case STATE_MIDDLE:
                    holder.bind(position);
                    break;
                case STATE_END:
                    holder.bind(position);
                    break;
            }

            return view;
        }

        class BottomSelectorViewHolder {
            @Nullable
            @BindView(R.id.tv_bottom_item_name)
            TextView tvBottomItemName;
            @Nullable
            @BindView(R.id.tv_bottom_item_number)
            TextView tvBottomItemNumber;
            @Nullable
            @BindView(R.id.iv_selected)
            ImageView ivSelected;
            View itemView;
            /**
             * Taken from the last bound entry. The value "sort" marks a sort row: its number text
             * is blank, and choosing it turns the end label into a sort phrase.
             */
            String sortValue = ""; // 列表项的值，为 sort 时表示该项是排序项

            BottomSelectorViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                itemView.setTag(this);
                this.itemView = itemView;
            }

            public void bind(final int position) {
                Map.Entry<String, String> entry = getEntry(position);
                if (entry != null) {
                    // The key is the row's visible text; the value goes to the number view.
                    tvBottomItemName.setText(entry.getKey());

                    sortValue = entry.getValue();
                    tvBottomItemNumber.setText("sort".equalsIgnoreCase(sortValue) ? "" : sortValue);
                }

                if (itemNumberVisible) {
                    tvBottomItemNumber.setVisibility(View.VISIBLE);
                } else {
                    tvBottomItemNumber.setVisibility(View.GONE);
                }

                // A new listener is attached on each bind so it captures this row's current
                // position.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is looked up again at click time using the current state.
                        selectedText = getEntry(position).getKey();
                        adapter.notifyDataSetChanged();

                        if (currentState == STATE_START) {
                            selectStartListener.onStartSelected(selectedText, position);

                            startTextView.setText(selectedText);

                            selectedStartIndex = position;
                        } else if (currentState == STATE_MIDDLE) {
                            selectMiddleListener.onMiddleSelected(selectedText, position);
                            middleTextView.setText(selectedText);

                            selectedMiddleIndex = position;
                        } else if (currentState == STATE_END) {
                            selectEndListener.onEndSelected(selectedText, position);

                            // For a sort row, a key containing the default prompt shows the
                            // default-sort string. Any other key is wrapped into a phrase, so "价格"
                            // becomes "按价格排序". A non-sort row shows the key as is.
                            if (!TextUtils.isEmpty(sortValue) && "sort".equalsIgnoreCase(sortValue)) {
                                if (selectedText.contains(App.getInstance().getString(R.string.default_prompt))) {
                                    endTextView.setText(App.getInstance().getString(R.string.sort_default));
                                } else {
                                    endTextView.setText("按" + selectedText + "排序");
                                }
                            } else {
                                endTextView.setText(selectedText);
                            }

                            selectedEndIndex = position;
                        }

                        // Recolouring runs while currentState still names the chosen slot, so that
                        // slot's label takes the highlight before the state resets.
                        refreshTextColors();

                        currentState = STATE_NONE;

                        BottomSelectorView.this.dismissPopup();
                    }
                });

                // The circle is filled only on the row whose position equals the index stored for
                // the current slot.
                if (currentState == STATE_START) {
                    if (selectedStartIndex == position) {
                        ivSelected.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_selected_circle));
                    } else {
                        ivSelected.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_unselect_circle));
                    }
                } else if (currentState == STATE_MIDDLE) {
                    if (selectedMiddleIndex == position) {
                        ivSelected.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_selected_circle));
                    } else {
                        ivSelected.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_unselect_circle));
                    }
                } else if (currentState == STATE_END) {
                    if (selectedEndIndex == position) {
                        ivSelected.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_selected_circle));
                    } else {
                        ivSelected.setImageDrawable(CommUtil.getDrawable2(R.drawable.ic_unselect_circle));
                    }
                }
            }
        }
    }

    /**
     * Places the popup on the bar's window at explicit screen offsets instead of dropping it below
     * an anchor.
     */
    public class BottomPopupWindow extends PopupWindow {

        public BottomPopupWindow(Context context) {
            super(context);
        }

        public void showAt(int x, int y) {
            // Calls while already showing are ignored, so an open popup is neither moved nor
            // resized here.
            if (!isShowing()) {
                showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
                update(); // 刷新弹窗
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
            return true;
        }
        return super.onTouchEvent(event);
    }

}
