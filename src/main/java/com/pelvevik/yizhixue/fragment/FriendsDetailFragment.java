/*
 * Shows one feed post with its likes, comments, images or video, and handles liking, commenting,
 * deleting and sharing it. getNetData requests the post by the id given to the constructor.
 * onSuccess, switching on the request code, parses the reply into a one-item list for the outer
 * adapter, whose bind builds a nested adapter for the post's comments. Comment taps, the comment
 * button and the action popup record their target in the current* fields. The host activity then
 * shows its input box and later calls addDiscussContent, and the replies to that request or to a
 * delete use the same fields to update the nested list. The share dialog and the delete sheet are
 * both kept in popupDialog, and their buttons route to this fragment's onClick.
 */
package com.pelvevik.yizhixue.fragment;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.friends.FriendsDetailsActivity;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.ActionItem;
import com.pelvevik.yizhixue.bean.CircleItem;
import com.pelvevik.yizhixue.bean.EventFriends;
import com.pelvevik.yizhixue.bean.FriendsBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.decoration.MyGridItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CommonUtil;
import com.pelvevik.yizhixue.util.GlideEngine;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.SpanStringUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyTextView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.SnsPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Also serves as the click listener for the share dialog's targets and the delete sheet's two
 * buttons; see onClick.
 */
public class FriendsDetailFragment extends BaseFragment implements View.OnClickListener{
    private BaseAdapter<FriendsBean> mAdapter;
    /**
     * Each bind appends the comment adapter it creates, so this list grows by one per bind.
     */
    private List<BaseAdapter> mListAdapter;
    public SnsPopupWindow snsPopupWindow;
    private TextView share_wechat, share_wechatmoments;
    private PopupDialogB popupDialog;
    private ShareBean shareBean;
    private View dialog,dialogBottom;
    /**
     * Image-grid adapter built most recently in bind; its data is searched to find the index of a
     * tapped image.
     */
    private BaseAdapter<String> baseAdapter;
    private List<LocalMedia> listLocalMedia;
    private List<FriendsBean> friendsBeans;
    private RxPermissions rxPermissions;
    /**
     * Target of the next comment or delete. currentId is the commented object (the post id), and
     * currentOtherId is the user being replied to ("" for a top-level comment). currentDiscussId
     * is the comment to delete, and currentParentNickName is the name shown after 回复 in a new
     * reply.
     */
    private String currentId,currentOtherId,currentDiscussId,currentParentNickName;
    /**
     * The comment adapter, row and list view that the 1695 and 1702 replies update; they stay null
     * until a comment tap, the comment button or the popup sets them.
     */
    private BaseAdapter currentAdapter;
    private int currentPosition;
    private RecyclerView rcyCurrentDiscuss;
    private User user;
    private int mPage = 1;
    /**
     * Chooses what tv_del deletes: true deletes the whole post by id, false deletes the comment
     * named by currentId and currentDiscussId. Every path that opens the delete sheet sets it
     * first.
     */
    private boolean isDync = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager myllManager;
    /**
     * Time of the last tap on the like button; PopupItemClickListener keeps its own separate copy
     * for its 700 ms check.
     */
    private long mLasttime =0;
    /**
     * Post id used by both the detail fetch and the post delete.
     */
    private String id;
    public FriendsDetailsActivity friendsFragment;
    /**
     * Keeps the host activity, whose refresh layout and input box this fragment drives, and the
     * post id. Both must be set before initData sends the fetch.
     */
    public FriendsDetailFragment(FriendsDetailsActivity circleFragment, String id ){
        this.friendsFragment = circleFragment;
        this.id = id;
    }

