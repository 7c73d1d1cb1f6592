/*
 * Shows a server record for the id passed in the launching intent, lets the user switch between
 * the entries returned for it, toggles a collection flag and opens a share popup. initView reads
 * the id, and initData then sends a detail request and a collection-status request that share one
 * callback. onSuccess routes each response by request id. The detail list fills the label/value
 * rows through getDetail. The collection status sets the collen flag and its icon, and the share
 * data builds the popup whose buttons come back into onClick. The fields id, name, collen,
 * shareBean and popupDialog carry state between these callbacks.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.StringAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.MedicineDetailBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StatusBarHelper;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the click listener for its own views and for the buttons in the share
 * popup. Most rows are a label TextView plus a matching "_n" TextView that holds the value, and
 * getDetail shows or hides each pair together.
 */
public class PrescriptionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_pinyin)
    TextView tv_pinyin;
    @BindView(R.id.tv_pinyin_n)
    TextView tv_pinyin_n;
    @BindView(R.id.tv_yingwen)
    TextView tv_yingwen;
    @BindView(R.id.tv_yingwen_n)
    TextView tv_yingwen_n;
    @BindView(R.id.tv_bieming)
    TextView tv_bieming;
    @BindView(R.id.tv_bieming_n)
    TextView tv_bieming_n;
    @BindView(R.id.tv_laiyuan)
    TextView tv_laiyuan;
    @BindView(R.id.tv_laiyuan_n)
    TextView tv_laiyuan_n;
    @BindView(R.id.tv_xingzhuang)
    TextView tv_xingzhuang;
    @BindView(R.id.tv_xingzhuang_n)
    TextView tv_xingzhuang_n;
    @BindView(R.id.tv_hanliang)
    TextView tv_hanliang;
    @BindView(R.id.tv_hanliang_n)
    TextView tv_hanliang_n;
    @BindView(R.id.tv_xingwei)
    TextView tv_xingwei;
    @BindView(R.id.tv_xingwei_n)
    TextView tv_xingwei_n;
    @BindView(R.id.tv_guijing)
    TextView tv_guijing;
    @BindView(R.id.tv_guijing_n)
    TextView tv_guijing_n;
    @BindView(R.id.tv_gongneng)
    TextView tv_gongneng;
    @BindView(R.id.tv_gongneng_n)
    TextView tv_gongneng_n;
    @BindView(R.id.tv_yongfa)
    TextView tv_yongfa;
    @BindView(R.id.tv_yongfa_n)
    TextView tv_yongfa_n;
    @BindView(R.id.tv_zhucang)
    TextView tv_zhucang;
    @BindView(R.id.tv_zhucang_n)
    TextView tv_zhucang_n;
    @BindView(R.id.tv_chuchu)
    TextView tv_chuchu;
    @BindView(R.id.tv_chuchu_n)
    TextView tv_chuchu_n;
    @BindView(R.id.tv_yuanxing)
    TextView tv_yuanxing;
    @BindView(R.id.tv_yuanxing_n)
    TextView tv_yuanxing_n;
    @BindView(R.id.tv_yaoli)
    TextView tv_yaoli;
    @BindView(R.id.tv_yaoli_n)
    TextView tv_yaoli_n;
    @BindView(R.id.tv_paozhi)
    TextView tv_paozhi;
    @BindView(R.id.tv_paozhi_n)
    TextView tv_paozhi_n;
    @BindView(R.id.tv_shengtai)
    TextView tv_shengtai;
    @BindView(R.id.tv_shengtai_n)
    TextView tv_shengtai_n;
    @BindView(R.id.tv_zaipei)
    TextView tv_zaipei;
    @BindView(R.id.tv_zaipei_n)
    TextView tv_zaipei_n;
    @BindView(R.id.tv_huaxue)
    TextView tv_huaxue;
    @BindView(R.id.tv_huaxue_n)
    TextView tv_huaxue_n;
    @BindView(R.id.tv_guige)
    TextView tv_guige;
    @BindView(R.id.tv_guige_n)
    TextView tv_guige_n;
    @BindView(R.id.tv_chufang)
    TextView tv_chufang;
    @BindView(R.id.tv_chufang_n)
    TextView tv_chufang_n;
    @BindView(R.id.tv_zhifa)
    TextView tv_zhifa;
    @BindView(R.id.tv_zhifa_n)
    TextView tv_zhifa_n;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_beizhu_n)
    TextView tv_beizhu_n;
    @BindView(R.id.tv_zhuyi)
    TextView tv_zhuyi;
    @BindView(R.id.tv_zhuyi_n)
    TextView tv_zhuyi_n;
    /**
     * Horizontal list with one item per entry in the detail response. Tapping an item redraws
     * every row from that entry.
     */
    @BindView(R.id.re_zhailu)
    MyRecyclerView re_zhailu;
    @BindView(R.id.tv_zhailu)
    TextView tv_zhailu;
    @BindView(R.id.tv_duhai)
    TextView tv_duhai;
    @BindView(R.id.tv_duhai_n)
    TextView tv_duhai_n;
    @BindView(R.id.tv_fufang)
    TextView tv_fufang;
    @BindView(R.id.tv_fufang_n)
    TextView tv_fufang_n;
    @BindView(R.id.tv_gejia)
    TextView tv_gejia;
    @BindView(R.id.tv_gejia_n)
    TextView tv_gejia_n;
    @BindView(R.id.tv_zhiji)
    TextView tv_zhiji;
    @BindView(R.id.tv_zhiji_n)
    TextView tv_zhiji_n;
    @BindView(R.id.tv_linchuang)
    TextView tv_linchuang;
    @BindView(R.id.tv_linchaung_n)
    TextView tv_linchaung_n;
    @BindView(R.id.tv_jianbei)
    TextView tv_jianbei;
    @BindView(R.id.tv_jianbei_n)
    TextView tv_jianbei_n;
    @BindView(R.id.tv_jianbie)
    TextView tv_jianbie;
    @BindView(R.id.tv_jianbie_n)
    TextView tv_jianbie_n;
    /**
     * Read from the intent extras in initView and sent with every request this screen makes, so
     * initData and onClick depend on initView having run first.
     */
    private String id;
    private StringAdapter stringAdapter;
    /**
     * These views live in the inflated share layout, not in the activity layout, so they are
     * looked up by hand in onSuccess rather than bound by annotation.
     */
    private TextView share_wechat, share_wechatmoments;
    private View dialog;
    /**
     * Stays null until a share response arrives. It is passed unchanged to downloadimage when a
     * share button is pressed.
     */
    private ShareBean shareBean;
    /**
     * At most one popup is kept. Each share response dismisses and drops the previous one before
     * creating a new one.
     */
    private PopupDialogB popupDialog;
    /**
     * detailBeans is the whole parsed response and backs the list adapter. detailBean is the entry
     * currently drawn on screen.
     */
    private List<MedicineDetailBean> detailBeans;
    private MedicineDetailBean detailBean;
    /**
     * collenc is the raw status string from the server. name is set by getDetail and sent with the
     * collection request, so it stays null until the first detail response has been drawn.
     */
    private String collenc, name;
    /**
     * Local collection flag holding only 0 or 1, kept in step with the icon: 0 goes with
     * shoucang_dianji and 1 goes with shoucang. onClick and the status response in onSuccess both
     * write it.
     */
    private int collen = 0;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    /**
     * Only sets the layout here. Reading the intent, the status bar setup, the listeners and the
     * requests all happen in the overridden initView and initData hooks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_detail);
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until a response comes back. onSuccess, onFailure and
        // onNetError each dismiss it, so whichever callback arrives first removes it.
        showLoadingDialog("");
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw. Callers must therefore start this screen with an "id" string in the extras.
        Bundle bd = getIntent().getExtras();
        id = bd.getString("id");
        // setStatusBarColor exists only from Lollipop on, so older devices skip this block. On
        // those devices initImmersionBar still applies the white bar with the dark font.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        // Only the back, collection and share icons are wired here. The popup buttons get the same
        // listener later, when the popup is built in onSuccess.
        initListener();

    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }


    /**
     * Both requests pass the same callback, and their responses can arrive in either order.
     * onSuccess tells them apart by request id, not by arrival order.
     */
    @Override
    protected void initData() {
        QRequest.setToolView(Utils.getUToken(mContext), id, "5", callback);
        QRequest.setCollectInfo(Utils.getUToken(mContext), id, callback);
    }

    /**
     * Redraws every row from one entry and is called both for the first entry and for each list
     * tap. The comparison is "".equals(value), so only an exactly empty string hides a row. A null
     * value is not equal to "", so its row stays visible and setText receives null.
     */
    private void getDetail(MedicineDetailBean medicineDetailBean) {
        // Updated on every redraw so that a later collection request carries the name of the entry
        // now on screen, not the first one.
        name = medicineDetailBean.getMingcheng();
        tv_name.setText(medicineDetailBean.getMingcheng());
        // An empty path hides the image. Otherwise the relative path is appended to a fixed host
        // prefix and loaded through GlideLoader into iv_cover.
        if ("".equals(medicineDetailBean.getTupian())) {
            iv_cover.setVisibility(View.GONE);
        } else {
            iv_cover.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, "https://pic.media.example/" + medicineDetailBean.getTupian(), iv_cover);
        }
        // Each branch sets visibility both ways because the same views are reused when the user
        // switches entries. Without the VISIBLE calls, a row hidden for one entry would stay
        // hidden for the next entry even when that entry has a value.
        if ("".equals(medicineDetailBean.getPinyin())) {
            tv_pinyin.setVisibility(View.GONE);
            tv_pinyin_n.setVisibility(View.GONE);
        } else {
            tv_pinyin.setVisibility(View.VISIBLE);
            tv_pinyin_n.setVisibility(View.VISIBLE);
            tv_pinyin_n.setText(medicineDetailBean.getPinyin());
        }
        if ("".equals(medicineDetailBean.getYingwenming())) {
            tv_yingwen.setVisibility(View.GONE);
            tv_yingwen_n.setVisibility(View.GONE);
        } else {
            tv_yingwen.setVisibility(View.VISIBLE);
            tv_yingwen_n.setVisibility(View.VISIBLE);
            tv_yingwen_n.setText(medicineDetailBean.getYingwenming());
        }
        if ("".equals(medicineDetailBean.getBieming())) {
            tv_bieming.setVisibility(View.GONE);
            tv_bieming_n.setVisibility(View.GONE);
        } else {
            tv_bieming.setVisibility(View.VISIBLE);
            tv_bieming_n.setVisibility(View.VISIBLE);
            tv_bieming_n.setText(medicineDetailBean.getBieming());
        }
        if ("".equals(medicineDetailBean.getLaiyuan())) {
            tv_laiyuan.setVisibility(View.GONE);
            tv_laiyuan_n.setVisibility(View.GONE);
        } else {
            tv_laiyuan.setVisibility(View.VISIBLE);
            tv_laiyuan_n.setVisibility(View.VISIBLE);
            tv_laiyuan_n.setText(medicineDetailBean.getLaiyuan());
        }
        if ("".equals(medicineDetailBean.getXingzhuang())) {
            tv_xingzhuang.setVisibility(View.GONE);
            tv_xingzhuang_n.setVisibility(View.GONE);
        } else {
            tv_xingzhuang.setVisibility(View.VISIBLE);
            tv_xingzhuang_n.setVisibility(View.VISIBLE);
            tv_xingzhuang_n.setText(medicineDetailBean.getXingzhuang());
        }
        if ("".equals(medicineDetailBean.getHanliangcd())) {
            tv_hanliang.setVisibility(View.GONE);
            tv_hanliang_n.setVisibility(View.GONE);
        } else {
            tv_hanliang.setVisibility(View.VISIBLE);
            tv_hanliang_n.setVisibility(View.VISIBLE);
            tv_hanliang_n.setText(medicineDetailBean.getHanliangcd());
        }
        if ("".equals(medicineDetailBean.getXingwei())) {
            tv_xingwei.setVisibility(View.GONE);
            tv_xingwei_n.setVisibility(View.GONE);
        } else {
            tv_xingwei.setVisibility(View.VISIBLE);
            tv_xingwei_n.setVisibility(View.VISIBLE);
            tv_xingwei_n.setText(medicineDetailBean.getXingwei());
        }
        if ("".equals(medicineDetailBean.getGuijing())) {
            tv_guijing.setVisibility(View.GONE);
            tv_guijing_n.setVisibility(View.GONE);
        } else {
            tv_guijing.setVisibility(View.VISIBLE);
            tv_guijing_n.setVisibility(View.VISIBLE);
            tv_guijing_n.setText(medicineDetailBean.getGuijing());
        }
        if ("".equals(medicineDetailBean.getGongnengzz())) {
            tv_gongneng.setVisibility(View.GONE);
            tv_gongneng_n.setVisibility(View.GONE);
        } else {
            tv_gongneng.setVisibility(View.VISIBLE);
            tv_gongneng_n.setVisibility(View.VISIBLE);
            tv_gongneng_n.setText(medicineDetailBean.getGongnengzz());
        }
        if ("".equals(medicineDetailBean.getYongfayl())) {
            tv_yongfa.setVisibility(View.GONE);
            tv_yongfa_n.setVisibility(View.GONE);
        } else {
            tv_yongfa.setVisibility(View.VISIBLE);
            tv_yongfa_n.setVisibility(View.VISIBLE);
            tv_yongfa_n.setText(medicineDetailBean.getYongfayl());
        }
        if ("".equals(medicineDetailBean.getZhucang())) {
            tv_zhucang.setVisibility(View.GONE);
            tv_zhucang_n.setVisibility(View.GONE);
        } else {
            tv_zhucang.setVisibility(View.VISIBLE);
            tv_zhucang_n.setVisibility(View.VISIBLE);
            tv_zhucang_n.setText(medicineDetailBean.getZhucang());
        }
        if ("".equals(medicineDetailBean.getChuchu())) {
            tv_chuchu.setVisibility(View.GONE);
            tv_chuchu_n.setVisibility(View.GONE);
        } else {
            tv_chuchu.setVisibility(View.VISIBLE);
            tv_chuchu_n.setVisibility(View.VISIBLE);
            tv_chuchu_n.setText(medicineDetailBean.getChuchu());
        }
        if ("".equals(medicineDetailBean.getYuanxingtai())) {
            tv_yuanxing.setVisibility(View.GONE);
            tv_yuanxing_n.setVisibility(View.GONE);
        } else {
            tv_yuanxing.setVisibility(View.VISIBLE);
            tv_yuanxing_n.setVisibility(View.VISIBLE);
            tv_yuanxing_n.setText(medicineDetailBean.getYuanxingtai());
        }
        if ("".equals(medicineDetailBean.getYaolizy())) {
            tv_yaoli.setVisibility(View.GONE);
            tv_yaoli_n.setVisibility(View.GONE);
        } else {
            tv_yaoli.setVisibility(View.VISIBLE);
            tv_yaoli_n.setVisibility(View.VISIBLE);
            tv_yaoli_n.setText(medicineDetailBean.getYaolizy());
        }
        if ("".equals(medicineDetailBean.getPaozhi())) {
            tv_paozhi.setVisibility(View.GONE);
            tv_paozhi_n.setVisibility(View.GONE);
        } else {
            tv_paozhi.setVisibility(View.VISIBLE);
            tv_paozhi_n.setVisibility(View.VISIBLE);
            tv_paozhi_n.setText(medicineDetailBean.getPaozhi());
        }
        if ("".equals(medicineDetailBean.getShengjingfb())) {
            tv_shengtai.setVisibility(View.GONE);
            tv_shengtai_n.setVisibility(View.GONE);
        } else {
            tv_shengtai.setVisibility(View.VISIBLE);
            tv_shengtai_n.setVisibility(View.VISIBLE);
            tv_shengtai_n.setText(medicineDetailBean.getShengjingfb());
        }
        if ("".equals(medicineDetailBean.getZaipei())) {
            tv_zaipei.setVisibility(View.GONE);
            tv_zaipei_n.setVisibility(View.GONE);
        } else {
            tv_zaipei.setVisibility(View.VISIBLE);
            tv_zaipei_n.setVisibility(View.VISIBLE);
            tv_zaipei_n.setText(medicineDetailBean.getZaipei());
        }
        if ("".equals(medicineDetailBean.getHuaxuecf())) {
            tv_huaxue.setVisibility(View.GONE);
            tv_huaxue_n.setVisibility(View.GONE);
        } else {
            tv_huaxue.setVisibility(View.VISIBLE);
            tv_huaxue_n.setVisibility(View.VISIBLE);
            tv_huaxue_n.setText(medicineDetailBean.getHuaxuecf());
        }
        if ("".equals(medicineDetailBean.getGuige())) {
            tv_guige.setVisibility(View.GONE);
            tv_guige_n.setVisibility(View.GONE);
        } else {
            tv_guige.setVisibility(View.VISIBLE);
            tv_guige_n.setVisibility(View.VISIBLE);
            tv_guige_n.setText(medicineDetailBean.getGuige());
        }
        if ("".equals(medicineDetailBean.getChufang())) {
            tv_chufang.setVisibility(View.GONE);
            tv_chufang_n.setVisibility(View.GONE);
        } else {
            tv_chufang.setVisibility(View.VISIBLE);
            tv_chufang_n.setVisibility(View.VISIBLE);
            tv_chufang_n.setText(medicineDetailBean.getChufang());
        }
        if ("".equals(medicineDetailBean.getZhifa())) {
            tv_zhifa.setVisibility(View.GONE);
            tv_zhifa_n.setVisibility(View.GONE);
        } else {
            tv_zhifa.setVisibility(View.VISIBLE);
            tv_zhifa_n.setVisibility(View.VISIBLE);
            tv_zhifa_n.setText(medicineDetailBean.getZhifa());
        }
        if ("".equals(medicineDetailBean.getBeizhu())) {
            tv_beizhu.setVisibility(View.GONE);
            tv_beizhu_n.setVisibility(View.GONE);
        } else {
            tv_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu_n.setVisibility(View.VISIBLE);
            tv_beizhu_n.setText(medicineDetailBean.getBeizhu());
        }
        if ("".equals(medicineDetailBean.getZhuyi())) {
            tv_zhuyi.setVisibility(View.GONE);
            tv_zhuyi_n.setVisibility(View.GONE);
        } else {
            tv_zhuyi.setVisibility(View.VISIBLE);
            tv_zhuyi_n.setVisibility(View.VISIBLE);
            tv_zhuyi_n.setText(medicineDetailBean.getZhuyi());
        }
        if ("".equals(medicineDetailBean.getDuxing())) {
            tv_duhai.setVisibility(View.GONE);
            tv_duhai_n.setVisibility(View.GONE);
        } else {
            tv_duhai.setVisibility(View.VISIBLE);
            tv_duhai_n.setVisibility(View.VISIBLE);
            tv_duhai_n.setText(medicineDetailBean.getDuxing());
        }
        if ("".equals(medicineDetailBean.getFufang())) {
            tv_fufang.setVisibility(View.GONE);
            tv_fufang_n.setVisibility(View.GONE);
        } else {
            tv_fufang.setVisibility(View.VISIBLE);
            tv_fufang_n.setVisibility(View.VISIBLE);
            tv_fufang_n.setText(medicineDetailBean.getFufang());
        }
        if ("".equals(medicineDetailBean.getGejials())) {
            tv_gejia.setVisibility(View.GONE);
            tv_gejia_n.setVisibility(View.GONE);
        } else {
            tv_gejia.setVisibility(View.VISIBLE);
            tv_gejia_n.setVisibility(View.VISIBLE);
            tv_gejia_n.setText(medicineDetailBean.getGejials());
        }
        if ("".equals(medicineDetailBean.getZhiji())) {
            tv_zhiji.setVisibility(View.GONE);
            tv_zhiji_n.setVisibility(View.GONE);
        } else {
            tv_zhiji.setVisibility(View.VISIBLE);
            tv_zhiji_n.setVisibility(View.VISIBLE);
            tv_zhiji_n.setText(medicineDetailBean.getZhiji());
        }
        if ("".equals(medicineDetailBean.getLinchuangyy())) {
            tv_linchuang.setVisibility(View.GONE);
            tv_linchaung_n.setVisibility(View.GONE);
        } else {
            tv_linchuang.setVisibility(View.VISIBLE);
            tv_linchaung_n.setVisibility(View.VISIBLE);
            tv_linchaung_n.setText(medicineDetailBean.getLinchuangyy());
        }
        // The value from getJianbie is written to the tv_jianbei pair, and this method never
        // touches the tv_jianbie pair.
        if ("".equals(medicineDetailBean.getJianbie())) {
            tv_jianbei.setVisibility(View.GONE);
            tv_jianbei_n.setVisibility(View.GONE);
        } else {
            tv_jianbei.setVisibility(View.VISIBLE);
            tv_jianbei_n.setVisibility(View.VISIBLE);
            tv_jianbei_n.setText(medicineDetailBean.getJianbie());
        }
    }


    /**
     * One handler serves the activity icons and the two share buttons in the popup, dispatched by
     * view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // These buttons exist only inside the popup built in onSuccess, so popupDialog and
            // shareBean are already set when they are clicked. The share is started first and the
            // popup is closed afterwards.
            case R.id.share_wechatmoments://朋友圈
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechat://微信  微信好友
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            // The icon, toast and collen flip happen locally before any reply arrives. For
            // example, collen 0 becomes 1 with the shoucang icon. The request sends only the
            // token, id, name and fixed codes, not the new value of collen.
            case R.id.iv_collection:
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");

                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");

                }
                QRequest.collection(Utils.getUToken(mContext), id, "2", name, "3", callback);
                break;
            // Tapping only sends the request. The popup appears later, when the share response
            // reaches onSuccess.
            case R.id.iv_share:
                QRequest.share(Utils.getUToken(mContext), "4", id, callback);
                break;
        }
    }


    /**
     * Dispatches on the request id passed by the callback, which hides the field id inside this
     * method. Every success dismisses the loading dialog, including responses that arrive after
     * the first one.
     */
    @Override
    public void onSuccess(String result, int id) throws JSONException {
        dismissLoadingDialg();
        switch (id) {
            case 1151:

                // Parses the body as a JSON array of entries. Getting index 0 on the next line
                // requires the array to hold at least one entry, and an empty array would throw.
                detailBeans = getGson().fromJson(result, new TypeToken<List<MedicineDetailBean>>() {
                }.getType());
                detailBean = detailBeans.get(0);
                getDetail(detailBean);
                // The adapter is built over the same list as detailBeans, so a tapped position
                // indexes straight into it. Each detail response replaces the adapter and the
                // layout manager.
                stringAdapter = new StringAdapter(R.layout.item_string, detailBeans);
                stringAdapter.openLoadAnimation();
                stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        detailBean = detailBeans.get(position);
                        getDetail(detailBean);
                    }
                });
                // A horizontal layout manager makes the entries scroll sideways, one item each.
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                re_zhailu.setLayoutManager(linearLayoutManager);
                re_zhailu.setAdapter(stringAdapter);
                break;

            case 1166:
                // A fresh share layout is inflated for every share response, and its two buttons
                // are routed back to onClick with this activity as the listener.
                shareBean = getGson().fromJson(result, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // The cancel handler reads the popupDialog field when it is clicked, so it closes
                // whichever popup is current.
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });

                // Dismisses and drops any earlier popup before the new one is created, so repeated
                // share taps never leave two popups stacked.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(PrescriptionDetailActivity.this, dialog);
                popupDialog.show();
                break;
            case 1213:
                // getString throws JSONException when the key is missing, and this method's throws
                // clause passes that on. Only the exact string "0" maps to collen 0 with the
                // shoucang_dianji icon, and any other value maps to 1 with shoucang.
                JSONObject jsonObject = new JSONObject(result);
                collenc = jsonObject.getString("collenc");
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
        }
    }

    /**
     * Shows the server message and removes the loading dialog. Local state such as collen and the
     * icon is left as it was.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        dismissLoadingDialg();
    }

    /**
     * On a network error the generic error is shown and the loading dialog is removed, whichever
     * request failed.
     */
    @Override
    public void onNetError(int id) {
        showNetError();
        dismissLoadingDialg();
    }

    /**
     * fitsSystemWindows keeps the content below the status bar. The white status bar with the dark
     * font matches the Lollipop block in initView, and the navigation bar is set to black.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
