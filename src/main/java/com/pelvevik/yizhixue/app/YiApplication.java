/*
 * Sets up process-wide state for the app when it starts: static handles to the application and its
 * context, the shared OkHttp client, the QR library, the main thread's handler, id and thread, and
 * default pull-to-refresh header and footer styles. Further SDKs (Mob, WeChat, audio playback,
 * auto layout, HuanxinHelper, LinkedME) start only when init() is called, which onCreate does not
 * do. JSON messages passed to sendMessage are handled on the main thread by DemoHandler, which
 * maps a "type" code to a screen to open. User, rules and cart data are kept as JSON strings under
 * fixed keys through D.getInstance(app), with user and rules also cached in fields.
 */
package com.pelvevik.yizhixue.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.intercept.InterceptCallback;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.notification.imageloader.ImageLoaderCallBack;
import com.lzx.starrysky.notification.imageloader.ImageLoaderStrategy;
import com.microquation.linkedme.android.LinkedME;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MiddleActivity;
import com.pelvevik.yizhixue.activity.elchee.AmbassadorActivity;
import com.pelvevik.yizhixue.activity.elchee.MyEarningsActivity;
import com.pelvevik.yizhixue.activity.elchee.MyLevelActivity;
import com.pelvevik.yizhixue.activity.elchee.ToAmbassadorActivity;
import com.pelvevik.yizhixue.activity.integral.CourseDetailActivity;
import com.pelvevik.yizhixue.activity.integral.GoodsDetailActivity;
import com.pelvevik.yizhixue.activity.live.LiveDetailToActivity;
import com.pelvevik.yizhixue.activity.live.LiveDetailsActivity;
import com.pelvevik.yizhixue.activity.news.PraiseReplyActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.other.InformationDetailActivity;
import com.pelvevik.yizhixue.activity.other.WebActivity;
import com.pelvevik.yizhixue.activity.person.MyTeamActivity;
import com.pelvevik.yizhixue.activity.shopping.CertificationSuccessActivity;
import com.pelvevik.yizhixue.activity.shopping.PartnerActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.activity.video.ExpertDetailActivity;
import com.pelvevik.yizhixue.activity.video.PackageInfoActivity;
import com.pelvevik.yizhixue.activity.vip.VipActivity;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.RulesBean;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.manager.HuanxinHelper;
import com.pelvevik.yizhixue.manager.UserActivityLifecycleCallbacks;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.SdCardUtil;
import com.pelvevik.yizhixue.util.Utils;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements CameraXConfig.Provider, so CameraX takes its configuration from getCameraXConfig
 * when it first initialises.
 */
public class YiApplication extends Application implements CameraXConfig.Provider {

    /**
     * In-memory cache for getRules; null until getRules or setRules runs, after which the stored
     * string is not read again.
     */
    private RulesBean levelBean;

    /**
     * In-memory cache for getUserInfo; once set, later calls return this object without reading
     * storage.
     */
    private User user;

    /**
     * Created in onCreate, and each of these three is read through a static getter, so they hold
     * null or 0 until onCreate has run.
     */
    private static Handler mMainHandler;
    private static int mMainThreadId;
    private static Thread mMainThread;
    private UserActivityLifecycleCallbacks mLifecycleCallbacks = new UserActivityLifecycleCallbacks();
    /**
     * Static and created only once, on the first onCreate, so every sendMessage call goes to this
     * single handler.
     */
    private static DemoHandler handler;
    public static Context mContext;
    public static YiApplication app;
    /**
     * Each payload DemoHandler receives is appended here followed by a newline; nothing in this
     * class clears it, so it grows with every message.
     */
    public static  StringBuilder payloadData = new StringBuilder();
    public static IWXAPI mWxApi;

