/*
 * Shows one medical case fetched by the "id" extra and offers to edit or delete it. initView reads
 * the id and initData sends the case request. The answer tagged 1407 is parsed into a
 * ConsiliaBean, which fills the text fields and two three-column image grids. The add icon opens a
 * popup whose two rows come back through this same onClick. Edit forwards the stored case fields
 * to AddConsiliaActivity, and delete sends a request with the same id. An answer tagged 1409
 * closes the screen.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.ConsiliaImageAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ConsiliaBean;
import com.pelvevik.yizhixue.bean.LetterBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class ConsiliaDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are filled by the 1407 answer and read again when the edit row is tapped. They
     * stay null until that answer arrives.
     */
    private String id, image, imageString, name, age, sex, phone, content, classId, className;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_class)
    TextView tv_class;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.re_image)
    MyRecyclerView re_image;
    @BindView(R.id.re_images)
    MyRecyclerView re_images;
    private RxPermissions rxPermissions;
    private View dialog;
    private PopupDialogB popupDialog;
    /**
     * beanList feeds the patient-image grid re_image and beanList1 feeds the prescription-image
     * grid re_images. Both are only appended to.
     */
    private List<LetterBean> beanList = new ArrayList<>();
    private List<LetterBean> beanList1 = new ArrayList<>();
    /**
     * Arrays.asList returns fixed-size views of the split arrays, so these lists cannot be added
     * to or removed from.
     */
    private List<String> list = new ArrayList<>();
    private List<String> list1 = new ArrayList<>();
    private ConsiliaBean consiliaBean;
    private ConsiliaImageAdapter imageAdapter;
    private ConsiliaImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consilia_detail);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // The starting intent must carry extras with an "id" string. Every request on this screen
        // uses that id.
        id = getIntent().getExtras().getString("id");
        initListener();
        rxPermissions = new RxPermissions(this);
    }

    private void initListener() {
        iv_add.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        QRequest.setCaseInfo(Utils.getUToken(mContext), id, callback);
    }

    /**
     * The sex code "0" shows 男 (male), and any other value, null included, shows 女 (female). The
     * age gets 岁 (years) appended, so "35" shows as "35岁".
     */
    private void getDetail(ConsiliaBean bean) {
        name = bean.getPatientName();
        age = bean.getPatientAge();
        sex = bean.getPatientSex();
        phone = bean.getPatientPhone();
        content = bean.getPatientDes();
        // The department's id and name are kept so the editor can start with the same class
        // chosen.
        classId = bean.getCaseDepartmentEntity().getId();
        className = bean.getCaseDepartmentEntity().getName();
        tv_class.setText(className);
        tv_name.setText(bean.getPatientName());
        tv_age.setText(bean.getPatientAge() + "岁");
        tv_phone.setText(bean.getPatientPhone());
        if ("0".equals(bean.getPatientSex())) {
            tv_sex.setText("男");
        } else {
            tv_sex.setText("女");
        }
        tv_time.setText("修改时间：" + bean.getUpdateTime());
        tv_content.setText(bean.getPatientDes());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                // The portrait dialog layout is reused here: its scan and album rows are
                // relabelled "编辑" (edit) and "删除医案" (delete case) and routed to this onClick as
                // R.id.tv_scan and R.id.tv_album.
                dialog = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                TextView scan = dialog.findViewById(R.id.tv_scan);
                TextView album = dialog.findViewById(R.id.tv_album);
                scan.setText("编辑");
                album.setText("删除医案");
                scan.setOnClickListener(this);
                album.setOnClickListener(this);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This reads popupDialog when the button is tapped, so it dismisses the
                        // dialog created just below, not an earlier one.
                        popupDialog.dismiss();
                    }
                });
                // Any earlier popup is dismissed before a new one is made, so repeated taps on the
                // add icon leave only one dialog open.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(ConsiliaDetailActivity.this, dialog);
                popupDialog.show();
                break;
            case R.id.tv_scan:// 编辑
                // The editor receives the raw comma-joined image strings, "images" for
                // prescriptions and "patientImages" for the patient, not the split lists. "type"
                // "1" is passed with the other case fields.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("name", name);
                bundle.putString("patientAge", age);
                bundle.putString("patientSex", sex);
                bundle.putString("content", content);
                bundle.putString("patientPhone", phone);
                bundle.putString("images", imageString);
                bundle.putString("patientImages", image);
                bundle.putString("clazzId", classId);
                bundle.putString("typeName", className);
                bundle.putString("type", "1");
                startActivity(AddConsiliaActivity.class, bundle);// 编辑
                popupDialog.dismiss();
                break;
            case R.id.tv_album:
                // The delete request reuses the shared callback. This popup is not dismissed here.
                QRequest.setDeleteCase(Utils.getUToken(mContext), id, callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        // The loading dialog shown in initView is hidden on any successful tag, including ones the
        // switch ignores.
        dismissLoadingDialg();
        switch (tag) {
            case 1407:
                consiliaBean = getGson().fromJson(result, ConsiliaBean.class);
                // The unsplit image strings are kept for the edit bundle before they are split for
                // display.
                image = consiliaBean.getPatientImages();
                imageString = consiliaBean.getPrescriptionImages();
                getDetail(consiliaBean);
                // The empty check matters because "".split(",") yields one empty string, which
                // would add a blank grid item. For "a.jpg,b.jpg", two LetterBeans are added.
                if (!"".equals(consiliaBean.getPatientImages())) {
                    list = Arrays.asList(consiliaBean.getPatientImages().split(","));
                    for (String s : list) {
                        LetterBean bean = new LetterBean(s);
                        beanList.add(bean);
                    }
                }
                if (!"".equals(consiliaBean.getPrescriptionImages())) {
                    list1 = Arrays.asList(consiliaBean.getPrescriptionImages().split(","));
                    for (String s : list1) {
                        LetterBean bean = new LetterBean(s);
                        beanList1.add(bean);
                    }
                }
                // Both grids use the same item layout and a span of three, so five images fill one
                // full row and a second row of two.
                imageAdapter = new ConsiliaImageAdapter(R.layout.item_consilia_image, beanList);
                imageAdapter.openLoadAnimation();
                re_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                re_image.setAdapter(imageAdapter);
                adapter = new ConsiliaImageAdapter(R.layout.item_consilia_image, beanList1);
                adapter.openLoadAnimation();
                re_images.setLayoutManager(new GridLayoutManager(mContext, 3));
                re_images.setAdapter(adapter);
                break;
            case 1409:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, int tag) throws JSONException {
        // Failures and network errors only report and hide the loading dialog. The screen stays
        // open with whatever it already shows.
        showError(msg);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons and a black navigation bar are applied on top of the base
        // activity's setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
