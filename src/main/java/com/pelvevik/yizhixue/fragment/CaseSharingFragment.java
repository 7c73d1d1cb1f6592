/*
 * Shows a paged feed of posts in a vertical list, where each row carries the author, text, likes,
 * nested comments and either a video, an image grid or a single sized image, and lets the user
 * like, comment, reply, delete their own comments and share. getNetData and getLoadData request
 * pages through QRequest.momentsList, and every QRequest response comes back through onSuccess,
 * onFailure or onNetError, which switch on the request id. Row click handlers record the target
 * post, comment and nested adapter in the current* fields before opening a dialog. The later
 * response for a posted or deleted comment uses those fields to update the list of whichever row
 * was clicked last. The EventBus registration made in initView is undone in onDestroy, and a
 * posted "1" string reloads page one.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.friends.FriendsDataActivity;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.BaseRecycleAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.FriendsBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.decoration.MyGridItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CommonUtil;
import com.pelvevik.yizhixue.util.EmojiKeyboard;
import com.pelvevik.yizhixue.util.GlideEngine;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.SpanStringUtils;
import com.pelvevik.yizhixue.util.T;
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

/**
 * @Description: 案例分享
 */
public class CaseSharingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Views bound from fragment_case_sharing: the two tabs all_tv and tv_guanzhu, with their
     * underline views allView and viewGuanzhu, are restyled together by chooseTv.
     */
    @BindView(R.id.case_sharing_recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;
    /**
     * Outer adapter for the post rows; onSuccess replaces its data on page one and appends to it
     * on later pages.
     */
    private BaseAdapter<FriendsBean> mAdapter;
    /**
     * Holds only the most recently parsed page, reassigned on each list response, not the whole
     * feed shown.
     */
    private List<FriendsBean> list = new ArrayList<>();
    /**
     * One-based page number sent with every list request; getNetData resets it to 1, and onSuccess
     * compares it with 1 to choose between replacing and appending.
     */
    private int mPage = 1;
    /**
     * bind adds each nested comment adapter it creates, so this list grows with every rebind of a
     * row.
     */
    private List<BaseAdapter> mListAdapter;
    /**
     * Filter sent with momentsList: chooseTv sets it to "" for tab 0 and "1" for tab 1.
     */
    private String gzInt = "";

    /**
     * Nested comment adapter that the next posted or deleted comment is applied to; the comment
     * and reply click handlers set it, and onSuccess reads it for 1695 and 1702.
     */
    private BaseAdapter currentAdapter;
    private RecyclerView rcyCurrentDiscuss;
    /**
     * Post id the comment is sent to, or the post the clicked comment belongs to; the emoji send
     * listener and the delete action both read it.
     */
    private String currentId;
    /**
     * Id of the clicked comment, needed for deletion; only a tap on an existing comment's text
     * sets it.
     */
    private String currentDiscussId;
    /**
     * User being replied to; the comment button clears it to "" so the comment goes to the post
     * itself.
     */
    private String currentOtherId;
    /**
     * Copied into the locally built comment as parentNickName so that the new row shows the reply
     * prefix; it is "" for a top-level comment.
     */
    private String currentParentNickName;
    /**
     * Index of the clicked comment inside its post's commentList; the 1702 response removes this
     * index from currentAdapter.
     */
    private int currentPosition;
    private View dialog;
    /**
     * Filled by the 1166 response and read later when one of the share buttons is tapped.
     */
    private ShareBean shareBean;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    /**
     * Comment input dialog; it is dismissed before a new one replaces it and again once the
     * comment has been posted.
     */
    private PopupDialogB popupSendDialog;
    private View sendDialog;
    private BaseAdapter<String> baseAdapter;
    private List<LocalMedia> listLocalMedia;
    private EmojiKeyboard emojiKeyboard;
    /**
     * Shared by the share dialog and the delete dialog; each show first dismisses whichever one is
     * still open.
     */
    private PopupDialogB popupDialog;
    private View dialogBottom;
    private BaseRecycleAdapter<String> emotionAdapter;
    LinearLayoutManager myllManager;
    private long mLasttime = 0;
    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    /**
     * Passed with every momentsList request alongside gzInt and the page number.
     */
    private String zhuanquid;

    /**
     * refreshLayout may be null; every response callback checks for that before finishing the
     * refresh and load-more animations.
     */
    public CaseSharingFragment(ViewPager viewPager, SmartRefreshLayout refreshLayout, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.zhuanquid = zhuanquid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_sharing;
    }

    @Override
    protected void initView() {
        listLocalMedia = new ArrayList<>();
        mListAdapter = new ArrayList<>();
        // EventBus throws if a subscriber registers twice, so registration is skipped when
        // initView runs again on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emojiKeyboard = new EmojiKeyboard();
        // The listener ignores the parentCommentId and replyId it receives and sends currentId and
        // currentOtherId instead, so the click that opened the dialog must set those first.
        emojiKeyboard.setOnSendCommentListener((content, parentCommentId, replyId) ->
                QRequest.clickDiscuss(Utils.getUToken(getContext()), currentId, currentOtherId, content, callback));
        myllManager = new LinearLayoutManager(getActivity());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        // Runs before any request so that gzInt starts as "" and the first tab is styled as
        // selected.
        chooseTv(0);
        // Rows start empty; data arrives through setNewData or addData once the list response has
        // been parsed.
        mAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, FriendsBean item) {
                // This is the index of this post in the outer list, found with equals.
                int positionWai = mAdapter.getData().indexOf(item);
                /*动态评论*/
                RecyclerView rcy_Discuss = holder.getView(R.id.rcy_discuss);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rcy_Discuss.setLayoutManager(linearLayoutManager);
                // A fresh comment adapter is built on every bind over item.commentList, so a
                // recycled row always shows the comments of the post it is bound to.
                BaseAdapter adapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, item.commentList, rcy_Discuss, false) {
                    @Override
                    public void bind(ViewHolder holder, FriendsBean.CommoneBean itemCommon) {
                        String parentNickName = itemCommon.parentNickName;
                        StringBuilder stringBuilder = new StringBuilder(itemCommon.commentContext);
                        ((TextView) holder.getView(R.id.tv_publish_date)).setMovementMethod(LinkMovementMethod.getInstance());
                        // The label reads "nickName回复parentNickName:" for a reply and "nickName:"
                        // otherwise; for example, A replying to B shows "A回复B:".
                        holder.setText(R.id.tv_publish_address, itemCommon.nickName + (!TextUtils.isEmpty(parentNickName) ? "回复" + parentNickName + ":" : ":"))
                                .setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_publish_date), stringBuilder.toString()))
                                .setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        User user = YiApplication.getApplication().getUserInfo();

                                        FriendsBean.CommoneBean bean = itemCommon;
                                        // Records the target before a dialog opens, because the
                                        // reply send and the delete response act on these fields
                                        // rather than on the row itself.
                                        currentAdapter = (BaseAdapter) rcy_Discuss.getAdapter();
                                        currentId = bean.commentObjectId;
                                        currentDiscussId = bean.commentId;
                                        currentOtherId = bean.commentUserId;
                                        currentParentNickName = bean.nickName;
                                        rcyCurrentDiscuss = rcy_Discuss;
                                        // indexOf matches with equals, so for two equal comments
                                        // the first one's index is recorded.
                                        currentPosition = item.commentList.indexOf(itemCommon);
                                        // A tap on the user's own comment offers deletion; a tap
                                        // on anyone else's comment opens the reply dialog with
                                        // that author's name.
                                        if (user.getId().equals(bean.commentUserId)) {//主动删除
                                            showBottomDialog();
                                        } else {
                                            showBottomSendDialog(itemCommon.nickName);
                                        }
                                    }

                                })
                                .setOnClickListener(R.id.tv_publish_address, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        // The "type" key carries the comment author's user id to
                                        // FriendsDataActivity.
                                        bundle.putString("type", itemCommon.commentUserId);
                                        startActivity(FriendsDataActivity.class, bundle);
                                    }
                                });


                    }
                };

                mListAdapter.add(adapter);
                //给点赞字段加逗号

                StringBuffer stringBuffer = new StringBuffer();
                // Joins the liker nicknames with commas and no trailing comma: A, B and C give
                // "A,B,C". No likers give "", and setShow then hides the like row.
                for (int i = 0; i < item.momentsPraiseList.size(); i++) {
                    if ((i + 1) == item.momentsPraiseList.size()) {
                        stringBuffer.append(item.momentsPraiseList.get(i).nickName);
                    } else {
                        stringBuffer.append(item.momentsPraiseList.get(i).nickName + ",");
                    }
                }

                //头像
                GlideLoader.setPortrait(CaseSharingFragment.this.getActivity(), "https://pic.cdn-host.example/" + item.headImg, holder.getView(R.id.cv_head));
                MyTextView tv_content = holder.getView(R.id.tv_content);
                tv_content.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
                TextView tv_all = holder.getView(R.id.tv_content_more);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_address = holder.getView(R.id.tv_publish_address);
                // setShow runs before setDiscussShow because setShow reads rcy_discuss visibility
                // that may still belong to a recycled row. setDiscussShow then sets discuss_line
                // again from the name text setShow has just written, so its result is the one
                // kept.
                setShow(holder, stringBuffer);
                setDiscussShow(holder, item.commentList.size() > 0);
                tv_address.setVisibility(TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE);
                tv_title.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
                TextView likeView = holder.getView(R.id.like_view);
                ImageView like_imageview = holder.getView(R.id.like_imageview);
                // Shows the like count, or the word "赞" when there are no likes.
                likeView.setText(item.momentsPraiseList.size() > 0 ? String.valueOf(item.momentsPraiseList.size()) : "赞");
                // isPraise "0" means the current user has not liked the post; any other value
                // shows the liked icon.
                like_imageview.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.zan : R.mipmap.praise_blue);
                holder.setText(R.id.tv_name, item.userName)
                        .setText(R.id.stv_address, item.clinicName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content), item.content))
                        .setText(R.id.tv_publish_address, item.location)
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(item.createTime, Long.valueOf(item.timeStr)))
                        .setText(R.id.tv_zan_name, stringBuffer.toString())
                        .setOnClickListener(R.id.tv_content_more, v -> {
                            if (tv_content.getLineCount() > 4) {
                                tv_content.setSingleLine(false);
                                tv_content.setEllipsize(TextUtils.TruncateAt.END);
                                tv_all.setText("收起");
                            } else {
                                tv_content.setLines(4);
                                tv_content.setEllipsize(null);
                                tv_all.setText("展开");
                            }
                        })
                        .setOnClickListener(R.id.share_view, v -> {
                            // Only a post with a non-empty id sends a share request; its 1166
                            // response builds the share dialog.
                            String shareId = item.id;
                            if (!TextUtils.isEmpty(shareId)) {
                                QRequest.share(Utils.getUToken(CaseSharingFragment.this.getActivity()), "20", shareId, callback);
                            }
                        })
                        .setOnClickListener(R.id.base_like_view, v -> {
                            // The like state is updated locally from the names already displayed,
                            // without waiting for the server. Liking appends the user's nickname,
                            // so "A,B" becomes "A,B,C" with count 3. Unliking removes it, so
                            // "A,C,B" becomes "A,B" with count 2. isPraise is flipped right after
                            // the request is sent.
                            mLasttime = System.currentTimeMillis();
                            User user = YiApplication.app.getUserInfo();
                            String string = ((TextView) holder.getView(R.id.tv_zan_name)).getText().toString().trim();
                            StringBuffer zanNameStr = new StringBuffer();
                            if ("0".equals(item.isPraise)) {
                                zanNameStr.append(string);
                                if (TextUtils.isEmpty(string)) {
                                    zanNameStr.append(user.getNickName());
                                } else {
                                    zanNameStr.append("," + user.getNickName());
                                }
                                setShow(holder, zanNameStr);
                                clickZan(item.id, true);
                                item.isPraise = "1";
                            } else {
                                // The names are copied into an ArrayList because the list from
                                // Arrays.asList has a fixed size and remove would throw
                                // UnsupportedOperationException.
                                List<String> strings = Arrays.asList(string.split(","));
                                List<String> nickNames = new ArrayList<>(strings);
                                for (int i = 0; i < nickNames.size(); i++) {
                                    if (nickNames.get(i).equals(user.getNickName())) {
                                        nickNames.remove(i);
                                        // Stops after the first match, so only one occurrence of a
                                        // repeated nickname is removed.
                                        break;
                                    }
                                }
                                for (int i = 0; i < nickNames.size(); i++) {
                                    if ((i + 1) == nickNames.size()) {
                                        zanNameStr.append(nickNames.get(i));
                                    } else {
                                        zanNameStr.append(nickNames.get(i) + ",");
                                    }
                                }
                                setShow(holder, zanNameStr);
                                clickZan(item.id, false);
                                item.isPraise = "0";
                            }
                            // "".split(",") yields one empty element, so an empty name string is
                            // reset to a count of 0 and shows "赞".
                            int length = zanNameStr.toString().split(",").length;
                            if (TextUtils.isEmpty(zanNameStr.toString())) {
                                length = 0;
                            }
                            likeView.setText(length > 0 ? String.valueOf(length) : "赞");
                            like_imageview.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
                        })
                        .setOnClickListener(R.id.comment_view, v -> {
                            // A top-level comment clears currentOtherId and currentParentNickName
                            // so the send goes to the post and the new row gets no reply prefix;
                            // currentPosition and currentDiscussId are left unchanged.
                            currentAdapter = adapter;
                            currentId = item.id;
                            currentOtherId = "";
                            currentParentNickName = "";
                            rcyCurrentDiscuss = rcy_Discuss;
                            showBottomSendDialog("");
                        })
                        .setOnClickListener(R.id.tv_name, v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", item.userId);
                            startActivity(FriendsDataActivity.class, bundle);
                        })
                        .setOnClickListener(R.id.cv_head, v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", item.userId);
                            startActivity(FriendsDataActivity.class, bundle);
                        });


                /* TextView实现指定字数省略和展开，收起*/
                setTextMoreShow(tv_content, tv_all, item.content);

                //多图的显示
                LinearLayout imgs = holder.getView(R.id.ll_img_show);
                RecyclerView imgs2 = holder.getView(R.id.recyclerView);
                RelativeLayout videos = holder.getView(R.id.rl_video);
                // All three media views are hidden first because a recycled row may still show the
                // media of another post.
                imgs.setVisibility(View.GONE);
                imgs2.setVisibility(View.GONE);
                videos.setVisibility(View.GONE);
                ImageView imgShow = holder.getView(R.id.imgShow);
                // "a,b" gives ["a","b"], and an empty imgs string gives a single empty element.
                List<String> list = Arrays.asList(item.imgs.split(","));
                // An empty or comma-separated imgs string takes the video branch when a video is
                // present and the grid branch otherwise; a single path without a comma is shown as
                // one sized image.
                if (TextUtils.isEmpty(item.imgs) || item.imgs.contains(",")) {
                    if (!TextUtils.isEmpty(item.video)) {
                        imgs.setVisibility(View.GONE);
                        imgs2.setVisibility(View.GONE);
                        videos.setVisibility(View.VISIBLE);
                        ImageView imgPlay = holder.getView(R.id.img_play);
                        // Any query part is dropped, so "v.mp4?x" becomes "v.mp4"; the same
                        // stripped path is used for both the thumbnail and playback.
                        String pathVideo = item.video.contains("?") ? item.video.split("\\?")[0] : item.video;
                        // The thumbnail is requested from the host using the stripped video path
                        // followed by the query string shown.
                        GlideLoader.setImage(CaseSharingFragment.this.getContext(), "https://pic.cdn-host.example/" + pathVideo + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);
                        holder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PictureSelector.create(getActivity())
                                        .themeStyle(R.style.picture_default_style) // xml设置主题
                                        .externalPictureVideo("https://pic.cdn-host.example/" + pathVideo);
                            }
                        });
                    } else if (!TextUtils.isEmpty(item.imgs)) {
                        imgs.setVisibility(View.GONE);
                        imgs2.setVisibility(View.VISIBLE);
                        videos.setVisibility(View.GONE);
                        MyGridItemDecoration build = new MyGridItemDecoration.Builder(getContext())
                                .setHorizontalSpan(20f)
                                .setVerticalSpan(20f)
                                .setColorResource(R.color.white)
                                .setShowLastLine(false)
                                .build();
                        // The images are laid out in a three-column grid.
                        imgs2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        // A recycled RecyclerView keeps its decorations, so adding one on every
                        // bind would stack the spacing; it is added only when none is present.
                        if (imgs2.getItemDecorationCount() == 0) {
                            imgs2.addItemDecoration(build);
                        }
                        // A new grid adapter is built for each bind over this post's paths, and
                        // the baseAdapter field keeps only the most recent one.
                        baseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, list, imgs2, false) {
                            @Override
                            public void bind(ViewHolder holder, String itemImg) {
                                ImageView imgShow1 = holder.getView(R.id.imgShow);
                                String path = itemImg.contains("?") ? itemImg.split("\\?")[0] : itemImg;
                                GlideLoader.setImage(CaseSharingFragment.this.getContext(), "https://pic.cdn-host.example/" + path, imgShow1);
                                imgShow1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // indexOf returns the first equal path, so tapping a
                                        // duplicated image opens the preview at its first
                                        // occurrence.
                                        int indexOf = list.indexOf(itemImg);
                                        showImgPicture(indexOf, list);
                                    }
                                });
                            }
                        };

                    }
                } else {
                    imgs.setVisibility(View.VISIBLE);
                    imgs2.setVisibility(View.GONE);
                    videos.setVisibility(View.GONE);
                    // Sizing of the single image happens only when its path carries a
                    // "?WxH" suffix. For example, "a.jpg?300x400" is read as width 300 and height
                    // 400, and "a.jpg" is requested from the image host.
                    if (list.get(0).contains("?")) {
                        LinearLayout.LayoutParams mImgsPARAMS = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                        if (!list.isEmpty() && list.size() > 0) {
                            String[] s = list.get(0).split("\\?");
                            if (s.length >= 2) {
                                String widthHeight = s[1];
                                // Integer.valueOf throws NumberFormatException if either side of
                                // the "x" is not a number. getProportion is given the width, the
                                // height and 170dp.
                                int proportion = CommonUtil.getProportion(CaseSharingFragment.this.getContext(), Integer.valueOf(widthHeight.split("x")[0]), Integer.valueOf(widthHeight.split("x")[1]), CommonUtil.dip2px(CaseSharingFragment.this.getContext(), 170));
                                // Cases 0 and 2 set the height to 170dp, case 1 sets the width to
                                // 110dp, and cases 3 and 4 set the width to 170dp; any other value
                                // leaves the layout params as they were.
                                switch (proportion) {
                                    case 0:
                                        mImgsPARAMS.height = CommonUtil.dip2px(CaseSharingFragment.this.getContext(), 170);
                                        break;
                                    case 1:
                                        mImgsPARAMS.width = CommonUtil.dip2px(CaseSharingFragment.this.getContext(), 110);
                                        break;
                                    case 2:
                                        mImgsPARAMS.height = CommonUtil.dip2px(CaseSharingFragment.this.getContext(), 170);
                                        break;
                                    case 3:
                                        mImgsPARAMS.width = CommonUtil.dip2px(CaseSharingFragment.this.getContext(), 170);
                                        break;
                                    case 4:
                                        mImgsPARAMS.width = CommonUtil.dip2px(CaseSharingFragment.this.getContext(), 170);
                                        break;
                                }
                                imgShow.setLayoutParams(mImgsPARAMS);
                                GlideLoader.setImage3(CaseSharingFragment.this.getContext(), "https://pic.cdn-host.example/" + list.get(0).split("\\?")[0], imgShow);
                            }
                        }
                    } else {
                        // Without a size suffix the path is used unchanged and the view's current
                        // layout params are kept.
                        GlideLoader.setImage3(CaseSharingFragment.this.getContext(), "https://pic.cdn-host.example/" + list.get(0), imgShow);
                    }
                    holder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A single image always opens the preview at index 0.
                            showImgPicture(0, list);
                        }
                    });
                }

            }
        };
    }

    @Override
    protected void initData() {
        // The first load always requests page one with the current tab filter.
        getNetData();
    }

    /**
     * Called from outside the fragment; it requests the next page.
     */
    public void onLoadMore() {
        getLoadData();
    }

    /**
     * Called from outside the fragment; it resets to page one and replaces the rows.
     */
    public void onRefresh() {
        getNetData();
    }

    private void getNetData() {
        mPage = 1;
        QRequest.momentsList(Utils.getUToken(getContext()), mPage, gzInt, zhuanquid, callback);
    }

    private void getLoadData() {
        // The page number is incremented before the request is sent and is stepped back by
        // onFailure and onNetError if this request fails.
        mPage++;
        QRequest.momentsList(Utils.getUToken(getContext()), mPage, gzInt, zhuanquid, callback);

    }


    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        // Both refresh and load-more are finished on every response, whichever request id it has,
        // each after a 500ms delay.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        switch (requestId) {
            case 1166://分享
                // An empty title or content is replaced with "医知学" before sharing.
                shareBean = getGson().fromJson(result, ShareBean.class);
                CharSequence title = shareBean.getTitle();
                if (TextUtils.isEmpty(title)) {
                    shareBean.title = "医知学";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "医知学";
                }
                // A fresh share view is inflated for each response, and its two share buttons are
                // routed to this fragment's onClick.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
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
                if (null != popupDialog) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;
            case 1917://动态列表
                // Only the "list" array of the response is parsed; new JSONObject throws
                // JSONException on malformed text, which this method declares.
                String result1 = new JSONObject(result).opt("list").toString();
                list = getGson().fromJson(result1, new TypeToken<List<FriendsBean>>() {
                }.getType());
                // Page one replaces the rows even when the page is empty, which clears the feed;
                // later pages append only when they contain posts.
                if (mPage == 1) {
                    if (list.size() >= 0) {
                        mAdapter.setNewData(list);
                    }
                } else {
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                    }
                }
                break;
            case 1693://点赞成功
                T.showShort(getContext(), "点赞成功");
                break;
            case 1696://取消赞
                T.showShort(getContext(), "取消点赞");
                break;
            case 1695://发表评论
                // Only commentContext and id are taken from the response; the rest of the new row
                // comes from the current user and the current* fields.
                FriendsBean.CommoneBean item = new Gson().fromJson(result, FriendsBean.CommoneBean.class);
                if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                User user = YiApplication.getApplication().getUserInfo();
                FriendsBean.CommoneBean commoneBean = new FriendsBean.CommoneBean();
                commoneBean.nickName = user.getNickName();
                commoneBean.commentContext = item.commentContext;
                commoneBean.commentUserId = user.getId();
                commoneBean.commentObjectId = currentId;
                commoneBean.commentId = item.id;
                commoneBean.parentNickName = currentParentNickName;
                List<FriendsBean.CommoneBean> items = new ArrayList<>();
                items.add(commoneBean);
                // The comment is appended to the nested adapter captured at click time, which may
                // not be the row now on screen if the list has been rebound.
                currentAdapter.addData(items);
                if (currentAdapter.getData().size() == 0) {
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                } else if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                if (null != popupSendDialog) {
                    popupSendDialog.dismiss();
                }
                break;
            case 1702://删除评论
                // Removes the index recorded when the comment was tapped, then refreshes the row
                // and hides the comment list if it is now empty.
                currentAdapter.remove(currentPosition);
                currentAdapter.notifyDataSetChanged();
                if (currentAdapter.getData().size() == 0) {
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                } else if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                T.showShort(getContext(), "删除成功");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        // Undoes the increment made by getLoadData so the next load-more asks for the same page
        // again; page one is never decremented.
        if (requestId == 1917 && mPage > 1) mPage = mPage - 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        T.showShort(getContext(), msg);
    }

    @Override
    public void onNetError(int requestId) {
        // Same page rollback as onFailure, but no message is shown.
        if (requestId == 1917 && mPage > 1) mPage = mPage - 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Sets dark status bar icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.all_tv, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        // Each tab switch restyles the tabs and reloads from page one with the new filter.
        switch (view.getId()) {
            case R.id.all_tv:
                chooseTv(0);
                getNetData();
                break;
            case R.id.tv_guanzhu:
                chooseTv(1);
                getNetData();
                break;
        }
    }

    /**
     * Tab 0 clears gzInt and tab 1 sets it to "1"; the selected tab gets 18sp text, color_29 and
     * its underline, and the other gets 14sp text and color_9. It does not send a request itself.
     */
    private void chooseTv(int position) {

        if (position == 0) {
            gzInt = "";
            allView.setVisibility(View.VISIBLE);
            viewGuanzhu.setVisibility(View.GONE);
            allTv.setTextSize(18);
            tvGuanzhu.setTextSize(14);
            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
        } else {
            gzInt = "1";
            allView.setVisibility(View.GONE);
            viewGuanzhu.setVisibility(View.VISIBLE);
            allTv.setTextSize(14);
            tvGuanzhu.setTextSize(18);
            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_29));
        }

    }


    /**
     * Hides the like row when the names are empty and writes the names into tv_zan_name.
     * discuss_line is shown only when both the comment list is visible and there are names.
     */
    public void setShow(ViewHolder holder, StringBuffer stringBuffer) {
        LinearLayout llZan = holder.getView(R.id.ll_zan);
        boolean isEmpty = TextUtils.isEmpty(stringBuffer.toString());
        llZan.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_zan_name, stringBuffer.toString());
        RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
        holder.getView(R.id.discuss_line).setVisibility(rcyDiscuss.getVisibility() == View.VISIBLE && !isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the comment list only when isHave is true; discuss_line is shown only when there are
     * comments and the like names are non-empty.
     */
    public void setDiscussShow(ViewHolder holder, boolean isHave) {
        ((RecyclerView) holder.getView(R.id.rcy_discuss)).setVisibility(isHave ? View.VISIBLE : View.GONE);
        TextView tvZanName = holder.getView(R.id.tv_zan_name);
        holder.getView(R.id.discuss_line).setVisibility(TextUtils.isEmpty(tvZanName.getText().toString()) || !isHave ? View.GONE : View.VISIBLE);
    }


    /**
     * MyTextView reports through its callback whether the text can expand or collapse; onExpand
     * and onCollapse show the toggle, and onLoss hides it.
     */
    public void setTextMoreShow(MyTextView tv_content, TextView tv_all, String content2) {
        tv_content.setText(content2, false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                tv_all.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                tv_all.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                tv_all.setVisibility(View.GONE);
            }
        });

        // The label switches between "展示" and "收起" and passes true or false to setChanged; any
        // label other than "展示" is treated as the collapse state.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_all.getText().equals("展示")) {
                    tv_all.setText("收起");
                    tv_content.setChanged(true);
                } else {
                    tv_all.setText("展示");
                    tv_content.setChanged(false);
                }

            }
        });

    }


    /**
     * true sends a like and false cancels it; the answers come back as 1693 and 1696 in onSuccess.
     */
    public void clickZan(String id, boolean is) {
        if (is) {
            QRequest.clickZan(Utils.getUToken(getContext()), id, callback);
        } else {
            QRequest.cancleClickZan(Utils.getUToken(getContext()), id, callback);
        }
    }

    /**
     * Rebuilds the shared preview list from scratch, prefixing each path with the host and
     * dropping any query part, so "a.jpg?300x400" is previewed as "a.jpg", then opens it at the
     * given index.
     */
    public void showImgPicture(int position, List<String> list) {
        listLocalMedia.clear();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            String path = list.get(i).contains("?") ? list.get(i).split("\\?")[0] : list.get(i);
            localMedia.setPath("https://pic.cdn-host.example/" + path);
            listLocalMedia.add(localMedia);
        }
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, listLocalMedia);
    }

    /**
     * The reply dialog: the text goes to currentId, replying to currentOtherId when that is set;
     * the 1695 reply adds it to the row and closes the dialog.
     */
    private void showBottomSendDialog(String name) {
        // A new input view is inflated for every open; the name is passed to the emoji keyboard as
        // the one being replied to, or "" for a comment on the post.
        sendDialog = getLayoutInflater().inflate(R.layout.item_popup_comment, null);
        emojiKeyboard.setContent(getActivity(), sendDialog, emotionAdapter, name, "", "");
        if (null != popupSendDialog) {
            popupSendDialog.dismiss();
        }
        popupSendDialog = new PopupDialogB(getActivity(), sendDialog);
        popupSendDialog.show();
    }


    /**
     * The delete and close buttons are routed to this fragment's onClick; any share dialog still
     * open is dismissed first.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);
        TextView tv_del = dialogBottom.findViewById(R.id.tv_del);
        TextView tv_close = dialogBottom.findViewById(R.id.tv_close);
        tv_del.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        if (null != popupDialog) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(this.getContext(), dialogBottom);
        popupDialog.show();
    }

    public void delDiscuss(String momentId, String commentId) {
        // Arguments are passed as post id, comment id and then the token; success returns as 1702
        // in onSuccess.
        QRequest.delDiscuss(momentId, commentId, Utils.getUToken(this.getContext()), callback);

    }

    /**
     * Handles clicks from both popup layouts, the share buttons and the delete-dialog buttons,
     * which all set this fragment as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_del:
                // Deletion needs both ids, which come from tapping an existing comment; otherwise
                // only a message is shown and the dialog stays open.
                if (!TextUtils.isEmpty(currentId) && !TextUtils.isEmpty(currentDiscussId)) {
                    delDiscuss(currentId, currentDiscussId);
                    if (null != popupDialog) {
                        popupDialog.dismiss();
                    }
                } else {
                    T.showShort(this.getContext(), "该评论有误");
                }
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;

        }
    }

    /**
     * 使用Subscribe注解，ThreadMode表示在执行Subscribe这个方法的时候所处于的线程，当有消息post过来了
     * 这个函数一定是在主线程里执行的，所以就不用再使用runOnUiThread了
     * message 就是post中所传过来的参数
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        Log.e("dev", "2222222");
        // The page is reset to 1 for any message, but the list is reloaded only when the message
        // is "1".
        mPage = 1;
        if (message.equals("1")) {
            getNetData();
        }

    }


    @Override
    public void onDestroy() {
        // Unregisters only if still registered, matching the guarded register call in initView.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
