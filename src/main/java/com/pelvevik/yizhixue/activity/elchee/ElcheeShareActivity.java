/*
 * Shows a poster preview for the item named in the intent extras and lets the user share it to
 * WeChat chat or Moments, or copy a line of promotional text. initData picks one poster-info
 * request from goodsId and goodsType. onSuccess parses the reply into hbBean, fills the background
 * thumbnail strip and loads the preview into iv_introduce with Glide. Tapping a thumbnail stores
 * its image in imags, which showShare later puts into the URL it shares. The showType field
 * records which share sheet is open: 1 when it was opened from the next button, so sharing builds
 * a poster URL, and 2 when it was opened by a share-link reply, so sharing uses shareBean.
 */
package com.pelvevik.yizhixue.activity.elchee;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.ElcheeAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.HBBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

public class ElcheeShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.iv_introduce)
    ImageView iv_introduce;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    /**
     * The "" initializers below are replaced in initView by getStringExtra, which returns null for
     * an absent extra. For goodsId, "102" selects the seeding request and poster, "103" selects
     * the offline one, and "1", "2" or "3" select the type-based poster. Any other value is sent
     * as an item id.
     */
    private String goodsId = "";
    /**
     * A value of "0" or "1" selects the goods endpoints. It is also passed as isDiscount in the
     * goods poster URL.
     */
    private String goodsType = "";
    private String seedinggroupId = "";
    private String seedingId = "";
    private String offlineTrainId = "";
    /**
     * Copied from hbBean on every poster reply and on every thumbnail tap.
     */
    private String qrCodeUrl = "";
    /**
     * Holds the sheet view inflated most recently. The next-button sheet, the copy sheet and the
     * link-reply sheet all reuse this field.
     */
    private View dialog;
    /**
     * Holds the latest poster-info reply. Thumbnail listeners read it when tapped, not when they
     * are created, so they always see the newest reply.
     */
    private HBBean hbBean;
    private TextView share_wechat, share_wechatmoments;
    /**
     * At most one sheet is kept here. Each builder dismisses the old one before it shows a new
     * one, and the cancel listeners dismiss whatever this field holds when they are tapped.
     */
    private PopupDialogB popupDialog;
    ElcheeAdapter elcheeAdapter;
    /**
     * Starts as an empty list in initView. It is replaced by the reply's list only in the 1611
     * case, and only when goodsId is "1", "2" or "3".
     */
    private List<String> spreadWords;
    /**
     * Set only by the 1166 reply, and read by the share buttons when showType is 2.
     */
    private ShareBean shareBean;
    /**
     * 1 makes the WeChat buttons call showShare; 2 makes them call downloadimage with shareBean.
     */
    int showType = 1;
    /**
     * Holds the chosen background image. It stays "" until a thumbnail other than the first is
     * tapped, and tapping the first thumbnail resets it to "".
     */
    String imags = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; the ButterKnife fields above refer to views inside it.
        setContentView(R.layout.activity_elchee_share);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar with dark status-bar text.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // Any of these extras may be null. Only seedingId is set to "" afterwards, in initData.
        goodsId = getIntent().getStringExtra("goodsId");
        seedinggroupId = getIntent().getStringExtra("seedinggroupId"); //试听课程的id
        seedingId = getIntent().getStringExtra("seedingId"); //试听课时的id
        offlineTrainId = getIntent().getStringExtra("offlineTrainId"); //线下沙龙的id
        goodsType = getIntent().getStringExtra("type");
        // An empty but non-null list, so reading its size works before any reply arrives.
        spreadWords = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Java string concatenation turns null into "null". Without this line, a missing seedingId
        // would put "&seedingId=null" into every poster URL and fail the equals("") test in
        // onClick.
        if (seedingId == null) {
            seedingId = "";
        }
        // If goodsId is null, no poster request is sent. Example: goodsId "57" with type "1" calls
        // getShareHBInfo2, and the same id with a null type calls getShareHBInfo.
        if (goodsId != null) {
            if (goodsId.equals("102")) {
                QRequest.getSeedingHBInfo(Utils.getUToken(mContext), seedinggroupId, seedingId, callback);
            } else if (goodsId.equals("103")) {
                QRequest.getOfflineHBInfo(Utils.getUToken(mContext), offlineTrainId, callback);
            } else {
                if ("0".equals(goodsType) || "1".equals(goodsType)) {
                    QRequest.getShareHBInfo2(Utils.getUToken(mContext), goodsId, callback);
                } else {
                    QRequest.getShareHBInfo(Utils.getUToken(mContext), goodsId, callback);
                }
            }
        }
        // A horizontal strip that holds the background thumbnails from the reply.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
        re_search.setLayoutManager(linearLayoutManager);
        // The spinner runs until a preview image is ready or an error callback hides it.
        load.show();
    }

    /**
     * ButterKnife binds the four ids listed below to this method. The two WeChat buttons in the
     * share sheet reach it through setOnClickListener(this).
     */
    @Override
    @OnClick({R.id.iv_cancel, R.id.tv_link, R.id.ll_next, R.id.tv_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.ll_next:
                // Marks the sheet as opened from the next button, so either WeChat button builds a
                // poster URL through showShare.
                showType = 1;
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // This screen makes no poster from the sheet, so 生成海报 is not offered.
                dialog.findViewById(R.id.share_picture).setVisibility(View.GONE);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Dismisses any earlier sheet first, so sheets never stack and popupDialog always
                // refers to the one on screen.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            case R.id.share_wechat:
                // showType was set by whichever path opened this sheet. The sheet is dismissed
                // after the share call in both cases.
                if (showType == 1) {
                    showShare(Wechat.NAME);
                } else {
                    // Used when the sheet came from the share-link reply. It passes the parsed
                    // shareBean rather than a poster URL.
                    downloadimage(Wechat.NAME, shareBean, true);
                }
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                if (showType == 1) {
                    showShare(WechatMoments.NAME);
                } else {
                    downloadimage(WechatMoments.NAME, shareBean, true);
                }
                popupDialog.dismiss();
                break;
            case R.id.tv_copy:
                // This needs at least one entry, because Random.nextInt throws for a bound of 0.
                // nextInt(n) gives 0 to n-1; for example, four words give an index from 0 to 3.
                Random rand = new Random();
                final int i = rand.nextInt(spreadWords.size());
                final String scopy = spreadWords.get(i);
                dialog = getLayoutInflater().inflate(R.layout.share_copy_layout, null);
                final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                tv_content.setText(scopy);
                // Re-rolls the shown line from the same list. With a single entry, or by chance,
                // the same line can come back.
                dialog.findViewById(R.id.tv_rand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This reuses the outer Random, which is effectively final, so the
                        // lambda-style capture compiles.
                        int i = rand.nextInt(spreadWords.size());
                        String s = spreadWords.get(i);
                        tv_content.setText(s);
                    }
                });
                dialog.findViewById(R.id.ll_copy_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // copy the text currently shown, which may have been re-rolled
                        clip.setPrimaryClip(ClipData.newPlainText("text", tv_content.getText().toString()));
                        T.showShort(ElcheeShareActivity.this, "复制成功,可以发给别人吧");
                        popupDialog.dismiss();
                    }
                });
                // This iv_cancel lives inside the inflated copy sheet. It closes only the sheet,
                // unlike the screen's own iv_cancel, which finishes the activity.
                dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            case R.id.tv_link:
                // Each branch sends its own type code together with the id that matches its item.
                // The first three branches send an empty id, and the reply comes back through
                // onSuccess.
                if (goodsId.equals("1")) {
                    QRequest.share(Utils.getUToken(mContext), "7", "", callback);
                } else if (goodsId.equals("2")) {
                    QRequest.share(Utils.getUToken(mContext), "6", "", callback);
                } else if (goodsId.equals("3")) {
                    QRequest.share(Utils.getUToken(mContext), "4", "", callback);
                } else if (goodsId.equals("102")) {
                    // initData has already turned a missing seedingId into "". So an empty value
                    // shares by the trial course id, and anything else shares by the lesson id.
                    if (seedingId.equals("")) {
                        QRequest.share(Utils.getUToken(mContext), "8", seedinggroupId, callback);
                    } else {
                        QRequest.share(Utils.getUToken(mContext), "9", seedingId, callback);
                    }
                } else if (goodsId.equals("103")) {
                    QRequest.share(Utils.getUToken(mContext), "10", offlineTrainId, callback);
                } else {
                    // Same goodsType test as in initData, so goods items use the same code path
                    // when requesting posters and when sharing links.
                    if ("0".equals(goodsType) || "1".equals(goodsType)) {
                        QRequest.share(Utils.getUToken(mContext), "12", goodsId, callback);
                    } else {
                        QRequest.share(Utils.getUToken(mContext), "0", goodsId, callback);
                    }
                }
                break;
        }
    }

    private void showShare(String platform) {
        // Builds the same poster URL that the current preview was loaded from, this time including
        // the chosen background. Example: goodsId "2" with imags "" gives the hbviporangel.png
        // path with type=2 and an empty imgUrl value.
        String imageUrl;
        // The string ids "1", "2" and "3" are compared before "102" and "103", matching the order
        // used in the preview code.
        if (goodsId.equals("1") || goodsId.equals("2") || goodsId.equals("3")) {
            imageUrl = "https://api.poster-host.example/api/clazz/hbviporangel.png?userToken=" + Utils.getUToken(mContext) + "&type=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
        } else {
            if (goodsId.equals("102")) {
                // imags is the background picked in the thumbnail strip (an empty string for the
                // first item); every poster whose preview takes it passes it into the shared URL.
                imageUrl = "https://api.poster-host.example/api/clazz/seedinghb.png?userToken=" + Utils.getUToken(mContext) + "&seedinggroupId=" + seedinggroupId + "&seedingId=" + seedingId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
            } else if (goodsId.equals("103")) {
                // This follows the same pattern as the seeding branch, with the offline id passed
                // as offlineTrainId.
                imageUrl = "https://api.poster-host.example/api/clazz/offlinehb.png?userToken=" + Utils.getUToken(mContext) + "&offlineTrainId=" + offlineTrainId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
            } else {
                // The goods poster carries no imgUrl, so the chosen background does not affect
                // what is shared for goods items.
                if ("0".equals(goodsType) || "1".equals(goodsType)) {
                    imageUrl = "https://api.poster-host.example/api/clazz/shopgoodshb.png?isDiscount=" + goodsType + "&userToken=" + Utils.getUToken(mContext) + "&goodsId=" + goodsId + "&t=" + System.currentTimeMillis();
                } else {
                    // Every other id is sent as clazzid.
                    imageUrl = "https://api.poster-host.example/api/clazz/hb.png?userToken=" + Utils.getUToken(mContext) + "&clazzid=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
                }
            }
        }
        // Every branch above assigns imageUrl before it reaches this line. The appended t value
        // makes each URL distinct.
        downloadPosters(imageUrl, platform);
    }

    @Override
    public void onSuccess(String json, int gid) throws JSONException {
        switch (gid) {
            case 1166: //自己分享链接
                // Later WeChat taps in this sheet share shareBean rather than a freshly built
                // poster.
                showType = 2;
                shareBean = getGson().fromJson(json, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // This screen makes no poster from the sheet, so 生成海报 is not offered.
                dialog.findViewById(R.id.share_picture).setVisibility(View.GONE);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
            case 1621: //自己分享试听课红包图
                hbBean = getGson().fromJson(json, HBBean.class);
                // The earn label appears only for a non-free angel item with a non-zero fee. For
                // example, a fee of "12.50" shows 立即分享/赚￥12.50, while "0.00" leaves the label from
                // the layout unchanged.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1") && !hbBean.getAngelFee().equals("") && !hbBean.getAngelFee().equals("0") && !hbBean.getAngelFee().equals("0.00")) {
                    tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                }
                // With no background images the strip is hidden and no thumbnail listener is
                // attached, so imags stays "".
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    // The adapter shows hbImgs in the same order as the list, so a tapped position
                    // is also an index into that list.
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Shows the spinner again for the reload, and changeSelected moves the
                            // highlight to the tapped item.
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            // Position 0 is treated as the default background. It sends an empty
                            // imgUrl rather than the first list entry.
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            // Allows disk caching of the decoded image and memory caching, and
                            // turns off the fade-in. The t timestamp in each URL gives every load
                            // its own cache key, so an earlier poster image is not reused.
                            final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                                    .dontAnimate();
                            // Glide refuses to start a load for a destroyed activity, so these
                            // checks skip the reload once the screen is closing.
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                Glide.with(ElcheeShareActivity.this).load("https://api.poster-host.example/api/clazz/seedinghb.png?userToken=" + Utils.getUToken(mContext) + "&seedinggroupId=" + seedinggroupId + "&seedingId=" + seedingId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()).apply(options).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        // Returning false leaves failure handling to Glide. The
                                        // spinner is hidden only by onResourceReady or an error
                                        // callback.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                   DataSource dataSource, boolean isFirstResource) {
                                        // Hides the spinner and the title shown while loading.
                                        // Returning false lets Glide put the drawable into
                                        // iv_introduce.
                                        load.hide();
                                        tv_title.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(iv_introduce);
                            }
                        }
                    });
                }
                // The first preview leaves out the imgUrl parameter altogether, so the server
                // chooses its own background.
                qrCodeUrl = hbBean.getQrCodeUrl();
                final RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                        .dontAnimate();
                if (!isFinishing() && !Utils.isDestroy(this)) {
                    Glide.with(this).load("https://api.poster-host.example/api/clazz/seedinghb.png?userToken=" + Utils.getUToken(mContext) + "&seedinggroupId=" + seedinggroupId + "&seedingId=" + seedingId + "&t=" + System.currentTimeMillis()).apply(options1).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            load.hide();
                            tv_title.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_introduce);
                }
                break;
            case 1634: //自己分享沙龙红包图
                hbBean = getGson().fromJson(json, HBBean.class);
                // Same fee test as in the 1621 case; the offline reply fills the same hbBean
                // fields.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1") && !hbBean.getAngelFee().equals("") && !hbBean.getAngelFee().equals("0") && !hbBean.getAngelFee().equals("0.00")) {
                    tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                }
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // This mirrors the seeding listener, but reloads the offline poster
                            // with the tapped background.
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                                    .dontAnimate();
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                Glide.with(ElcheeShareActivity.this).load("https://api.poster-host.example/api/clazz/offlinehb.png?userToken=" + Utils.getUToken(mContext) + "&offlineTrainId=" + offlineTrainId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()).apply(options).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                   DataSource dataSource, boolean isFirstResource) {
                                        load.hide();
                                        tv_title.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(iv_introduce);
                            }
                        }
                    });
                }
                // This is the first offline preview, again without imgUrl.
                qrCodeUrl = hbBean.getQrCodeUrl();
                final RequestOptions options2 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                        .dontAnimate();
                if (!isFinishing() && !Utils.isDestroy(this)) {
                    Glide.with(this).load("https://api.poster-host.example/api/clazz/offlinehb.png?userToken=" + Utils.getUToken(mContext) + "&offlineTrainId=" + offlineTrainId + "&t=" + System.currentTimeMillis()).apply(options2).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            load.hide();
                            tv_title.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_introduce);
                }
                break;
            case 1611: //自己分享红包图
                hbBean = getGson().fromJson(json, HBBean.class);
                // This test does not check the fee. For example, isFree "0", isAngel "1" and fee
                // "0" still show 立即分享/赚￥0.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1")) {
                    tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                }
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                                    .dontAnimate();
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                // Ids "1", "2" and "3" use the type-based poster; any other id
                                // uses the class poster keyed by clazzid, matching showShare.
                                if (goodsId.equals("1") || goodsId.equals("2") || goodsId.equals("3")) {
                                    Glide.with(ElcheeShareActivity.this).load("https://api.poster-host.example/api/clazz/hbviporangel.png?userToken=" + Utils.getUToken(mContext) + "&type=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()).apply(options).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                    boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                       DataSource dataSource, boolean isFirstResource) {
                                            load.hide();
                                            tv_title.setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(iv_introduce);
                                } else {
                                    Glide.with(ElcheeShareActivity.this).load("https://api.poster-host.example/api/clazz/hb.png?userToken=" + Utils.getUToken(mContext) + "&clazzid=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()).apply(options).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                    boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                       DataSource dataSource, boolean isFirstResource) {
                                            load.hide();
                                            tv_title.setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(iv_introduce);
                                }
                            }
                        }
                    });
                }
                // With no words the copy button is hidden. With words, it is filled and shown only
                // for ids "1", "2" and "3"; other ids leave spreadWords empty and the button's
                // visibility as set by the layout.
                if (hbBean.getSpreadWords().size() == 0) {
                    tv_copy.setVisibility(View.GONE);
                } else {
                    if (goodsId.equals("1") || goodsId.equals("2") || goodsId.equals("3")) {
                        spreadWords = hbBean.getSpreadWords();
                        tv_copy.setVisibility(View.VISIBLE);
                    }
                }
                // These options match the thumbnail reloads, so the first preview and later
                // reloads cache in the same way.
                qrCodeUrl = hbBean.getQrCodeUrl();
                final RequestOptions options3 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                        .dontAnimate();
                if (!goodsId.equals("1") && !goodsId.equals("2") && !goodsId.equals("3")) {
                    if (!isFinishing() && !Utils.isDestroy(this)) {
                        Glide.with(this).load("https://api.poster-host.example/api/clazz/hb.png?userToken=" + Utils.getUToken(mContext) + "&clazzid=" + goodsId + "&t=" + System.currentTimeMillis()).apply(options3).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                load.hide();
                                tv_title.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(iv_introduce);
                    }
                } else {
                    if (!isFinishing() && !Utils.isDestroy(this)) {
                        Glide.with(this).load("https://api.poster-host.example/api/clazz/hbviporangel.png?userToken=" + Utils.getUToken(mContext) + "&type=" + goodsId + "&t=" + System.currentTimeMillis()).apply(options3).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                        boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                load.hide();
                                tv_title.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(iv_introduce);
                    }
                }
                break;
            case 1719: //分享商品红包图
                hbBean = getGson().fromJson(json, HBBean.class);
                // Like the 1611 case, the label depends only on isFree and isAngel.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1")) {
                    tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                }
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The goods preview URL does not include imags. A tap only moves the
                            // highlight and reloads the same poster with a new timestamp.
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            final RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                                    .dontAnimate();
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                Glide.with(ElcheeShareActivity.this).load("https://api.poster-host.example/api/clazz/shopgoodshb.png?isDiscount=" + goodsType + "&userToken=" + Utils.getUToken(mContext) + "&goodsId=" + goodsId + "&t=" + System.currentTimeMillis()).apply(options).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                                boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                                   DataSource dataSource, boolean isFirstResource) {
                                        load.hide();
                                        tv_title.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(iv_introduce);
                            }
                        }
                    });
                }
                // This only hides the copy button; spreadWords is not filled for goods items in
                // this case.
                if (hbBean.getSpreadWords().size() == 0) {
                    tv_copy.setVisibility(View.GONE);
                }
                qrCodeUrl = hbBean.getQrCodeUrl();
                final RequestOptions options4 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false)
                        .dontAnimate();
                if (!isFinishing() && !Utils.isDestroy(this)) {
                    // This is the first goods preview; it uses the same URL as the thumbnail
                    // reload above.
                    Glide.with(this).load("https://api.poster-host.example/api/clazz/shopgoodshb.png?isDiscount=" + goodsType + "&userToken=" + Utils.getUToken(mContext) + "&goodsId=" + goodsId + "&t=" + System.currentTimeMillis()).apply(options4).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            load.hide();
                            tv_title.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_introduce);
                }
                break;
        }
    }

    @Override
    public void onNetError(int gid) {
        // Hides the spinner before the base class shows its network error, so the screen does not
        // keep loading.
        load.hide();
        showNetError();
    }

    @Override
    public void onFailure(String msg, String code, int gid) throws JSONException {
        // Hides the spinner, then shows the server's message text.
        load.hide();
        showError(msg);
    }

}
