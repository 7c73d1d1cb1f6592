/*
 * Shows a single image under the title 名师团. GlideLoader loads it into iv_mingshi, and initData
 * does nothing.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.os.Bundle;
import android.widget.ImageView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.util.GlideLoader;

/** The zone's famous-teacher picture (extra "mingshiImg"), opened from the zone page's teacher strip. */
public class AssembleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("名师团", true, null);
        ImageView image = findViewById(R.id.iv_mingshi);
        // The extra is treated as a relative path and prefixed with a fixed host, so a full url
        // passed in would get the prefix added again.
        GlideLoader.setImage(this, "https://pic.app.example/" + getIntent().getStringExtra("mingshiImg"), image);
    }

    @Override
    protected void initData() {
    }
}
