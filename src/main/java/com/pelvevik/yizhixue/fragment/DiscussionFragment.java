/*
 * Shows a paged feed of discussion posts for one section id inside a host ViewPager, and lets the
 * user open, comment on, praise and share each post. Requests go out through QRequest with this
 * fragment's callback, and onSuccess dispatches by reply code: one code replaces the list, another
 * appends the next page, and others toggle a praise, reload after a comment, or open a share
 * dialog. A tap on a row stores that post and its position in discussionBean and index, and the
 * praise and comment paths later act on those two fields. mPage and the host's SmartRefreshLayout
 * are shared by the refresh and load-more paths.
 */
package com.pelvevik.yizhixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.friends.DiscussDetailsActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsDataActivity;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.BaseRecycleAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.DiscussionBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.decoration.MyGridItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CommonUtil;
import com.pelvevik.yizhixue.util.CountBackTimer;
import com.pelvevik.yizhixue.util.EmojiKeyboard;
import com.pelvevik.yizhixue.util.GlideEngine;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.SpanStringUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MyTextView;
import com.pelvevik.yizhixue.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscussionFragment extends BaseFragment implements  View.OnClickListener{
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    /**
     * Feed adapter; it starts with no data and is filled by setNewData on a first-page reply and
     * by addData on later pages.
     */
    private BaseAdapter<DiscussionBean> mAdapter;

    private EmojiKeyboard emojiKeyboard;
    /**
     * Page of the last list request; every first-page load and every EventBus message reset it to
     * 1.
     */
    private int mPage = 1;
    /**
     * Preview list shared with showImgPicture; each bind call replaces it with a new empty list,
     * and showImgPicture clears and refills whichever list is current.
     */
    private List<LocalMedia> listLocalMedia;
    private BaseRecycleAdapter<String> emotionAdapter;
    /**
     * Position and bean of the row last tapped; the praise reply updates and redraws this row, and
     * a sent comment targets its id.
     */
    private int index;
    private DiscussionBean discussionBean;
    private List<DiscussionBean> beanList,beanListMore;
    /**
     * Section id sent with every list request; it stays the empty string unless the constructor
     * sets it.
     */
    private String zhuanquid = "";
    private ViewPager viewPager;
    private View dialog;
    private ShareBean shareBean;
    private TextView share_wechat, share_wechatmoments;
    /**
     * Only one popup is held here at a time; the comment and share dialogs both replace it, and
     * the comment and share paths dismiss it.
     */
    private PopupDialogB popupDialog;
    private SmartRefreshLayout refreshLayout;

    /**
     * Keeps the host's refresh layout so that each reply, failure or network error can end its
     * refresh and load-more animations.
     */
    public DiscussionFragment(ViewPager viewPager, SmartRefreshLayout srlView, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = srlView;
        this.zhuanquid = zhuanquid;
    }

    protected int getLayoutId() {
        return R.layout.fragment_discussion;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emojiKeyboard = new EmojiKeyboard();
        // A sent comment goes to the post in discussionBean with the fixed type "3", and its reply
        // is handled in onSuccess.
        emojiKeyboard.setOnSendCommentListener((content, parentCommentId, replyId) ->
                QRequest.setComment(Utils.getUToken(getActivity()), discussionBean.getId(), "3", content, callback));
        // bind hides all three media areas, then shows at most one: a single image when imgs has
        // no comma, else a video when one is set, else a three-column grid when imgs holds several
        // entries. A post with one image and a video therefore shows only the image.
        mAdapter = new BaseAdapter<DiscussionBean>(R.layout.item_discussion, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, final DiscussionBean bean) {
                listLocalMedia = new ArrayList<>();

                GlideLoader.setPortrait(mContext, "https://media.example/" +bean.getHeadImg(), (ImageView) holder.getView(R.id.cv_discussion_head));

                MyTextView tv_content = (MyTextView) holder.getView(R.id.tv_discussion_content);
                tv_content.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
                TextView tv_content_more = (TextView) holder.getView(R.id.tv_content_more);

                TextView tv_title = (TextView) holder.getView(R.id.tv_discussion_title);
                tv_title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);

                TextView tv_praise_num = (TextView) holder.getView(R.id.tv_discussion_praise_num);
                ImageView ivPraise = (ImageView) holder.getView(R.id.img_discussion_praise);

                tv_praise_num.setText(bean.getGoodNum());
                holder.setText(R.id.tv_discussion_comment_num, bean.getCommentNum());
                // A flag of "0" shows the grey praise icon; any other value shows the blue one.
                if (bean.getIsPrise().equals("0")) {
                    ivPraise.setBackgroundResource(R.mipmap.icon_praise_gary);
                } else {
                    ivPraise.setBackgroundResource(R.mipmap.icon_zan_blue);
                }


                setTextMoreShow(tv_content, tv_content_more, bean.getContent());

                // timeStr is parsed as a long before it is formatted, content passes through
                // SpanStringUtils so emotion codes render, and the six listed child views report
                // taps to the item child listener below.
                holder.setText(R.id.tv_discussion_name, bean.getNickName())
                        .setText(R.id.tv_discussion_content, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content), bean.getContent()))
                        .setText(R.id.tv_discussion_title, bean.getTitle())
                        .setText(R.id.tv_publish_date, CountBackTimer.formatLongToTimeStrXingyou(Long.parseLong(bean.getTimeStr())))
                        .addOnClickListener(R.id.layout_tv)
                        .addOnClickListener(R.id.layout_discussion_comment)
                        .addOnClickListener(R.id.layout_discussion_praise)
                        .addOnClickListener(R.id.cv_discussion_head)
                        .addOnClickListener(R.id.tv_discussion_name)
                        .addOnClickListener(R.id.d_share_view);

                LinearLayout ll_show = (LinearLayout) holder.getView(R.id.ll_discussion_img_show);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.discussion_recyclerView);
                RelativeLayout rl_video = (RelativeLayout) holder.getView(R.id.rl_discussion_video);

                ll_show.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);

                ImageView img_one = (ImageView) holder.getView(R.id.img_discussion_show);
                // Splitting on commas gives one entry per image URL; with no comma the list holds
                // the whole string as its only entry.
                final List<String> list = Arrays.asList(bean.getImgs().split(","));

                if (!TextUtils.isEmpty(bean.getImgs()) && !bean.getImgs().contains(",")) {
                    ll_show.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    rl_video.setVisibility(View.GONE);
                    // An image entry may carry its size after a question mark as width x height;
                    // for example "a.jpg?300x400" gives urlParts[1] "300x400", a width of 300 and
                    // a height of 400.
                    if (list.get(0).contains("?")) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) img_one.getLayoutParams();
                        if (!list.isEmpty() && list.size() > 0) {
                            String[] urlParts = list.get(0).split("\\?");
                            if (urlParts.length >= 2) {
                                String paramsStr = urlParts[1];
                                String imgWidtn = paramsStr.split("x")[0];
                                String imgHeight = paramsStr.split("x")[1];
                                // getProportion compares the size with a 170 dp reference. Cases 0
                                // and 2 fix the height at 170 dp, case 1 fixes the width at 110
                                // dp, cases 3 and 4 fix the width at 170 dp, and any other result
                                // leaves the layout params as they were.
                                int proportion = CommonUtil.getProportion(mContext, Integer.valueOf(imgWidtn), Integer.valueOf(imgHeight), CommonUtil.dip2px(mContext, 170.0f));
                                switch (proportion) {
                                    case 0:
                                        params.height = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                    case 1:
                                        params.width = CommonUtil.dip2px(mContext, 110.0f);
                                        break;
                                    case 2:
                                        params.height = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                    case 3:
                                        params.width = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                    case 4:
                                        params.width = CommonUtil.dip2px(mContext, 170.0f);
                                        break;
                                }
                                img_one.setLayoutParams(params);
                                // The size suffix is stripped before loading, so only the part
                                // before the question mark is appended to the media prefix.
                                GlideLoader.setImage3(mContext, "https://media.example/" + list.get(0).split("\\?")[0], img_one);
                            }
                        }
                    } else {
                        // Without a size suffix the image loads into its view with the layout
                        // params left unchanged.
                        GlideLoader.setImage3(mContext, "https://media.example/" + list.get(0), img_one);
                    }
                    holder.setOnClickListener(R.id.img_discussion_show, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the single image opens the full-screen preview at position
                            // 0.
                            showImgPicture(0, list);
                        }
                    });
                } else if (!TextUtils.isEmpty(bean.getVideo())) {
                    ll_show.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rl_video.setVisibility(View.VISIBLE);

                    final String pathVideo;
                    ImageView imagePlay = (ImageView) holder.getView(R.id.img_discussion_play);
                    // Anything after the question mark is dropped, so the thumbnail and the player
                    // both use the bare path.
                    if (bean.getVideo().contains("?")) {
                        pathVideo = bean.getVideo().split("\\?")[0];
                    } else {
                        pathVideo = bean.getVideo();
                    }
                    // The thumbnail URL appends a video snapshot query to the bare path.
                    GlideLoader.setImage(mContext, "https://media.example/" + pathVideo + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imagePlay);

                    holder.setOnClickListener(R.id.img_discussion_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Playback opens PictureSelector's external video player on the full
                            // URL, and the cast requires mContext to be an Activity.
                            PictureSelector.create((Activity) mContext)
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("https://media.example/" + pathVideo);
                        }
                    });
                } else if (!TextUtils.isEmpty(bean.getImgs())) {
                    ll_show.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    rl_video.setVisibility(View.GONE);

                    MyGridItemDecoration build = new MyGridItemDecoration.Builder(mContext)
                            .setHorizontalSpan(20)
                            .setVerticalSpan(20)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // Holders are reused, so the spacing decoration is added only when the nested
                    // grid has none; adding it on every bind would stack the gaps.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(build);
                    }
                    // The nested adapter receives the grid and the URL list, and no reference to
                    // it is kept here.
                    new BaseAdapter<String>(R.layout.rcy_friends_item, list, recyclerView, false) {

                        @Override
                        public void bind(ViewHolder holder, String item) {
                            ImageView imageView = (ImageView) holder.getView(R.id.imgShow);
                            GlideLoader.setImage(mContext, "https://media.example/" + (item.contains("?") ? item.split("\\?")[0] : item), imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // indexOf finds the first equal URL, so if one URL appears
                                    // twice the preview opens at its first position.
                                    int index = list.indexOf(item);
                                    showImgPicture(index, list);
                                }
                            });
                        }
                    };
                }
            }
        };

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Every child tap first stores the row's bean and position; the praise reply and the
            // comment sender read them later.
            discussionBean = (DiscussionBean) adapter.getData().get(position);
            index = position;
            Bundle bundle = new Bundle();
            bundle.putString("id", discussionBean.getId());
            switch (id) {
                // The content area opens the details screen with the id plus the row's praise
                // flag, praise count and comment count.
                case R.id.layout_tv:
                    bundle.putString("isPrise",discussionBean.getIsPrise());
                    bundle.putString("goodNum",discussionBean.getGoodNum());
                    bundle.putString("commentNum",discussionBean.getCommentNum());
                    startActivity(DiscussDetailsActivity.class, bundle);
                    break;
                case R.id.layout_discussion_comment:
                    showBottomDialog("", "");
                    break;
                case R.id.cv_discussion_head:
                case R.id.tv_discussion_name:
                    Bundle bundle1 = new Bundle();
                    // The author's user id is sent under the key "type".
                    bundle1.putString("type",discussionBean.getUserId());
                    startActivity(FriendsDataActivity.class,bundle1);
                    break;
                case R.id.layout_discussion_praise:
                    // The praise toggle is sent to the server, and the row changes only when the
                    // reply arrives in onSuccess.
                    QRequest.dianzan(Utils.getUToken(getActivity()), discussionBean.getId(),callback);
                    break;
                case R.id.d_share_view:
                    String id1 = discussionBean.getId();
                    // Sharing first asks the server for share data with the fixed type "19"; the
                    // share dialog opens from that reply.
                    QRequest.share(Utils.getUToken(getActivity()), "19", id1, callback);
                    break;
            }
        });
    }






    /**
     * 设置文字，并显示全文按钮
     */
    private void setTextMoreShow(MyTextView tv, final TextView tv_more, String content) {
        // The full-text label is made visible in each of the three callbacks.
        tv.setText(content, false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                tv_more.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                tv_more.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                tv_more.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 查看多图
     */
    public void showImgPicture(int position, List<String> list) {
        // Each URL loses its size suffix and gains the media prefix, and list order is kept so
        // that position selects the tapped image; for example ["a.jpg?300x400","b.jpg"] gives
        // paths ending in a.jpg and b.jpg.
        listLocalMedia.clear();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("https://media.example/" + (list.get(i).contains("?") ? list.get(i).split("\\?")[0] : list.get(i)));
            listLocalMedia.add(localMedia);
        }
        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, listLocalMedia);
    }

    @Override
    protected void initData() {
        getNetData();
    }


    public void onLoadMore() {
        getNetDataMore();
    }


    public void onRefresh() {
        getNetData();
    }

    private void getNetData() {
        // A first-page load always asks for page 1 with 10 items for the current section id.
        mPage = 1;
        QRequest.talkList(Utils.getUToken(getActivity()), "" + mPage, "10", zhuanquid, callback);
    }

    private void getNetDataMore() {
        // The page number goes up before the request is sent, so mPage holds the page last asked
        // for, unless that request failed and onFailure or onNetError stepped it back.
        mPage++;
        QRequest.talkListMore(Utils.getUToken(getActivity()), "" + mPage, "10", zhuanquid, callback);
    }

    @Override
    public void onSuccess(String data, int what) throws JSONException {
        // Every reply, whatever its code, ends both the refresh and load-more animations after 500
        // ms.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        JSONObject jsonObject = new JSONObject(data);
        String list;
        switch (what) {
            // Code 1913 replaces the whole feed with the parsed list.
            case 1913:
                list = jsonObject.optString("list");
                beanList = getGson().fromJson(list, new TypeToken<List<DiscussionBean>>() {
                }.getType());
                mAdapter.setNewData(beanList);
                break;
            // Code 1914 appends the parsed page only when isListNotNull accepts it; otherwise the
            // feed stays as it was.
            case 1914:
                list = jsonObject.optString("list");
                beanListMore = getGson().fromJson(list, new TypeToken<List<DiscussionBean>>() {
                }.getType());
                if (isListNotNull(beanListMore)) {
                    mAdapter.addData(beanListMore);
                }
                break;
            // Code 1918 flips the tapped post's praise flag and moves goodNum by one: a flag of
            // "1" with a count of "5" becomes "0" and "4". Only that row is then redrawn.
            case 1918:
                if (discussionBean.getIsPrise().equals("1")) {
                    discussionBean.setIsPrise("0");
                    discussionBean.setGoodNum(""+(Integer.parseInt(discussionBean.getGoodNum())-1));
                } else {
                    discussionBean.setIsPrise("1");
                    discussionBean.setGoodNum(""+(Integer.parseInt(discussionBean.getGoodNum())+1));
                }
                mAdapter.notifyItemChanged(index);
                break;
            // The reload restarts from page 1, so pages added by load-more are replaced.
            case 1132:
                popupDialog.dismiss();
                getNetData();
                break;
            case 1166:
                // Code 1166 parses the whole reply as a ShareBean, and an empty title or content
                // falls back to a fixed label.
                shareBean = getGson().fromJson(data, ShareBean.class);
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "青禾课堂";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "青禾课堂";
                }
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                // Both share buttons go to this fragment's onClick, which reads shareBean at the
                // moment of the tap.
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                //点击取消按钮
                dialog.findViewById(R.id.share_cancel).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener reads the popupDialog field when tapped, so it
                                // closes the popup created below.
                                popupDialog.dismiss();
                            }
                        });
                // Any popup still open, such as the comment dialog, is dismissed before the share
                // popup replaces it.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int type) throws JSONException {
        // Only a failed load-more (code 1914) steps the page back, so the next load-more asks for
        // the same page again; for example, a failed request for page 3 leaves mPage at 2.
        if (type == 1914 && mPage > 1) mPage = mPage - 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }

    }

    @Override
    public void onNetError(int type) {
        // A network error rolls the page back in the same way as onFailure.
        if (type == 1914 && mPage > 1) mPage = mPage - 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }


    /**
     * 沉浸式状态栏的设置
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String info) {
        // Any string event resets mPage to 1, but only "1" reloads the feed.
        mPage = 1;
        if (info.equals("1")) {
            getNetData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            // This unregistration pairs with the registration in initView, so the destroyed
            // fragment stops receiving events.
            EventBus.getDefault().unregister(this); //反注册
        }
    }

    /**
     * The comment dialog of the tapped discussion; the 1132 reply closes it and reloads the list.
     */
    private void showBottomDialog(String id, String pId) {
        // A fresh comment view is inflated on every call and handed to the emoji keyboard with
        // pId. Any open popup is dismissed first, so only one is on screen.
        dialog = getLayoutInflater().inflate(R.layout.item_popup_comment, null);
        emojiKeyboard.setContent(getActivity(), dialog, emotionAdapter, "", pId, "");
        if (popupDialog != null) {
            popupDialog.dismiss();
        }
        popupDialog = new PopupDialogB(getActivity(), dialog);
        popupDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both share targets call downloadimage with the platform name and the last parsed
        // shareBean, then close the popup.
        switch (v.getId()) {
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
        }
    }
}
