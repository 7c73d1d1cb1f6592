package com.pelvevik.yizhixue.activity.landpresident;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 土地董事 (MineFragment, LandIdentifyChooseActivity). Shows its title only.
 */
public class LandPresidentMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("土地董事", true, null);
    }

    @Override
    protected void initData() {
    }
}
