/*
 * Shows one book chapter as HTML in a WebView, with buttons to page to neighbouring chapters, open
 * a chapter menu, switch between two text sizes, toggle a collection mark and share. initView
 * reads the id and name extras, and initData sends the first requests. Replies come back through
 * onSuccess, where the tag picks a handler, or through onFailure and onNetError. The latest
 * chapter reply stays in bookBeans for the paging buttons, and its HTML stays in content so a size
 * change can render it again. Menu and share popups are rebuilt on each use, and any earlier one
 * is dismissed first.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.ExpandableItemAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.BookBean;
import com.pelvevik.yizhixue.bean.BookMenuFirstBean;
import com.pelvevik.yizhixue.bean.BookMenuSecondBean;
import com.pelvevik.yizhixue.bean.FirstBean;
import com.pelvevik.yizhixue.bean.SecondBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.ThirdBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StatusBarHelper;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.PopupDialogLeft;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadBookActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_menu)
    TextView iv_menu;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_small)
    TextView tv_small;
    @BindView(R.id.tv_big)
    TextView tv_big;

    /**
     * Id taken from the launch extras; the chapter, collection-info, collection, menu and share
     * requests all send it.
     */
    private String typeId;

    private PopupDialogLeft popupDialog;
    /**
     * List inside the current menu popup; it is reassigned on each menu click, so the chapter list
     * reply fills the popup opened last.
     */
    private MyRecyclerView rv_left;

    /**
     * Collection state: 0 means collected and shows icon shoucang_dianji, 1 means not collected
     * and shows icon shoucang. It is set from the server reply and flipped locally on each tap.
     */
    private int collen = 0;
    private PopupDialogB DialogpopupDialog;
    private ShareBean shareBean;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    /**
     * Holds whichever popup layout was inflated last, the chapter menu or the share sheet. rv_left
     * and the share views are read out of it at inflate time, so overwriting it later does not
     * detach them.
     */
    private View dialog;
    private String collenc;
    private List<BookMenuFirstBean> firstBeans;
    private String name;
    /**
     * firstBean, secondBean and thirdBean serve only as loop temporaries while the chapter menu
     * tree is built.
     */
    private FirstBean firstBean;
    private SecondBean secondBean;
    private ThirdBean thirdBean;
    ExpandableItemAdapter adapter;
    ArrayList<MultiItemEntity> list;
    /**
     * Text size in dp handed to loadingWeb: 14 after the small button, 18 after the big one.
     */
    private int dp = 14;
    private List<BookMenuFirstBean> beans;
    /**
     * Id of the chapter most recently picked from the menu or from the first-chapter reply.
     */
    private String bookId;
    private BookBean bookBeans;
    /**
     * HTML of the chapter on screen, kept so that a text size change can reload it without a
     * request.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
    }

    @Override
    protected void initView() {
        // The loading dialog is shown once here and closed by the first reply of any kind; later
        // requests do not show it again.
        showLoadingDialog("");
        // Both extras are read from getExtras(), so the launching intent must carry a bundle with
        // id and name.
        typeId = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        // On Lollipop and later the status bar is painted white with dark text; initImmersionBar
        // applies similar settings through ImmersionBar as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_menu.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_small.setOnClickListener(this);
        tv_big.setOnClickListener(this);
        tv_up.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests go out back to back with the same callback, and onSuccess tells their
        // replies apart by tag.
        QRequest.setChapter(Utils.getUToken(mContext), typeId, callback);
        QRequest.setCollectInfo(Utils.getUToken(mContext), typeId, callback);
    }

    /**
     * Shows the name from the intent and the chapter title, then renders the chapter HTML and
     * keeps it in content for later size changes.
     */
    private void getDetail(BookBean bookBean) {
        tv_name.setText(name);
        tv_title.setText(bookBean.getBiaoti());
        content = bookBean.getNeirong();
        loadingWeb(content);
    }

    private void loadingWeb(String info) {
        // Settings are reapplied on every call, so the current dp value takes effect when the same
        // content is loaded again.
        WebSettings webSettings = tv_content.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        // JavaScript must be on for the javascript: URLs run in onPageFinished to execute.
        webSettings.setJavaScriptEnabled(true);
        // The font size given to the page is Utils.dpToPx of dp, not dp itself.
        webSettings.setDefaultFontSize(Utils.dpToPx(dp, mContext));
        // loadData takes the HTML string directly. The charset in the MIME type tells the WebView
        // how to read non-ASCII text, and a null encoding means the data is not base64.
        tv_content.loadData(info, "text/html; charset=UTF-8", null);
        // A new client is installed on each call, replacing the one set by the previous load.
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // stretch every image to the page width
                view.loadUrl("javascript:" +
                        "function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                // The first loadUrl only defines ResizeImages in the page; this second call runs
                // it once the page has finished, when the image elements are in the document.
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // A collen of 0 (collected) flips to 1 with the plain icon and a cancelled
                // message, and 1 flips back to 0 with the other icon. The request after the branch
                // sends the same arguments either way.
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                QRequest.collection(Utils.getUToken(mContext), typeId, "2", name, "4", callback);
                break;
            case R.id.iv_menu:
                // A fresh menu layout is inflated each time and rv_left points into it; the list
                // stays empty until the chapter list reply arrives.
                dialog = getLayoutInflater().inflate(R.layout.dialog_book_left, null);
                rv_left = dialog.findViewById(R.id.rv_left);
                // Any popup still open from an earlier tap is closed before the new one replaces
                // it.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                QRequest.setChapterList(Utils.getUToken(mContext), typeId, callback);
                popupDialog = new PopupDialogLeft(this, dialog);
                popupDialog.show();
                break;
            case R.id.iv_share:
                // Only asks for share data; the share sheet is built when that reply arrives.
                QRequest.share(Utils.getUToken(mContext), "4", typeId, callback);
                break;
            case R.id.share_wechat:
                // These two ids belong to views in the share sheet, which register this activity
                // as their click listener in onSuccess. That handler sets DialogpopupDialog before
                // showing the sheet, so it is in place by the time they fire.
                downloadimage(Wechat.NAME, shareBean, true);
                DialogpopupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                DialogpopupDialog.dismiss();
                break;
            case R.id.tv_small:
                // Both size buttons swap backgrounds and text colours to highlight the chosen one,
                // then reload content at the new size.
                tv_small.setBackgroundResource(R.drawable.read_bg);
                tv_big.setBackgroundResource(R.drawable.read_bg_1);
                tv_small.setTextColor(getResources().getColor(R.color.color_00a));
                tv_big.setTextColor(getResources().getColor(R.color.black));
                dp = 14;
                loadingWeb(content);
                break;
            case R.id.tv_big:
                tv_small.setBackgroundResource(R.drawable.read_bg_1);
                tv_big.setBackgroundResource(R.drawable.read_bg);
                tv_small.setTextColor(getResources().getColor(R.color.black));
                tv_big.setTextColor(getResources().getColor(R.color.color_00a));
                dp = 18;
                loadingWeb(content);
                break;
            case R.id.tv_up:
                // Before a chapter has arrived, or with no neighbour or neighbour id, nothing happens.
                if (bookBeans != null && bookBeans.getBefore() != null && bookBeans.getBefore().getId() != null) {
                    QRequest.setToolView(Utils.getUToken(mContext), bookBeans.getBefore().getId(), "6", callback);
                }
                break;
            case R.id.tv_next:
                // Mirror of the previous-chapter case, using the after neighbour of the chapter
                // last received.
                if (bookBeans != null && bookBeans.getAfter() != null && bookBeans.getAfter().getId() != null) {
                    QRequest.setToolView(Utils.getUToken(mContext), bookBeans.getAfter().getId(), "6", callback);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String resultInfo, int tag) throws JSONException {
        // Runs before the tag switch, so a reply with an unlisted tag still closes the loading
        // dialog.
        dismissLoadingDialg();
        switch (tag) {
            // chapter content
            case 1151:
                // The parsed chapter replaces bookBeans, so from now on the paging buttons use
                // this chapter's neighbours.
                bookBeans = getGson().fromJson(resultInfo, BookBean.class);
                getDetail(bookBeans);
                break;
            // collection state
            case 1213:
                JSONObject jsonObject = new JSONObject(resultInfo);
                // getString throws JSONException when collenc is absent, and that exception leaves
                // onSuccess; any value other than "0" counts as not collected.
                collenc = jsonObject.getString("collenc");
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            // first readable chapter of the book
            case 1514:
                beans = getGson().fromJson(resultInfo, new TypeToken<List<BookMenuFirstBean>>() {
                }.getType());
                // Picks a chapter id, where an entry counts when its neirong is "1". The first
                // entry is used if it counts. Otherwise its first child is used if that child
                // counts, else that child's first child is taken without a check. When the first
                // entry has no children, the second entry's first child is used, or the second
                // entry itself. Example: [A(neirong 0, childs [B(neirong 0, childs [C])])] gives
                // C's id, and [A(no childs), D(no childs)] gives D's id. get(0), and get(1) in the
                // last branch, require that many entries.
                if ("1".equals(beans.get(0).getNeirong())) {
                    bookId = beans.get(0).getId();
                    QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                } else {
                    if (beans.get(0).getChilds().size() != 0) {
                        if ("1".equals(beans.get(0).getChilds().get(0).getNeirong())) {
                            bookId = beans.get(0).getChilds().get(0).getId();
                        } else {
                            // If the first child has no children, bookId keeps its earlier value
                            // and that value is still sent below.
                            if (beans.get(0).getChilds().get(0).getChilds().size() != 0) {
                                bookId = beans.get(0).getChilds().get(0).getChilds().get(0).getId();
                            }
                        }
                    } else {
                        if (beans.get(1).getChilds().size() != 0) {
                            bookId = beans.get(1).getChilds().get(0).getId();
                        } else {
                            bookId = beans.get(1).getId();
                        }
                    }
                    QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                }
                break;
            // chapter list for the side menu
            case 1513:
                firstBeans = getGson().fromJson(resultInfo, new TypeToken<List<BookMenuFirstBean>>() {
                }.getType());
                // res holds only top-level entries; second and third levels hang off them as sub
                // items and appear in the list when expanded.
                ArrayList<MultiItemEntity> res = new ArrayList<>();
                for (int i = 0; i < firstBeans.size(); i++) {
                    firstBean = new FirstBean(firstBeans.get(i).getId(), firstBeans.get(i).getCreateTime(),
                            firstBeans.get(i).getUpdateTime(), firstBeans.get(i).getTypeid(),
                            firstBeans.get(i).getBiaoti(), firstBeans.get(i).getNeirong(),
                            firstBeans.get(i).getBm2(), firstBeans.get(i).getBm3(),
                            firstBeans.get(i).getBm4(), firstBeans.get(i).getChilds(),
                            firstBeans.get(i).getBefore(), firstBeans.get(i).getAfter());
                    for (int j = 0; j < firstBean.childs.size(); j++) {
                        secondBean = new SecondBean(firstBean.childs.get(j).getId(), firstBean.childs.get(j).getCreateTime(),
                                firstBean.childs.get(j).getUpdateTime(), firstBean.childs.get(j).getTypeid(),
                                firstBean.childs.get(j).getBiaoti(), firstBean.childs.get(j).getNeirong(),
                                firstBean.childs.get(j).getBm2(), firstBean.childs.get(j).getBm3(),
                                firstBean.childs.get(j).getBm4(), firstBean.childs.get(j).getChilds(),
                                firstBean.childs.get(j).getBefore(), firstBean.childs.get(j).getAfter());
                        for (int k = 0; k < secondBean.childs.size(); k++) {
                            // Children of a third-level bean are copied into ThirdBean but never
                            // added as sub items, so the menu shows at most three levels.
                            thirdBean = new ThirdBean(secondBean.childs.get(k).getId(), secondBean.childs.get(k).getCreateTime(),
                                    secondBean.childs.get(k).getUpdateTime(), secondBean.childs.get(k).getTypeid(),
                                    secondBean.childs.get(k).getBiaoti(), secondBean.childs.get(k).getNeirong(),
                                    secondBean.childs.get(k).getBm2(), secondBean.childs.get(k).getBm3(),
                                    secondBean.childs.get(k).getBm4(), secondBean.childs.get(k).getChilds(),
                                    secondBean.childs.get(k).getBefore(), secondBean.childs.get(k).getAfter());
                            secondBean.addSubItem(thirdBean);
                        }
                        firstBean.addSubItem(secondBean);
                    }
                    res.add(firstBean);
                }
                adapter = new ExpandableItemAdapter(res);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is looked up in res, the list handed to the adapter, and
                        // the item type picks the cast: 0 for first level, 1 for second, any other
                        // value for third.
                        int type = res.get(position).getItemType();
                        MultiItemEntity multiItemEntity = res.get(position);
                        if (type == 0) {
                            FirstBean firstBean1 = (FirstBean) multiItemEntity;
                            // Only entries whose neirong is "1" load a chapter and close the menu;
                            // taps on other entries leave it open.
                            if ("1".equals(firstBean1.neirong)) {
                                bookId = firstBean1.id;
                                QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                                popupDialog.dismiss();
                            }
                        } else if (type == 1) {
                            SecondBean secondBean1 = (SecondBean) multiItemEntity;
                            if ("1".equals(secondBean1.neirong)) {
                                bookId = secondBean1.id;
                                QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                                popupDialog.dismiss();
                            }
                        } else {
                            ThirdBean thirdBean1 = (ThirdBean) multiItemEntity;
                            if ("1".equals(thirdBean1.neirong)) {
                                bookId = thirdBean1.id;
                                QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                                popupDialog.dismiss();
                            }
                        }

                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                rv_left.setAdapter(adapter);
                rv_left.setLayoutManager(manager);
                // All levels are expanded at once, so the whole tree shows without tapping
                // headers.
                adapter.expandAll();
                break;
            // share info
            case 1166:
                // shareBean is kept for the WeChat clicks, which come back through onClick.
                shareBean = getGson().fromJson(resultInfo, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogpopupDialog.dismiss();
                    }
                });
                // A sheet left open by an earlier share reply is closed before the new one takes
                // its place.
                if (DialogpopupDialog != null) {
                    DialogpopupDialog.dismiss();
                    DialogpopupDialog = null;
                }
                DialogpopupDialog = new PopupDialogB(this, dialog);
                DialogpopupDialog.show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(String msg, String code, int tag) throws JSONException {
        // The tag is ignored and no field changes, so the screen keeps the last chapter and
        // collection state.
        showError(msg);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int tag) {
        // Same handling as onFailure, with the network error message instead.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark font and a black navigation bar; fitsSystemWindows
        // keeps the layout clear of the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
