/*
 * Shows one audio lesson with its description and comments, and plays it through the StarrySky
 * player. The lesson arrives in one of two ways: by an id in the intent, which is fetched, or as a
 * serialized bean plus a list position. initData also fetches the first page of the lesson list
 * for the bottom-sheet play list. setDetailData is the hub that prev/next, list clicks and fetched
 * details all call. It feeds the intro and comment fragments through sticky EventBus events,
 * starts the song at a position in the player's own playlist, and mirrors playback state onto the
 * controls. The shared state is learnInfoBean and mPosIndex, and the adapters must exist before
 * initLinstener runs.
 */
package com.pelvevik.yizhixue.activity.oncelearn.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.LearnPagerAdapter;
import com.pelvevik.yizhixue.adapter.PlayListAdapter;
import com.pelvevik.yizhixue.adapter.PlaySpeedAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.LearnInfoBean;
import com.pelvevik.yizhixue.bean.PlaySpeedEntity;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.event.IntroBean;
import com.pelvevik.yizhixue.bean.event.ObjIdBean;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;
import com.pelvevik.yizhixue.fragment.HotCommentFragmet;
import com.pelvevik.yizhixue.fragment.LearnIntroFragmet;
import com.pelvevik.yizhixue.listener.AppBarStateChangeListener;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.AntiShakeUtils;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.ListSortUtil;
import com.pelvevik.yizhixue.util.TimeUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;
import com.pelvevik.yizhixue.view.floatview.MusicFloatView;
import com.pelvevik.yizhixue.view.playingseekbar.SeekBarAndText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for every bound control and for the share dialog buttons. Network responses
 * arrive through the onSuccess, onFailure and onNetError overrides, where the request code tells
 * them apart.
 */
