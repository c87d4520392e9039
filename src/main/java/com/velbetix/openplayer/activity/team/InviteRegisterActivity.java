/*
 * Collects invitation entries (name, country code, phone, shirt number) from a fixed main card
 * plus extra cards inflated into a container, and sends them to a team on the server. With no
 * player in the intent, complete cards go out in one batch request. Incomplete cards are held
 * aside and redrawn with "cannot be empty" errors, and entries the server returns as failed are
 * redrawn with its field errors. With a player passed in, the form is prefilled and either updates
 * that player or sends one invitation for them, depending on whether the phone was changed.
 * collectInputs must run before any submit, since it rebuilds both shared lists that the submit
 * and restore paths read.
 */
package com.velbetix.openplayer.activity.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.velbetix.foundationmoudle.bean.BaseBean;
import com.velbetix.foundationmoudle.utils.DensityUtil;
import com.velbetix.foundationmoudle.utils.LogUtil;
import com.velbetix.foundationmoudle.view.pickerview_lib.OptionsPopupWindow;
import com.velbetix.openplayer.R;
import com.velbetix.openplayer.activity.BaseActivity;
import com.velbetix.openplayer.http.entity.InvitationCodeBean;
import com.velbetix.openplayer.http.entity.InvitationSendBean;
import com.velbetix.openplayer.http.entity.PlayerBean;
import com.velbetix.openplayer.http.network.NetTask;
import com.velbetix.openplayer.http.network.RxSubscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能：手动添加球员
 */
public class InviteRegisterActivity extends BaseActivity {
    private static final String TAG = "InviteRegisterActivity";

    @Nullable
    @BindView(R.id.met_country_code)
    MaterialEditText metCountryCode;
    @Nullable
    @BindView(R.id.et_phone)
    MaterialEditText etPhone;
    @Nullable
    @BindView(R.id.et_name)
    MaterialEditText etName;
    @Nullable
    @BindView(R.id.tv_add_more)
    TextView tvAddMore;
    @Nullable
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @Nullable
    @BindView(R.id.tv_sent_invite)
    TextView tvSentInvite;
    @Nullable
    @BindView(R.id.et_shirt_number)
    MaterialEditText etShirtNumber;
    @Nullable
    @BindView(R.id.v_divider)
    View vDivider;
    @Nullable
    @BindView(R.id.lly_invite_register)
    LinearLayout llyInviteRegister;
    @Nullable
    @BindView(R.id.tv_shirt_number)
    TextView tvShortNumber;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tvName;
    @Nullable
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Field that the number picker writes into. showShirtNumberPicker resets it on each open, so
     * one picker serves the main card and every added card.
     */
    private TextView shirtNumberView;
    /**
     * Value preselected in the picker. It equals the list index because the picker list holds "0"
     * to "99" in order.
     */
    private int selectedNumber;
    /**
     * Counts the main card plus every card added to llContent. The add button is hidden when it
     * reaches exactly 10, and every rebuild of the cards resets it to 1.
     */
    private int cardCount = 1;
    /**
     * One popup shared by all country code fields. Its content is rebuilt on each open so that a
     * choice goes to the field that opened it.
     */
    private PopupWindow countryCodePopup;
    private String teamId;
    /**
     * True when the main card may receive the first entry returned as failed by the server.
     * restoreCachedCards sets it false once it has put a cached entry there, so returned failures
     * then go to new cards instead of overwriting it.
     */
    private boolean isMainCardPending = true;//主内容对应的信息是否是新的待填写信息
    private PlayerBean player;
    /**
     * Set by fillPlayerInfo when the passed player's roles lack "player". collectCard then skips
     * the blank and completeness checks and sends no shirt number.
     */
    private boolean isPlayerOnly;
    private OptionsPopupWindow numberPicker; //球员号码选择器
    private String inputText1, inputText2, inputText3;