    public static boolean SHOP_WXPAY;
    public static YiApplication getApplication() {
        return app;
    }
    public Long  time;
    static {
        //全局默认的Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.color_2599D6, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        //全局默认的Footer
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Precondition: handler is created in onCreate, so calling this before the application's
     * onCreate has run finds it still null. Only messages with what == 0 are handled; any other
     * what is ignored.
     */
    public static void sendMessage(Message msg) {

        handler.sendMessage(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // app and mContext are set first because getUserInfo, getRules and the other storage
        // helpers reach storage through D.getInstance(app).
        app=this;
        mContext=getApplicationContext();
        MultiDex.install(this);
        // The shared OkHttp client is installed before any other start-up step, so OkHttpUtils
        // requests made later use these timeouts and logging.
        initConfig();
        ZXingLibrary.initDisplayOpinion(this); //初始化二维码库
        if (handler == null) {
            // The no-argument Handler binds to the looper of the thread that creates it; onCreate
            // runs on the main thread, so handleMessage also runs there.
            handler = new DemoHandler();
        }
        mMainHandler = new Handler();
        // Records the main thread's id and object, so other code can compare them with the current
        // thread.
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
    }

    /**
     * Must be called after onCreate, because it passes this to SDKs that read the context. It is
     * not called anywhere in this class, so until some caller invokes it WeChat, audio,
     * HuanxinHelper and LinkedME are not set up and mWxApi stays null.
     */
    public void init() {
        MobSDK.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        initMusicLibs();

        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        //初始化环信
        HuanxinHelper.getInstance().init(this);
        //深度链接
        LinkedME.getInstance(this, "YOUR_LINKEDME_KEY");
        LinkedME.getInstance().setImmediate(false);
        LinkedME.getInstance().setPrivacyStatus(true);
        // Deep links are passed to MiddleActivity, named by its full class name.
        LinkedME.getInstance().setHandleActivity(MiddleActivity.class.getName());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded when the application starts; onCreate calls it a second time.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }


    public void initMusicLibs() {
        // The builder is returned as it was given, so the notification config uses the library's
        // defaults.
        NotificationConfig notificationConfig = NotificationConfig.create(new Function1<NotificationConfig.Builder, NotificationConfig.Builder>() {
            @Override
            public NotificationConfig.Builder invoke(NotificationConfig.Builder builder) {
                return builder;
            }
        });
        StarrySky.init(this)
                //设置音频本地缓存地址
                .setOpenCache(true)
                .setCacheDestFileDir(SdCardUtil.getSdPath() + "StarrySkyCache/")
                .addInterceptor(new PermissionInterceptor(this), "IO")  //添加一个歌曲权限拦截器
                .setImageLoader(new ImageLoaderStrategy() {

                    @Override
                    public void loadImage(final Context context, String url, final ImageLoaderCallBack callBack) {
                        // Loads the cover as a Bitmap with Glide and passes the result on to the
                        // player's callback.
                        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                callBack.onBitmapLoaded(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // Glide calls onLoadCleared when the target is cleared; here that
                                // is reported to the player as a failed load, with the placeholder
                                // drawable passed along.
                                callBack.onBitmapFailed(placeholder);
                            }
                        });
                    }

                })  //使用Glide加载通知栏图片
                .setNotificationSwitch(true)  //通知栏开关
                .setNotificationType(2)
                .setNotificationConfig(notificationConfig)
                // apply方法一定要调用，所有配置的设置都在这里进行
                .apply();

    }

    /**
     * 初始化 OkHttp 客户端
     */
    private void initConfig() {

        // Connect, read and write timeouts are each 60000 ms, which is 60 seconds, and connection
        // failures are retried. Every request is logged under the tag "OkHttpUtils".
        final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000, TimeUnit.MILLISECONDS)
                .writeTimeout(60000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new LoggerInterceptor("OkHttpUtils"))
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    public static Context getContext() {
        return mContext;
    }


    /**
     * Counts as logged in whenever Utils.getUToken returns a non-empty string; null and "" both
     * count as logged out.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(Utils.getUToken(YiApplication.this)) ;
    }



    /**
     * Reads once, then serves the cache. If the "user_info" key is missing or empty, a blank User
     * is built and not written back. Otherwise the JSON is parsed and saved again through
     * setUserInfo, so the field and the stored string match. Example: a stored {"x":1} becomes a
     * User with that field, and later calls return the same object.
     */
    public User getUserInfo() {
        if (user == null) {
            String info = D.getInstance(app).getString("user_info", "");
            if (info.equals("")) {
                user = new User();
            } else {
                user = new Gson().fromJson(info, User.class);
                setUserInfo(user);
            }
        }
        return user;
    }

