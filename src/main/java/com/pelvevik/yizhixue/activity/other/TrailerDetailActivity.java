/*
 * Shows the detail page for one item named by the "id" and "type" intent extras. A web view loads
 * the item's jump URL, and below it sits a paged comment list with replies, likes and sharing.
 * Every request goes through QRequest with the shared callback, and its response returns to
 * onSuccess, onFailure or onNetError under a request code; each case updates views or sends the
 * next request. Click handlers set commentId, comment, commentType and likeId just before a
 * request, and the response handler reads them to know which comment was targeted and what to
 * reload.
 */
package com.pelvevik.yizhixue.activity.other;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.CommentAdapter;
import com.pelvevik.yizhixue.adapter.CommentSecondAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.CommentBean;
import com.pelvevik.yizhixue.bean.CommentSecondBean;
import com.pelvevik.yizhixue.bean.InformationBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.StatusBarHelper;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.LikeView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.MyWebView;
import com.pelvevik.yizhixue.view.PopupDialogB;

import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves load-more from the auto-loading scroll view, and one click handler serves
 * the toolbar buttons, the comment box, and the buttons inside the share and reply dialogs.
 */
public class TrailerDetailActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.web)
    MyWebView web;
    @BindView(R.id.re_comment)
    MyRecyclerView reComment;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    /**
     * Replaced as a whole by each first-page response, and the main adapter is rebuilt around it.
     */
    private List<CommentBean> commentBean;
    private String objectId;
    private String type;
    private InformationBean informationBean;
    private String url;
    private CommentAdapter commentAdapter;
    private String commentId;
    private String commentuser;
    private PopupWindow popupWindow;
    /**
     * Set to 1 when a reply starts from the main list, so a posted reply reloads the whole list
     * from page 1; set to 0 when it starts inside the reply dialog, so only that comment's replies
     * reload.
     */
    private int commentType = 0;
    private List<CommentBean> commentBeanMore;
    /**
     * These dialog views are looked up again each time a reply dialog opens, and they stay null
     * until then; the reply-list response writes into them.
     */
    private MySwipeRefreshLayout refresh_layout;
    private AutoLoadScrollView scroll_view;
    private TextView tv_close;
    private MyRecyclerView re_choice;
    private RelativeLayout rl_comment;
    private List<CommentSecondBean> secondBeans;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_com;
    private CircularImage cv_head;
    private LikeView lv_praise;
    private CommentSecondAdapter secondAdapter;
    /**
     * Set to 1 for a like made inside the reply dialog, which reloads the reply list; set to 0 for
     * a like in the main list, which refreshes from page 1.
     */
    private int likeId;
    /**
     * Id of the top-level comment whose replies the dialog shows, reused whenever that reply list
     * is reloaded.
     */
    private String comment;
    private PopupDialogB popupDialog;
    private ShareBean shareBean;
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    /**
     * Page numbers start at 1. Load-more raises it before sending, and the failure handlers lower
     * it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Goes back to page 1 and re-enables load-more, so scrolling can fetch page 2 again even after
     * an earlier empty page switched loading off.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            QRequest.setCommentList(Utils.getUToken(mContext), objectId, type, pageIndex + "", pageSize + "", callback);// 评论列表
            scrollView.setLoadEnable(true);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trailer_detail);
    }
    /**
     * 组件初始化
     */
    @Override
    protected void initView() {
        // The extras bundle must exist and hold "id" and "type"; getExtras() returning null would
        // throw here.
        objectId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        // TextUtils.equals tolerates null, so a missing type gets the second title.
        if (TextUtils.equals(type, "4")) {
            tvMainTitle.setText("征集令");
        } else {
            tvMainTitle.setText("历届培训");
        }
        initListener();
        // Posting defers the scroll until after the first layout pass; called directly, there
        // would be no content height to scroll to the bottom of.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
        tvComment.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The detail request and the first comment page go out together. Their responses may
        // arrive in either order, because each case touches only its own views.
        QRequest.zhengjilingInfo(Utils.getUToken(this), objectId, callback);
        // startRefresh shows the spinner and also runs refreshListener, which is what sends the
        // first comment-list request.
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * 获取详情后操作
     */
    private void getDetail(InformationBean informationBean) {
        // Kept in a field because webViewSelector reads url rather than taking a parameter.
        url = informationBean.getJumpUrl();
        webViewSelector();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void webViewSelector() {
        WebSettings webSettings = web.getSettings();
        webSettings.setBuiltInZoomControls(true);// 打开缩放功能
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);// 隐藏缩放控件
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setJavaScriptEnabled(true);// 打开javascript支持
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);// DOM Storage
        webSettings.setBlockNetworkImage(false);// 解决图片不显示
        webSettings.setSupportZoom(false);// 设置是否支持缩放
        // https的问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, compatibility mode lets an https page load some http sub-resources,
            // which are otherwise blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.requestFocus();
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        web.loadUrl(url);
        // The client is attached after loadUrl, so only navigations the page makes afterward pass
        // through MyWebViewClient.
        web.setWebViewClient(new MyWebViewClient());
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links the app hands to another app stop here; ordinary web links fall through to the
            // default WebView handling.
            if (shouldOverrideUrlLoadingByApp(view, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public void onSuccess(String json, int requsetCode) throws JSONException {
        JSONObject jsonObject;
        switch (requsetCode) {
            case 1927://资讯详情
                informationBean = getGson().fromJson(json, InformationBean.class);
                getDetail(informationBean);
                break;
            case 1166://分享接口
                shareBean = getGson().fromJson(json, ShareBean.class);
                // The share layout is inflated fresh on every share response; its two share
                // buttons route into onClick, which relies on the shareBean stored just above.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);//获取自定义布局
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                // Any PopupDialogB already showing, whether share or replies, is dismissed first,
                // so only one stays live.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            case 1170://追加评论
                // The reply is already posted. commentType picks what to reload: the whole list
                // for a main-list reply, or just the dialog's replies, keyed by comment.
                if (commentType == 1) {
                    refreshLayout.startRefresh(refreshListener);
                } else {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                }
                break;
            case 1171://评论点赞
                if (likeId == 1) {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                } else {
                    refreshLayout.startRefresh(refreshListener);
                }
                break;
            case 1169://拉取评论追加列表
                // The response carries the parent comment's fields, a commentor JSON string that
                // is parsed again below, and a commentAppends array that becomes the reply list.
                final JSONObject appendObject = new JSONObject(json);
                String commentor = appendObject.optString("commentor");
                JSONObject jsonObject1 = new JSONObject(commentor);
                String commentAppends = appendObject.optString("commentAppends");
                secondBeans = getGson().fromJson(commentAppends,
                        new TypeToken<List<CommentSecondBean>>() {
                        }.getType());
                GlideLoader.setPortrait(mContext, "https://images.example/" + jsonObject1.optString("headImg"), cv_head);
                tv_name.setText(jsonObject1.optString("nickName"));
                tv_time.setText(appendObject.optString("createTime"));
                tv_com.setText(appendObject.optString("commentContext"));
                // Only the string "1" counts as liked by the current user; any other value,
                // including a missing one, shows as not liked.
                if ("1".equals(appendObject.optString("praiseUser"))) {
                    lv_praise.setHasLike(true);
                } else {
                    lv_praise.setHasLike(false);
                }
                String praiseCount = appendObject.optString("praiseCount");
                // An empty praiseCount shows as 0, and "12" becomes 12. optString returns "" for a
                // missing key, so a missing count also shows as 0.
                int count = 0;
                if (!"".equals(praiseCount)) {
                    count = Integer.parseInt(praiseCount);
                }
                lv_praise.setLikeCount(count);
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean isLiked) {
                        // This is a like on the parent comment shown at the top of the dialog, so
                        // likeId 1 makes its success reload this reply list.
                        likeId = 1;
                        QRequest.setPraise(Utils.getUToken(mContext), appendObject.optString("id"), callback);
                    }
                });
                secondAdapter = new CommentSecondAdapter(R.layout.item_comment, secondBeans);
                secondAdapter.openLoadAnimation();
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes secondBeans, the same list given to the adapter, so the
                        // tapped reply and its author are read directly.
                        commentId = secondBeans.get(position).getId();
                        commentuser = secondBeans.get(position).getCommentor().getNickName();
                        // The tapped view is compared by identity with the tv_com view at that
                        // position. A match opens a reply box, and any other child click is
                        // treated as a like.
                        if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) { // 回复
                            commentType = 0;
                            showComment(rl_comment, "1");
                        } else {
                            likeId = 1;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        }
                    }
                });
                re_choice.setLayoutManager(new LinearLayoutManager(mContext));
                re_choice.setAdapter(secondAdapter);
                break;
            case 1131://评论列表
                // A first-page response builds a new adapter from scratch, dropping any pages that
                // load-more had appended.
                jsonObject = new JSONObject(json);
                String list = jsonObject.optString("list");
                commentBean = getGson().fromJson(list,
                        new TypeToken<List<CommentBean>>() {
                        }.getType());
                commentAdapter = new CommentAdapter(R.layout.item_comment, commentBean);
                commentAdapter.openLoadAnimation();
                commentAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    CommentBean item = (CommentBean) baseQuickAdapter.getItem(position);
                    commentId = item.getId();
                    // Both fields get the same id: commentId is the target for a reply or like,
                    // and comment records the parent whose reply dialog may be opened.
                    comment = item.getId();
                    commentuser = item.getCommentor().getNickName();
                    // Three outcomes: the text view starts a reply, the like view sends a like,
                    // and any other child opens the reply dialog for this comment.
                    if (view == baseQuickAdapter.getViewByPosition(reComment, position, R.id.tv_com)) { // 回复
                        commentType = 1;
                        showComment(llComment, "1");
                    } else if (view == baseQuickAdapter.getViewByPosition(reComment, position, R.id.lv_praise)) { // 点赞
                        likeId = 0;
                        QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                    } else {
                        // The dialog's views are looked up before the reply-list request goes out,
                        // so the response handler finds them ready to fill.
                        dialog = getLayoutInflater().inflate(R.layout.dialog_comment_layout, null);//获取自定义布局
                        re_choice = (MyRecyclerView) dialog.findViewById(R.id.re_choice);
                        refresh_layout = (MySwipeRefreshLayout) dialog.findViewById(R.id.refresh_layout);
                        scroll_view = (AutoLoadScrollView) dialog.findViewById(R.id.scroll_view);
                        tv_close = (TextView) dialog.findViewById(R.id.tv_close);
                        rl_comment = (RelativeLayout) dialog.findViewById(R.id.rl_comment);
                        cv_head = (CircularImage) dialog.findViewById(R.id.cv_head);
                        tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                        lv_praise = (LikeView) dialog.findViewById(R.id.lv_praise);
                        tv_time = (TextView) dialog.findViewById(R.id.tv_time);
                        tv_com = (TextView) dialog.findViewById(R.id.tv_com);
                        tv_close.setOnClickListener(this);
                        if (popupDialog != null) {
                            popupDialog.dismiss();
                            popupDialog = null;
                        }
                        // The request is sent before the dialog is shown; the dialog appears with
                        // empty views and is filled when the response arrives.
                        QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                        popupDialog = new PopupDialogB(mContext, dialog);
                        popupDialog.show();
                    }
                });
                reComment.setLayoutManager(new LinearLayoutManager(mContext));
                reComment.setAdapter(commentAdapter);
                break;
            case 1132://观点点评
                // Clears the comment entry text after a successful post, then reloads from page 1
                // so the new comment shows.
                tvComment.setText("");
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1176://评论列表更多
                jsonObject = new JSONObject(json);
                String listMore = jsonObject.optString("list");
                commentBeanMore = getGson().fromJson(listMore,
                        new TypeToken<List<CommentBean>>() {
                        }.getType());
                // isListHasData decides whether load-more stays on; once it switches off, only a
                // pull-to-refresh turns it back on.
                if (isListNotNull(commentBeanMore)) {
                    // Appends to the adapter built by the first-page response, so that response
                    // must have arrived before any load-more does.
                    commentAdapter.add(commentBeanMore);
                    if (isListHasData(commentBeanMore)) {
                        scrollView.setLoadEnable(true);
                    } else {
                        scrollView.setLoadEnable(false);
                    }
                }
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Rolls the page back so the next scroll retries it: if loading page 3 fails, pageIndex
        // returns to 2 and the next load-more asks for 3 again. The > 1 guard keeps it at 1 or
        // above.
        if (requestCode == 1176 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        showError(msg);
        // Besides showing the error, code "1" also calls StartActivityUtils.startA.
        if ("1".equals(code)) {//登录超时
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1176 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before sending: with one page loaded, this asks for page 2.
        pageIndex++;
        QRequest.setCommentListMore(Utils.getUToken(mContext), objectId, type, pageIndex + "", pageSize + "", callback);// 评论列表更多
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Share style follows the same type test as the title: type "4" sends "16", and
                // every other type sends "17".
                String style = "";
                if (TextUtils.equals(type, "4")) {
                    style = "16";
                } else {
                    style = "17";
                }
                QRequest.share(Utils.getUToken(mContext), style, objectId, callback);
                break;
            case R.id.tv_comment:
                showComment(llComment, "0");
                break;
            case R.id.share_wechat:
                // These buttons exist only inside the share dialog built by the share response, so
                // shareBean is always set by the time they are clicked.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
        }
    }

    private void showComment(View v, String commentid) {
        View view1 = View.inflate(mContext, R.layout.comment_pup, null);
        TextView tv_cancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tv_send = (TextView) view1.findViewById(R.id.tv_send);
        EditText et_comment = (EditText) view1.findViewById(R.id.et_comment);
        if ("1".equals(commentid)) {
            et_comment.setText("@" + commentuser + ":");
        } else {
            et_comment.setText("");
        }
        // Puts the cursor after any pre-filled "@name:" prefix.
        et_comment.setSelection(et_comment.length());
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Raises the keyboard as the popup opens; cancel and send both hide it again through the
        // edit text's window token.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_cancel.setOnClickListener(view -> {
            InputMethodManager inputMethodManager1 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager1.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
            popupWindow.dismiss();
        });
        tv_send.setOnClickListener(view -> {
            // Text that is empty or only whitespace is ignored, and the popup stays open.
            if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                InputMethodManager inputMethodManager12 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager12.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
                if ("0".equals(commentid)) {
                    QRequest.setComment(Utils.getUToken(mContext), objectId, type, et_comment.getText().toString().trim(), callback);
                } else {
                    QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                }
                et_comment.setText("");
            }
        });
        // A new PopupWindow is made on every call and replaces the field, and the cancel and send
        // handlers dismiss it through that field.
        popupWindow = new PopupWindow(view1, v.getMeasuredWidth(), ViewGroup.LayoutParams.FILL_PARENT);
        popupWindow.setContentView(view1);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // Focusable so the edit text can take input; outside touch lets a tap outside the box
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // ADJUST_RESIZE makes the popup shrink above the keyboard instead of being covered by it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    // 在WebView中跳转到其它应用
    private boolean shouldOverrideUrlLoadingByApp(final WebView view, String url) {
        // The "https" check is already covered by "http". Every other scheme is parsed as an
        // intent URI and handed to another app.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector, and adding BROWSABLE, makes the intent
                // resolve only through its action, data and categories, not a component named in
                // the URI.
                intent.setComponent(null);
                intent.setSelector(null);

                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // No application can handle this request. Please install a webbrowser or check your URL.
            } catch (URISyntaxException e) {
            }
        }
        // Returns false for web schemes, for URIs that fail to parse and for intents no app can
        // handle, so the WebView deals with the link itself.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's own history and closes the page only when no
        // earlier page is left.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
