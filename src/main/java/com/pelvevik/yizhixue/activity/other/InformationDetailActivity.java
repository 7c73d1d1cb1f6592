/*
 * Shows one information item: it loads the item's detail, its collection state and the first page
 * of comments. It opens the item's jump URL in an embedded WebView and lists paged comments under
 * it. Every request goes through QRequest with this activity's callback, and onSuccess switches on
 * the reply's integer flag, so the UI is updated from the reply branches. Fields such as
 * pageIndex, commentId, comment, commentType and likeId carry state from a user action to the
 * later reply branch, which uses it to decide what to reload. Popups for writing a comment,
 * viewing one comment's replies and sharing are built on demand.
 */
package com.pelvevik.yizhixue.activity.other;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelvevik.yizhixue.util.T;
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
 * Implementing View.OnClickListener lets one onClick serve the toolbar buttons, the share popup
 * buttons and the reply dialog's close button. OnLoadMoreListener is registered on the scroll view
 * for paging.
 */
public class InformationDetailActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.web)
    MyWebView web;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.re_comment)
    MyRecyclerView re_comment;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * Filled from the detail reply's jump URL in getDetail, just before webViewSelector loads it.
     * It is null until then.
     */
    private String url;
    /**
     * Collection state: 0 shows the shoucang_dianji icon and goes with the "收藏成功" toast, 1 shows
     * the plain icon. It defaults to 0 until the collenc reply sets it, and each tap flips it.
     */
    private int type;
    /**
     * Read from the launching intent's "id" extra. It identifies the item in every detail,
     * comment, collection and share request.
     */
    private String objectId;

    private InformationBean informationBean;

    /**
     * Comment page number, starting at 1. A refresh resets it, onLoadMore increments it, and a
     * failed or unreachable load-more reply rolls it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private ShareBean shareBean;
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private PopupDialogB popupDialog;
    private CommentAdapter commentAdapter;
    private List<CommentBean> commentBean;
    private List<CommentBean> commentBeanMore;

    /**
     * Target of the next appended reply or praise. It is set from whichever top-level or
     * second-level comment was tapped last.
     */
    private String commentId;
    /**
     * Reloads comment page 1. It re-enables load-more because the load-more branch may have
     * disabled it after the last page.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            QRequest.setCommentList(Utils.getUToken(mContext), objectId, "0", pageIndex + "", pageSize + "", callback);
            scrollView.setLoadEnable(true);
        }
    };

    private RelativeLayout rl_comment;
    private CommentSecondAdapter secondAdapter;
    private List<CommentSecondBean> secondBeans;
    private String commentuser;
    /**
     * Raw collection value from the reply; "0" means the collected icon.
     */
    private String collenc;
    /**
     * Id of the top-level comment whose reply dialog was opened. The reply-list request uses it to
     * reload that dialog.
     */
    private String comment;
    private TextView tv_com;
    private TextView tv_time;
    /**
     * This and the fields down to tv_close belong to the reply dialog and are reassigned each time
     * that dialog is inflated. The reply-list branch of onSuccess writes into them, so they must
     * be assigned before it runs.
     */
    private LikeView lv_praise;
    private TextView tv_name;
    private CircularImage cv_head;
    private AutoLoadScrollView scroll_view;
    private MySwipeRefreshLayout refresh_layout;
    private MyRecyclerView re_choice;
    private TextView tv_close;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
    }

    @Override
    protected void initView() {
        // Expects the intent to carry extras with an "id" string.
        objectId = getIntent().getExtras().getString("id");
        // Status bar color APIs exist only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            // 设置透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white)); // 根据需求自定义
            StatusBarHelper.statusBarTextDark(this);      //设置状态栏字体颜色
        }

        initListener();
        // Posting to this thread's queue runs the scroll after the current message, by which point
        // the layout has had a chance to measure the content.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //设置滚动到最下面
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });

    }

    private void initListener() {
        tv_comment.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Starts three independent requests. Their replies reach onSuccess in whatever order they
        // return. startRefresh receives refreshListener, which requests the first comment page.
        QRequest.setInformationDetail(Utils.getUToken(mContext), objectId, callback);
        refreshLayout.startRefresh(refreshListener);
        QRequest.setCollectInfo(Utils.getUToken(mContext), objectId, callback);
    }


    /**
     * Configures the WebView and loads url. It runs on each detail reply.
     */
    @SuppressLint("NewApi")
    private void webViewSelector() {

        WebSettings ws = web.getSettings();

        ws.setBuiltInZoomControls(true);

        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.supportMultipleWindows();
        ws.setSupportMultipleWindows(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setDisplayZoomControls(false);
        ws.setSaveFormData(true);


        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        ws.setDomStorageEnabled(true);
        ws.setBlockNetworkImage(false);
        ws.setSupportZoom(false);

        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content modes only exist from API 21. Compatibility mode lets a secure page
            // load some insecure subresources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        web.requestFocus();
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        web.loadUrl(url);
        web.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Hands links with non-web schemes to other apps, and lets the WebView handle the rest.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView web, String url) {
            // Returning true tells the WebView the app already dealt with the link, so it does not
            // load it.
            if (shouldOverrideUrlLoadingByApp(web, url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(web, url);
        }
    }

    @Override
    public void onLoadMore() {
        // Increments pageIndex before requesting. The failure handlers decrement it again, so a
        // retry asks for the same page; for example, a failed request for page 3 leaves pageIndex
        // at 2.
        pageIndex = pageIndex + 1;
        QRequest.setCommentListMore(Utils.getUToken(mContext), objectId, "0", pageIndex + "", pageSize + "", callback);
    }

    private boolean shouldOverrideUrlLoadingByApp(WebView web, String url) {
        // Only URLs that don't start with http or ftp are parsed as intents. Web URLs fall through
        // to return false, so the WebView loads them itself.
        if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
            Intent intent = null;
            try {
                // Parses the URL as an intent URI. Adding CATEGORY_BROWSABLE, clearing the
                // component and selector, and removing the URI grant flags leave the intent
                // matchable only by activities that accept browsable intents, and it carries no
                // URI permissions.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // no app can handle it; leave it to the WebView
            } catch (URISyntaxException e) {
                // malformed link; leave it to the WebView
            }
        }
        // Also reached when parsing fails or no activity matches, so the WebView then tries the
        // URL itself.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first and closes the activity only when there
        // is none.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void getDetail(InformationBean informationBean) {
        url = informationBean.getJumpUrl();
        webViewSelector();
    }

    @Override
    public void onClick(View v) {
        // Each id here is either a toolbar view or a view in one of the popups built later that
        // registers this activity as its listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // The icon and toast flip locally before the collection request is sent. For
                // example, type 0 (collected) becomes 1 with the plain icon and "已取消收藏".
                if (type == 0) {
                    type = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    type = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                QRequest.collection(Utils.getUToken(mContext), objectId, "0", "", "", callback);
                break;
            case R.id.iv_share:
                // The share reply, parsed into shareBean, builds the share popup. The two share
                // buttons below depend on that reply having arrived.
                QRequest.share(Utils.getUToken(mContext), "1", objectId, callback);
                break;
            case R.id.share_wechat:
                downloadimage(Wechat.NAME,shareBean,true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME,shareBean,true);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
            case R.id.tv_comment:
                // "0" opens the popup for a new top-level comment, anchored to the bottom comment
                // bar.
                showComment(ll_comment, "0");
                break;


            default:
                break;
        }
    }


    /**
     * Time of the last accepted Enter press in milliseconds; 0 means none yet.
     */
    private long mTimeStampFirst = 0;

    // 监听回车事件
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Enter hides the soft keyboard and then posts tv_comment's text unless the press falls in
        // the debounce window. The method returns false in every path, so the key event is never
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(),
                        0);
            }

            // 限制在800ms触发一次
            final long mTimeStampCurrent = System.currentTimeMillis();
            // For example, presses at 1000 ms and 1500 ms are 500 ms apart, so the second is
            // dropped. A press at 1900 ms (900 ms after the accepted one) passes.
            if (mTimeStampFirst != 0
                    && (mTimeStampCurrent - mTimeStampFirst) <= 800)
                return false;
            mTimeStampFirst = mTimeStampCurrent;
            if (tv_comment.getText().toString().isEmpty()) {
                T.showShort(mContext, "请输入关键字");
            } else {
                QRequest.setComment(Utils.getUToken(mContext), objectId, "0", tv_comment.getText().toString().trim(), callback);
            }
        }
        return false;
    }

    private PopupWindow popupWindow;
    private int likeId;
    private int commentType = 0;

    private void showComment(View view, String commentid) {
        View commentView = View.inflate(mContext, R.layout.comment_pup, null);
        TextView tv_cancel = commentView.findViewById(R.id.tv_cancel);
        TextView tv_send = commentView.findViewById(R.id.tv_send);
        final EditText et_comment = commentView.findViewById(R.id.et_comment);
        if ("1".equals(commentid)) {
            et_comment.setText("@" + commentuser + ":");
        } else {
            et_comment.setText("");
        }
        // Puts the cursor after any prefilled "@name:" text.
        et_comment.setSelection(et_comment.length());
        //自动弹出键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示或者隐藏输入法
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0); //强制隐藏键盘
                popupWindow.dismiss();
            }

        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input does nothing and leaves the popup open.
                if (TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0); //强制隐藏键盘
                popupWindow.dismiss();
                // Uses the commentid captured by this call, not a field, so a later showComment
                // does not change where this popup sends.
                if ("0".equals(commentid)) {
                    QRequest.setComment(Utils.getUToken(mContext), objectId, "0", et_comment.getText().toString().trim(), callback);
                } else {
                    QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                }
                et_comment.setText("");
            }
        });

        // Width follows the anchor's measured width and height fills the parent, so the
        // translucent background covers the screen.
        popupWindow = new PopupWindow(commentView, view.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(commentView);
// 设置半透明背景
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // A focusable popup lets the EditText take keyboard input. Outside touches dismiss it,
        // which needs the background drawable set above.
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
        // Resize mode keeps the input row visible above the soft keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // Each case handles one reply type by its flag. Whatever the flag, the refresh indicator
        // is stopped after the switch.
        switch (flag) {
            case 1129:
                // The detail reply's jump URL drives the WebView load.
                informationBean = getGson().fromJson(result, InformationBean.class);
                getDetail(informationBean);
                break;

            case 1213:
                JSONObject jsonObject = new JSONObject(result);
                collenc = jsonObject.getString("collenc");
                // Syncs type and the icon with the server state so the next tap toggles from the
                // right value.
                if ("0".equals(collenc)) {
                    type = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    type = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1131:
                JSONObject jsonObject2 = new JSONObject(result);
                // A missing "list" key gives an empty string instead of an exception.
                String list2 = jsonObject2.optString("list");
                commentBean = getGson().fromJson(list2, new TypeToken<List<CommentBean>>() {
                }.getType());
                // A fresh adapter per first-page reply replaces any earlier list, which is what a
                // refresh needs.
                commentAdapter = new CommentAdapter(R.layout.item_comment, commentBean);
                commentAdapter.openLoadAnimation();
                commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped comment's id becomes both the reply target (commentId) and
                        // the reply-list key (comment).
                        CommentBean bean = (CommentBean) adapter.getItem(position);
                        commentId = bean.getId();
                        comment = bean.getId();
                        commentuser = bean.getCommentor().getNickName();
                        // The tapped child view decides the action. Tapping the text opens a reply
                        // with commentType 1, so the main list refreshes afterwards. Tapping the
                        // praise view sets likeId 0 for the same effect. Any other child opens the
                        // reply dialog.
                        if (view == adapter.getViewByPosition(re_comment, position, R.id.tv_com)) {
                            commentType = 1;
                            showComment(ll_comment, "1");
                        } else if (view == adapter.getViewByPosition(re_comment, position, R.id.lv_praise)) {
                            likeId = 0;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        } else {
                            dialog = getLayoutInflater().inflate(R.layout.dialog_comment_layout, null);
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
                            tv_close.setOnClickListener(InformationDetailActivity.this);
                            // Any open share or reply dialog is dismissed first, so only one
                            // PopupDialogB is shown at a time.
                            if (popupDialog != null) {
                                popupDialog.dismiss();
                                popupDialog = null;
                            }
                            // The reply-list request fills the dialog views just assigned above,
                            // so they are set before it is sent.
                            QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                            popupDialog = new PopupDialogB(mContext, dialog);
                            popupDialog.show();
                        }
                    }
                });
                re_comment.setLayoutManager(new LinearLayoutManager(mContext));
                re_comment.setAdapter(commentAdapter);
                break;
            case 1176:
                JSONObject jsonObject3 = new JSONObject(result);
                String listmore = jsonObject3.optString("list");
                commentBeanMore = getGson().fromJson(listmore, new TypeToken<List<CommentBean>>() {
                }.getType());
                // Appends only when a list was parsed. Load-more stays on only while isListHasData
                // accepts the page, which stops paging at the end.
                if (isListNotNull(commentBeanMore)) {
                    commentAdapter.add(commentBeanMore);
                    if (isListHasData(commentBeanMore)) {
                        scrollView.setLoadEnable(true);
                    } else {
                        scrollView.setLoadEnable(false);
                    }
                }
                break;

            case 1132:
                // After a top-level comment is posted, the input is cleared and page 1 is reloaded
                // so the new comment appears.
                tv_comment.setText("");
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1170:
                // commentType 1 means the reply came from the main list, so that list is
                // refreshed. 0 means it came from inside the reply dialog, so only the dialog's
                // list for comment is reloaded.
                if (commentType == 1) {
                    refreshLayout.startRefresh(refreshListener);
                } else {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                }
                break;
            case 1169:
                // The commentor field is itself parsed as a JSON object for the header's avatar
                // and name. commentAppends becomes the second-level list.
                JSONObject jsonObject7 = new JSONObject(result);
                String commentor = jsonObject7.optString("commentor");
                JSONObject jsonObject8 = new JSONObject(commentor);
                String append = jsonObject7.optString("commentAppends");
                secondBeans = getGson().fromJson(append, new TypeToken<List<CommentSecondBean>>() {
                }.getType());

                GlideLoader.setPortrait(mContext, "https://img.host.example/" + jsonObject8.optString("headImg"), cv_head);
                tv_name.setText(jsonObject8.optString("nickName"));
                tv_time.setText(jsonObject7.optString("createTime"));
                tv_com.setText(jsonObject7.optString("commentContext"));
                if ("1".equals(jsonObject7.optString("praiseUser"))) {
                    lv_praise.setHasLike(true);
                } else {
                    lv_praise.setHasLike(false);
                }
                // An empty praiseCount counts as 0; for example "" gives 0 and "12" gives 12.
                int likeCount2 = 0;
                String praiseCount2 = jsonObject7.optString("praiseCount");
                if (!"".equals(praiseCount2)) {
                    likeCount2 = Integer.parseInt(praiseCount2);
                }
                lv_praise.setLikeCount(likeCount2);
                // Praising the dialog's header comment sets likeId 1, so the praise reply reloads
                // this dialog rather than the main list.
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean hasLike) {
                        likeId = 1;
                        QRequest.setPraise(Utils.getUToken(mContext), jsonObject7.optString("id"), callback);
                    }
                });
                secondAdapter = new CommentSecondAdapter(R.layout.item_comment, secondBeans);
                secondAdapter.openLoadAnimation();
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Second-level taps reuse commentId and commentuser. commentType 0 keeps a
                        // follow-up reply inside the dialog, and likeId 1 does the same for a
                        // praise.
                        commentId = secondBeans.get(position).getId();
                        commentuser = secondBeans.get(position).getCommentor().getNickName();
                        if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) {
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
            case 1171:
                // likeId records where the praise came from: 1 reloads the reply dialog, 0
                // refreshes the main comment list.
                if (likeId == 1) {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                } else {
                    refreshLayout.startRefresh(refreshListener);
                }
                break;
            case 1166:
                // The share reply is kept in shareBean for the share buttons. Its popup replaces
                // any dialog already shown.
                shareBean = getGson().fromJson(result, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // Cancel only dismisses the popup and sends nothing.
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
        // Runs after every reply, including those no case handles.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int flag) throws JSONException {
        // Undoes the increment from onLoadMore so the failed page is requested again. It is never
        // lowered below 1.
        if (flag == 1176 && pageIndex > 1) pageIndex = pageIndex - 1;
        refreshLayout.stopRefresh();
        showError(msg);
        // A failure code of "1" also starts another activity through StartActivityUtils.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int flag) {
        // Same rollback as onFailure for load-more replies that never arrived.
        if (flag == 1176 && pageIndex > 1) pageIndex = pageIndex - 1;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
