/*
 * Shows the detail page of one tool: its title and HTML body, a collect toggle, and sharing to
 * WeChat friends or Moments. Every request reports back through the shared `callback` into
 * `onSuccess`, `onFailure` or `onNetError`, which branch on the request code. `initView` reads the
 * tool `id` and `type` from the intent. `initData` then asks for the detail and for the collected
 * state. The detail fills the title and the WebView. The collected-state reply sets `collen` and
 * the star icon. Tapping share fetches share data first, and only then builds the popup whose
 * buttons start the actual share.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.ToolInfoBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.PopupDialogB;

import org.json.JSONException;
import org.json.JSONObject;

public class ToolDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tool id from the intent extras; it is sent with the detail, collected-state, collection and
     * share requests.
     */
    private String id;

    /**
     * Intent type code; it picks the detail endpoint and the category number sent when collecting.
     */
    private String type;

    /**
     * Share popup; it stays null until the first share response, then is replaced on each later
     * one.
     */
    private PopupDialogB popupDialog;
    private TextView share_wechat;//微信
    private TextView share_wechatmoments;//朋友圈
    private View dialog;
    /**
     * 0 means the tool is collected (filled icon shown), 1 means it is not; it is set from the
     * server reply and flipped locally on each tap.
     */
    private int collen = 0;
    /**
     * Filled by the share response and handed to `downloadimage` when a share target is tapped.
     */
    private ShareBean shareBean;
    private String collenc;
    private ToolInfoBean infoBean;
    /**
     * Tool title from the detail response, sent with the collection request; it is still null if
     * the user collects before the detail arrives.
     */
    private String name;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    @BindView(R.id.web)
    WebView web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_detail);

    }


    @Override
    protected void initView() {
        showLoadingDialog("");
        // The intent must carry extras, otherwise `getExtras()` is null and this line throws.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        initListener();

    }

    private void initListener() {

        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Types "16" and "17" load through the tool-type detail call; every other type, including
        // null, uses the plain tool detail call.
        if ("16".equals(type) || "17".equals(type)){
            QRequest.getToolTypeInfo(Utils.getUToken(mContext), id, callback);
        } else {
            QRequest.getToolInfo(Utils.getUToken(mContext), id, callback);
        }


        //判断详情是否被收藏
        QRequest.setCollectInfo(Utils.getUToken(mContext), id, callback);
    }

    private void getDetail(ToolInfoBean toolTypeInfo){
        name = toolTypeInfo.getTitle();
        tv_name.setText(name);
        loadingWeb(toolTypeInfo.getContent());
    }

    private void loadingWeb(String content) {
        WebSettings settings = web.getSettings();
        // These three settings lay the page out to the screen width instead of a wide desktop
        // viewport.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setDisplayZoomControls(false); // 隐藏缩放按钮

        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);

        // The default font size is the pixel value converted from 16dp.
        settings.setDefaultFontSize(Utils.dpToPx(16, mContext));

        // Turns every inline cap such as "max-width:100%" into "width:100%", so images and blocks
        // stretch to the width instead of only being limited by it.
        content = content.replace("max-width:", "width:");

        // The charset travels in the MIME type, so the encoding argument is null.
        web.loadData(content, "text/html; charset=UTF-8", null);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //重置webview中img标签的图片大小
                view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];myimg.width = maxwidth;}}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            // The share buttons live inside the popup, which is built only after a share response,
            // so `popupDialog` and `shareBean` are set by the time these cases run.
            case R.id.share_wechat:
                //微信好友
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                //朋友圈
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.iv_collection:
                // The icon and toast flip before the server answers. For example, collen 0
                // (collected) becomes 1 and shows "已取消收藏"; the request below is sent either way.
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                // Each type n from "0" to "17" maps to category n+8, e.g. type "3" sends "11"; any
                // other type flips the icon but sends no request.
                if ("0".equals(type)) {
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "8", callback);
                } else if ("1".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "9", callback);
                } else if ("2".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "10", callback);
                } else if ("3".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "11", callback);
                } else if ("4".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "12", callback);
                } else if ("5".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "13", callback);
                } else if ("6".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "14", callback);
                } else if ("7".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "15", callback);
                } else if ("8".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "16", callback);
                } else if ("9".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "17", callback);
                } else if ("10".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "18", callback);
                } else if ("11".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "19", callback);
                } else if ("12".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "20", callback);
                } else if ("13".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "21", callback);
                } else if ("14".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "22", callback);
                } else if ("15".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "23", callback);
                }else if ("16".equals(type)){
                    QRequest.collection(Utils.getUToken(mContext), id, "2", name, "24", callback);
                }else if ("17".equals(type)){
                QRequest.collection(Utils.getUToken(mContext), id, "2", name, "25", callback);
            }

                break;
            case R.id.iv_share:
                //分享工具
                QRequest.share(Utils.getUToken(mContext), "4", id, callback);
                break;
        }
    }

    @Override
    public void onSuccess(String responseJson, int requestCode) throws JSONException {
        // Any success closes the loading dialog, so the first of the detail and collected-state
        // replies ends it.
        dismissLoadingDialg();
        switch (requestCode) {
            // Both detail endpoints are handled alike and parsed into `ToolInfoBean`.
            case 1108:
            case 1110:
                //获取工具详情信息
                infoBean = getGson().fromJson(responseJson, ToolInfoBean.class);
                getDetail(infoBean);
                break;
            case 1213:
                JSONObject info = new JSONObject(responseJson);
                collenc = info.getString("collenc");
                // A "collenc" of "0" means collected, matching collen 0 and the filled icon.
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1166:
                shareBean = getGson().fromJson(responseJson, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Any popup still on screen is dismissed before a new one replaces it, so repeated
                // share taps never stack dialogs.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;

        }
    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int requestCode) throws JSONException {
        showError(errorMsg);
        dismissLoadingDialg();
        // Error code "1" additionally hands off to `StartActivityUtils.startA` after the error is
        // shown.
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
