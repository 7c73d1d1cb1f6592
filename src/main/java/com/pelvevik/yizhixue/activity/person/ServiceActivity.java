/*
 * Customer service screen with two actions, both set up in initView. One button saves a bundled
 * image to shared external storage and registers it with the media store. A phone row opens a
 * confirmation dialog, and its confirm button requests the CALL_PHONE permission. When the
 * permission is granted a call intent starts; otherwise a second dialog offers the app's settings
 * page.
 */
package com.pelvevik.yizhixue.activity.person;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.T;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;

public class ServiceActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.btn_share)
    Button btn_share;
    /**
     * Holds the confirmation dialog so the permission callback can dismiss it.
     */
    private Dialog dialog;
    /**
     * Created in initView from this activity; it must exist before the first permission request.
     */
    private RxPermissions rxPermissions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("客服中心", true, null).setBackgroundColor(R.color.color_white);
        rxPermissions = new RxPermissions(this);
        // Decoded once during view setup and reused for every save.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.code);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImageToGallery(mContext, bmp);
            }
        });
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's confirm button runs the permission request. Both this dialog and
                // the permission dialog are shown through DialogUtils.
                dialog = DialogUtils.showRemind(mContext, "13800000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //获取拨打电话权限
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // requestEachCombined emits one Permission that summarizes the
                                // listed permissions. Its granted flag is true only when all of
                                // them are granted, which here means just CALL_PHONE.
                                if (permission.granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + "13800000000");
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(dialog);
                                } else {
                                    // On denial the user gets a dialog whose button opens this
                                    // app's details in system settings.
                                    Dialog permissionDialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //启动权限管理设置页面
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext, permissionDialog);
                                }
                            }
                        });
                        // Dismisses the confirmation dialog right after subscribing, without
                        // waiting for the permission result.
                        DialogUtils.dismiss(dialog);
                    }
                });
                DialogUtils.show(mContext, dialog);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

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

    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "医知学");
        // If the folder cannot be created, the FileOutputStream below throws
        // FileNotFoundException, which ends the save with the failure toast.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Files are named by the current time in milliseconds, so saves in different milliseconds
        // never overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Writes JPEG at quality 100. The stream is flushed and closed before the file is
            // handed to the media store.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            // Write errors are printed and reported to the user; the gallery insert and the
            // saved toast are skipped.
            e.printStackTrace();
            T.showShort(ServiceActivity.this, "保存失败！");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            T.showShort(ServiceActivity.this, "保存失败！");
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // Inserts the saved file into the system media store with fileName as its title. A
            // file that cannot be opened ends the save with the failure toast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            T.showShort(ServiceActivity.this, "保存失败！");
            return;
        }
        // 最后通知图库更新
        String path = Environment.getExternalStorageDirectory().getPath();//文件夹地址
        // The scan broadcast names the external storage root rather than the saved file. The
        // success toast is reached only when every earlier step returned without error.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        T.showShort(ServiceActivity.this, "已保存到相册！");
    }
}
