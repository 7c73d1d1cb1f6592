/*
 * Gives each fragment a QCallback bound to itself, inflates and binds its layout, and runs
 * initView then initData once the view exists. Visibility comes from three sources: the pager's
 * user-visible hint, resume, and show/hide. All three feed becameVisible, which fires lazyLoad
 * once per instance, and userVisible plus the status bar setup every time. Loading, error toasts,
 * Gson and sharing mirror BaseActivity.
 */
package com.pelvevik.yizhixue.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.util.LoadingDialog;
import com.pelvevik.yizhixue.util.T;

import org.json.JSONException;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId() into mRootView, binds ButterKnife, then
 * initView(), initData(). lazyLoad() runs the first time the page is visible (pager hint, resume
 * or show), userVisible() and initImmersionBar() every time it becomes visible.
 */
public abstract class BaseFragment extends Fragment implements QCallback.OnCallbackListener {

    protected Context mContext;
    protected QCallback callback;
    protected View mRootView;
    private LoadingDialog mLoadingDialog;
    private Gson mGson;
    /**
     * Set once and never reset, so lazyLoad runs once per fragment instance even if its view is
     * recreated.
     */
    private boolean mLazyLoaded;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /** First time the page is visible. */
    protected void lazyLoad() {
    }

    /** Every time the page becomes visible. */
    protected void userVisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from getActivity() in onCreate, so it needs the fragment to be attached; replies
        // come back to this fragment's overrides.
        callback = new QCallback(getActivity());
        callback.setOnCallbackListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Bound against mRootView before onViewCreated, so initView can use the bound fields.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each entry point checks all three conditions; for example, a hidden fragment that
        // resumes does nothing until onHiddenChanged(false).
        if (getUserVisibleHint() && !isHidden()) {
            becameVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the fragment is resumed. isResumed filters that case
        // out, and onResume catches it later.
        if (isVisibleToUser && isResumed() && !isHidden()) {
            becameVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            becameVisible();
        }
    }

    private void becameVisible() {
        // Covers visibility signals that arrive before onCreateView has inflated anything.
        if (mRootView == null) {
            return;
        }
        if (!mLazyLoaded) {
            mLazyLoaded = true;
            lazyLoad();
        }
        // Re-applied on every visibility so the status bar follows the page now in front.
        initImmersionBar();
        userVisible();
    }

    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public void initActivityImmersionBar() {
        if (getActivity() != null) {
            ImmersionBar.with(getActivity()).init();
        }
    }

    public MainActivity getMainActivity() {
        // Throws ClassCastException when the host is any other activity; getBaseActivity returns
        // null instead.
        return (MainActivity) getActivity();
    }

    public BaseActivity getBaseActivity() {
        Activity a = getActivity();
        return a instanceof BaseActivity ? (BaseActivity) a : null;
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

    public void showError(String msg) {
        // Unlike BaseActivity.showError, this leaves any loading dialog up, so callers dismiss it
        // themselves.
        T.showShort(getContext(), msg);
    }

    public void showNetError() {
        T.showShort(getContext(), BaseActivity.NET_ERROR);
    }

    public void showLoadingDialog(String msg) {
        // With no activity there is nothing to host the dialog, so nothing is shown.
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            // The dialog is tied to the activity that hosted the fragment when the dialog was
            // first shown.
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialogStyle2);
        }
        mLoadingDialog.showDialog(msg);
    }

    public void dismissLoadingDialg() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public boolean isListHasData(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public boolean isListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public void downloadimage(String platform, ShareBean bean, boolean withImage) {
        // Uses BaseActivity's static share, so fragment shares build the same parameters as
        // activity shares.
        BaseActivity.share(platform, bean, withImage);
    }

    @Override
    public void onDestroyView() {
        // Dismissed together with the view so it does not stay up after the page is gone.
        dismissLoadingDialg();
        super.onDestroyView();
    }
}
