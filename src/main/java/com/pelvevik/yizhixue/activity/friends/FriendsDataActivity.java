/*
 * Shows a user's profile header and a preview strip of their posts, then opens FriendsMainActivity
 * on tap. initView reads the profile id from the "type" extra and sends two requests that share
 * one callback. It also sets up a five-column grid whose adapter draws each preview as text, a
 * video frame or an image. onSuccess tells the replies apart by request code: 1708 fills the
 * avatar, name and clinic, and 1707 turns the post list into at most five preview items. Taps on
 * the preview or the header area pass the same bundle, whose "id" is empty when the profile
 * belongs to the signed-in user.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.FriendsBean;
import com.pelvevik.yizhixue.bean.FriendsDataBean;
import com.pelvevik.yizhixue.bean.FriendsTopMainBean;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.decoration.MyGridItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsDataActivity extends BaseActivity {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.cv_head)
    RoundedImageView cvHead;
    @BindView(R.id.rcy_img)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    private BaseAdapter<FriendsDataBean> adapter;
    /**
     * Holds one preview item per post from the 1707 reply; the adapter gets this list or a view of
     * its first five items.
     */
    private List<FriendsDataBean> listFriends;
    /**
     * Built once in initView and reused by both click listeners.
     */
    private Bundle bundle;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_data);
    }

    @Override
    protected void initView() {
        getCustomTitle()
                .setCustomTitle("个人资料", true, null)
                .setBackgroundColor(R.color.color_white);
        // The "type" extra must be present, because it is compared with the signed-in user's id
        // just below and again in getNetData, and a null value would throw there.
        userId = getIntent().getExtras().getString("type");
        bundle = new Bundle();
        User userInfo = YiApplication.getApplication().getUserInfo();
        // An empty id means the user's own profile and any other value is that user's id;
        // getNetData applies the same rule to the post list request.
        bundle.putString("id", userId.equals(userInfo.getId()) ? "" : userId);

        // The replies are handled after this call returns, and the 1707 branch uses listFriends
        // and adapter, which are created further down in this method, so keep them assigned here.
        getNetData();
        listFriends = new ArrayList<>();
        MyGridItemDecoration gridItemDecoration = new MyGridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dis2)//设置分隔线的尺寸
                .setVerticalSpan(R.dimen.dis2)//设置分隔线的尺寸
                .setColorResource(R.color.white)//设置分隔线的颜色资源
                .setShowLastLine(false)//设置最后一条的分割线是否显示
                .build();
        // Five columns match the cap of five preview items set in onSuccess, so the previews fill
        // one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.addItemDecoration(gridItemDecoration);
        adapter = new BaseAdapter<FriendsDataBean>(R.layout.rcy_data_item, null, recyclerView, false) {
            @Override
            public void bind(ViewHolder holder, FriendsDataBean item) {
                ImageView imageView = holder.getView(R.id.img_show);
                TextView tvShow = holder.getView(R.id.tv_img);
                ImageView videoView = holder.getView(R.id.img_video);
                // Content is checked before urlVideo and urlVideo before url, so the first
                // non-empty field decides the tile type.
                if (!TextUtils.isEmpty(item.content)) {
                    tvShow.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    tvShow.setText(item.content);
                } else if (!TextUtils.isEmpty(item.urlVideo)) {
                    tvShow.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    // Any query string on the video path is cut off before the image host prefix
                    // and the snapshot processing query are added. For example, "v/1.mp4?sig=x"
                    // becomes the prefix plus "v/1.mp4" plus that query, and the play icon is
                    // shown over the frame.
                    GlideLoader.setImage(FriendsDataActivity.this, "https://pic.app.example/" + (item.urlVideo.contains("?") ? item.urlVideo.split("\\?")[0] : item.urlVideo) + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imageView);
                } else {
                    tvShow.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    // The image path is stripped of its query string in the same way, then loaded
                    // as a square image.
                    GlideLoader.setImageSquare(FriendsDataActivity.this, "https://pic.app.example/" + (item.url.contains("?") ? item.url.split("\\?")[0] : item.url), imageView);
                }
            }
        };
        // Every tile opens the same screen with the same bundle; the position is not used.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(FriendsMainActivity.class, bundle);
            }
        });
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FriendsMainActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    public void getNetData() {
        // One loading dialog covers both requests, and each reply or error dismisses it, so it
        // closes when the first one comes back.
        showLoadingDialog("");
        User userInfo = YiApplication.getApplication().getUserInfo();
        // The header request always sends the raw user id, unlike the post list request below.
        QRequest.getFriendsTopMsg(userId, Utils.getUToken(this), callback);
        QRequest.getMineListNon(userId.equals(userInfo.getId()) ? "" : userId, Utils.getUToken(this), callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1708:
                FriendsTopMainBean topMainBean = new Gson().fromJson(response, FriendsTopMainBean.class);
                GlideLoader.setPortrait(this, "https://pic.app.example/" + topMainBean.headImg, cvHead);
                tvName.setText(topMainBean.userName);
                stvAddress.setText(topMainBean.clinicName);
                break;
            case 1707:
                JSONObject jsonObject = new JSONObject(response);
                // opt returns null when "list" is absent, so toString() would throw; the reply
                // must contain that key.
                String list = jsonObject.opt("list").toString();
                List<FriendsBean> friendsBeanList = getGson().fromJson(list, new TypeToken<List<FriendsBean>>() {
                }.getType());
                for (int i = 0; i < friendsBeanList.size(); i++) {
                    FriendsBean friendsBean = friendsBeanList.get(i);
                    if (!TextUtils.isEmpty(friendsBean.imgs)) {
                        // Only the first of the comma-separated images is previewed, so
                        // "a.jpg,b.jpg" gives "a.jpg". Images take priority over video, and video
                        // over text, with each going into its own constructor argument.
                        String[] split = friendsBean.imgs.split(",");
                        listFriends.add(new FriendsDataBean(split[0], "", ""));
                    } else if (!TextUtils.isEmpty(friendsBean.video)) {
                        listFriends.add(new FriendsDataBean("", friendsBean.video, ""));
                    } else {
                        listFriends.add(new FriendsDataBean("", "", friendsBean.content));
                    }
                }
                // Eight posts give subList(0, 5), a view over the first five items of listFriends,
                // while four posts pass the whole list.
                adapter.setNewData(listFriends.size() > 5 ? listFriends.subList(0, 5) : listFriends);
                break;
        }

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // The server's message is used directly as the toast message.
        T.showShort(this, msg);
    }

    @Override
    public void onNetError(int requestCode) {
        // A network error only closes the dialog, and the header and preview keep their layout
        // defaults.
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons to match the white title bar and a black
        // navigation bar, and keeps content clear of the system bars.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }


}