public class LearnAudioDetailActivity extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.black_whiteim) ImageView blackWhiteim;
	@BindView(R.id.collapsed_ly) LinearLayout collapsedLy;
	@BindView(R.id.expanded_ly) LinearLayout expandedLy;
	@BindView(R.id.appbar) AppBarLayout appbar;
	@BindView(R.id.detail_rootly) CoordinatorLayout detailRootly;
	@BindView(R.id.imgCover) RoundedImageView imgCover;
	@BindView(R.id.imgCover_bg) ImageView imgCoverBg;
	@BindView(R.id.playstatus) ImageView playstatus;
	@BindView(R.id.playstatus_tv) TextView playstatusTv;
	@BindView(R.id.right_blackshare) ImageView rightBlackshare;
	@BindView(R.id.player_progressbar) SeekBarAndText playerProgressbar;
	@BindView(R.id.curlength_tv) TextView curlengthTv;
	@BindView(R.id.playtotal_tv) TextView playtotalTv;
	@BindView(R.id.preto_ly) LinearLayout pretoLy;
	@BindView(R.id.play_ly) LinearLayout playLy;
	@BindView(R.id.playerTitle_tv) TextView playerTitleTv;
	@BindView(R.id.nextto_ly) LinearLayout nexttoLy;
	@BindView(R.id.left_whiteim) ImageView leftWhiteim;
	@BindView(R.id.left_blackim) ImageView leftBlackim;
	@BindView(R.id.player_im) ImageView playerIm;
	@BindView(R.id.playorpause_im) ImageView playorPauseIm;
	@BindView(R.id.playlist_ly) LinearLayout playlistLy;
	@BindView(R.id.playspeed_ly) LinearLayout playspeedLy;
	@BindView(R.id.playerexpand_ly) LinearLayout playerexpandLy;


	@BindView(R.id.tab_layout) TabLayout tab_layout;
	@BindView(R.id.viewpager) ViewPager viewPager;

	private View viewline;
	private TextView playTitle;
	@BindView(R.id.tv_comment) TextView tv_comment;
	@BindView(R.id.ll_comment) LinearLayout ll_comment;
	@BindView(R.id.totalComment) TextView totalComment;
	@BindView(R.id.totalZan) TextView totalZan;

	private LearnIntroFragmet learnIntroFragmet;
	private HotCommentFragmet hotCommentFragmet;
	private int scroll_up = 1;
	private LearnPagerAdapter learnPagerAdapter;
	private List<Fragment> mFragments;
	private List<String> titleList;
	private PlayListAdapter playListAdapter;
	private List<PlaySpeedEntity> playSpeedEntities;
	private PlaySpeedAdapter playSpeedAdapter;
	private BottomSheetBehavior<View> mDialogBehavior;
	private RecyclerView speedRecycler;
	private AutoLoadRecyclerView recyclerView;
	/**
	 * These are paging values for the list request and are sent as strings, so the list request
	 * asks for page 1 with 10 items.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	private LearnInfoBean learnInfoBean;
	/**
	 * Holds the lesson list from request 1722 after sorting. Its indexes are the same as the
	 * play-list adapter positions used by item clicks and by prev/next.
	 */
	private List<LearnInfoBean> learnInfoBeans;
	private BottomSheetDialog playListBtmSheet;
	private MusicFloatView musicFloatView;
	/**
	 * Index of the shown lesson. setDetailData sets it, and it is also used as an index into
	 * StarrySky's playlist.
	 */
	private int mPosIndex = 0;
	/**
	 * Id of the lesson on screen, set in setDetailData and used by the share request.
	 */
	private String objectId="";
	/**
	 * Working index computed by the prev/next handlers before calling setDetailData.
	 */
	private int currentPlayIndex=0;
	/**
	 * Paired by index with the R.array.playspeed titles, so that string array must not have more
	 * than six entries or the loop in initPlayListDialog goes out of range.
	 */
	private float[] speedValueArr={0.7f,1.0f,1.25f,1.5f,2.0f,2.5f};
	private  View dialog;
	private  TextView share_wechat,share_wechatmoments;
	private ShareBean shareBean;
	private PopupDialogB popupDialog;
	/**
	 * Id from the "player_id" extra. It stays empty when the screen is opened with a serialized
	 * bean, and it is used for the detail request and the player_im record request.
	 */
	private String objcectId="";
	/**
	 * Set once request 1725 succeeds. After that, player_im clicks stop sending the record
	 * request.
	 */
	private boolean isRecord=false;
	/**
	 * Id of the last lesson for which the record request was sent on PLAYING, so pausing and
	 * resuming the same lesson does not send it again.
	 */
	private String videoId="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_everydaystudy_detail);
	}

	/**
	 * Bound to the activity lifecycle in initView. setDetailData gives it the progress task, and
	 * the pause, error and idle paths stop that task.
	 */
	private TimerTaskManager taskManager;
	@Override
	protected void initView() {
		musicFloatView=MusicFloatView.getInstance();
		taskManager=new TimerTaskManager();
		playSpeedEntities=new ArrayList<>();
		showLoadingDialog("");
		EventBus.getDefault().register(this);
		objcectId=getIntent().getStringExtra("player_id");
		if(!TextUtils.isEmpty(objcectId)){
			QRequest.getEveryDayStudyDetail(Utils.getUToken(this),objcectId,callback);
		}else{
			learnInfoBean= (LearnInfoBean) getIntent().getExtras().getSerializable("player_edtail");
			mPosIndex= getIntent().getExtras().getInt("player_itempos");
		}

		initTabLayout();
		initSlideLayout();
		initPlayListDialog();

		taskManager.bindLifecycle(getLifecycle());
		initLinstener();
	}

	/**
	 * Builds one bottom sheet that holds both the play list and the speed list. onClick decides
	 * which of the two is visible each time the sheet opens.
	 */
	private void initPlayListDialog() {
		View bottomSheetView=View.inflate(this,R.layout.dialog_playlist,null);
		recyclerView=bottomSheetView.findViewById(R.id.recycleView);
		playTitle=bottomSheetView.findViewById(R.id.playTitle);
		viewline=bottomSheetView.findViewById(R.id.viewline);
		speedRecycler=bottomSheetView.findViewById(R.id.speedRecycler);
		TextView closeTv=bottomSheetView.findViewById(R.id.playlist_closeTv);

		playListBtmSheet=new BottomSheetDialog(this);
		playListBtmSheet.setContentView(bottomSheetView);
		// The sheet's container is the parent of the content view only after setContentView, and
		// BottomSheetBehavior must be taken from that container.
		final View group= (View) bottomSheetView.getParent();
		mDialogBehavior=BottomSheetBehavior.from(group);
		mDialogBehavior.setPeekHeight(getPeekHeight());

        WrapContentLinearLayoutManager speedLayoutManager=new WrapContentLinearLayoutManager(this);
        speedLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        speedRecycler.setLayoutManager(speedLayoutManager);
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(playListBtmSheet!=null&&playListBtmSheet.isShowing()){
                    playListBtmSheet.dismiss();
                }
            }
        });

		// Each speed title gets the speed value at the same index. For example, the second title
		// is paired with 1.0f.
		String[] playSpeedTitles=getResources().getStringArray(R.array.playspeed);
		for(int i=0;i<playSpeedTitles.length;i++){
			PlaySpeedEntity entity=new PlaySpeedEntity(playSpeedTitles[i],speedValueArr[i]);
			playSpeedEntities.add(entity);
		}

		playSpeedAdapter=new PlaySpeedAdapter(playSpeedEntities);
		speedRecycler.setAdapter(playSpeedAdapter);
		//设置动画
		playListAdapter=new PlayListAdapter(R.layout.dialog_playlist_itemlayout);
		playListAdapter.openLoadAnimation();
		WrapContentLinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(LearnAudioDetailActivity.this);
		layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(playListAdapter);
	}

	/**
	 * Returns two thirds of the screen height using integer division. For example, 1920 px gives
	 * 1920 - 640 = 1280.
	 */
	protected int getPeekHeight() {
		int peekHeight = getResources().getDisplayMetrics().heightPixels;
		return peekHeight - peekHeight / 3;
	}

	/**
	 * Sets up two pages: the intro at index 0 and the comments at index 1. The offscreen limit
	 * equals the page count, so both fragments stay alive and the fields pointing to them stay
	 * valid. The page listener shows the comment input bar only on the comments page.
	 */
	private void initTabLayout() {
		titleList = new ArrayList<>();
		mFragments = new ArrayList<>();
		titleList.add("详情介绍");
		titleList.add("热门评论(0)");

		hotCommentFragmet = new HotCommentFragmet();

		learnIntroFragmet=new LearnIntroFragmet();
		mFragments.add(learnIntroFragmet);
		mFragments.add(hotCommentFragmet);

		if (learnPagerAdapter == null) {
			learnPagerAdapter = new LearnPagerAdapter(getSupportFragmentManager(), mFragments);
			viewPager.setAdapter(learnPagerAdapter);
			viewPager.setOffscreenPageLimit(mFragments.size());
		} else {
			learnPagerAdapter.setFragments(mFragments);
		}

		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				if (i == 0) {
					ll_comment.setVisibility(View.GONE);
				} else {
					ll_comment.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});

		// setupWithViewPager rebuilds the tabs from the adapter, so the custom titles are applied
		// afterwards through setTabLayoutAndTitles.
		tab_layout.setupWithViewPager(viewPager);
		tab_layout.getTabAt(0).select();

		learnPagerAdapter.setTabLayoutAndTitles(tab_layout, titleList);
		if(hotCommentFragmet!=null){
			// The current item is still 0 here, so the comment fragment starts out knowing that
			// the intro page is showing.
			hotCommentFragmet.setViews(viewPager.getCurrentItem(),tv_comment,totalComment,totalZan,ll_comment);
		}
	}

	/**
	 * Replaces only the title of tab 1 with the given count. For example, 12 gives "热门评论（12)".
	 */
	public void setUpateNum(int num){
		learnPagerAdapter.setTabLayoutPositionTitle(1,"热门评论（"+num+")");
	}

	/**
	 * Swaps the expanded and collapsed header views when the app bar is fully open or fully
	 * closed. Intermediate states change nothing.
	 */
	private void initSlideLayout() {
		expandedLy.setVisibility(View.VISIBLE);
		appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
			@Override
			public void onStateChanged(AppBarLayout appBarLayout, State state) {
				if (state == State.EXPANDED) {
					//展开状态
					expandedLy.setVisibility(View.VISIBLE);
					collapsedLy.setVisibility(View.GONE);
				} else if (state == State.COLLAPSED) {
					//折叠状态
					expandedLy.setVisibility(View.GONE);
					collapsedLy.setVisibility(View.VISIBLE);
				} else {
					if (scroll_up == 1) {
						//向下滑动展开状态
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		if(learnInfoBean!=null){
			setDetailData(learnInfoBean,mPosIndex);
		}
		//同时获取列表
		QRequest.getEveryDayStudyLists(Utils.getUToken(this),pageIndex+"",pageSize+"",callback);
	}

	private void initLinstener() {
		playlistLy.setOnClickListener(this);
		pretoLy.setOnClickListener(this);
		playLy.setOnClickListener(this);
		nexttoLy.setOnClickListener(this);
		playspeedLy.setOnClickListener(this);
		playspeedLy.setOnClickListener(this);
		leftWhiteim.setOnClickListener(this);
		leftBlackim.setOnClickListener(this);
		playerIm.setOnClickListener(this);
		blackWhiteim.setOnClickListener(this);
		rightBlackshare.setOnClickListener(this);
		// Positions match learnInfoBeans because that list is what setNewData gave the adapter.
		// The sticky event lets late subscribers learn which item is current.
		playListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				LearnInfoBean item=learnInfoBeans.get(i);
				if(item!=null){
					setDetailData(item,i);
					EventBus.getDefault().postSticky(new PlayInfoEvent(item.getId(),i));
				}
			}
		});
		playSpeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				// The selection mark always moves, but the new speed reaches the player only while
				// it is playing. A speed picked while paused is not applied.
				playSpeedAdapter.changeSelected(i);
				List<PlaySpeedEntity> infos=playSpeedAdapter.getData();
				if(infos!=null){
					PlaySpeedEntity info=infos.get(i);
					if(info!=null){
						float playSpeedValue=info.getSpeedValue();
						if(StarrySky.with().isPlaying()){
							StarrySky.with().onDerailleur(false,playSpeedValue);
						}
					}
				}
			}
		});
	}

	@Override
	public void onSuccess(String result, int requestCode) throws JSONException {

		dismissLoadingDialg();

		JSONObject object = new JSONObject(result);
		switch (requestCode) {
			case 1722://获取播放列表
				String listJson=object.optString("list");
				// Only the "list" field is parsed. The adapter is refreshed only when the list is
				// non-empty, after ListSortUtil has ordered it by createTime.
				List<LearnInfoBean> beans=getGson().fromJson(listJson,new TypeToken<List<LearnInfoBean>>(){}.getType());
				learnInfoBeans=beans;
				if(learnInfoBeans!=null&&learnInfoBeans.size()>0){
					ListSortUtil.sort(learnInfoBeans,"createTime",false);
					playListAdapter.setNewData(learnInfoBeans);
				}
				break;
			case 1723://获取每日一学详情
				// The detail is parsed from the whole response body, not from a sub-field.
				LearnInfoBean everyDayBean= JSON.parseObject(result,LearnInfoBean.class);
				this.learnInfoBean=everyDayBean;
				// A detail fetched by id takes its position in the player's list (0 when absent),
				// both for the play-list index and for the event.
				int fetchedPos=0;
				List<SongInfo> songs=StarrySky.with().getPlayList();
				// Picks the player-playlist index whose song id equals the fetched id, and the
				// last match wins. For example, ids [a, b, c] and fetched b give position 1. With
				// no match, the position stays 0.
				for(int i=0;songs!=null&&i<songs.size();i++){
					if(everyDayBean.getId().equals(songs.get(i).getSongId())) fetchedPos=i;
				}
				setDetailData(everyDayBean,fetchedPos);
				//获取到详情后发送消息
				EventBus.getDefault().postSticky(new PlayInfoEvent(learnInfoBean.getId(),fetchedPos));
				break;
			case 1725://每日一学统计

				Log.e("每日一学播放量统计","统计成功");
				isRecord=true;
				break;
			case 1166:
				// Parses the share data and builds a new popup with the two share buttons. Any
				// popup already showing is dismissed and replaced, so only one is open at a time.
				shareBean= getGson().fromJson(result, ShareBean.class);
				dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
				 share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
				 share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
				 share_wechat.setOnClickListener(this);
				 share_wechatmoments.setOnClickListener(this);
				dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						popupDialog.dismiss();
					}
				});
				if(popupDialog!=null){
					popupDialog.dismiss();
					popupDialog=null;
				}
				popupDialog=new PopupDialogB(this, dialog);
				popupDialog.show();
				break;

		}
	}

	/**
	 * Shows a lesson and starts it playing. The intro and the comment id go out first as sticky
	 * events. A lesson with an empty id closes the screen. Otherwise, pos picks the song in
	 * StarrySky's playlist, so pos must be within that list and point at the same lesson as
	 * learnInfoBean. It then observes playback, loads images, sets the duration and progress task,
	 * and wires up seeking.
	 */
	private void setDetailData(LearnInfoBean learnInfoBean,int pos){
		this.learnInfoBean=learnInfoBean;
		mPosIndex=pos;
		String introduce=learnInfoBean.getDes();
		// The intro is pushed only when it is non-empty, so an empty description leaves the
		// previous text in the fragment.
		if(!TextUtils.isEmpty(introduce)&&learnIntroFragmet!=null){
			Bundle bundle=new Bundle();
			bundle.putString("bundle",introduce);
			learnIntroFragmet.setArguments(bundle);
			//发送消息到底部弹出框
			EventBus.getDefault().postSticky(new IntroBean(introduce));
		}

		objectId=learnInfoBean.getId();
		if(!TextUtils.isEmpty(objectId)){
			if(hotCommentFragmet!=null){
				hotCommentFragmet.setObjectId(objectId);
				EventBus.getDefault().postSticky(new ObjIdBean(objectId));
			}
		}

		String curplayId=learnInfoBean.getId();
		if(TextUtils.isEmpty(curplayId)){
			finish();
			return;
		}

		// Starts the song by the id found at pos in the player's list, not by learnInfoBean's own
		// id. When the player list is empty, nothing starts.
		if(StarrySky.with()!=null){
			List<SongInfo> infos=StarrySky.with().getPlayList();
			if(infos!=null&&infos.size()>0){
				SongInfo item = infos.get(pos);
				if(item!=null){
					String itemid=item.getSongId();
					if(!TextUtils.isEmpty(itemid)){
						StarrySky.with().playMusicById(itemid);
					}
				}
			}

		}
		// Maps stage names to 0 playing, 1 paused, 2 error and 3 idle. Any other stage leaves -1,
		// which matches no branch. The observer is tied to this activity's lifecycle.
		StarrySky.with().playbackState().observe(this, new Observer<PlaybackStage>() {
			@Override
			public void onChanged(PlaybackStage stage) {
				int state = -1;
				String stageName = stage.getStage();
				switch (stageName) {
					case "ERROR": {
						state = 2;
						break;
					}
					case "IDLE": {
						state = 3;
						break;
					}
					case "PAUSE": {
						state = 1;
						break;
					}
					case "PLAYING": {
						state = 0;
						break;
					}
					default: {
					}
				}
				switch (state) {
					case 0: {
						playorPauseIm.setImageResource(R.mipmap.player_playing);
						playerIm.setImageResource(R.mipmap.player_blackplaying);
						playstatusTv.setText("播放中");
						GlideLoader.playGif(LearnAudioDetailActivity.this,R.mipmap.playing_black,playstatus);

						// Sends curplayId and pos as they were when setDetailData ran.
						// onGetMessage uses them to highlight the playing row.
						EventBus.getDefault().post(new PlayInfoEvent(curplayId,pos));

						String videoId=LearnAudioDetailActivity.this.learnInfoBean.getId();
						// The record request is sent once per lesson. For example, the first
						// PLAYING of lesson x sends it and stores x, and later PLAYING states for
						// x skip it.
						if(!videoId.equals(LearnAudioDetailActivity.this.videoId)){
							QRequest.getEveryDayRecord(Utils.getUToken(LearnAudioDetailActivity.this),LearnAudioDetailActivity.this.learnInfoBean.getId(),callback);
							LearnAudioDetailActivity.this.videoId=videoId;
						}
						break;
					}
					case 1: {
						playorPauseIm.setImageResource(R.mipmap.player_pause);
						playerIm.setImageResource(R.mipmap.player_blackpause);
						taskManager.stopToUpdateProgress();
						playstatusTv.setText("播放暂停");
						playstatus.setImageResource(R.mipmap.playertitle_pause);
						// An empty id in the event tells onGetMessage that nothing is playing
						// while still carrying the row position.
						EventBus.getDefault().post(new PlayInfoEvent("",pos));
						break;
					}
					case 2: {
						playorPauseIm.setImageResource(R.mipmap.player_pause);
						playerIm.setImageResource(R.mipmap.player_blackpause);
						taskManager.stopToUpdateProgress();
						playstatus.setImageResource(R.mipmap.playertitle_pause);
						playstatusTv.setText("播放暂停");
						ToastUtils.s(LearnAudioDetailActivity.this,"播放失败");
						Log.e("tag", "play error" + stage.getErrorMsg());

						EventBus.getDefault().post(new PlayInfoEvent("",pos));
						break;
					}
					case 3: {
						// IDLE is treated as the end of a track. The player moves on by itself
						// when it can, but the event still carries the earlier lesson's id and
						// position.
						if (StarrySky.with().isSkipToNextEnabled()) {//当前播放完成，如果有下一首，则播放下一首
							StarrySky.with().skipToNext();
							playorPauseIm.setImageResource(R.mipmap.player_playing);
							playerIm.setImageResource(R.mipmap.player_blackplaying);
							playstatusTv.setText("播放中");
							GlideLoader.playGif(LearnAudioDetailActivity.this,R.mipmap.playing_black,playstatus);
							EventBus.getDefault().post(new PlayInfoEvent(curplayId,pos));
						} else {
							playorPauseIm.setImageResource(R.mipmap.player_pause);
							playerIm.setImageResource(R.mipmap.player_blackpause);
							taskManager.stopToUpdateProgress();
							playstatus.setImageResource(R.mipmap.playertitle_pause);
							playstatusTv.setText("播放暂停");
							EventBus.getDefault().post(new PlayInfoEvent("",pos));
						}
						break;
					}
				}
			}
		});

		String icon=learnInfoBean.getImg();
		if(!TextUtils.isEmpty(icon)){
			// The background uses the same image as the cover with a blur processing query added,
			// while the cover loads the plain image.
			GlideLoader.setImage(this,"https://images.example/"+
					icon+"?x-oss-process=image/blur,r_50,s_50",imgCoverBg);
			GlideLoader.setImage(this,"https://images.example/"+
					icon,imgCover);
		}

		String audioTitle=learnInfoBean.getTitle();
		if(!TextUtils.isEmpty(audioTitle)){
			playerTitleTv.setText(audioTitle);
		}

		// The duration text is parsed as a Double, and text that is not a number throws
		// NumberFormatException. For example, "185.6" shows through timeParse and sets the seek
		// bar max to 185 * 1000 = 185000.
		String addLength=learnInfoBean.getShichang();
		if(!TextUtils.isEmpty(addLength)){
			String formatLength= TimeUtils.timeParse(new Double(addLength));
			playtotalTv.setText(formatLength);
			Double valueadd=new Double(addLength);
			int dur=valueadd.intValue();
			playerProgressbar.setMax(dur*1000);
		}
		// The time label is reset before the new progress task takes over.
		curlengthTv.setText("00:00");
		taskManager.setUpdateProgressTask(new Runnable() {
			@Override
			public void run() {
				// Writes the player position straight into the seek bar, so it uses the same
				// thousandths scale as the max set above.
				long cur=StarrySky.with().getPlayingPosition();
				playerProgressbar.setProgress((int) (cur));
				String curpos= TimeUtils.formatMusicTime((int) cur);
				if(!TextUtils.isEmpty(curpos)){
					curlengthTv.setText(curpos);
				}
			}
		});

		playerProgressbar.setOnSeekBarChangeListener(new SeekBarAndText.OnSeekBarAndtextChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only the label follows the drag. The player seeks once, when the touch ends in
				// onStopTrackingTouch.
				playerProgressbar.setProgress(progress);
				String curpos= TimeUtils.formatMusicTime(progress);
				if(!TextUtils.isEmpty(curpos)){
					curlengthTv.setText(curpos);
				}
			}

			@Override
			public void onProgress(SeekBar seekBar, int progress, float progressFloat) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				StarrySky.with().seekTo(new Long(seekBar.getProgress()),false);
			}
		});
		playerProgressbar.setSongTimeCallBack(new SeekBarAndText.SongTimeCallBack() {
			@Override
			public String getDrawText() {
				// The text drawn on the seek bar is built from the two time labels, for example
				// "01:05/03:05".
				String cur=curlengthTv.getText().toString().trim();
				String totals=playtotalTv.getText().toString().trim();
				return cur+"/"+totals;
			}
		});

		StarrySky.with().setRepeatMode(100, true);

	}

	/**
	 * Returns the praise count of the shown lesson, or "0" when there is no lesson or the count is
	 * empty.
	 */
	public String getZanCount() {
		if(learnInfoBean!=null){
			String praiseNum=learnInfoBean.getPraiseNum();
			if(!TextUtils.isEmpty(praiseNum)){
				return praiseNum;
			}
		}
		return "0";
	}


	@Override
	public void onFailure(String failInfo, String code, int requestCode) throws JSONException {
		showError(failInfo);
		dismissLoadingDialg();
	}

	@Override
	public void onNetError(int requestCode) {
		showNetError();
		dismissLoadingDialg();
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// Sets a black navigation bar and dark status-bar text.
		ImmersionBar.with(this)
				.navigationBarColor(R.color.black)
				.statusBarDarkFont(true)
				.init();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onClick(View view){
		// Rapid repeat clicks are dropped before any action runs.
		if(AntiShakeUtils.isInvalidClick(view)) return;
		switch (view.getId()) {
			// The play list and speed list share one sheet, so each button hides the other list
			// before showing it.
			case R.id.playlist_ly:
				viewline.setVisibility(View.VISIBLE);
				playTitle.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.VISIBLE);
				speedRecycler.setVisibility(View.GONE);
				if(playListBtmSheet!=null){
					playListBtmSheet.show();
				}
				break;
			case R.id.playspeed_ly:
				viewline.setVisibility(View.GONE);
				playTitle.setVisibility(View.GONE);
				recyclerView.setVisibility(View.GONE);
				speedRecycler.setVisibility(View.VISIBLE);
				if(playListBtmSheet!=null){
					playListBtmSheet.show();
				}
				break;
			case R.id.nextto_ly://播放下一首
				// The index wraps past the end. For example, with size 5, index 4 becomes 5 and
				// then 0. setDetailData shows the item and starts it in the player.
				if (StarrySky.with().isSkipToNextEnabled()) {
					// Nothing happens while the lesson list has not arrived, even if the player
					// allows skipping.
					if(learnInfoBeans!=null){
						currentPlayIndex = mPosIndex+1;
						if (currentPlayIndex >= learnInfoBeans.size()) {
							currentPlayIndex = 0;
							LearnInfoBean item=learnInfoBeans.get(0);
							if(item!=null){
								setDetailData(item,0);
							}
						}else{
							LearnInfoBean item=learnInfoBeans.get(currentPlayIndex);
							if(item!=null){
								setDetailData(item,currentPlayIndex);
							}
						}
					}
				}else{
					ToastUtils.s(LearnAudioDetailActivity.this,"已经没有下一首了");
				}
				break;
			case R.id.preto_ly://播放上一首
				// Steps back one place and wraps from 0 to the end. For example, with 5 lessons,
				// mPosIndex 0 becomes 4 and mPosIndex 3 becomes 2. Index 0 is handled in its own
				// branch, which plays the first lesson.
				if(StarrySky.with().isSkipToPreviousEnabled()){
					currentPlayIndex=mPosIndex;
					if(currentPlayIndex==0){
						currentPlayIndex=learnInfoBeans.size()-1;
					}else{
						currentPlayIndex=currentPlayIndex-1;
					}
					if(currentPlayIndex!=0){
						if(currentPlayIndex<0){
							currentPlayIndex=learnInfoBeans.size();
						}else{
							if(learnInfoBeans!=null){
								LearnInfoBean item=learnInfoBeans.get(currentPlayIndex);
								if(item!=null){
									setDetailData(item,currentPlayIndex);
								}
							}
						}
					}else{
						if(learnInfoBeans!=null){
							LearnInfoBean item=learnInfoBeans.get(0);
							if(item!=null){
								setDetailData(item,0);
							}
						}
					}
				}else{
					ToastUtils.s(LearnAudioDetailActivity.this,"已经是第一首了");
				}

				break;
			case R.id.player_im:
				// Sends the record request using the id from the intent, until one succeeds.
				if(!isRecord){
					QRequest.getEveryDayRecord(Utils.getUToken(LearnAudioDetailActivity.this),objcectId,callback);
				}
				// falls through to toggle playback
			case R.id.play_ly:
			case R.id.playerstatus_im://播放暂停
				// Toggles from the player's actual state, not from the icons. Pausing sends an
				// empty id so the list shows nothing playing, and resuming sends the current id
				// and position.
				if(StarrySky.with().isPlaying()){
					playorPauseIm.setImageResource(R.mipmap.player_pause);
					playerIm.setImageResource(R.mipmap.player_blackpause);
					taskManager.stopToUpdateProgress();
					playstatusTv.setText("播放暂停");
					playstatus.setImageResource(R.mipmap.playertitle_pause);
					StarrySky.with().pauseMusic();
					if(learnInfoBean!=null&&mPosIndex!=-1){
						EventBus.getDefault().post(new PlayInfoEvent("",mPosIndex));
					}
				}else{
					playerIm.setImageResource(R.mipmap.player_blackpause);
					playstatusTv.setText("播放中");
					playorPauseIm.setImageResource(R.mipmap.player_playing);
					GlideLoader.playGif(LearnAudioDetailActivity.this,R.mipmap.playing_black,playstatus);
					StarrySky.with().restoreMusic();
					if(learnInfoBean!=null&&mPosIndex!=-1){
						EventBus.getDefault().post(new PlayInfoEvent(learnInfoBean.getId(),mPosIndex));
					}
				}
				break;
			case R.id.black_whiteim:
			case R.id.right_blackshare:
				// Asks for share data for the lesson on screen. The popup is built when response
				// 1166 arrives.
				if(!TextUtils.isEmpty(objectId)){
					QRequest.share(Utils.getUToken(this),"13",objectId,callback);
				}
				break;
			case R.id.left_whiteim:
			case R.id.left_blackim:
				showMiniPlayer();
				break;
			case R.id.expended_im://回到详情界面
				// Reopens this screen with the current lesson and position as extras, which is the
				// path initView takes when there is no "player_id", and then removes the floating
				// view.
				Intent intent=new Intent(LearnAudioDetailActivity.this,LearnAudioDetailActivity.class);
				Bundle bundle=new Bundle();
				if(learnInfoBean!=null){
					bundle.putSerializable("player_edtail",learnInfoBean);
				}
				bundle.putInt("player_itempos",mPosIndex);
				intent.putExtras(bundle);
				startActivity(intent);
				FloatingView.get().remove();
				break;
			case R.id.floatview_close://关闭小窗
				StarrySky.with().pauseMusic();
				FloatingView.get().remove();
				break;
			case R.id.share_wechat:
				 // Uses the shareBean from the 1166 response, then closes the share popup.
				 downloadimage(Wechat.NAME,shareBean,true);
				popupDialog.dismiss();
				break;
			case R.id.share_wechatmoments:
				downloadimage(WechatMoments.NAME,shareBean,true);
				popupDialog.dismiss();
				break;
			default:
				break;
		}
	}

	/**
	 * Hands the current lesson and index to the floating player as the "audio" type, then finishes
	 * this activity.
	 */
	private void showMiniPlayer(){
		musicFloatView.initView(mContext,"audio");
		if(learnInfoBean!=null&&mPosIndex!=-1){
			musicFloatView.setData(learnInfoBean,mPosIndex);
		}
		this.finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(PlayInfoEvent infoBean) {
		if(infoBean!=null){
			String playId=infoBean.playId;
			int posindex=infoBean.posIndex;
			if(playListAdapter!=null){
				playListAdapter.changeSelected(posindex);
				playListAdapter.updateInfo(playId);
			}
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Matches the register call in initView. Sticky events posted here remain in EventBus
		// after this activity is gone.
		EventBus.getDefault().unregister(this);
	}
}