    /**
     * Updates the cache and the stored "user_info" JSON together, so the next getUserInfo, even
     * after a restart, returns this user.
     */
    public void setUserInfo(User user) {
        this.user = user;
        String info = new Gson().toJson(user);
        D.getInstance(app).putString("user_info", info);
    }

    /**
     * Stores the given string unchanged under "cartInfo"; getCartInfo returns exactly what was
     * last stored here.
     */
    public void setCartInfo(String goodsStyle) {
        this.user = user;

        D.getInstance(app).putString("cartInfo", goodsStyle);
    }

    public String getCartInfo() {
        // Returns "" when nothing has been stored under "cartInfo" yet.
        return D.getInstance(app).getString("cartInfo", "");

    }

    /**
     * Keeps the cache field and the stored "rules" JSON in step, the same pattern setUserInfo uses
     * for users.
     */
    public void setRules(RulesBean levelBean) {
        this.levelBean = levelBean;
        String info = new Gson().toJson(levelBean);
        D.getInstance(app).putString("rules", info);
    }

    /**
     * Same lazy pattern as getUserInfo: an empty or missing "rules" string gives a new RulesBean
     * that is not saved, and stored JSON is parsed, cached and written back.
     */
    public RulesBean getRules() {
        if (levelBean == null) {
            String info = D.getInstance(app).getString("rules", "");
            if (info.equals("")) {
                levelBean = new RulesBean();
            } else {
                levelBean = new Gson().fromJson(info, RulesBean.class);
                setRules(levelBean);
            }
        }
        return levelBean;
    }


    /**
     * An inner class, so it can call the application's startActivity and getMainActivity directly.
     * Each message it handles opens at most one screen, chosen by the payload's "type" string.
     */
    public class DemoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {


            // The payload must be a String in msg.obj; any other what value falls through and
            // nothing happens.
            if (msg.what == 0) {
                payloadData.append((String) msg.obj);
                payloadData.append("\n");
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject((String) msg.obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Each field stays "" unless the raw text contains its key name; only then is it
                // read with optString, which gives "" when the key is absent.
                String type = "";
                String parameter = "";
                String headerTitle = "";

                if (((String) msg.obj).contains("type")) {
                    type = jsonObject.optString("type");
                }
                if (((String) msg.obj).contains("parameter")) {
                    parameter = jsonObject.optString("parameter");
                }
                if (((String) msg.obj).contains("headerTitle")) {
                    headerTitle = jsonObject.optString("headerTitle");
                }

                Intent intent = new Intent();
                // Types are compared as strings, so a JSON number 1 read through optString also
                // matches "1". Types with no branch, for example "9", open nothing.
                if ("1".equals(type)) {
                    intent.setClass(mContext, WebActivity.class);
                    // The application context has no task of its own, so each Intent started from
                    // it carries FLAG_ACTIVITY_NEW_TASK; Android refuses to start an activity from
                    // a non-activity context without this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", parameter);
                    intent.putExtra("name", headerTitle);
                    startActivity(intent);
                }  else if ("2".equals(type)) {
                    intent.setClass(mContext, PraiseReplyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Types 2 and 3 open the same screen and differ only in the "type" extra they
                    // pass: "0" for 2 and "1" for 3.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                } else if ("3".equals(type)) {
                    intent.setClass(mContext, PraiseReplyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }else if ("4".equals(type)) {
                    // Types 4 to 8 and 11 each open a detail screen and pass parameter as the "id"
                    // extra.
                    intent.setClass(mContext, ExpertDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                } else if ("5".equals(type)) {
                    intent.setClass(mContext, CourseDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }else if ("6".equals(type)) {
                    intent.setClass(mContext, InformationDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }else if ("7".equals(type)) {
                    intent.setClass(mContext, CourseDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }
                else if ("8".equals(type)) {
                    intent.setClass(mContext, GoodsDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }
                //课程套餐
                else if ("11".equals(type)) {
                    intent.setClass(mContext, PackageInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }
                else if ("12".equals(type)) {
                    // Types 12 to 17 open screens that take no extras, so parameter is not used
                    // for them.
                    intent = new Intent(mContext, VipActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else if ("13".equals(type)) {
                    intent = new Intent(mContext, MyTeamActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else if ("14".equals(type)) {
                    intent = new Intent(mContext, AmbassadorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else if ("15".equals(type)) {
                    intent = new Intent(mContext, ToAmbassadorActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                else if ("16".equals(type)) {
                    intent = new Intent(mContext, MyLevelActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else if ("17".equals(type)) {
                    intent = new Intent(mContext, MyEarningsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                //直播
                else if ("18".equals(type)) {
                    intent = new Intent(mContext, LiveDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }
                else if ("19".equals(type)) {
                    intent = new Intent(mContext, LiveDetailToActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    startActivity(intent);
                }
                //线下课程
                else if ("20".equals(type)) {
                    intent = new Intent(mContext, OfflineDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", parameter);
                    // Besides the id, the offline detail screen is always given the fixed goodsId
                    // "103".
                    intent.putExtra("goodsId","103");
                    startActivity(intent);
                }
                //成为合伙人
                else if ("21".equals(type)) {
                    intent = new Intent(mContext, PartnerActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
                //22：不做处理
                else if ("22".equals(type)) {
                }

                //订单详情
                else if ("23".equals(type)) {
                    // Types 23 and 24 both open the shop order detail through its static starter,
                    // with parameter as the order argument.
                    ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, parameter);
                }
                else if ("24".equals(type)) {
                    ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, parameter);
                }
                else if ("25".equals(type)) {
                    intent = new Intent(mContext, CertificationSuccessActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Types 25 and 26 open the same certification screen, with status "2" for 25
                    // and "1" for 26.
                    intent.putExtra("status", "2");
                    mContext.startActivity(intent);
                }
                else if ("26".equals(type)) {
                    intent = new Intent(mContext, CertificationSuccessActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("status", "1");
                    mContext.startActivity(intent);
                }
                else if ("101".equals(type)) {
                    getMainActivity();
                }
                else if ("102".equals(type)) {
                    getMainActivity();
                }
                else if ("103".equals(type)) {
                    getMainActivity();
                }
            }
        }
    }


    /**
     * Checks each song before playback. A null song is rejected through onInterrupt. Otherwise the
     * song goes on through onNext only when the "HAS_PERMISSION" flag read through D is true.
     */
    class PermissionInterceptor extends StarrySkyInterceptor {

        private Context mContext;

        public PermissionInterceptor(Context context) {
            this.mContext = context;
        }

        @Override
        public String getTag() {
            return null;
        }

        @Override
        public void process(SongInfo songInfo, InterceptCallback callback) {
            // The base class process runs before the checks in this override.
            super.process(songInfo, callback);
            if (songInfo == null) {
                callback.onInterrupt("没有权限，播放失败");
                return;
            }

            if (!D.getInstance(mContext).getBoolean("HAS_PERMISSION", false)) {
                // 没有权限，不继续播放
            } else {
                // 有权限
                callback.onNext(songInfo);
            }
        }
    }

    /**
     * Reads the framework's internal ActivityThread through reflection. currentActivityThread
     * gives the live instance, its mActivities map holds one record per activity, and the
     * "activity" field of each record is collected. Any exception stops the scan, and the
     * activities gathered so far are returned, an empty list if it fails at the start.
     */
    public List<Activity> getAllActivitys() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getDeclaredMethod("currentActivityThread");
            method.setAccessible(true);
            Object activityThread = method.invoke(null);
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map<Object, Object> mActivities = (Map<Object, Object>) mActivitiesField.get(activityThread);
            for (Map.Entry<Object, Object> entry : mActivities.entrySet()) {
                Object activityRecord = entry.getValue();
                Field activityField = activityRecord.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                list.add((Activity) activityField.get(activityRecord));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches on the full class name rather than with instanceof and returns the first match. It
     * returns null when MainActivity is not among the activities or when getAllActivitys returned
     * an empty list.
     */
    public BaseActivity getMainActivity() {

        List<Activity> list = getAllActivitys();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getComponentName().getClassName().equals("com.pelvevik.yizhixue.activity.MainActivity")) {
                return (MainActivity) list.get(i);
            }
        }
        return null;
    }

    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until onCreate has run; after that it posts to the main thread's looper.
     */
    public static Handler getMainHandler() {
        return mMainHandler;
    }

    /**
     * 0 until onCreate has run; after that it holds the thread id taken from Process.myTid on the
     * main thread.
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }


    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
