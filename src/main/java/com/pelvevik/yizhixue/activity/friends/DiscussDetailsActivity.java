/*
 * Shows one circle discussion post (author, title, text, media, praise state) above a paged list
 * of comments with nested replies, and lets the user comment, reply, praise, share to WeChat or
 * delete their own post. initView reads the intent extras and wires listeners and the comment
 * adapter, and initData requests the post and the first comment page. Every response comes back
 * through onSuccess keyed by request id, which fills views, replaces or appends comments, flips
 * praise state or builds dialogs. Paging state (pageIndex), the last tapped comment (position),
 * the post's praise flag (isPrise) and the single popupDialog are shared between these callbacks.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.BaseRecycleAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.CommentBean;
import com.pelvevik.yizhixue.bean.DiscussionBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.decoration.MyGridItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CommonUtil;
import com.pelvevik.yizhixue.util.EmojiKeyboard;
import com.pelvevik.yizhixue.util.GlideEngine;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子讨论详情界面
 */

public class DiscussDetailsActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView ImgRecyclerView;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.btn_title_right)
    RelativeLayout btnTitleRight;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.cv_head)
    RoundedImageView cvHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_give_praise_num)
    TextView tvGivePraiseNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.comment_recyclerView)
    MyRecyclerView commentRecyclerView;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layout_leave_message)
    LinearLayout layoutLeaveMessage;
    @BindView(R.id.img_give_praise)
    ImageView imgGivePraise;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.layout_give_praise)
    LinearLayout layoutGivePraise;
    @BindView(R.id.ll_tv)
    LinearLayout layoutAll;

    @BindView(R.id.ll_oney_one)
    LinearLayout llOneyOne;
    @BindView(R.id.ll_img_show)
    LinearLayout llImgShow;

    /**
     * Id of the post shown here, read from the "id" extra and sent with every post, comment,
     * praise, share and delete request.
     */
    private String objectId = "";
    /**
     * Only one popup is open at a time: the share sheet and the comment editor both dismiss and
     * replace this reference before showing a new one.
     */
    private PopupDialogB popupDialog;
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private BaseAdapter<CommentBean> mAdapter;
    /**
     * Last comment page parsed in onSuccess and handed to loadComment.
     */
    private List<CommentBean> commentBean;
    private List<CommentBean> commentBeanMore;
    /**
     * One-based page of the comment list; onLoadMore raises it before requesting and a failed list
     * request lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private BaseRecycleAdapter<String> emotionAdapter;
    private LinearLayoutManager layoutManager;
    private EmojiKeyboard emojiKeyboard;
    /**
     * Adapter index of the comment whose praise or comment button was last tapped; the praise
     * response uses it to find the comment to update, so it must still point at that row when the
     * response arrives.
     */
    private int position;
    /**
     * Praise flag of the post as "0" or "1", taken from the launching intent rather than from the
     * detail response and flipped locally after each successful praise toggle.
     */
    private String isPrise;
    private String goodNum;
    private String commentNum;
    private ShareBean shareBean;
    private DiscussionBean bean;

    /**
     * Reused preview buffer, cleared and refilled by showImgPicture on every open.
     */
    private List<LocalMedia> listLocalMedia;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_details);
    }

    @Override
    protected void initView() {
        tvMainTitle.setText("讨论详情");
        listLocalMedia = new ArrayList<>();
        // Praise flag, praise count and comment count come from the caller, so loadData shows the
        // caller's values even after the detail response arrives.
        objectId = getIntent().getStringExtra("id");
        isPrise = getIntent().getStringExtra("isPrise");
        goodNum = getIntent().getStringExtra("goodNum");
        commentNum = getIntent().getStringExtra("commentNum");
        // Head, name, leave-message, praise and delete taps all go to onClick, which switches on
        // the view id.
        cvHead.setOnClickListener(this::onClick);
        tvName.setOnClickListener(this::onClick);
        layoutLeaveMessage.setOnClickListener(this::onClick);
        layoutGivePraise.setOnClickListener(this::onClick);
        tvDelete.setOnClickListener(this::onClick);
        smartRefreshLayout.setOnRefreshLoadMoreListener(DiscussDetailsActivity.this);
        emojiKeyboard = new EmojiKeyboard();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(layoutManager);
        // An empty parent id means a new top-level comment on the post (sent with type "3"); any
        // other id sends a reply appended to that comment or reply.
        emojiKeyboard.setOnSendCommentListener((content, parentCommentId, replyId) -> {
            if (TextUtils.equals(parentCommentId, "")) {
                QRequest.setComment(Utils.getUToken(DiscussDetailsActivity.this), objectId, "3",
                        content, callback);
            } else {
                QRequest.setCommentAppend(Utils.getUToken(DiscussDetailsActivity.this), parentCommentId, content, callback);
            }
        });
        // Adapter for the top-level comments; it starts with no data and is filled by loadComment
        // once the comment list response arrives.
        mAdapter = new BaseAdapter<CommentBean>(R.layout.item_discuss_details,null,commentRecyclerView,true) {
            @Override
            public void bind(ViewHolder holder, CommentBean data) {
                GlideLoader.setPortrait(mContext, "https://pic.yzxapp.com/" + data.getCommentor().getHeadImg(), (ImageView)
                        holder.getView(R.id.cv_head));
                holder.setText(R.id.tv_comment_name, data.getCommentor().getNickName())
                        .setText(R.id.tv_comment_time, data.getCreateTime())
                        .setText(R.id.tv_comment_content, data.getCommentContext())
                        .setText(R.id.tv_comment_num, data.getCommentCount())
                        .setText(R.id.tv_praise_num, data.getPraiseCount());
                ImageView imgPraise = holder.getView(R.id.img_praise);
                // A praiseUser of "0" shows the grey icon and any other value the blue one.
                imgPraise.setBackgroundResource(data.getPraiseUser().equals("0") ?
                        R.mipmap.icon_praise_gary : R.mipmap.praise_blue);
                // Each comment row gets a fresh vertical layout manager for its nested reply list
                // every time it is bound.
                MyRecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
                LinearLayoutManager layoutManager = new LinearLayoutManager(DiscussDetailsActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rcyDiscuss.setLayoutManager(layoutManager);
                // The reply list is hidden when the comment count is "0"; compared as text, so a
                // count of "00" or an empty string still shows it.
                if (TextUtils.equals(data.commentCount, "0")) {
                    rcyDiscuss.setVisibility(View.GONE);
                } else {
                    rcyDiscuss.setVisibility(View.VISIBLE);
                }
                // Nested adapter over the comment's appended replies; it is handed rcyDiscuss and
                // not kept in a field.
                new BaseAdapter<CommentBean>(R.layout.rcy_friends_discuss,
                        data.getParentAppend().getCommentAppends(),rcyDiscuss,false) {
                    @Override
                    public void bind(ViewHolder holder, CommentBean bean) {
                        holder.setGone(R.id.tv_publish_address, true);
                        // A reply with no parent reply id is labelled "name:", otherwise
                        // "name回复parentName:"; for example a reply by A to B reads "A回复B:".
                        holder.setText(R.id.tv_publish_address, TextUtils.isEmpty(bean.getParentAppend().getId())
                                ? bean.getCommentor().getNickName() + ":" : bean.getCommentor().getNickName() + "回复" + bean.getParentAppend().getCommentor().getNickName() + ":");
                        holder.setText(R.id.tv_publish_date, bean.getCommentContext());
                        // Tapping the name opens FriendsDataActivity with the replier's id under
                        // the "type" key.
                        holder.setOnClickListener(R.id.tv_publish_address, v -> {
                            //跳转他人用户信息
                            Bundle bundle = new Bundle();
                            bundle.putString("type", bean.getCommentor().getId());
                            Intent intent = new Intent(mContext, FriendsDataActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        });
                        // Tapping the reply text opens the comment editor with that reply's id as
                        // parent, so the send goes through setCommentAppend.
                        holder.setOnClickListener(R.id.tv_publish_date, v -> showBottomDialog(bean.getCommentor().getNickName(), bean.getId()));
                    }
                };
                // Registers the praise and comment buttons so taps reach the item child click
                // listener below.
                holder.addOnClickListener(R.id.layout_praise)
                        .addOnClickListener(R.id.layout_comment);
            }
        };
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.layout_comment:
                        // Position is saved before the dialog opens so later callbacks can find
                        // this row.
                        this.position = position;
                        CommentBean data = (CommentBean) adapter.getData().get(position);
                        showBottomDialog(data.getCommentor().getNickName(),
                                data.getId());
                        break;
                    case R.id.layout_praise:
                        this.position = position;
                        CommentBean data1 = (CommentBean) adapter.getData().get(position);
                        // Only sends the toggle request; the row's icon and count change in
                        // onSuccess once the server accepts it.
                        QRequest.setPraise(Utils.getUToken(this),
                                data1.getId(), callback);
                        break;
                    default:
                        break;
            }
        });
    }

    @Override
    protected void initData() {
        // Post details and the first comment page are requested together, and their responses may
        // arrive in either order.
        QRequest.talkInfo(Utils.getUToken(this), objectId, callback);
        QRequest.setCommentList(Utils.getUToken(this), objectId, "3",
                "" + pageIndex, "" + pageSize, callback);
    }


    /**
     * 评论列表
     */
    private void loadComment(List<CommentBean> commentBean) {
        // Page 1 replaces the whole list, which covers the initial load, pull-to-refresh and the
        // reload after a new comment; later pages are appended.
        if (pageIndex == 1) {
            mAdapter.setNewData(commentBean);
        } else {
            mAdapter.addData(commentBean);
        }
    }

    /**
     * 加载数据
     */
    private void loadData(DiscussionBean item) {
        // Delete is offered only when the post's author id matches the logged-in user's id.
        if(TextUtils.equals(item.getUserId(),YiApplication.app.getUserInfo().getId())){
            tvDelete.setVisibility(View.VISIBLE);
        }else{
            tvDelete.setVisibility(View.GONE);
        }
        GlideLoader.setPortrait(this, "https://pic.yzxapp.com/" + item.getHeadImg(), cvHead);
        tvName.setText(item.getNickName());
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getContent());
        tvGivePraiseNum.setText(item.getGoodNum());

        // All three media areas are hidden first so that exactly one or none is shown after the
        // branches below.
        llImgShow.setVisibility(View.GONE);
        ImgRecyclerView.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);
        imgGivePraise.setBackgroundResource(isPrise.equals("0") ?
                R.mipmap.icon_praise_gary : R.mipmap.praise_blue);
        // The comment count shown is the one passed in the intent.
        tvCommentNum.setText("全部评论（" + commentNum + ")");

        // The image string is comma separated; "a.jpg,b.jpg" gives two entries and "a.jpg" gives
        // one.
        List<String> imgList = Arrays.asList(item.getImgs().split(","));
        // A non-empty image string without a comma is a single image and takes precedence over a
        // video; a video is shown only when there is no single image, and the grid only when there
        // are several images and no video.
        if (!TextUtils.isEmpty(item.getImgs())  && !item.getImgs().contains(",")) {
            llImgShow.setVisibility(View.VISIBLE);
            ImgRecyclerView.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);

            // A single image is sized here only when its path carries a "?WxH" suffix.
            // For "a.jpg?300x400", 300 and 400 are passed as width and height, and "a.jpg" is what
            // gets loaded.
            if(imgList.get(0).contains("?")){
                LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                if (!imgList.isEmpty() && imgList.size() > 0) {
                    // A "?" with nothing after it yields one split element, so sizing and loading
                    // are both skipped in that case.
                    if (imgList.get(0).split("\\?").length >= 2){
                        String imageParamsPicture = imgList.get(0).split("\\?")[1];
                        String[] imgWxH = imageParamsPicture.split("x");
                        // CommonUtil.getProportion classifies the picture against a 170dp bound;
                        // cases 0 and 2 fix the height at 170dp, case 1 fixes the width at 110dp,
                        // cases 3 and 4 fix the width at 170dp, and any other value leaves the
                        // layout params unchanged.
                        int type = CommonUtil.getProportion(this,
                                Integer.valueOf(imgWxH[0]),
                                Integer.valueOf(imgWxH[1]),
                                CommonUtil.dip2px(this, 170));
                        switch (type) {
                            case 0:
                                imageParams.height = CommonUtil.dip2px(this, 170);// 设置固定值
                                break;
                            case 1:
                                imageParams.width = CommonUtil.dip2px(this, 110);// 设置固定值
                                break;
                            case 2:
                                imageParams.height = CommonUtil.dip2px(this, 170);// 设置固定值
                                break;
                            case 3:
                                imageParams.width = CommonUtil.dip2px(this, 170);// 设置固定值
                                break;
                            case 4:
                                imageParams.width = CommonUtil.dip2px(this, 170);// 设置固定值
                                break;
                            default:
                                break;
                        }
                        imgShow.setLayoutParams(imageParams);
                        GlideLoader.setImage3(this, "https://pic.yzxapp.com/" + imgList.get(0).split("\\?")[0], imgShow);
                    }
                }

            } else {
                GlideLoader.setImage3(this, "https://pic.yzxapp.com/" + imgList.get(0), imgShow);
            }

            // The preview opens at index 0 of the one-entry list.
            imgShow.setOnClickListener(v -> showImgPicture(0,imgList));
        } else if (!TextUtils.isEmpty(item.getVideo())) {
            // Video branch: only the video area is visible.
            llImgShow.setVisibility(View.GONE);
            ImgRecyclerView.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            // Any "?" suffix is stripped so the thumbnail query and playback use the bare path.
            String path = item.getVideo().contains("?") ? item.getVideo().split("\\?")[0] : item.getVideo();
            // The appended processing query asks the image host for a still frame of the video,
            // used as the play button's thumbnail.
            GlideLoader.setImage(this, "https://pic.yzxapp.com/" + path + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);
            // Playback goes to PictureSelector's external video player with the full host URL.
            imgPlay.setOnClickListener(v -> PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)  //播放视频的地址
                    .externalPictureVideo("https://pic.yzxapp.com/" + path));
        } else if (!TextUtils.isEmpty(item.getImgs())) {
            // Several images are shown in a three-column grid.
            llImgShow.setVisibility(View.GONE);
            ImgRecyclerView.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);


            MyGridItemDecoration itemDecoration = new MyGridItemDecoration.Builder(this)
                    .setHorizontalSpan(20)
                    .setVerticalSpan(20)
                    .setColorResource(R.color.white)
                    .setShowLastLine(false)
                    .build();
            ImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            ImgRecyclerView.addItemDecoration(itemDecoration);
            new BaseAdapter<String>(R.layout.rcy_friends_item, imgList,
                    ImgRecyclerView,false) {
                @Override
                public void bind(ViewHolder holder, String imgPath) {
                    ImageView imgShow = (holder).getView(R.id.imgShow);
                    GlideLoader.setImage(DiscussDetailsActivity.this, "https://pic.yzxapp.com/" +
                            (imgPath.contains("?")?imgPath.split("\\?")[0]:imgPath), imgShow);
                    imgShow.setOnClickListener(v -> {
                        // The preview starts at the tapped path's first index, so if the same path
                        // appears twice both copies open at the earlier one.
                        int position = imgList.indexOf(imgPath);
                        showImgPicture(position,imgList);
                    });
                }
            };
        }
    }

    /**
     * 动态显示图片
     * @param position 初始显示的图片位置
     * @param imageResList 图片路径列表
     */
    public void showImgPicture(int position, List<String> imageResList){
        // Clearing first keeps repeated previews from piling up old entries.
        listLocalMedia.clear();
        for (int i = 0; i < imageResList.size(); i++) {
            LocalMedia media = new LocalMedia();
            String imgPath  = imageResList.get(i);
            // Each path loses any "?WxH" suffix before the host prefix is added, so
            // "a.jpg?300x400" is previewed as "a.jpg".
            media.setPath("https://pic.yzxapp.com/" + (imgPath.contains("?")?imgPath.split("\\?")[0]:imageResList.get(i)));
            listLocalMedia.add(media);
        }

        // Opens PictureSelector's external preview at the given index, loading images through
        // Glide.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, listLocalMedia);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Any success ends the refresh and load-more spinners after 500 ms; the null check covers
        // a response arriving after the views are unbound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(500);
            smartRefreshLayout.finishLoadMore(500);
        }
        // The response must be JSON object text, otherwise JSONException is thrown before any case
        // runs.
        JSONObject jsonObject = new JSONObject(data);
        switch (id) {
            case 1916:
                // The whole response body is the post object.
                bean = getGson().fromJson(data, new TypeToken<DiscussionBean>() {
                }.getType());
                loadData(bean);
                break;
            case 1131:
                // Comments are read from the "list" array of the response.
                String list = jsonObject.optString("list");
                commentBean = getGson().fromJson(list, new TypeToken<List<CommentBean>>() {
                }.getType());
                loadComment(commentBean);
                break;
            case 1132:
            // Both ids close the comment popup and reload page 1, which replaces the list through
            // loadComment so the new comment or reply appears.
            case 1170:
                if (null != popupDialog) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                pageIndex = 1;
                QRequest.setCommentList(Utils.getUToken(this), objectId,
                        "3", "" + pageIndex, "" + pageSize, callback);
                break;
            case 1171:
                // Toggles the praise of the comment at the saved position locally: with praiseUser
                // "1" and count "5" it becomes "0" and "4", with "0" and "5" it becomes "1" and
                // "6".
                CommentBean praisedComment = mAdapter.getData().get(position);
                if (praisedComment.getPraiseUser().equals("1")) {
                    praisedComment.setPraiseUser("0");
                    praisedComment.setPraiseCount("" + (Integer.parseInt(praisedComment.getPraiseCount()) - 1));
                } else {
                    praisedComment.setPraiseUser("1");
                    praisedComment.setPraiseCount("" + (Integer.parseInt(praisedComment.getPraiseCount()) + 1));
                }
                mAdapter.notifyItemChanged(position);
                break;
            case 1928:
                // Post praise toggles from the count on screen: "12" with isPrise "0" becomes "13"
                // and the blue icon, and with isPrise "1" becomes "11" and the grey icon.
                if (TextUtils.equals(isPrise, "0")) {
                    isPrise = "1";
                    tvGivePraiseNum.setText("" + (Integer.parseInt(tvGivePraiseNum.getText().toString()) + 1));
                    imgGivePraise.setImageResource(R.mipmap.praise_blue);
                } else {
                    isPrise = "0";
                    tvGivePraiseNum.setText("" + (Integer.parseInt(tvGivePraiseNum.getText().toString()) - 1));
                    imgGivePraise.setImageResource(R.mipmap.icon_praise_gary);
                }
                break;
            case 1166:
                //圈子分享
                shareBean = getGson().fromJson(data, ShareBean.class);
                // Empty share title or content falls back to the app name "医知学".
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "医知学";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "医知学";
                }
                // Both share buttons are routed to this activity's onClick, which reads the
                // shareBean stored above.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // Cancel dismisses whatever popupDialog holds at click time, which is the dialog
                // created just below.
                dialog.findViewById(R.id.share_cancel)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupDialog.dismiss();
                            }
                        });
                if (null != popupDialog){
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(DiscussDetailsActivity.this,  dialog);
                popupDialog.show();
                break;
                case 1936:
                //删除圈子动态
                    T.showShort(DiscussDetailsActivity.this,"删除成功");
                    EventBus.getDefault().postSticky("1");
                finish();
                break;
        }
    }


    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes onLoadMore's increment so the next load-more asks for the same page again; for
        // example a failed page 3 sets pageIndex back to 2.
        if (id == 1131 && pageIndex > 1) pageIndex--;
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        // Same rollback as onFailure for a network error on the comment list.
        if (id == 1131 && pageIndex > 1) pageIndex--;
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons and a black navigation bar; fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * Opens the comment editor; an empty nick name and parent id mean a top-level comment,
     * otherwise a reply to that comment or reply.
     */
    private void showBottomDialog(String nick_name, String parent_comment_id) {
        dialog = getLayoutInflater().inflate(R.layout.item_popup_comment, null);
        // EmojiKeyboard fills the inflated popup and later reports the send through the listener
        // set in initView.
        emojiKeyboard.setContent(DiscussDetailsActivity.this, dialog, emotionAdapter,
                nick_name, parent_comment_id, "");
        // Any open popup, such as the share sheet, is closed before the editor replaces it.
        if (null != popupDialog){
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(mContext, dialog);
        popupDialog.show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_head:
            case R.id.tv_name:
                Bundle bundle = new Bundle();
                // bean is set only when the post response arrives, so the profile jump needs that
                // response first.
                bundle.putString("type", bean.getUserId());
                startActivity(FriendsDataActivity.class, bundle);
                break;
            case R.id.layout_leave_message:
                // Empty nick name and parent id make the send listener post a top-level comment.
                showBottomDialog("", "");
                break;
            case R.id.layout_give_praise:
                // Requests a praise toggle for the whole post; the count and icon change only in
                // the success handler.
                QRequest.dianzanDetail(Utils.getUToken(this), objectId, callback);
                break;
            case R.id.share_wechat:
                // Shares through the BaseActivity helper with the platform name and the share data
                // received earlier, then closes the sheet.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_delete:
                // Deletion is requested at once; the success handler shows a toast, posts the
                // event and finishes.
                QRequest.deleteTalk(Utils.getUToken(this),objectId,callback);
                 break;
            default:
                break;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; onFailure and onNetError lower it again if the
        // request fails.
        pageIndex++;
        QRequest.setCommentList(Utils.getUToken(this), objectId,
                "3", "" + pageIndex, "" + pageSize, callback);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads only the comment list, starting again from page 1; the post details are
        // not re-requested.
        pageIndex = 1;
        QRequest.setCommentList(Utils.getUToken(this), objectId,
                "3", "" + pageIndex, "" + pageSize, callback);
    }

    @OnClick({R.id.btn_title_left, R.id.btn_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.btn_title_right:
                // Requests share data with type "19" for this post; the reply is handled in
                // onSuccess, where the share sheet is built.
                QRequest.share(Utils.getUToken(this), "19", objectId, callback);
                break;
            default:
                break;
        }
    }
}
