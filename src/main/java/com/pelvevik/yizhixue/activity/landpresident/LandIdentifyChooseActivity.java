/*
 * Shows one row per role flag from the intent and opens the matching role page when a row is
 * tapped. show() sets each row's visibility from its flag and makes this activity the row's click
 * listener.
 */
package com.pelvevik.yizhixue.activity.landpresident;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.PartnerActivity;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Role choice for a user who is both customer manager and land president (MineFragment tv_manage
 * with "type" = manager flag, "type1" = land-president flag; a role is held when its flag is
 * neither empty nor "0").
 */
public class LandIdentifyChooseActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_identify_choose);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("选择身份", true, null);
        show(R.id.tv_partner, getIntent().getStringExtra("type"));
        show(R.id.tv_land, getIntent().getStringExtra("type1"));
    }

    private void show(int id, String flag) {
        View row = findViewById(id);
        // Example: a flag of null, "" or "0" hides the row, while "1" or any other text shows it.
        row.setVisibility(TextUtils.isEmpty(flag) || "0".equals(flag) ? View.GONE : View.VISIBLE);
        // The listener is set even on hidden rows. A GONE view receives no taps, so it does
        // nothing there.
        row.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // Any click other than tv_partner opens LandPresidentMainActivity, so a new clickable row
        // would need its own branch here.
        startActivity(v.getId() == R.id.tv_partner ? PartnerActivity.class : LandPresidentMainActivity.class);
    }
}
