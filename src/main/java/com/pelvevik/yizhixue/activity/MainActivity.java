/*
 * Runs the app's main screen: a five-tab bottom bar, incoming links, a one-time push-content
 * prompt, an in-app update flow and a double-back exit. Requests go out through QRequest with this
 * activity's callback, and their results come back to onSuccess, onFailure or onNetError, keyed by
 * request code. The tab bar is built only when the response handled under code 1613 arrives, so it
 * stays empty until then. The update path runs from the version response to a storage-permission
 * request, then a dialog, a background download thread and a main-thread Handler, which checks the
 * package signature before it launches the installer.
 */
package com.pelvevik.yizhixue.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.db.HuanxinDbHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EasePreferenceManager;
import com.microquation.linkedme.android.LinkedME;
import com.mob.MobSDK;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.ShopDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.CityAreaListBean;
import com.pelvevik.yizhixue.bean.CityJsonBean;
import com.pelvevik.yizhixue.bean.CityListBean;
import com.pelvevik.yizhixue.bean.RulesBean;
import com.pelvevik.yizhixue.bean.TabEntity;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.bean.VersionBean;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;
import com.pelvevik.yizhixue.fragment.FriendsFragment;
import com.pelvevik.yizhixue.fragment.HomeFragment;
import com.pelvevik.yizhixue.fragment.MessageFragment;
import com.pelvevik.yizhixue.fragment.MineFragment;
import com.pelvevik.yizhixue.fragment.NewFriendsFragment;
import com.pelvevik.yizhixue.fragment.NewTrailerFragment;
import com.pelvevik.yizhixue.fragment.OfflineFragment;
import com.pelvevik.yizhixue.fragment.VipFragment;
import com.pelvevik.yizhixue.manager.PreferenceManager;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.service.NetworkConnectChangedReceiver;
import com.pelvevik.yizhixue.util.CityControl2;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.NetUtils;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.StatusBarHelper;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CustomDialog;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnTabSelectListener for the tab bar and CityControl2.CityCallback for the city
 * picker. The View.OnClickListener onClick is empty, so clicks on the center image go to the
 * ButterKnife-bound no-argument onClick further down.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener, CityControl2.CityCallback, OnTabSelectListener {
    /**
     * Registered in registerReceiver and released in onDestroy; it forwards logout broadcasts to
     * handler.
     */
    private MyReceiver receiver;
    private NetworkConnectChangedReceiver mreceiver;
    private IntentFilter intentFilter;
    private NewTrailerFragment newTrailerFragment;
    private FriendsFragment friendsFragment;
    private NewFriendsFragment apricotFriendsFragment;
    /**
     * Held as a field so that both button listeners, which are created before showRemind returns,
     * can dismiss the dialog when they are clicked.
     */
    private Dialog pushDialog;
    @BindView(R.id.tab_layout)
    public CommonTabLayout tab_layout;
    @BindView(R.id.tab_main_center)
    ImageView tabMainCenter;

    /**
     * mTitle, mIconUnselectId and mIconSelectId are parallel arrays that initTab reads with the
     * same index. All three must keep the same length and match the order of the fragments added
     * there: HomeFragment, OfflineFragment, VipFragment, NewFriendsFragment, MineFragment.
     */
    private String[] mTitle = {"中医学院", "线下培训", "VIP会员", "中医杏友", "个人中心"};
    private int[] mIconUnselectId = {
            R.mipmap.friends_non0,
            R.mipmap.friends_non1,
            R.mipmap.friends_non2,
            R.mipmap.friends_non3,
            R.mipmap.friends_non4
    };
    private int[] mIconSelectId = {
            R.mipmap.tab_friends_non0,
            R.mipmap.tab_friends_non1,
            R.mipmap.tab_friends_non2,
            R.mipmap.tab_friends_non3,
            R.mipmap.tab_friends_non4
    };
    /**
     * Both lists are cleared and refilled on every initTab call, so a repeated rules response
     * rebuilds the tabs instead of adding to them.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Time of the back press that showed the exit hint; 0 means there has been none yet, and
     * onBackPressed treats that as a first press.
     */
    private long mTimeStampFirst = 0;
    private boolean cancelFlag = false;
    private ProgressBar progressBar;
    /**
     * Percentage written by the download thread and read by mHandler on the main thread whenever a
     * DOWNLOADING message arrives.
     */
    private int progress;
    /**
     * Message codes that the download thread sends to mHandler.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    /**
     * Both are parsed from the version response. curVersionBean.android decides whether the update
     * dialog shows and whether it can be closed; newVersionBean supplies the version label, the
     * text and the download URL.
     */
    private VersionBean newVersionBean;
    private VersionBean curVersionBean;
    /**
     * Kept as a field so that mHandler can dismiss the dialog once the download ends.
     */
    private CustomDialog dialog;
    private TextView mTvPross;
    private String mineActivity;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Besides setting the layout, this method only handles links; views, receivers and
        // requests are set up in the initView and initData overrides.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        openLink();
    }

    /** singleTask: a link that arrives while this screen runs comes here, not to onCreate. */
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is needed because openLink here and onResume later both read getIntent(),
        // which would otherwise still return the intent that first created the activity.
        super.onNewIntent(intent);
        setIntent(intent);
        openLink();
    }

    /** Opens what the intent's link names (query "goodsId" or "clazzId"). */
    private void openLink() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String clazzId = data.getQueryParameter("clazzId");
                    String goodsId = data.getQueryParameter("goodsId");
                    // goodsId takes priority over clazzId. Its last character is split off as the
                    // tag and the rest becomes the goods id: "5671" gives good_id "567" and tag
                    // "1".
                    if(!TextUtils.isEmpty(goodsId)){
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", goodsId.substring(0, goodsId.length() - 1));
                        bundle.putString("tag", goodsId.substring(goodsId.length() - 1, goodsId.length()));
                        ShopDetailActivity.startShopDetailActivity(MainActivity.this, bundle);
                    }else if (clazzId.equals("1") || clazzId.equals("2")) {

                        initData();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", clazzId);
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        // On Lollipop and later the window draws its own status-bar background, made transparent
        // here. The light-status-bar flag and StatusBarHelper switch the status-bar text to dark.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            StatusBarHelper.statusBarTextDark(this);
        }
        // Pairs with the unregister call in onDestroy.
        registerReceiver();
    }

    public CommonTabLayout getTab() {
        return tab_layout;
    }

    public FriendsFragment getMainFrag() {
        return friendsFragment;
    }

    /**
     * Returns null until initTab has run, because that is the only place apricotFriendsFragment is
     * assigned.
     */
    public NewFriendsFragment getFrag() {
        return apricotFriendsFragment;
    }

    public NewTrailerFragment getTraFrag() {
        return newTrailerFragment;
    }

    /**
     * Rebuilds all five tabs from the parallel title and icon arrays and a fresh set of fragments.
     * It is called only from the 1613 case in onSuccess.
     */
    private void initTab(RulesBean bean) {
        mTabEntities.clear();
        mFragments.clear();
        // The center image is hidden every time the tabs are built.
        tabMainCenter.setVisibility(View.GONE);
        for (int i = 0; i < mTitle.length; i++) {
            mTabEntities.add(new TabEntity(mTitle[i], mIconSelectId[i], mIconUnselectId[i]));
        }
        mFragments.add(new HomeFragment());
        mFragments.add(new OfflineFragment());
        mFragments.add(new VipFragment());
        apricotFriendsFragment = new NewFriendsFragment();
        mFragments.add(apricotFriendsFragment);
        mFragments.add(new MineFragment());
        // The tab layout swaps the fragments inside R.id.fl_change. The entity at position i shows
        // the fragment at position i, so both lists must stay in step.
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        tab_layout.setOnTabSelectListener(this);
    }

    @Override
    protected void initData() {
        // All three requests share the activity's callback, and their responses reach onSuccess by
        // request code. setCheckVersion sends a fresh random UUID on every call.
        QRequest.userInfo(Utils.getUToken(mContext), callback);
        QRequest.getLevel(callback);
        QRequest.setCheckVersion(Utils.getUToken(mContext), Utils.getVersion(), "1", UUID.randomUUID().toString(), callback);
        // The prompt appears only while the "bounced" value read through D is true, which is also
        // its default. That value is written as false before the dialog shows, so a later read of
        // it skips the prompt.
        if (D.getInstance(MainActivity.this).getBoolean("bounced", true)) {
            D.getInstance(MainActivity.this).putBoolean("bounced", false);
            pushDialog = DialogUtils.showRemind(MainActivity.this, "是否关闭精准推送内容，也可在设置选项中关闭", "取消", "关闭", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "取消" keeps push on; "关闭" (below) turns it off.
                    D.getInstance(mContext).putBoolean("push", true);
                    pushDialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D.getInstance(mContext).putBoolean("push", false);
                    pushDialog.dismiss();
                }
            });
            pushDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume refreshes the news count and the user info, so their responses are handled
        // again each time the user returns to this screen.
        Log.d("lyc", "onReceive: 当前网络 " + NetUtils.isConnected(mContext));
        LinkedME.getInstance().setImmediate(true);
        QRequest.getNewsNum(Utils.getUToken(MainActivity.this), callback);
        QRequest.userInfo(Utils.getUToken(mContext), callback);

        // A "type" extra of "市" or "区" jumps to tab 4, which is MineFragment in initTab's order,
        // and stores the type under two keys. The extra is read from getIntent(), which
        // onNewIntent keeps current.
        if (getIntent().getExtras() != null) {
            String type = getIntent().getExtras().getString("type");
            if (!TextUtils.isEmpty(type)) {
                if ("市".equals(type) || "区".equals(type)) {

                    tab_layout.setCurrentTab(4);

                    D.getInstance(MainActivity.this).putString("is_show_mine_yindao", type);
                    D.getInstance(MainActivity.this).putString("is_show_mine_yindao2", type);
                }
            }
        }

    }

    /**
     * This no-argument overload calls the framework's two-argument registerReceiver for both
     * receivers, and both listen for the same two actions, "userLogin" and "userLogout".
     */
    private void registerReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("userLogin");
        intentFilter.addAction("userLogout");
        receiver = new MyReceiver();
        mreceiver = new NetworkConnectChangedReceiver();
        registerReceiver(mreceiver, intentFilter);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Dispatches responses by request code and ignores codes that are not listed. Each case
     * catches its own parse errors, so one bad response does not affect the others.
     */
    @Override
    public void onSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1149:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both fields hold JSON text, which Gson turns into VersionBean objects.
                    String newestAndroidVersion = jsonObject.optString("newestAndroidVersion");
                    String currentVersion = jsonObject.optString("currentVersion");
                    newVersionBean = getGson().fromJson(newestAndroidVersion, VersionBean.class);
                    curVersionBean = getGson().fromJson(currentVersion, VersionBean.class);
                    // curVersionBean.android decides the prompt. "2" shows nothing. Any other
                    // value asks for storage permission and is then passed as isForce: "0" makes
                    // the dialog impossible to close, and other values let the user close it.
                    if (!"2".equals(curVersionBean.android)) {
                        RxPermissions rxPermission = new RxPermissions(MainActivity.this);
                        // requestEachCombined emits one combined Permission, which is granted only
                        // when both storage permissions are granted. A denial shows a dialog whose
                        // button opens the app's system settings page.
                        rxPermission.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            showAppUpdateDialog(curVersionBean.android, newVersionBean.getAppVersions(),
                                                    newVersionBean.getDes(), newVersionBean.getDownload());
                                        } else {
                                            Dialog dialog = DialogUtils.showPermissions(MainActivity.this, "权限提醒", "发现新版本应用，版本更新需要把新版本安装包下载到手机目录中，禁用读写存储空间会导致新版本应用程序无法正常下载，请允许获取该权限", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(MainActivity.this);
                                                }
                                            });
                                            DialogUtils.show(MainActivity.this, dialog);
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1128:
                try {
                    // The user is stored app-wide and posted as a sticky event, so subscribers
                    // that register later still receive the update.
                    User user = getGson().fromJson(response, User.class);
                    YiApplication.app.setUserInfo(user);
                    EventBus.getDefault().postSticky(new PlayInfoEvent("更新用户信息", 0));
                    String isManager = user.getManager();
                    String area = user.getUserLoginAddress();
                    if (TextUtils.isEmpty(isManager) || isManager.equals("0")) {
                        if (!TextUtils.isEmpty(area) && !area.equals("0")) {
                        }
                    }
                    //登录环信聊天服务器
                    EMClient.getInstance().login(YiApplication.app.getUserInfo().getId(), "YOUR_CHAT_PASSWORD", new EMCallBack() {//回调
                        @Override
                        public void onSuccess() {
                            // Runs after the chat login with the user's id succeeds. It sets up
                            // the local chat database and PreferenceManager for that user and
                            // copies the avatar and nickname into EasePreferenceManager; a failed
                            // login is only logged.
                            HuanxinDbHelper.getInstance(MainActivity.this).initDb(YiApplication.app.getUserInfo().getId());
                            PreferenceManager.init(mContext, EMClient.getInstance().getCurrentUser());
                            String currentUser = EMClient.getInstance().getCurrentUser();
                            EaseUser loginUser = new EaseUser(currentUser);
                            EasePreferenceManager.getInstance().setHeadImage(YiApplication.getApplication().getUserInfo().getHeadImg());
                            EasePreferenceManager.getInstance().setUserNick(YiApplication.getApplication().getUserInfo().getNickName());
                            Log.e("lyc>>>>>", "登录聊天服务器成功！");
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            Log.e("lyc>>>>>", "登录聊天服务器失败！");
                        }

                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1667:
                try {
                    T.showShort(mContext, "城市上传成功！");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1613:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.optString("appversion");
                    // The same "appversion" JSON is parsed twice: one copy is stored app-wide as
                    // the rules, and the other is passed to initTab, which builds the tab bar.
                    YiApplication.app.setRules(getGson().fromJson(data, RulesBean.class));
                    initTab(getGson().fromJson(data, RulesBean.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * An isForce of "0" hides the close icon and makes every key do nothing; any other value lets
     * the close icon and the keys dismiss the dialog. Touches outside the dialog never close it.
     * The submit button reveals the progress views and starts the download.
     */
    public void showAppUpdateDialog(String isForce, String appVersion, String des, String appLoaderUrl) {
        dialog = new CustomDialog(mContext, R.style.custom_dialog_style,
                R.layout.custom_common_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_version = (TextView) dialog.findViewById(R.id.tv_version);
        tv_version.setText("发现新版本（" + appVersion + "）");
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setText("" + des);
        // progressBar and mTvPross are stored in fields because mHandler updates them from
        // progress messages.
        progressBar = (ProgressBar) dialog.findViewById(R.id.progressbar);
        mTvPross = (TextView) dialog.findViewById(R.id.tv_pross);
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(MobSDK.getContext(), "已添加到下载任务..");
                progressBar.setVisibility(View.VISIBLE);
                mTvPross.setVisibility(View.VISIBLE);
                mTvPross.setText("0%");
                startAppUpdate(dialog, appLoaderUrl, progressBar, mTvPross);
            }
        });
        if (!isForce.equals("0")) {
            dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.findViewById(R.id.iv_cancel).setVisibility(View.INVISIBLE);
        }
        // Returning true consumes every key, including back, so the dialog's own cancel handling
        // never runs. The dialog is dismissed here only when isForce is not "0".
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (!"0".equals(isForce)) {
                    dialogInterface.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * 启动线程下载新版本安装包
     */
    private void startAppUpdate(final CustomDialog dialog, final String appLoaderUrl, final ProgressBar progressBar, final TextView textView) {
        // The download runs on a plain thread. It reports only through the progress field and
        // mHandler messages and never touches views directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(appLoaderUrl);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    // Connect and read time out after 5 seconds. A timeout or any other exception
                    // ends the thread after printing the stack trace.
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setReadTimeout(5000);
                    urlConnection.setRequestMethod("GET");
                    urlConnection.connect();
                    // Only HTTP 200 continues; any other status ends the thread without a message.
                    if (urlConnection.getResponseCode() == 200) {
                        //获取文件大小
                        int length = urlConnection.getContentLength();
                        //创建输入流
                        InputStream is = urlConnection.getInputStream();

                        File file = new File(savePath);
                        if (!file.exists()) {
                            // mkdir creates only the last folder level, updateAPK under the
                            // external storage root.
                            file.mkdir();
                        }
                        String apkFile = desFileName;
                        File apk = new File(apkFile);
                        // Opening the stream overwrites any earlier file at the same path.
                        FileOutputStream fos = new FileOutputStream(apk);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        do {

                            int numread = is.read(buffer);

                            count = count + numread;
                            // Progress is the percentage of Content-Length received so far,
                            // computed in float and truncated: 512,000 of 2,048,000 bytes gives
                            // 25.
                            int tempProg = (int) ((((float) count) / length) * 100);
                            progress = tempProg;
                            // One DOWNLOADING message goes out for each read of up to 1 KB, and
                            // mHandler picks up the latest value through the shared field.
                            mHandler.sendEmptyMessage(DOWNLOADING);

                            // A read that returns -1 at the end of the stream sends DOWNLOADED,
                            // which leads to the install, and leaves the loop.
                            if (numread <= 0) {
                                // 下载完成
                                mHandler.sendEmptyMessage(DOWNLOADED);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                        } while (!cancelFlag);
                        fos.close();
                        is.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Receives message 1212, which MyReceiver posts on logout. The Handler is created on the main
     * thread while the activity is constructed, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1212:

                    break;
            }

        }
    };

    /**
     * 安装APK文件
     */
    private void installAPK() {
        // Installs only a file that exists and passes hasMatchingSignature; a file that does not
        // match is deleted.
        File apkFile = new File(desFileName);
        if (!apkFile.exists()) {
            return;
        }
        if (!hasMatchingSignature(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the MobSDK.getContext() context used
        // below, even when that context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(MobSDK.getContext(), mContext.getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        MobSDK.getContext().startActivity(intent);


    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean hasMatchingSignature(File apkFile) {
        // Reads the signatures of the downloaded archive and of the installed app. A missing or
        // empty signature list, an unreadable archive or any exception returns false. Otherwise
        // the package names must match, and the signature arrays must be equal element by element
        // and in the same order.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || ownInfo.signatures == null) {
                return false;
            }
            return getPackageName().equals(archiveInfo.packageName)
                    && Arrays.equals(archiveInfo.signatures, ownInfo.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /* 下载文件 */
    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateAPK/";
    /**
     * desFileName reads savePath in its initializer, so savePath must stay declared above it. The
     * APK is written to updateAPK/yizhixue.apk under the external storage root.
     */
    String desFileName = savePath + "yizhixue.apk";
    /**
     * Handles the download messages on the main thread, where views may be touched. DOWNLOADING
     * copies progress into the bar and the text, DOWNLOADED dismisses the dialog and installs, and
     * DOWNLOAD_FAILED shows a toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:

                    // 这里你可以根据下载进度加载显示进度条的比例
                    progressBar.setProgress(progress);
                    mTvPross.setText(progress + "%");
                    break;
                case DOWNLOADED:
                    // 下载完成，安装
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    installAPK();

                    break;
                case DOWNLOAD_FAILED:
                    T.showShort(MobSDK.getContext(), "网络断开，请稍候再试");
                    break;
            }
        }

    };

    @Override
    public void onBackPressed() {
        // Two back presses within 1500 ms exit the app. Presses at 10,000 ms and 11,200 ms exit;
        // presses at 10,000 ms and 11,600 ms only show the hint again and restart the window from
        // 11,600 ms.
        long mTimeStamp = System.currentTimeMillis();
        if (mTimeStampFirst != 0 && mTimeStamp - mTimeStampFirst <= 1500) {//两次返回间隔小于1.5秒则退出应用
            if (mTimeStamp - mTimeStampFirst <= 1500) {
                // Session length is sent in whole seconds since the stored START_TIME; for
                // example, 95,400 ms elapsed gives "95". When no START_TIME is stored, the default
                // is the current time, so "0" is sent.
                long startTime = getSharedPreferences("startTime", 0).getLong("START_TIME", System.currentTimeMillis());
                QRequest.setUserHeart(Utils.getUToken(mContext), (System.currentTimeMillis() - startTime) / 1000 + "", callback);
                RichText.recycle();
                this.moveTaskToBack(false);
                this.finish();
                // System.exit(0) stops the whole process, not just this activity.
                System.exit(0);
            }
        } else {
            mTimeStampFirst = mTimeStamp;
            T.showShort(mContext, "再按一次退出应用");
        }
    }

    /**
     * This private no-argument overload releases MyReceiver through the framework's
     * unregisterReceiver.
     */
    private void unregisterReceiver() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onFailure(String errorMessage, String errorCode, int requestCode) {
        Log.e("lyc:::::", requestCode + ">>>>" + errorCode + ">>>>" + errorMessage);
        // Shows the server's message. An errorCode of "1" also hands control to
        // StartActivityUtils.startA, and any exception is printed and swallowed.
        try {
            showError(errorMessage);
            if ("1".equals(errorCode)) {
                StartActivityUtils.startA(MainActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public void onNetError(int requestCode) {
        Log.e("lyc>>>>>>", "" + requestCode);
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy, so its font injection applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    private void selectCity() {
        // Builds a CityControl2 picker with this activity as its callback; the chosen items arrive
        // in onOptionsSelect.
        CityControl2 control = new CityControl2(this);
        control.setLeftText("-1");
        control.initCity();
        control.setmCityCallback(MainActivity.this);
    }

    @Override
    public void onOptionsSelect(CityJsonBean options1Item, CityListBean options2Item, CityAreaListBean options3Item) {
        // Uploads the codes of the three picked items, in the order of the picker's three columns.
        QRequest.userLoginAddress(Utils.getUToken(mContext), options1Item.code, options2Item.code, options3Item.code, callback);
    }

    @Override
    public void onTabSelect(int position) {
        // Releases every JZ video player whenever the selected tab changes, so a video started in
        // one tab does not keep playing behind another.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onTabReselect(int position) {
    }



    /**
     * Switches to tab 2, which is VipFragment in initTab's order. ButterKnife binds this method to
     * the center image, which initTab hides.
     */
    @OnClick(R.id.tab_main_center)
    public void onClick() {
        tab_layout.setCurrentTab(2);
    }
    /**
     * Registered only for the "userLogin" and "userLogout" actions, so getAction() returns one of
     * the two. A logout is forwarded to handler as message 1212.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("userLogin")) {
            } else if (intent.getAction().equals("userLogout")) {
               handler.sendEmptyMessage(1212);
            }
        }
    }

    public void getMsgNum(){
        // Refreshes the fragment at index 2 only if it is a MessageFragment. mFragments is empty
        // until initTab runs, so calling this earlier throws IndexOutOfBoundsException.
        Fragment fragment = mFragments.get(2);
        if (fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).getNetData();
        }
    }
    boolean mIsFristClick = true;
}
