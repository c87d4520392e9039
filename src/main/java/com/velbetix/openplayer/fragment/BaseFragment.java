/*
 * Turns visibility hints and view creation into onFragmentVisibleChange callbacks for subclasses,
 * and releases viewSubscription when the view is destroyed. Subclasses must assign rootView in
 * onCreateView, because setUserVisibleHint dispatches nothing until rootView is set. onViewCreated
 * covers a fragment that is already visible before any hint has been handled. The instance is
 * retained, so the two flags are set once per instance in onCreate.
 */
package com.velbetix.openplayer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.velbetix.foundationmoudle.utils.LogUtil;

import rx.Subscription;

/**
 * 基础的Fragment
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Must be assigned by subclasses in onCreateView; while it is null, setUserVisibleHint only
     * passes the hint to the superclass.
     */
    protected View rootView;
    protected boolean isPrepared;
    protected boolean hasLoadedData;
    protected boolean hasPendingLoad;
    private boolean hintReceived; // 视图创建后是否调用过setUserVisibleHint(boolean)方法
    private boolean visibilityDispatched; // Fragment 的可见性是否被分发出去了
    /**
     * The request whose answer fills this fragment's view. A new load replaces it; it is released
     * when the view is destroyed.
     */
    protected Subscription viewSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance(true) keeps this instance across configuration changes, so onCreate
        // runs once and the flags are not reset when only the view is recreated.
        initFlags();
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //视图创建后尚未收到setUserVisibleHint()时，按当前可见状态分发一次
        if (!hintReceived && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            visibilityDispatched = true;
        }
    }

    @Override
    public void onDestroyView() {
        if (null != viewSubscription) {
            viewSubscription.unsubscribe();
            viewSubscription = null;
        }
        super.onDestroyView();
    }

    private void initFlags() {
        hintReceived = false;
        visibilityDispatched = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(rootView == null) {
            //此时UI未初始化完成
            return;
        }
        hintReceived = true;
        // A true hint is dispatched every time it arrives, even if already dispatched; a false
        // hint is dispatched only after a true one, so subclasses never see hidden without shown
        // first.
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            visibilityDispatched = true;
        } else {
            if (visibilityDispatched) {
                onFragmentVisibleChange(false);
                visibilityDispatched = false;
            }
        }
    }

    /**
     * 可见状态变化
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        LogUtil.debug("onFragmentVisibleChange -> isVisible: " + isVisible);
    }
}
