/*
 * Plays one course video in a SuperPlayerView and shows its title, teacher, HTML description and
 * comment thread, with follow, collect, share and buy actions. initData sends the detail and first
 * comment-page requests, and onSuccess routes each response by request id: the detail goes to
 * getDetail, which picks full or trial playback and starts a one-second Timer poll that posts to
 * handler or mHandler. Watch progress goes back through QRequest.setClassUp on pause, on reaching
 * the end, on skipping to the next video and from the floating mini-player. The fields commentId,
 * comment, type and likeId link a reply or praise action to the list reloaded once the server
 * answers. Tapping iv_audio moves playback into a floating window and finishes the screen.
 */
package com.pelvevik.yizhixue.activity.video;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.activity.vip.VipActivity;
import com.pelvevik.yizhixue.adapter.CommentAdapter;
import com.pelvevik.yizhixue.adapter.CommentSecondAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.CommentBean;
import com.pelvevik.yizhixue.bean.CommentSecondBean;
import com.pelvevik.yizhixue.bean.CourseListBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.VideoBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.LikeView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.PopupDialogB;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_back_1)
    LinearLayout ll_back_1;
    @BindView(R.id.re_comment)
    MyRecyclerView re_comment;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.main_super_player_view)
    SuperPlayerView main_super_player_view;
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_audio_1)
    ImageView iv_audio_1;
    @BindView(R.id.ll_prompt)
    LinearLayout ll_prompt;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_comment)
    RelativeLayout ll_comment;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refresh_layout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scroll_view;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_again)
    TextView tv_again;

    private String clazzId;
    private String goodsId;
    /**
     * Set from response 1213, where collenc "0" gives 0, and flipped locally by iv_collection; the
     * two icons follow the same mapping.
     */
    private int collen = 0;//0已收藏
    /**
     * Records where the last reply came from: 1 for the main comment list, 0 for the reply dialog.
     * Case 1170 reads it to choose which list to reload.
     */
    private int type = 0;
    /**
     * The video now playing. It starts as the "id" extra and is replaced when the player's next
     * button moves along videoList.
     */
    private String videoId;
    /**
     * Target of the next reply or praise. A tap in either the main list or the reply dialog
     * overwrites it.
     */
    private String commentId;
    private String videoUrl;
    /**
     * One model object reused for every playWithMode call on both players; only its videoURL is
     * reassigned before each call.
     */
    private SuperPlayerModel model2;
    private String teacherId;
    private ShareBean shareBean;
    private Configuration mConfiguration;
    private LayoutInflater mInflater;
    private String shareClazz;
    private FloatingMagnetView floatingMagnetView;
    private ImageView iv_cover, iv_start, iv_open, iv_close;
    private TextView title, tv_time, tv_sub;
    /**
     * Index of the video after the current one in videoList, computed in the next-button listener.
     */
    int number = 0;
    private String imgUrl;
    private String collenc;
    /**
     * The player inside the floating window. show() binds it, so it is null until iv_audio has
     * been handled.
     */
    private SuperPlayerView player_view;
    /**
     * video and clazz copy videoId and clazzId when the floating player starts, and the floating
     * close and start buttons report progress under them.
     */
    private String video;
    private String clazz;
    private List<CommentBean> commentBean;
    /**
     * Chooses the reload after a praise (case 1171): 1 reloads the open reply list, 0 reloads the
     * main comment list.
     */
    private int likeId;
    /**
     * Id of the comment whose reply dialog is open; cases 1170 and 1171 use it to fetch that reply
     * list again.
     */
    private String comment;
    /**
     * Nothing in this class changes these, so every comment request asks for page 1 with 10 items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private TextView tv_close;
    private String commentuser;
    /**
     * Access strings copied from the detail response; the next-button listener reads them to
     * decide whether it may advance.
     */
    String isBuy;
    String isFree;
    String isVip;
    private LikeView lv_praise;
    private String videoName;
    private String subTitle;
    private String price;
    private VideoBean videoBean;
    private PopupDialogB popupDialog;
    private MyRecyclerView re_choice;
    private CommentSecondAdapter secondAdapter;
    private List<CommentSecondBean> secondBeans;
    private View dialog;
    /**
     * Whole seconds of trial progress, written by the trial TimerTask on its own thread and read
     * in mHandler. iv_audio and iv_open also set it from a player, and tv_again replays from it.
     */
    private int time;
    /**
     * Whole seconds of full-playback progress, written by the full-access TimerTask and compared
     * in handler.
     */
    private int endTime;
    private TextView tv_com;
    private RelativeLayout rl_comment;
    private CommentAdapter commentAdapter;
    private CircularImage cv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    private MySwipeRefreshLayout refresh;
    private AutoLoadScrollView scroll;
    /**
     * 1 when the teacher is not followed (label "+ 关注"), 0 when followed.
     */
    private int press;
    private String name;
    /**
     * Trial length in seconds, parsed from the detail response.
     */
    private int trySee;
    /**
     * timers polls full-access playback and timer polls trial playback. getDetail creates both
     * each time it runs but schedules only one.
     */
    private Timer timers;
    private Timer timer;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private PopupWindow popupWindow;
    /**
     * Passed to the order screen as is; no code in this class assigns it another value.
     */
    private String markPrice = "";
    /**
     * Replaced in initView by the "video_list" extra, so it is null when the caller sends no list,
     * as iv_open does.
     */
    private List<CourseListBean> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置当前window的亮度值，值为0-1.0f，如果为-1.0f则恢复为系统的亮度
        lp.screenBrightness = -1.0f;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void initView() {
        // Reads the extras that iv_open also builds (id, clazzId, allprice, goodsId, name), so
        // reopening from the floating window brings the same course back but with no playlist.
        videoId = getIntent().getExtras().getString("id");
        clazzId = getIntent().getExtras().getString("clazzId");
        price = getIntent().getExtras().getString("allprice");
        goodsId = getIntent().getExtras().getString("goodsId");
        name = getIntent().getExtras().getString("name");
        videoList = (List<CourseListBean>) getIntent().getSerializableExtra("video_list");
        // From Lollipop on, the status bar is painted black and the light-status-bar flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
        }


        model2 = new SuperPlayerModel();
        //用于加载布局
        mInflater = LayoutInflater.from(mContext);
        //用于获取手机横竖屏状态
        mConfiguration = this.getResources().getConfiguration();


        if (dialog != null && dialog.isShown()) {
            FloatingView.get().remove();
        }

        if (D.getInstance(mContext).getBoolean("is_first_video", false))
            ll_prompt.setVisibility(View.GONE);
        else ll_prompt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The detail and comment-page requests go out together. Their answers reach onSuccess as
        // the detail case (1211, which calls getDetail) and the comment-list case (1131).
        QRequest.setClassView(Utils.getUToken(mContext), videoId, callback);
        QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);

        // The next-video listener is attached only when a non-empty playlist was passed in, so
        // single-video launches have no working next action.
        if (videoList != null && videoList.size()>0){
            //点击下一视频按钮监听事件
            main_super_player_view.setOnTopBarClickListener(new SuperPlayerView.OnTopBarClickListener(){
                @Override
                public void VideoClick() {
                            //保存当前进度
                            QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getProgress() / 1000 + "", videoId, clazzId, "1", callback);
                            // Example: with 3 videos and the current one at index 1, number
                            // becomes 2 and index 2 starts. With the current one at index 2,
                            // number is 3, which is not below 3, so nothing changes. Nothing
                            // changes either when the user lacks access.
                            for (int i = 0; i < videoList.size(); i++) {
                                if (videoList.get(i).getId().equals(videoId)){
                                    number=i+1;
                                    if (number<videoList.size()){
                                        //直接播放下一个视频
                                        if (isFree.equals("1")||isVip.equals("0")||isBuy.equals("1")) {
                                            // Both timers are assigned in getDetail. Cancelling them stops the
                                            // current video's polls (and its trial limit only when it moves on)
                                            // before the next detail response schedules new ones.
                                            timers.cancel();
                                            timer.cancel();
                                            // Once videoId points at element number, the loop
                                            // would match it again on the next pass and skip ahead
                                            // a second time; the return below stops that.
                                            videoId = videoList.get(number).getId();//拿到下一个视频id
                                            QRequest.setClassView(Utils.getUToken(mContext), videoId, callback);
                                            QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);
                                            return;
                                        }
                                    }
                                }

                            }
                }
            });
        }
    }

    /**
     * Both handlers are created on the activity's thread, so the Timer threads hand every player
     * and UI call over to that thread through messages.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // A value of 0, as at the start of playback, is skipped. Example: a 300.5 s
                    // video gives a duration of 300, so once progress reaches 300 s a single
                    // finished report ("0") is sent and the poll stops.
                    if (endTime != 0) {
                        if (endTime == main_super_player_view.getDuration() / 1000) {
                            //到时间点结束时间点播放
                            QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getDuration() / 1000 + "", videoId, clazzId, "1", callback);
                            timers.cancel();
                        }
                    }

                    break;
            }
        }

    };
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, with trySee 60 playback is stopped once progress reaches 60 s. With
            // trySee 0 it is stopped on the first tick. The reset player is back at 0 and stays
            // stopped until tv_again plays it, and the still-running poll limits that replay too.
            if (trySee <= time) {
                // In landscape the end-of-trial panel ll_top is stretched to fill the screen so it
                // covers the fullscreen player.
                if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //全屏模式
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    ll_top.setLayoutParams(params);
                }
                // The player is paused, released and reset before it is hidden, and ll_top takes
                // its place.
                main_super_player_view.onPause();
                main_super_player_view.release();
                main_super_player_view.resetPlayer();
                rl_top.setVisibility(View.GONE);
                main_super_player_view.setVisibility(View.GONE);
                ll_top.setVisibility(View.VISIBLE);
                iv_audio_1.setVisibility(View.GONE);
                main_super_player_view.setTime(0);
            } else if (time != 0) {
                if (time == main_super_player_view.getDuration() / 1000) {
                    //到时间点结束时间点播放
                    QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getDuration() / 1000 + "", videoId, clazzId, "1", callback);

                    timers.cancel();
                }
            }
        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes only when its play state is 1. In that case, mode 3 is switched back
        // to mode 1.
        if (main_super_player_view.getPlayState() == 1) {
            main_super_player_view.onResume();
            if (main_super_player_view.getPlayMode() == 3) {
                main_super_player_view.requestPlayMode(1);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In mode 3 no progress is reported and the player is not paused.
        if (main_super_player_view.getPlayMode() == 3) {
            return;
        }
        // Reaching the end sends "0" with the full duration, and anything else sends "1" with the
        // current position. Example: 125000 of 300000 sends "1" and "125". getDetail treats an
        // isFinish of "0" the same way.
        if (main_super_player_view.getProgress()==main_super_player_view.getDuration()){
            QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getDuration() / 1000 + "", videoId, clazzId, "1", callback);
        }else {
            QRequest.setClassUp(Utils.getUToken(mContext), "1", main_super_player_view.getProgress() / 1000 + "", videoId, clazzId, "1", callback);
        }
        main_super_player_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release always runs, but resetPlayer is skipped in mode 3.
        main_super_player_view.release();
        if (main_super_player_view.getPlayMode() != 3) {
            main_super_player_view.resetPlayer();
        }
        // Dismissed so no dialog outlives the activity window.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
    }

    private void getDetail(VideoBean videoBean) {
        // The stored URL is reused by tv_again and by the floating player, so they replay the same
        // stream.
        videoUrl = "https://video.courses.example/" + videoBean.getPlayUrl();
        // The trial length must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException on an empty or non-numeric value.
        trySee = Integer.valueOf(videoBean.getTrySee());
        // The server's class id replaces the one from the intent, and later progress, collect and
        // share calls use it.
        clazzId = videoBean.getClazzId();
        shareClazz = videoBean.getClazzEntity().getShareClazz();
        isBuy = videoBean.getIsBuy();
        isFree = videoBean.getIsFree();
        isVip = videoBean.getVip();
        timers = new Timer();
        timer = new Timer();

        // This local shadows the field time. The saved start position stays here, while the trial
        // poll below writes the field through PlayVideoActivity.this. Example: playSec "" gives 0
        // and "95" gives 95.
        int time;
        if (videoBean.getPlayHistoryEntity().getPlaySec().equals("")) {
            time = 0;
        } else {
            time = Integer.parseInt(videoBean.getPlayHistoryEntity().getPlaySec());
        }

        // Its reply (case 1213) sets collen and the collect icon.
        QRequest.setCollectInfo(Utils.getUToken(mContext), clazzId, callback);
        // An isFinish of "0" restarts from 0 instead of resuming at the saved second.
        if ("0".equals(videoBean.getPlayHistoryEntity().getIsFinish())) {
            time = 0;
        }

        // Access is checked in this order: free ("1"), then VIP ("0"), then bought ("1"). Each of
        // these plays in full from the saved position and polls into handler. Anything else falls
        // through to trial playback.
        if ("1".equals(videoBean.getIsFree())) {
            model2.videoURL = videoUrl;
            main_super_player_view.setTime(time);
            main_super_player_view.playWithMode(model2);
            // Zero delay and a 1000 ms period: endTime is sampled on the timer thread and compared
            // with the duration in handler once a second.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    endTime = main_super_player_view.getProgress() / 1000;
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }, 0, 1000);
        } else {
            if ("0".equals(videoBean.getVip())) {
                model2.videoURL = videoUrl;
                main_super_player_view.setTime(time);
                main_super_player_view.playWithMode(model2);
                timers.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        endTime = main_super_player_view.getProgress() / 1000;
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                }, 0, 1000);
            } else {
                if (videoBean.getIsBuy().equals("1")) {
                    model2.videoURL = videoUrl;
                    // If the saved second equals the player's current duration in whole seconds,
                    // playback starts over from 0.
                    if (time == main_super_player_view.getDuration() / 1000) {
                        time = 0;
                    }
                    main_super_player_view.setTime(time);
                    main_super_player_view.playWithMode(model2);
                    timers.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            endTime = main_super_player_view.getProgress() / 1000;
                            Message msg = new Message();
                            msg.what = 0;
                            handler.sendMessage(msg);
                        }
                    }, 0, 1000);
                } else {
                    if (videoBean.getIsBuy().equals("1")) {
                        model2.videoURL = videoUrl;
                        if (time == main_super_player_view.getDuration() / 1000) {
                            time = 0;
                        }
                        main_super_player_view.setTime(time);
                        main_super_player_view.playWithMode(model2);
                        timers.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                endTime = main_super_player_view.getProgress() / 1000;
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        }, 0, 1000);
                    } else {
                        // Trial playback does not call setTime, hides iv_audio so the floating
                        // player cannot be opened, and polls into mHandler, which enforces trySee.
                        model2.videoURL = videoUrl;
                        main_super_player_view.playWithMode(model2);
                        iv_audio.setVisibility(View.GONE);
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                PlayVideoActivity.this.time = main_super_player_view.getProgress() / 1000;
                                Message msg = new Message();
                                msg.what = 0;
                                mHandler.sendMessage(msg);
                            }
                        }, 0, 1000);
                    }
                }

            }
        }
        // Kept in fields for the floating window's title, subtitle and cover when iv_audio is
        // tapped.
        videoName = videoBean.getName();
        imgUrl = videoBean.getSquareImg();
        subTitle = "主讲人：" + videoBean.getTeacherName();

        tv_course.setText(videoName);
        tv_teacher.setText(subTitle);

        String content = videoBean.getContent();
        // Null or empty content hides the WebView.
        if (!TextUtils.isEmpty(content)) {
            loadingWeb(content);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        teacherId = videoBean.getTeacherId();
        // A fanUser of "0" means already followed, so press is 0 and the followed label and
        // background are shown.
        if ("0".equals(videoBean.getFanUser())) {
            press = 0;
            tv_follow.setText("已关注");
            tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg));
        } else {
            press = 1;
            tv_follow.setText("+ 关注");
            tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg_1));
        }
    }

    private void loadingWeb(String html) {
        // A wide viewport with overview mode fits the page to the view, and pinch zoom works with
        // the zoom buttons hidden. JavaScript must be on for the image-resize script injected when
        // the page finishes.
        WebSettings webSettings = tv_content.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultFontSize(Utils.dpToPx(14, mContext));
        // The HTML is passed inline, and a null encoding leaves the data as plain (not base64)
        // text.
        tv_content.loadData(html, "text/html; charset=UTF-8", null);
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //将页面中所有图片的宽度调整为页面宽度
                view.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];myimg.width = maxwidth;}}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_follow, R.id.tv_comment, R.id.tv_again, R.id.ll_back_1, R.id.ll_prompt, R.id.iv_collection, R.id.iv_right, R.id.iv_left, R.id.iv_share, R.id.iv_audio, R.id.tv_teacher})
    @Override
    public void onClick(View v) {
        // A new Bundle per click, so extras from earlier clicks are never carried over.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Brings the player back from behind the end-of-trial panel and replays from the
            // seconds held in the field time.
            case R.id.tv_again:
                rl_top.setVisibility(View.VISIBLE);
                main_super_player_view.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.GONE);

                model2.videoURL = videoUrl;
                main_super_player_view.setTime(time);
                main_super_player_view.playWithMode(model2);
                break;
            case R.id.ll_back_1:
                // finish() only schedules the close, so the two polls are cancelled here as well.
                finish();
                timers.cancel();
                timer.cancel();
                break;
            case R.id.ll_back:
                finish();
                timers.cancel();
                timer.cancel();
                break;
            case R.id.iv_close:
                // Reports progress for the floating player under the copied ids (finished as "0"
                // at the end, else "1"), then removes the floating window.
                if (player_view.getProgress()==player_view.getDuration()){
                    QRequest.setClassUp(Utils.getUToken(mContext), "0", player_view.getDuration() / 1000 + "", video, clazz, "1", callback);
                }else {
                    QRequest.setClassUp(Utils.getUToken(mContext), "1", player_view.getProgress() / 1000 + "", video, clazz, "1", callback);
                }

                FloatingView.get().remove();
                break;
            case R.id.iv_start:
                if (player_view.getProgress()==player_view.getDuration()){
                    QRequest.setClassUp(Utils.getUToken(mContext), "0", player_view.getDuration() / 1000 + "", video, clazz, "1", callback);
                }else {
                    QRequest.setClassUp(Utils.getUToken(mContext), "1", player_view.getProgress() / 1000 + "", video, clazz, "1", callback);
                }

                FloatingView.get().remove();
                break;
            case R.id.iv_open:
                // Reopens this screen with the same extras. The floating player's position is
                // saved into time first, and the floating window is removed.
                time = player_view.getProgress() / 1000;
                bundle.putString("id", videoId);
                bundle.putString("clazzId", clazzId);
                bundle.putString("allprice", price);
                bundle.putString("goodsId", goodsId);
                bundle.putString("name", name);
                startActivity(PlayVideoActivity.class, bundle);
                FloatingView.get().remove();
                break;
            case R.id.ll_prompt:
                D.getInstance(mContext).putBoolean("is_first_video", true);
                ll_prompt.setVisibility(View.GONE);
                break;
            case R.id.tv_comment:
                // Opens the input popup for a new top-level comment, sized to ll_comment's width.
                showComment(ll_comment, "0");
                break;
            case R.id.tv_teacher:
                bundle.putString("id", teacherId);
                startActivity(ExpertDetailActivity.class, bundle);
                break;
            case R.id.tv_follow:
                // The label and press flip before the request is sent. The request carries only
                // the teacher id.
                if (press == 1) {
                    press = 0;
                    tv_follow.setText("已关注");
                    tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg));
                    com.pelvevik.yizhixue.util.T.showShort(mContext, "已关注");
                } else {
                    press = 1;
                    tv_follow.setText("+ 关注");
                    tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg_1));
                    com.pelvevik.yizhixue.util.T.showShort(mContext, "取消关注");
                }
                QRequest.getFollow(Utils.getUToken(mContext), teacherId, callback);
                break;
            case R.id.iv_collection:
                // Same optimistic pattern: the icon flips first, then the request sends clazzId
                // with type "1".
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    com.pelvevik.yizhixue.util.T.showShort(mContext, "已取消收藏");
                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    com.pelvevik.yizhixue.util.T.showShort(mContext, "收藏成功");
                }

                QRequest.collection(Utils.getUToken(mContext), clazzId, "1", "", "", callback);
                break;
            case R.id.iv_share:
                // The share screen takes the class id under the key "goodsId".
                bundle.putString("goodsId", clazzId);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            case R.id.iv_right:
                startActivity(VipActivity.class);
                break;
            case R.id.iv_left:
                // Opens the order screen with index 1 and the price and name from the intent.
                bundle.putInt("index", 1);
                bundle.putString("allprice", price);
                bundle.putString("name", name);
                bundle.putString("goodsId", goodsId);
                bundle.putString("markPrice", markPrice);
                PayOrderActivity.start(this, bundle);
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
            case R.id.iv_audio:
                // Order matters: show() must run first because it binds player_view, title, tv_sub
                // and the buttons used below. The floating player then continues from the same
                // second with the same ids, and this screen finishes.
                time = main_super_player_view.getProgress() / 1000;
                show();
                model2.videoURL = videoUrl;
                player_view.setTime(time);
                player_view.playWithMode(model2);
                video = videoId;
                clazz = clazzId;
                title.setText(videoName);
                tv_sub.setText(subTitle);
                GlideLoader.setImageSquare(mContext, "https://pic.courses.example/" + imgUrl, iv_cover);
                tv_sub = (TextView) floatingMagnetView.findViewById(R.id.tv_sub);
                iv_close.setOnClickListener(this);
                iv_start.setOnClickListener(this);
                iv_open.setOnClickListener(this);
                finish();
                break;
            case R.id.share_wechat:
                // shareBean comes from response 1166; the dialog is dismissed after the share
                // starts.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
        }
    }

    public void show() {
        // Stops any StarrySky audio so the floating video does not play over it.
        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic();
        }

        FloatingView.get().customView(R.layout.dialog_video);
        // Full-width window pinned top-left with a 200-pixel top margin; setMargins takes pixels,
        // not dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.TOP;

        params.setMargins(params.leftMargin, 200, params.rightMargin, params.bottomMargin);

        FloatingView.get().layoutParams(params);
        FloatingView.get().icon(R.mipmap.icon_yizhixue);
        FloatingView.get().add();

        // The child views are looked up in the view that was just added; onClick later relies on
        // each of them.
        floatingMagnetView = FloatingView.get().getView();
        iv_close = (ImageView) floatingMagnetView.findViewById(R.id.iv_close);
        iv_cover = (ImageView) floatingMagnetView.findViewById(R.id.iv_cover);
        title = (TextView) floatingMagnetView.findViewById(R.id.tv_play);
        tv_sub = (TextView) floatingMagnetView.findViewById(R.id.tv_sub);
        iv_start = (ImageView) floatingMagnetView.findViewById(R.id.iv_start);
        iv_open = (ImageView) floatingMagnetView.findViewById(R.id.iv_open);
        player_view = (SuperPlayerView) floatingMagnetView.findViewById(R.id.player_view);
    }

    /*弹出评论框*/
    private void showComment(View view, String isAppend) {
        View contentView = View.inflate(mContext, R.layout.comment_pup, null);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_send = (TextView) contentView.findViewById(R.id.tv_send);
        EditText et_comment = (EditText) contentView.findViewById(R.id.et_comment);
        // A reply ("1") is prefilled with "@name:" from commentuser and the cursor is put at the
        // end; a new comment starts empty.
        if ("1".equals(isAppend)) {
            et_comment.setText("@" + commentuser + ":");
        } else {
            et_comment.setText("");
        }
        et_comment.setSelection(et_comment.length());
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens along with the popup.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is ignored and the popup stays open. Otherwise "0"
                // posts a comment on videoId and any other mode replies to commentId. Both send
                // the trimmed text.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    if ("0".equals(isAppend)) {
                        QRequest.setComment(Utils.getUToken(mContext), videoId, "1", et_comment.getText().toString().trim(), callback);
                    } else {
                        QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                    }
                    et_comment.setText("");
                }
            }
        });
        // Width comes from the anchor's measured width, so the anchor must already be laid out;
        // height fills the window.
        popupWindow = new PopupWindow(contentView, view.getMeasuredWidth(), WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        // ARGB colour with alpha 0xB0 (176 of 255), a dark translucent backdrop behind the input.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        //设置可以获得焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

        //添加弹出、弹入的动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Resize mode keeps the input row above the keyboard.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSuccess(String response, int id) throws JSONException {
        // Each case matches the id of the request whose answer this is, as labelled beside it.
        switch (id) {
            case 1213://查看收藏
                JSONObject collection = new JSONObject(response);
                collenc = collection.getString("collenc");
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1131://评论列表
                JSONObject jsonObject = new JSONObject(response);
                String lists = jsonObject.optString("list");
                // A new adapter is built on every reload, replacing the old list at once.
                commentBean = getGson().fromJson(lists, new TypeToken<List<CommentBean>>() {
                }.getType());
                commentAdapter = new CommentAdapter(R.layout.item_comment, commentBean);
                commentAdapter.openLoadAnimation();
                commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // comment and commentId both take the item's id: comment keeps the thread
                        // for reloads, while commentId can later be overwritten by a reply-dialog
                        // tap.
                        commentId = commentBean.get(position).getId();
                        comment = commentBean.get(position).getId();
                        commentuser = commentBean.get(position).getCommentor().getNickName();
                        // Reply link: type 1 makes case 1170 reload the main list.
                        if (view == adapter.getViewByPosition(re_comment, position, R.id.tv_com)) {
                            type = 1;
                            showComment(ll_comment, "1");
                        } else if (view == adapter.getViewByPosition(re_comment, position, R.id.lv_praise)) {
                            // likeId 0 makes case 1171 reload the main list after the praise.
                            likeId = 0;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        } else {
                            /*弹出列表*/
                            dialog = getLayoutInflater().inflate(R.layout.dialog_comment_layout, null);
                            re_choice = (MyRecyclerView) dialog.findViewById(R.id.re_choice);
                            refresh_layout = (MySwipeRefreshLayout) dialog.findViewById(R.id.refresh_layout);
                            scroll_view = (AutoLoadScrollView) dialog.findViewById(R.id.scroll_view);
                            tv_close = dialog.findViewById(R.id.tv_close);
                            rl_comment = (RelativeLayout) dialog.findViewById(R.id.rl_comment);
                            cv_head = (CircularImage) dialog.findViewById(R.id.cv_head);
                            tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                            lv_praise = (LikeView) dialog.findViewById(R.id.lv_praise);
                            tv_time = (TextView) dialog.findViewById(R.id.tv_time);
                            tv_com = (TextView) dialog.findViewById(R.id.tv_com);
                            tv_close.setOnClickListener(PlayVideoActivity.this);

                            // Any earlier dialog is closed before the new one replaces it, so only
                            // one is shown at a time.
                            if (popupDialog != null) {
                                popupDialog.dismiss();
                                popupDialog = null;
                            }

                            // The reply list is requested first; its answer (case 1169) fills the
                            // dialog views bound above.
                            QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                            popupDialog = new PopupDialogB(mContext, dialog);
                            popupDialog.show();
                        }
                    }
                });
                re_comment.setLayoutManager(new LinearLayoutManager(mContext));
                re_comment.setAdapter(commentAdapter);
                break;
            case 1132://发表评论
                // After a new comment is posted, page 1 is fetched again so it shows up.
                tv_comment.setText("");
                QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);
                break;
            case 1169://评论详情
                JSONObject jsonObjects = new JSONObject(response);
                String commentJson = jsonObjects.optString("commentor");
                // optString gives "" for a missing commentor, and new JSONObject("") throws
                // JSONException, so the response must hold a commentor object.
                JSONObject commentObj = new JSONObject(commentJson);
                String data = jsonObjects.optString("commentAppends");
                secondBeans = getGson().fromJson(data, new TypeToken<List<CommentSecondBean>>() {
                }.getType());
                GlideLoader.setPortrait(mContext, "https://pic.courses.example/" + commentObj.optString("headImg"), cv_head);
                tv_name.setText(commentObj.optString("nickName"));
                tv_time.setText(jsonObjects.optString("createTime"));
                tv_com.setText(jsonObjects.optString("commentContext"));

                if ("1".equals(jsonObjects.optString("praiseUser"))) {
                    lv_praise.setHasLike(true);
                } else {
                    lv_praise.setHasLike(false);
                }

                // An empty or missing praiseCount shows 0; any other value must parse as an int.
                String junm = jsonObjects.optString("praiseCount");
                int counts;
                if ("".equals(junm)) {
                    counts = 0;
                } else {
                    counts = Integer.parseInt(junm);
                }

                lv_praise.setLikeCount(counts);
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean like) {
                        // Praising the top comment in the dialog sets likeId 1, so case 1171
                        // reloads this reply list.
                        likeId = 1;
                        QRequest.setPraise(Utils.getUToken(mContext), jsonObjects.optString("id"), callback);
                    }
                });
                secondAdapter = new CommentSecondAdapter(R.layout.item_comment, secondBeans);
                secondAdapter.openLoadAnimation();
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        commentId = secondBeans.get(position).getId();
                        commentuser = secondBeans.get(position).getCommentor().getNickName();
                        // Reply link inside the dialog: type 0 and the popup anchored to the
                        // dialog's comment area, so case 1170 reloads this thread.
                        if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) {
                            type = 0;
                            showComment(rl_comment, "1");
                        } else {
                            // Any other child praises the reply and then reloads this thread.
                            likeId = 1;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        }
                    }
                });
                re_choice.setLayoutManager(new LinearLayoutManager(mContext));
                re_choice.setAdapter(secondAdapter);
                break;
            case 1170://回复评论
                // After a reply, only the list it was made from is fetched again.
                if (type == 1) {
                    QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);
                } else {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                }
                break;
            case 1171://点赞
                if (likeId == 1) {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                } else {
                    QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);
                }
                break;
            case 1211://视频详情
                // The detail response drives playback, labels and follow state through getDetail.
                videoBean = getGson().fromJson(response, VideoBean.class);
                getDetail(videoBean);
                break;
            case 1166:
//            分享
                shareBean = getGson().fromJson(response, ShareBean.class);
                // The share sheet replaces any open dialog; its cancel button dismisses it, and
                // the two share buttons go through onClick.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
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
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    public void onFailure(String errormsg, String code, int id) throws JSONException {
        // Failures and network errors go to the base class's error display without retries.
        showError(errormsg);
    }

    @Override
    public void onNetError(int i) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the navigation bar to black as well, to match the status bar colour set in
        // initView.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
