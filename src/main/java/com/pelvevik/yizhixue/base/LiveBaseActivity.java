/*
 * Sets up live screens in onCreate: a QCallback wired to itself, the layout from getLayoutResID,
 * view binding and EventBus registration, then the status bar, initView and initDate in that
 * order. Registration lasts until onDestroy. Unlike BaseActivity, there is no title bar wrapper,
 * loading dialog or floating player.
 */
package com.pelvevik.yizhixue.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.util.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import butterknife.ButterKnife;

/**
 * Base of the live screens: sets getLayoutResID(), binds ButterKnife, then initImmersionBar(),
 * initView(), initDate(); registered with EventBus while alive.
 */
public abstract class LiveBaseActivity extends AppCompatActivity implements QCallback.OnCallbackListener {

    protected QCallback callback;
    private Gson mGson;

    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected abstract void initDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = new QCallback(this);
        callback.setOnCallbackListener(this);
        // The layout is set before binding and before the hooks, so initView can use bound fields.
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        // The check avoids the exception EventBus throws when the same subscriber registers twice;
        // each subclass also needs at least one @Subscribe method, since EventBus rejects
        // subscribers without any.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initView();
        initDate();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    public void showError(String msg) {
        T.showShort(this, msg);
    }

    public void showNetError() {
        T.showShort(this, BaseActivity.NET_ERROR);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
    }

    @Override
    public void onNetError(int requestCode) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters without a check, matching the registration made in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