    @Override
    protected void initView() {
        // Read once here; bind compares it with the post's userId to show the delete button only
        // on the user's own post.
        user = YiApplication.getApplication().getUserInfo();
        mListAdapter = new ArrayList<>();
        friendsBeans = new ArrayList<>();
        listLocalMedia = new ArrayList<>();
        rxPermissions = new RxPermissions(this);
        myllManager = new LinearLayoutManager(getContext());
        myllManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        // Starts with null data; the 1703 reply in onSuccess fills it with the single fetched
        // post.
        mAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends,null,recyclerView,true){

            @Override
            public void bind(ViewHolder holder, FriendsBean item) {
                // Position of this post in the outer list.
                int positionWai = mAdapter.getData().indexOf(item);
                // Every bind gives the comment list a new layout manager and a new adapter over
                // item.commentList, so a rebind replaces what an earlier bind set.
                RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
                LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(getContext());
                myLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rcyDiscuss.setLayoutManager(myLinearLayoutManager);
                BaseAdapter<FriendsBean.CommoneBean> baseAdapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss,item.commentList,rcyDiscuss,false) {
                    @Override
                    public void bind(ViewHolder holderDiscuss, FriendsBean.CommoneBean itemCommon) {
                        // The label reads "name回复parent:" for a reply and "name:" for a top-level
                        // comment. For example, nickName A with parentNickName B gives "A回复B:".
                        String parentNickName = itemCommon.parentNickName;
                        StringBuilder sb = new StringBuilder(itemCommon.commentContext);
                        holderDiscuss.setText(R.id.tv_publish_address,itemCommon.nickName+(!TextUtils.isEmpty(parentNickName) ? "回复"+parentNickName+":":":"))
                                .setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext, holderDiscuss.getView(R.id.tv_publish_date), itemCommon.nickName,itemCommon.commentUserId,parentNickName,sb.toString()))
                                .setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping the comment text records this comment as the
                                        // target. For the user's own comment it then opens the
                                        // delete sheet; otherwise it asks the host to show the
                                        // input box addressed to the comment's author.
                                        User userInfo = YiApplication.getApplication().getUserInfo();
                                        // The view's adapter is the nested adapter set on
                                        // rcyDiscuss in this same bind.
                                        currentAdapter =(BaseAdapter) rcyDiscuss.getAdapter();
                                        currentId = itemCommon.commentObjectId;
                                        isDync = false;
                                        currentDiscussId = itemCommon.commentId;
                                        currentOtherId = itemCommon.commentUserId;
                                        currentParentNickName = itemCommon.nickName;
                                        rcyCurrentDiscuss = rcyDiscuss;
                                        // indexOf gives the first equal entry; 1702 later removes
                                        // the row at this index.
                                        currentPosition = item.commentList.indexOf(itemCommon);
                                        // The user is read fresh on each tap rather than from the
                                        // cached user field, and getId must not be null since
                                        // equals is called on it.
                                        if(userInfo.getId().equals(itemCommon.commentUserId)){
                                            showBottomDialog();
                                            return;
                                        }
                                        friendsFragment. updateEditTextBodyVisible(View.VISIBLE,currentParentNickName);
                                    }
                                });
                    }
                };
                // Same target recording as the text tap, but the row index comes from the adapter
                // callback instead of indexOf.
                baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        User userInfo = YiApplication.getApplication().getUserInfo();
                        FriendsBean.CommoneBean itemCommon = (FriendsBean.CommoneBean) adapter.getData().get(position);
                        currentAdapter =baseAdapter;
                        currentId = itemCommon.commentObjectId;
                        isDync = false;
                        currentDiscussId = itemCommon.commentId;
                        currentOtherId = itemCommon.commentUserId;
                        currentParentNickName = itemCommon.nickName;
                        rcyCurrentDiscuss = rcyDiscuss;
                        currentPosition = position;
                        if(userInfo.getId().equals(itemCommon.commentUserId)){
                            showBottomDialog();
                            return;
                        }
                        friendsFragment. updateEditTextBodyVisible(View.VISIBLE,currentParentNickName);
                    }
                });
                mListAdapter.add(baseAdapter);
                // Joins the likers' nicknames with commas and no trailing comma, so A, B and C
                // give "A,B,C". An empty list gives "", and setShow then hides the likes row.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < item.momentsPraiseList.size(); i++) {
                    if(i+1==item.momentsPraiseList.size()){
                        sb.append(item.momentsPraiseList.get(i).nickName);
                    }else {
                        sb.append(item.momentsPraiseList.get(i).nickName + ",");
                    }
                }
                // Server image paths are relative and get the fixed host prefix; the same prefix
                // is used for every image and video below.
                GlideLoader.setPortrait(getActivity(), "https://pic.media.example/" + item.headImg,holder.getView(R.id.cv_head));
                MyTextView tv_content = holder.getView(R.id.tv_content);
                tv_content.setVisibility(TextUtils.isEmpty(item.content)?View.GONE:View.VISIBLE);
                TextView tv_content_more = holder.getView(R.id.tv_content_more);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_address = holder.getView(R.id.tv_publish_address);
                setShow(holder,sb);
                setDiscussShow(holder,item.commentList.size()>0);
                tv_address.setVisibility(TextUtils.isEmpty(item.location)?View.GONE:View.VISIBLE);
                tv_title.setVisibility(TextUtils.isEmpty(item.title)?View.GONE:View.VISIBLE);
                TextView likeView = holder.getView(R.id.like_view);
                ImageView like_imageview = holder.getView(R.id.like_imageview);
                // The count shows the number of likers, or 赞 when there are none. The icon is gray
                // only when isPraise is "0", and isPraise must be non-null.
                likeView.setText(item.momentsPraiseList.size()>0?String.valueOf(item.momentsPraiseList.size()):"赞");
                like_imageview.setBackgroundResource(item.isPraise.equals("0") ?R.mipmap.praise_gray:R.mipmap.praise_blue);
                holder.setText(R.id.tv_name,item.userName)
                        .setText(R.id.stv_address,item.clinicName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, holder.getView(R.id.tv_content), item.content))
                        .setText(R.id.tv_publish_address,item.location)
                        .setText(R.id.tv_title,item.title)
                        .setVisible(R.id.tv_publish_del,user.getId().equals(item.userId))
                        .setOnClickListener(R.id.tv_publish_del, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //删除
                                isDync = true;
                                // isDync is set first so that tv_del in the sheet deletes the post
                                // rather than a comment.
                                showBottomDialog();
                            }
                        })
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(item.createTime,Long.valueOf(item.timeStr)))
                        .setText(R.id.tv_zan_name,sb.toString())
                        .setOnClickListener(R.id.tv_content_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With more than four lines the text loses its single-line limit,
                                // gets an end ellipsis and the label 收起. Otherwise it is fixed at
                                // four lines with no ellipsis and the label 展开.
                                if(tv_content.getLineCount() > 4){
                                    tv_content.setSingleLine(false);
                                    tv_content.setEllipsize(TextUtils.TruncateAt.END);
                                    tv_content_more.setText("收起");
                                }else {
                                    tv_content.setLines(4);
                                    tv_content.setEllipsize(null);
                                    tv_content_more.setText("展开");
                                }
                            }
                        })
                        .setOnClickListener(R.id.share_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String objectId = item.id;
                                if(!TextUtils.isEmpty(objectId)){
                                    // Only a post with an id is shared. "20" is passed through as
                                    // given, and the reply arrives as 1166, where the share dialog
                                    // is built.
                                    QRequest.share(Utils.getUToken(getActivity()),"20",objectId,callback);
                                }
                            }
                        })
                        .setOnClickListener(R.id.base_like_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLasttime= System.currentTimeMillis();
                                User userInfo = YiApplication.app.getUserInfo();
                                TextView tv_zan_name = holder.getView(R.id.tv_zan_name);
                                // The new names string is rebuilt from the displayed text, not
                                // from momentsPraiseList, so repeated taps work on the current
                                // screen state.
                                String strZan = tv_zan_name.getText().toString().trim();
                                StringBuffer sb2 = new StringBuffer();

                                // isPraise "0" means not yet liked, so the user's name is
                                // appended, with a leading comma unless the text was empty: "A"
                                // becomes "A,Me". The else branch removes the first exact match
                                // and rejoins the rest: "A,Me,B" becomes "A,B".
                                if("0".equals(item.isPraise)){//点赞
                                    sb2.append(tv_zan_name.getText().toString().trim());

                                    if(TextUtils.isEmpty(strZan)){
                                        sb2.append(userInfo.getAttestationName());
                                    }else {
                                        sb2.append("," + userInfo.getAttestationName());
                                    }
                                    setShow(holder,sb2);
                                    //保存到后台
                                    clickZan(item.id,true);
                                    // isPraise flips as soon as the request is sent; the UI does
                                    // not wait for the server's reply.
                                    item.isPraise = "1";
                                }else {
                                    List asList = Arrays.asList(strZan.split(","));
                                    List<String> strings = new ArrayList<>(asList);

                                    for (int i = 0; i < strings.size(); i++) {
                                        if(strings.get(i).equals(userInfo.getAttestationName())){
                                            strings.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < strings.size(); i++) {
                                        if(i+1==strings.size()){
                                            sb2.append(strings.get(i));
                                        }else {
                                            sb2.append(strings.get(i) + ",");
                                        }
                                    }
                                    setShow(holder,sb2);
                                    //保存到后台
                                    clickZan(item.id,false);
                                    item.isPraise = "0";
                                }
                                // Splitting "" yields one empty element, so the empty check forces
                                // the count to 0 and the label back to 赞; "A,B" gives 2.
                                int length = sb2.toString().split(",").length;
                                if(TextUtils.isEmpty(sb2.toString())){
                                    length = 0;
                                }
                                likeView.setText(length>0?String.valueOf(length):"赞");
                                like_imageview.setBackgroundResource(item.isPraise.equals("0") ?R.mipmap.praise_gray:R.mipmap.praise_blue);

                            }
                        })
                        .setOnClickListener(R.id.comment_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Targets the post itself: currentOtherId and
                                // currentParentNickName are emptied so the new comment has no 回复
                                // part. currentPosition, currentDiscussId and isDync keep their
                                // earlier values.
                                currentAdapter = baseAdapter;
                                currentId = item.id;
                                currentOtherId = "";
                                currentParentNickName = "";
                                rcyCurrentDiscuss = rcyDiscuss;
                                friendsFragment. updateEditTextBodyVisible(View.VISIBLE, "");
                            }
                        })
                        .setOnClickListener(R.id.ll_friends_discuss, new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // Opens the action popup. Its first item reads 取消 when the user's
                                // name appears anywhere in the names text and 赞 otherwise, and
                                // PopupItemClickListener reads that title to decide between unlike
                                // and like.
                                ViewHolder viewHolder = holder;
                                TextView tv_zan_name = viewHolder.getView(R.id.tv_zan_name);
                                String text = tv_zan_name.getText().toString();
                                User userInfo = YiApplication.app.getUserInfo();
                                String s = text.contains(userInfo.getAttestationName()) ? "取消":"赞";
                                initSnsPopWindow(s,item.id,baseAdapter,holder);
                                snsPopupWindow.showPopupWindow(view);
                                // The comment target is set as for the comment button, so choosing
                                // the popup's comment item posts a top-level comment.
                                currentAdapter = baseAdapter;
                                currentId = item.id;
                                currentOtherId = "";
                                currentParentNickName = "";
                                rcyCurrentDiscuss = rcyDiscuss;
                            }
                        });

                // Hands the text to MyTextView, which decides through callbacks whether the 展示/收起
                // toggle is shown.
                setTextMoreShow(tv_content, tv_content_more, item.content);
                LinearLayout ll_img_show = holder.getView(R.id.ll_img_show);
                RecyclerView recyclerViewImg = holder.getView(R.id.recyclerView);
                RelativeLayout rl_video = holder.getView(R.id.rl_video);
                ImageView imgShow = holder.getView(R.id.imgShow);
                // imgs is a comma-separated list of relative paths, each possibly carrying a
                // "?WxH" suffix. The grid or video route is taken when imgs is empty or has
                // several entries, and the single-image route when it holds exactly one.
                List<String> imgList = Arrays.asList(item.imgs.split(","));
                if(TextUtils.isEmpty(item.imgs) || item.imgs.contains(",")){
                    // Within this branch a non-empty video wins, and the images are not shown.
                    if(TextUtils.isEmpty(item.video)){
                        if(!TextUtils.isEmpty(item.imgs)){
                            //正常显示多张图片
                            ll_img_show.setVisibility(View.GONE);
                            recyclerViewImg.setVisibility(View.VISIBLE);
                            rl_video.setVisibility(View.GONE);
                            // Three columns with 20-unit spacing. The decoration is added only
                            // when none is present, so re-binding a recycled row does not stack
                            // spacing.
                            MyGridItemDecoration myGridItemDecoration2 = new MyGridItemDecoration.Builder(getContext()).setHorizontalSpan(20).setVerticalSpan(20).setColorResource(R.color.white).setShowLastLine(false).build();
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                            recyclerViewImg.setLayoutManager(gridLayoutManager);
                            if(recyclerViewImg.getItemDecorationCount()==0){
                                recyclerViewImg.addItemDecoration(myGridItemDecoration2);
                            }
                            // The fragment field is qualified because the local comment adapter
                            // named baseAdapter shadows it; the tap handler below reads this
                            // field's data.
                            FriendsDetailFragment.this.baseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item,imgList,recyclerViewImg,false) {
                                @Override
                                public void bind(ViewHolder holderItem, String itemImg) {
                                    ImageView imgView = holderItem.getView(R.id.imgShow);
                                    // Any "?…" suffix is stripped before loading, so only the path
                                    // is requested.
                                    GlideLoader.setImage(getContext(), "https://pic.media.example/" +(itemImg.contains("?")?itemImg.split("\\?")[0]:itemImg) ,imgView);
                                    imgView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // indexOf returns the first match, so duplicate paths
                                            // open the preview at the first copy.
                                            int indexOf = FriendsDetailFragment.this.baseAdapter.getData().indexOf(itemImg);
                                            showImgPicture(indexOf,imgList);
                                        }
                                    });
                                }
                            };
                        }

                    }else {
                        ll_img_show.setVisibility(View.GONE);
                        recyclerViewImg.setVisibility(View.GONE);
                        rl_video.setVisibility(View.VISIBLE);
                        ImageView imgPlay = holder.getView(R.id.img_play);
                        // The suffix is stripped from the video path as for images. The thumbnail
                        // request appends a processing query to it, and a tap plays the full video
                        // through PictureSelector.
                        String pathVideo = "";
                        if(item.video.contains("?"))
                            pathVideo = item.video.split("\\?")[0];
                        else
                            pathVideo = item.video;

                        GlideLoader.setImage(getContext(), "https://pic.media.example/" + pathVideo+ "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);
                        String finalPathVideo = pathVideo;
                        holder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PictureSelector.create(getActivity())
                                        .themeStyle(R.style.picture_default_style)
                                        .externalPictureVideo("https://pic.media.example/" + finalPathVideo);
                            }
                        });
                    }
                }else {//显示一张图片
                    // Single image: only ll_img_show is visible, and imgShow is sized before the
                    // image is shown.
                    ll_img_show.setVisibility(View.VISIBLE);
                    recyclerViewImg.setVisibility(View.GONE);
                    rl_video.setVisibility(View.GONE);
                    // A size suffix gives the dimensions without downloading: "p.jpg?300x600"
                    // yields width 300 and height 600. Both parts must be integers, or valueOf
                    // throws NumberFormatException.
                    if(imgList.get(0).contains("?")){
                        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                        String s = imgList.get(0).split("\\?")[1];
                        Integer width = Integer.valueOf(s.split("x")[0]);
                        Integer height = Integer.valueOf(s.split("x")[1]);
                        // getProportion gets the size and a 170 dp limit in pixels and returns a
                        // case code. Codes 0 and 2 set the height to 170 dp, 1 sets the width to
                        // 110 dp, and 3 and 4 set the width to 170 dp; any other value leaves the
                        // params unchanged.
                        int proportion = CommonUtil.getProportion(getContext(), width, height,CommonUtil.dip2px(getContext(),170f));
                        switch (proportion){
                            case 0:
                                lp1.height = CommonUtil.dip2px(getContext(),170f);
                                break;
                            case 1:
                                lp1.width = CommonUtil.dip2px(getContext(),110f);
                                break;
                            case 2:
                                lp1.height = CommonUtil.dip2px(getContext(),170f);
                                break;
                            case 3:
                                lp1.width = CommonUtil.dip2px(getContext(),170f);
                                break;
                            case 4:
                                lp1.width = CommonUtil.dip2px(getContext(),170f);
                                break;
                        }
                        imgShow.setLayoutParams(lp1);
                        GlideLoader.setImage3(getContext(),"https://pic.media.example/"+imgList.get(0).split("\\?")[0],imgShow);

                    }else {
                        String url = "https://pic.media.example/" + (imgList.get(0).contains("?") ? imgList.get(0).split("\\?")[0] : imgList.get(0));
                        // Without a size suffix the bitmap is fetched first and sized from its
                        // real pixels with the same case table. imgShow receives the bitmap only
                        // when the load completes.
                        Glide.with(getContext()).asBitmap()
                                .load(url)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int bitmapWidth = resource.getWidth();
                                        int bitmapHeight = resource.getHeight();
                                        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                                        int proportion = CommonUtil.getProportion(getContext(), bitmapWidth, bitmapHeight,CommonUtil.dip2px(getContext(),170f));
                                        switch (proportion){
                                            case 0:
                                                lp1.height = CommonUtil.dip2px(getContext(),170f);
                                                break;
                                            case 1:
                                                lp1.width = CommonUtil.dip2px(getContext(),110f);
                                                break;
                                            case 2:
                                                lp1.height = CommonUtil.dip2px(getContext(),170f);
                                                break;
                                            case 3:
                                                lp1.width = CommonUtil.dip2px(getContext(),170f);
                                                break;
                                            case 4:
                                                lp1.width = CommonUtil.dip2px(getContext(),170f);
                                                break;
                                        }
                                        imgShow.setLayoutParams(lp1);

                                        imgShow.setImageBitmap(resource);
                                    }
                                });
                    }
                    // A single image always opens the preview at index 0.
                    holder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImgPicture(0,imgList);

                        }
                    });
                }

            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Shows the likes row only when the names text is non-empty, then writes the text. Bind and
     * both like paths call it, so the row stays in step with the names.
     */
    public void setShow(ViewHolder holder, StringBuffer sb) {
        holder.getView(R.id.ll_zan).setVisibility(TextUtils.isEmpty(sb.toString()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_zan_name,sb.toString());
        RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
        View view = holder.getView(R.id.discuss_line);
    }
    /**
     * Shows the comment list only when b is true; bind passes whether commentList has entries.
     */
    public void setDiscussShow(ViewHolder holder, boolean b) {
        RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
        rcyDiscuss.setVisibility(b?View.VISIBLE:View.GONE);
        TextView tv_zan_name = holder.getView(R.id.tv_zan_name);
        View view = holder.getView(R.id.discuss_line);
    }

    /**
     * Builds a new popup on every open and renames its first action to title. The listener carries
     * the post id and this row's holder so that the like toggle edits that row.
     */
    private void initSnsPopWindow(String title, String favorId,BaseAdapter adapter,ViewHolder holder) {
        snsPopupWindow = new SnsPopupWindow(getContext());
        ActionItem actionItemRed = snsPopupWindow.getmActionItems().get(0);
        actionItemRed.mTitle = title;
        snsPopupWindow.update();
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(adapter,null ,favorId,holder));
    }
    @Override
    protected void initData() {
        // The reply arrives in onSuccess as 1703.
        getNetData();
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Each reply first ends the host's refresh and load-more indicators after 500 ms, if the
        // host has a refresh layout.
        if(friendsFragment.mRefreshLayout!=null){
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
        switch (requestCode) {
            case 1703://动态详情
                // A blank or literal "null" body leaves the list as it was; otherwise the single
                // post replaces the list's contents.
                if (!TextUtils.isEmpty(result)&&!result.equals("null")){
                    Gson gson3 = new Gson();
                    friendsBeans.clear();
                    friendsBeans.add(gson3.fromJson(result, FriendsBean.class) );
                    mAdapter.setNewData(friendsBeans);
                }
                break;
            case 1702://删除评论
                // Removes the row recorded at the comment tap and hides the list once it is empty.
                currentAdapter.remove(currentPosition);
                if(currentAdapter.getData().size()==0){
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                }else {
                    if(rcyCurrentDiscuss.getVisibility() == View.GONE)
                        rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                T.showShort(getContext(),"删除成功");
                break;
            case 1696://取消点赞
                T.showShort(getContext(),"取消点赞");
                break;
            case 1695://评论
                // Only the new comment's id and text come from the reply. Author, target and reply
                // name come from the current user and the current* fields set when the input box
                // was opened.
                FriendsBean.CommoneBean bean = new Gson().fromJson(result, FriendsBean.CommoneBean.class);
                if(rcyCurrentDiscuss.getVisibility() == View.GONE)
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                User userInfo = YiApplication.getApplication().getUserInfo();
                FriendsBean.CommoneBean commoneBean = new FriendsBean.CommoneBean();
                commoneBean.nickName = userInfo.getAttestationName();
                commoneBean.commentContext=bean.commentContext;
                commoneBean.commentUserId=userInfo.getId();
                commoneBean.commentObjectId=currentId;
                commoneBean.commentId = bean.id;
                commoneBean.parentNickName = currentParentNickName;
                ArrayList<FriendsBean.CommoneBean> arrayList = new ArrayList<>();
                arrayList.add(commoneBean);
                currentAdapter.addData(arrayList);
                if(currentAdapter.getData().size()==0){
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                }else {
                    if(rcyCurrentDiscuss.getVisibility() == View.GONE)
                        rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                break;
            case 1166://分享动态
                // A missing title or content falls back to 医知学. Any dialog still in popupDialog is
                // dismissed before the share dialog replaces it.
                shareBean = getGson().fromJson(result, ShareBean.class);
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "医知学";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "医知学";
                }
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                //设置分享点击事件
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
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
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;
            case 1704://删除动态
                // The post is gone, so the screen closes and an EventFriends "3" event goes to the
                // default EventBus for other listeners.
                T.showShort(getContext(),"删除成功");
                getActivity().finish();
                EventBus.getDefault().post(EventFriends.getInstance("3"));
                break;
        }
    }


    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Ends the host's indicators as on success before showing the message.
        if(friendsFragment.mRefreshLayout!=null){
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
        // msg carries the server's message here, and that is what the user sees.
        T.showShort(getContext(), msg);
    }

    @Override
    public void onNetError(int requestCode) {
        // A network error only ends the indicators; no message is shown.
        if(friendsFragment.mRefreshLayout!=null){
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
    }



/**
 * Rebuilds listLocalMedia with full, suffix-free URLs and opens PictureSelector's external preview
 * at position. position must be a valid index into imgList.
 */
public void showImgPicture(int position, List<String> imgList){
    listLocalMedia.clear();
    for (int i = 0; i < imgList.size(); i++) {
        LocalMedia localMedia = new LocalMedia();
        String s = "https://pic.media.example/"+(imgList.get(i).contains("?") ? imgList.get(i).split("\\?")[0] : imgList.get(i));
        localMedia.setPath(s);
        listLocalMedia.add(localMedia);
    }
    PictureSelector.create(getActivity())
            .themeStyle(R.style.picture_default_style)
            .imageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(position, listLocalMedia);
}
    /**
     * MyTextView reports through the callback whether the text needs folding: expand and collapse
     * show the toggle, and onLoss hides it. The toggle flips between 展示 and 收起 and passes the new
     * state to setChanged.
     */
    public void setTextMoreShow(MyTextView content, TextView show,String allContent) {
        //设置文本和展开折叠文本
        content.setText(allContent,false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                show.setVisibility(View.VISIBLE);
            }
            @Override
            public void onCollapse() {
                show.setVisibility(View.VISIBLE);
            }
            @Override
            public void onLoss() {
                show.setVisibility(View.GONE);
            }
        });
        //展开/收起全文控件
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (show.getText().equals("展示")) {
                    show.setText("收起");
                    content.setChanged(true);
                } else {
                    show.setText("展示");
                    content.setChanged(false);
                }
            }
        });

    }
    @Override
    public void onClick(View v) {
        // The two share targets pass shareBean, set by the 1166 reply, to downloadimage with the
        // platform name, then close the dialog.
        switch (v.getId()) {
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_del:
                // A post delete uses the fragment's id and replies with 1704; a comment delete
                // replies with 1702.
                if(isDync){
                    QRequest.delFriends(id,Utils.getUToken(getContext()),callback);
                    popupDialog.dismiss();
                }else {
                    // A comment delete needs both the object id and the comment id. If either is
                    // empty, the sheet stays open and a toast reports the comment as faulty.
                    if(!TextUtils.isEmpty(currentId)&&!TextUtils.isEmpty(currentDiscussId)){
                        delDiscuss(currentId,currentDiscussId);
                        popupDialog.dismiss();
                    }else {
                        T.showShort(getContext(),"该评论有误");
                    }
                }

                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
        }
    }
    /**
     * Only advances mPage; no request is sent.
     */
    public void onLoadMore() {

        mPage++;
    }
    /**
     * Resets the page and fetches the post again; the reply replaces the list through 1703.
     */
    public void onRefresh() {
        mPage=1;
        getNetData();
    }
    public void getNetData() {

        QRequest.getFriendsDetail(id,Utils.getUToken(getContext()),callback);
    }

    public void delDiscuss(String currentId,String currentDiscussId) {
        // The reply arrives as 1702 and removes currentPosition from currentAdapter.
        QRequest.delDiscuss(currentId,currentDiscussId,Utils.getUToken(getContext()),callback);
    }

    /**
     * The host calls this with the typed text. It uses the target last recorded by a comment tap,
     * the comment button or the popup, and the 1695 reply appends the new comment to
     * currentAdapter.
     */
    public void addDiscussContent(String s) {
        clickDiscuss(currentId, currentOtherId,s);
    }

    /**
     * A like maps to clickZan and an unlike to cancleClickZan, whose 1696 reply shows a toast.
     */
    public void clickZan(String id,boolean isAdd) {
        if(isAdd){
            QRequest.clickZan(Utils.getUToken(getContext()),id, callback);
        }else {
            QRequest.cancleClickZan(Utils.getUToken(getContext()),id, callback);
        }
    }

    public void clickDiscuss(String currentId,String currentOtherId,String s) {
        QRequest.clickDiscuss(Utils.getUToken(getContext()),currentId,currentOtherId,s,callback);
    }

    /**
     * Inflates a fresh delete/close sheet each time and routes both buttons to onClick. Any dialog
     * still held in popupDialog is dismissed first, so only one stays open.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);
        TextView tv_del = dialogBottom.findViewById(R.id.tv_del);
        TextView tv_close = dialogBottom.findViewById(R.id.tv_close);
        tv_del.setOnClickListener(FriendsDetailFragment.this);
        tv_close.setOnClickListener(FriendsDetailFragment.this);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialogBottom);
        popupDialog.show();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_circle;
    }

    /**
     * Handles SnsPopupWindow actions for one post row: position 0 toggles the like, and position 1
     * opens the host's input box for a top-level comment.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private CircleItem mCircleItem;
        private int mCirclePosition;
        private String mFavorId;
        private ViewHolder holder;
        private BaseAdapter baseAdapter;

        public PopupItemClickListener(BaseAdapter baseAdapter,CircleItem circleItem, String favorId,ViewHolder holder) {
            this.mFavorId = favorId;
            this.mCircleItem = circleItem;
            this.holder = holder;
            this.baseAdapter = baseAdapter;
        }
        /**
         * Time of this listener's last like. Taps within 700 ms are ignored, and since each popup
         * open makes a new listener, the check covers repeated taps on the same popup.
         */
        private long mLasttime =0;
        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0://赞
                    if(System.currentTimeMillis() - mLasttime < 700){
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    User userInfo = YiApplication.app.getUserInfo();
                    TextView tv_zan_name = holder.getView(R.id.tv_zan_name);
                    String strZan = tv_zan_name.getText().toString().trim();
                    // A title other than 赞 means the user already likes the post, so the first
                    // exact match of their name is removed and the rest rejoined, as in the like
                    // button's handler.
                    if(!"赞".equals(actionitem.mTitle.toString())){
                        List asList = Arrays.asList(strZan.split(","));
                        List<String> strings = new ArrayList<>(asList);

                        for (int i = 0; i < strings.size(); i++) {
                            if(strings.get(i).equals(userInfo.getAttestationName())){
                                strings.remove(i);
                                break;
                            }
                        }
                        StringBuffer sb2 = new StringBuffer();
                        for (int i = 0; i < strings.size(); i++) {
                            if(i+1==strings.size()){
                                sb2.append(strings.get(i));
                            }else {
                                sb2.append(strings.get(i) + ",");
                            }
                        }
                        //更新界面
                        setShow(holder,sb2);
                        //保存到后台
                        clickZan(mFavorId,false);
                    }else {
                        StringBuffer sb2 = new StringBuffer();
                        sb2.append(tv_zan_name.getText().toString().trim());
                        if(TextUtils.isEmpty(strZan)){
                            sb2.append(userInfo.getAttestationName());
                        }else {
                            sb2.append("," + userInfo.getAttestationName());
                        }
                        //更新界面
                        setShow(holder,sb2);
                        //保存到后台
                        clickZan(mFavorId,true);
                    }
                    // The like button reads isPraise, so the popup keeps it, the count and the
                    // icon in step with the names.
                    FriendsBean item = mAdapter.getData().get(holder.getAdapterPosition());
                    // The same 赞/取消 title decides the new isPraise: a like sets "1" and an unlike
                    // "0". The row is found by the holder's adapter position in mAdapter.
                    item.isPraise = "赞".equals(actionitem.mTitle.toString()) ? "1" : "0";
                    String names = ((TextView) holder.getView(R.id.tv_zan_name)).getText().toString();
                    holder.setText(R.id.like_view, TextUtils.isEmpty(names) ? "赞" : String.valueOf(names.split(",").length));
                    holder.getView(R.id.like_imageview).setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
                    break;
                case 1://评论
                    // The comment target was already set when the popup opened, so only the input
                    // box needs showing.
                    friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
                    break;
            }
        }
    }

}