    /**
     * Complete entries gathered by collectInputs. These are what gets submitted.
     */
    private ArrayList<InvitationCodeBean> invitationBeans = new ArrayList<>();
    /**
     * Entries with some but not all of phone, name and shirt number filled. They are not sent but
     * redrawn so the user can finish them.
     */
    private ArrayList<InvitationCodeBean> cachedInvitations = new ArrayList<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setMidLayout(R.layout.act_invite_register);
        teamId = getIntent().getStringExtra("team_id");
        player = getIntent().getParcelableExtra("player");
        fillPlayerInfo();
        initCountryCodePopup();
        initNumberPicker();
    }


    /**
     * Sends a single invitation for an existing player whose phone was edited. The body holds the
     * first collected entry plus the player's id, and the team id goes in the call.
     */
    private void sendInvitation(String id) {
        JSONObject json = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // The list is created with the field and never reassigned, so this branch always runs.
            // get(0) relies on the caller having checked that the list is not empty.
            if (invitationBeans != null) {
                jsonObject.put("name", invitationBeans.get(0).name);
                jsonObject.put("phone", invitationBeans.get(0).phone);
                jsonObject.put("country_code", invitationBeans.get(0).country_code);
                jsonObject.put("shirt_number", invitationBeans.get(0).shirt_number);
            }
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetTask.getService(true).sendInvitation(jsonObject, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<InvitationSendBean>(this) {
                    @Override
                    protected void onSuccess(InvitationSendBean data) {
                        // Success broadcasts a team-member update carrying the phone now in the
                        // main field and the returned player id. It returns the same intent as the
                        // result before closing.
                        if (null != data) {//成功后发送广播
                            Intent i = new Intent("com.velbetix.openplayer:broadcast_update_team_member");
                            i.putExtra("phone", etPhone.getText().toString().trim());
                            i.putExtra("player_id", data.id);
                            sendBroadcast(i);//球员列表更新
                            setResult(RESULT_OK, i);
                            finish();
                            Toast.makeText(InviteRegisterActivity.this, data.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }

    @Override
    @OnClick({R.id.met_country_code, R.id.et_shirt_number, R.id.tv_add_more, R.id.tv_sent_invite, R.id.tv_connection})
    @Optional
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.met_country_code:
                onCountryCodeClick(metCountryCode);

                break;
            case R.id.et_shirt_number:
                onShirtNumberClick(etShirtNumber);
                break;
            case R.id.tv_add_more:
                // The added card gets the same click listeners as the main card's fields, because
                // its views are not bound by ButterKnife.
                vDivider.setVisibility(View.VISIBLE);
                final View card = getLayoutInflater().inflate(R.layout.item_invite_player_card, llContent, false);
                cardCount++;
                card.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
                card.findViewById(R.id.met_country_code).setOnClickListener(countryCodeClickListener);
                card.findViewById(R.id.et_shirt_number).setOnClickListener(shirtNumberClickListener);
                // The spring runs from 0 to 1. Each update maps that value to a vertical scale
                // from 0.5 to 1 and uses it directly as alpha, so at 0.5 the card is at scale 0.75
                // and half opaque.
                SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(86, 7);
                SpringSystem mSpringSystem = SpringSystem.create();
                Spring spring = mSpringSystem.createSpring().setEndValue(1.0);
                spring.setSpringConfig(springConfig);
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float mappedValue = (float) spring.getCurrentValue();
                        float scaleY = (float) SpringUtil.mapValueFromRangeToRange(mappedValue, 0, 1, 0.5, 1);
                        card.setScaleY(scaleY);
                        card.setAlpha(mappedValue);
                    }
                });
                llContent.addView(card);
                // Only exact equality hides the button. After nine taps from one card the count is
                // 10 and no further cards can be added this way.
                if (cardCount == 10) {
                    tvAddMore.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_sent_invite:
                // Rebuilds both lists from the current fields before deciding. Blank cards end up
                // in neither list.
                collectInputs();
                if (invitationBeans.size() > 0) {
                    // With a player present, an unchanged phone means updatePlayer. A different
                    // phone means sending a new invitation tied to that player's id.
                    if (player == null) {
                        submitInvitations();
                    } else {
                        final String phone = etPhone.getText().toString().trim();
                        if (TextUtils.equals(player.phone, phone)) {
                            updatePlayer();
                        } else {
                            String id = player.id;
                            sendInvitation(id);
                        }
                    }
                } else if (cachedInvitations.size() > 0) {
                    llContent.removeAllViews();
                    cardCount = 1;
                    tvAddMore.setVisibility(View.VISIBLE);
                    restoreCachedCards();
                } else {
                    // Every card was blank. Added cards are removed and all three main fields are
                    // marked as required.
                    llContent.removeAllViews();
                    cardCount = 1;
                    tvAddMore.setVisibility(View.VISIBLE);
                    etPhone.setError("手机号不能为空");
                    etName.setError("姓名不能为空");
                    etShirtNumber.setError("球员号码不能为空");
                }
                break;
        }
    }

    /**
     * 更新球员信息
     */
    private void updatePlayer() {
        JSONObject json = new JSONObject();

        NetTask.getService(true).invitePlayer(json, teamId, player.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseBean>(this) {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (null != data) {
                            if (data.error_code == 0) {
                                finish();
                                Toast.makeText(InviteRegisterActivity.this, data.message, Toast.LENGTH_SHORT).show();
                            } else {
                                etPhone.setError(data.message);
                            }
                        }

                    }
                });
    }

    /**
     * 提交球员信息
     */
    private void submitInvitations() {
        JSONObject json = new JSONObject();
        json.put("invitations", invitationBeans);
        NetTask.getService(true).sendBatchInvitations(json, teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<InvitationCodeBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.info(TAG, "send batch invitations failed: " + e.getMessage());
                        Toast.makeText(InviteRegisterActivity.this, "邀请码发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ArrayList<InvitationCodeBean> invitationCodeBeen) {
                        handleInvitations(invitationCodeBeen);
                    }

                    // A null or empty list means every entry was accepted. Then the screen closes
                    // unless partial cards are waiting, in which case only those are redrawn.
                    public void handleInvitations(ArrayList<InvitationCodeBean> invitationBeans) {
                        if (null == invitationBeans || invitationBeans.size() == 0) {//邀请码全部发送成功
                            Toast.makeText(InviteRegisterActivity.this, "邀请码发送成功", Toast.LENGTH_SHORT).show();
                            if (cachedInvitations.size() > 0) {
                                llContent.removeAllViews();
                                cardCount = 1;
                                tvAddMore.setVisibility(View.VISIBLE);
                                restoreCachedCards();
                            } else {
                                finish();
                            }
                        } else {
                            // Some entries failed. Cards are rebuilt with the cached partial
                            // entries first, which claim the main card, then the failed entries
                            // with their server errors. So with two cached and three failed
                            // entries the main card shows cached[0], followed by new cards for
                            // cached[1] and the three failures.
                            llContent.removeAllViews();
                            cardCount = 1;
                            isMainCardPending = true;
                            tvAddMore.setVisibility(View.VISIBLE);
                            if (cachedInvitations.size() > 0) {
                                restoreCachedCards();
                            }
                            addInviteCards(invitationBeans);
                        }
                        // Broadcast in both branches, because even a partly failed batch may have
                        // added members.
                        Intent i = new Intent("com.velbetix.openplayer:broadcast_update_team_member");
                        sendBroadcast(i);//成功后发送之球员列表更新
                    }
                });
    }

    /**
     * 发送邀请码后，有错误信息产生时，添加并显示邀请卡片
     */
    private void addInviteCards(ArrayList<InvitationCodeBean> invitationBeans) {
        int length = invitationBeans.size();
        for (int i = 0; i < length; i++) {
            if (i == 0 && isMainCardPending) {//第一条填到主卡片上
                final InvitationCodeBean invitationBean = invitationBeans.get(i);
                if (null != invitationBean) {
                    fillCard(invitationBean, etName, metCountryCode, etPhone, etShirtNumber);

                }
            } else {//其余的新建卡片显示
                final InvitationCodeBean invitationBean = invitationBeans.get(i);
                if (null != invitationBean) {
                    final View card = getLayoutInflater().inflate(R.layout.item_invite_player_card, llContent, false);
                    card.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
                    MaterialEditText cardName = (MaterialEditText) card.findViewById(R.id.et_name);
                    MaterialEditText cardCountryCode = (MaterialEditText) card.findViewById(R.id.met_country_code);
                    cardCountryCode.setOnClickListener(countryCodeClickListener);
                    MaterialEditText cardPhone = (MaterialEditText) card.findViewById(R.id.et_phone);
                    MaterialEditText cardShirtNumber = (MaterialEditText) card.findViewById(R.id.et_shirt_number);
                    cardShirtNumber.setOnClickListener(shirtNumberClickListener);
                    fillCard(invitationBean, cardName, cardCountryCode, cardPhone, cardShirtNumber);
                    cardCount++;
                    llContent.addView(card);
                    // Same exact-10 check as manual adding. cardCount keeps rising past 10 if more
                    // entries arrive, and the button stays hidden.
                    if (cardCount == 10) {
                        tvAddMore.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * 将之前缓存的未填写完整的卡片重新显示出来
     */
    private void restoreCachedCards() {
        int length = cachedInvitations.size();
        for (int i = 0; i < length; i++) {
            if (i == 0) {//第一条填到主卡片上
                final InvitationCodeBean invitationBean = cachedInvitations.get(i);
                if (null != invitationBean) {
                    fillCardWithDefaults(invitationBean, etName, metCountryCode, etPhone, etShirtNumber);
                    isMainCardPending = false;
                }
            } else {//其余的新建卡片显示
                final InvitationCodeBean invitationBean = cachedInvitations.get(i);
                if (null != invitationBean) {
                    // Phone is not part of this check, so an extra entry holding only a phone and
                    // an empty country code is logged and dropped rather than redrawn.
                    if (TextUtils.isEmpty(invitationBean.shirt_number) && TextUtils.isEmpty(invitationBean.name)
                            && TextUtils.isEmpty(invitationBean.country_code)) {
                        LogUtil.info(TAG, "player card is empty");
                    } else {
                        final View card = getLayoutInflater().inflate(R.layout.item_invite_player_card, llContent, false);
                        card.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
                        MaterialEditText cardName = (MaterialEditText) card.findViewById(R.id.et_name);
                        MaterialEditText cardCountryCode = (MaterialEditText) card.findViewById(R.id.met_country_code);
                        cardCountryCode.setOnClickListener(countryCodeClickListener);
                        MaterialEditText cardPhone = (MaterialEditText) card.findViewById(R.id.et_phone);
                        MaterialEditText cardShirtNumber = (MaterialEditText) card.findViewById(R.id.et_shirt_number);
                        cardShirtNumber.setOnClickListener(shirtNumberClickListener);
                        fillCardWithDefaults(invitationBean, cardName, cardCountryCode, cardPhone, cardShirtNumber);
                        cardCount++;
                        llContent.addView(card);
                        if (cardCount == 10) {
                            tvAddMore.setVisibility(View.GONE);
                        }
                    }
                }

            }
        }
    }

    /**
     * 将错误信息和其他依然存在的相关信息显示到指定的卡片视图上
     */
    private void fillCard(InvitationCodeBean invitationBean,
                          MaterialEditText nameField,
                          MaterialEditText metCountryCode,
                          MaterialEditText etPhone,
                          MaterialEditText etShirtNumber) {
        etShirtNumber.setText(invitationBean.shirt_number);
        nameField.setText(invitationBean.name);
        etPhone.setText(invitationBean.phone);
        metCountryCode.setText(invitationBean.country_code);
        InvitationCodeBean.ErrorField ef = invitationBean.error_fields;
        if (null != ef) {
            if (!TextUtils.isEmpty(ef.shirt_number)) {
                etShirtNumber.setError(ef.shirt_number);
            }
            if (!TextUtils.isEmpty(ef.phone)) {
                etPhone.setError(ef.phone);
            }
            if (!TextUtils.isEmpty(ef.name)) {
                nameField.setError(ef.name);
            }

        }
    }

    /**
     * 将信息作为可重填的标记显示到指定的卡片视图上
     */
    private void fillCardWithDefaults(InvitationCodeBean invitationBean,
                                      MaterialEditText nameField,
                                      MaterialEditText metCountryCode,
                                      MaterialEditText etPhone,
                                      MaterialEditText etShirtNumber) {
        etShirtNumber.setText("");
        nameField.setText("");
        etPhone.setText("");
        if (TextUtils.isEmpty(invitationBean.shirt_number)) {
            etShirtNumber.setError("球员号码不能为空");
        } else {
            etShirtNumber.setText(invitationBean.shirt_number);
        }
        if (TextUtils.isEmpty(invitationBean.name)) {
            nameField.setError("姓名不能为空");

        } else {
            nameField.setText(invitationBean.name);
        }
        if (TextUtils.isEmpty(invitationBean.phone)) {
            etPhone.setError("手机号不能为空");
        } else {
            etPhone.setText(invitationBean.phone);
        }
        if (TextUtils.isEmpty(invitationBean.country_code)) {
            metCountryCode.setText("+86");
        } else {
            metCountryCode.setText(invitationBean.country_code);
        }
    }

    private void fillPlayerInfo() {

        // Edit mode: name and shirt number are locked, and adding cards is hidden, so only one
        // entry can be submitted.
        if (player != null) {
            etName.setText(player.name);
            etPhone.setText(String.valueOf(player.phone));
            etShirtNumber.setEnabled(false);
            if (!TextUtils.isEmpty(player.shirt_number)) {
                etShirtNumber.setText(player.shirt_number);
            }
            etName.setEnabled(false);
            metCountryCode.setText(player.country_code);
            tvAddMore.setVisibility(View.GONE);
            // A player whose roles lack "player" gets no shirt number field or label. isPlayerOnly
            // then lets collectCard accept the card without one.
            if (player.roles != null) {
                if (!player.roles.contains("player")) {
                    etShirtNumber.setVisibility(View.GONE);
                    tvShortNumber.setVisibility(View.GONE);
                    isPlayerOnly = true;

                }
            }
        }
    }

    private void initCountryCodePopup() {
        countryCodePopup = new PopupWindow(this);
        // Size is fixed in dp. Focusable lets the popup take touches away from the form while
        // shown.
        countryCodePopup.setWidth(DensityUtil.dp2px(144));
        countryCodePopup.setHeight(DensityUtil.dp2px(235));
        countryCodePopup.setFocusable(true);
        // A color of 0 is fully transparent, so only the inflated menu view is visible.
        countryCodePopup.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * A second tap on any country code field closes the open popup. Otherwise the menu is rebound
     * to this field, the soft keyboard is hidden, and the popup opens 16dp up and left of the
     * field's screen position.
     */
    private void onCountryCodeClick(MaterialEditText countryCodeField) {
        if (countryCodePopup.isShowing()) {
            countryCodePopup.dismiss();
        } else {

            buildCountryCodeMenu(countryCodeField);
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 如果开启
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(countryCodeField.getWindowToken(), 0); // 强制隐藏键盘
            }
            int[] location = new int[2];
            countryCodeField.getLocationOnScreen(location);
            countryCodePopup.showAtLocation(countryCodeField, Gravity.NO_GRAVITY, location[0] - DensityUtil.dp2px(16), location[1] - DensityUtil.dp2px(16));
        }
    }


    private void onShirtNumberClick(MaterialEditText shirtNumberField) {
        String selection = shirtNumberField.getText().toString().trim();
        // Empty text maps to 0, so the picker opens on its first entry. Any other text is parsed
        // as the number to preselect.
        showShirtNumberPicker(shirtNumberField, !TextUtils.isEmpty(selection) ? Integer.parseInt(selection) : 0);

    }

    /**
     * Each of the four options writes its code into the field passed in and closes the popup. The
     * view is inflated without a parent, since the popup owns it.
     */
    private void buildCountryCodeMenu(final MaterialEditText countryCodeField) {
        View v = getLayoutInflater().inflate(R.layout.item_select_country_code, null);
        v.findViewById(R.id.tv_code_86).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCodeField.setText("+86");
                countryCodePopup.dismiss();
            }
        });
        v.findViewById(R.id.tv_code_852).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCodeField.setText("+852");
                countryCodePopup.dismiss();
            }
        });
        v.findViewById(R.id.tv_code_853).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCodeField.setText("+853");
                countryCodePopup.dismiss();
            }
        });
        v.findViewById(R.id.tv_code_886).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countryCodeField.setText("+886");
                countryCodePopup.dismiss();
            }
        });
        countryCodePopup.setContentView(v);
    }

    /**
     * 初始化号码选择器
     */
    private void initNumberPicker() {
        numberPicker = new OptionsPopupWindow(this);
        final ArrayList<String> numbers = new ArrayList<String>();

        // 100 entries, "0" to "99". Index equals value, which the preselect and the parse in the
        // listener rely on.
        for (int i = 0; i <= 99; i++) {
            numbers.add(String.valueOf(i));
        }

        numberPicker.setPicker(numbers);
        numberPicker.setOnOptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the chosen index, so picking index 23 writes "23" into whichever
                // field opened the picker last.
                String text = numbers.get(options1);
                selectedNumber = Integer.parseInt(text);

                shirtNumberView.setText(text);
            }
        });
    }

    /**
     * 显示号码选择器
     */
    private void showShirtNumberPicker(TextView view, int defaultSelection) {
        shirtNumberView = view;
        selectedNumber = defaultSelection;

        numberPicker.setSelectOptions(selectedNumber);

        if (numberPicker.isShowing()) {
            numberPicker.dismiss();
        } else {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // 如果开启
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
            }

            numberPicker.showAtLocation(llyInviteRegister, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Handlers for fields in added cards. The cast holds because they are only set on
     * MaterialEditText fields.
     */
    private View.OnClickListener countryCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onCountryCodeClick((MaterialEditText) v);
        }
    };

    private View.OnClickListener shirtNumberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onShirtNumberClick((MaterialEditText) v);
        }
    };

    /**
     * 从输入框中读取所有已填写的邀请信息
     */
    private void collectInputs() {
        invitationBeans.clear();
        cachedInvitations.clear();
        collectCard(etName, metCountryCode, etPhone, etShirtNumber, null);

        for (int i = 0, length = llContent.getChildCount(); i < length; i++) {
            final View card = llContent.getChildAt(i);

            MaterialEditText cardName = (MaterialEditText) card.findViewById(R.id.et_name);
            MaterialEditText cardCountryCode = (MaterialEditText) card.findViewById(R.id.met_country_code);
            MaterialEditText cardPhone = (MaterialEditText) card.findViewById(R.id.et_phone);
            MaterialEditText cardShirtNumber = (MaterialEditText) card.findViewById(R.id.et_shirt_number);
            collectCard(cardName, cardCountryCode, cardPhone, cardShirtNumber, card);
        }
    }

    /**
     * In normal mode a blank card adds nothing, a partial card goes only to cachedInvitations, and
     * a full card goes to invitationBeans. For example, name "A", phone empty and shirt "7" is
     * cached and not sent.
     */
    private void collectCard(MaterialEditText nameField, MaterialEditText metCountryCode, MaterialEditText etPhone,
                             MaterialEditText etShirtNumber, View card) {
        String name = nameField.getText().toString().trim();
        String countryCode = metCountryCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String shirtNumber = etShirtNumber.getText().toString().trim();
        if (isPlayerOnly) {
            InvitationCodeBean invitationBean = new InvitationCodeBean();
            invitationBean.phone = phone;
            invitationBean.country_code = countryCode;
            invitationBean.name = name;
            invitationBeans.add(invitationBean);
        } else {
            if (isCardBlank(name, shirtNumber, phone)) {//全为空为可忽略卡片
                return;
            } else if (!validateAndCacheCard(phone, name, shirtNumber, countryCode)) {//信息不完整，已缓存以便重新显示
                return;
            }
            InvitationCodeBean invitationBean = new InvitationCodeBean();
            invitationBean.phone = phone;
            invitationBean.country_code = countryCode;
            invitationBean.shirt_number = shirtNumber;
            invitationBean.name = name;

            invitationBeans.add(invitationBean);
        }
    }

    /**
     * 判断卡片是否为空，这三个字段全为空的话将该卡片忽略
     */
    private boolean isCardBlank(String name, String shirtNumber, String phone) {
        // Country code is not considered, so a card whose only text is a country code counts as
        // blank.
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(shirtNumber) && TextUtils.isEmpty(phone);
    }

    /**
     * 验证卡片信息是否完整，不完整时缓存该卡片
     */
    private boolean validateAndCacheCard(String phone, String name, String shirtNumber, String countryCode) {
        boolean isPassed = true;
        if (TextUtils.isEmpty(phone)) {
            isPassed = false;
        }
        if (TextUtils.isEmpty(name)) {
            isPassed = false;
        }
        if (TextUtils.isEmpty(shirtNumber)) {
            isPassed = false;
        }
        if (!isPassed) {//缓存不完整的卡片
            InvitationCodeBean invitationBean = new InvitationCodeBean();
            invitationBean.phone = phone;
            invitationBean.country_code = countryCode;
            invitationBean.shirt_number = shirtNumber;
            invitationBean.name = name;
            cachedInvitations.add(invitationBean);
        }
        return isPassed;
    }


    /**
     * Marks each empty one of phone, name and shirt number with its "cannot be empty" error.
     * Filled fields keep whatever error they already show.
     */
    private void showFieldErrors(String phone, MaterialEditText etPhone, String name, MaterialEditText nameField,
                                 String shirtNumber, MaterialEditText shirtNumberField, String countryCode) {
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("手机号不能为空");
        }
        if (TextUtils.isEmpty(name)) {
            nameField.setError("姓名不能为空");
        }
        if (TextUtils.isEmpty(shirtNumber)) {
            shirtNumberField.setError("球员号码不能为空");
        }
    }


}
