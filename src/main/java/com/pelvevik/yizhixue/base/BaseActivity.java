/*
 * Wraps every screen's layout in a vertical LinearLayout under a hidden TopTitleView, then binds
 * views and runs the subclass hooks in a fixed order, all inside setContentView. Each instance
 * owns a QCallback wired back to itself, so subclasses handle network replies by overriding
 * onSuccess, onFailure and onNetError. It also creates a Gson and a LoadingDialog on first use,
 * wraps ShareSDK sharing, and attaches the floating player between onStart and onStop.
 */
package com.pelvevik.yizhixue.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.util.LoadingDialog;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.view.TopTitleView;

import org.json.JSONException;

import java.util.List;

import butterknife.ButterKnife;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Base of the app's activities: a hidden title bar above the layout, ButterKnife binding, then
 * initImmersionBar(), initView(), initData(); a ready callback for QRequest calls.
 */
public abstract class BaseActivity extends AppCompatActivity implements QCallback.OnCallbackListener {

    /**
     * Package-private so the fragment and live bases show the same network message.
     */
    static final String NET_ERROR = "网络连接失败，请检查网络";

    protected Context mContext;
    protected QCallback callback;
    private TopTitleView mTitleView;
    private LoadingDialog mLoadingDialog;
    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Built in onCreate before the subclass calls setContentView, so initData can already send
        // requests through it.
        callback = new QCallback(this);
        callback.setOnCallbackListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Because setContentView(int) is overridden, subclasses call it as usual and still get the
        // title bar; the other setContentView overloads are not wrapped.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TopTitleView(this);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Inflating against root with attachToRoot false gives the content layout params from
        // root. The next line replaces them: a height of 0 with weight 1 makes the content fill
        // whatever space the title bar leaves.
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        // Binding runs after the wrapped tree is set, so ButterKnife finds views anywhere in the
        // layout, and initView and initData can rely on the bound fields.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /** The title bar, made visible. */
    public TopTitleView getCustomTitle() {
        // Called before setContentView, this creates a title bar that belongs to no layout.
        if (mTitleView == null) {
            mTitleView = new TopTitleView(this);
        }
        mTitleView.setVisibility(View.VISIBLE);
        return mTitleView;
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

    public Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /** Shows a failed reply's message; the request is over, so its loading dialog goes. */
    public void showError(String msg) {
        dismissLoadingDialg();
        T.showShort(this, msg);
    }

    public void showNetError() {
        T.showShort(this, NET_ERROR);
    }

    /** The loading dialog with msg, not yet shown. */
    public Dialog showLoading(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle2);
        }
        // Every call reuses the same dialog and only replaces its message, so two overlapping
        // loads share one dialog showing the later message.
        return mLoadingDialog.setMessage(msg);
    }

    public void showLoadingDialog(String msg) {
        // Skipped once the activity is finishing, so no dialog is shown over a closing window.
        if (!isFinishing()) {
            ((LoadingDialog) showLoading(msg)).showDialog(msg);
        }
    }

    public void dismissLoadingDialg() {
        // Does nothing if the dialog was never created or is already hidden, so showError and
        // onDestroy can call it at any time.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // Null extras start the activity with a bare intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public boolean isListHasData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * The same test as isListHasData: false for both null and empty lists.
     */
    public boolean isListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Shares the bean's link to a ShareSDK platform (withImage: with the bean's picture). */
    public void downloadimage(String platform, ShareBean bean, boolean withImage) {
        share(platform, bean, withImage);
    }

    /** Shares the poster picture at url. */
    public void downloadPosters(String url, String platform) {
        // An image-only share: the poster url goes to the platform with no title, text or link.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImageUrl(url);
        ShareSDK.getPlatform(platform).share(sp);
    }

    /**
     * Static and package-private so BaseFragment shares the same way; a null bean shares nothing.
     */
    static void share(String platform, ShareBean bean, boolean withImage) {
        if (bean == null) {
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(bean.getTitle());
        sp.setText(bean.getContent());
        sp.setUrl(bean.getUrl());
        // A null or empty image leaves the share without a picture even when withImage is true.
        if (withImage && !TextUtils.isEmpty(bean.getImg())) {
            sp.setImageUrl(bean.getImg());
        }
        ShareSDK.getPlatform(platform).share(sp);
    }

    /** The floating mini player shows over the activity in front. */
    @Override
    protected void onStart() {
        super.onStart();
        FloatingView.get().attach(this);
    }

    @Override
    protected void onStop() {
        // Detaching mirrors the attach in onStart, so only a started activity holds the floating
        // view.
        FloatingView.get().detach(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before teardown so the dialog does not outlive its window.
        dismissLoadingDialg();
        super.onDestroy();
    }
}
