/*
 * One form serves both adding and editing a case record. initView decides the mode from the "type"
 * extra, sets the matching title and, when editing, fills each field from the extras. initData is
 * empty, so the form's contents come only from the intent.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Case record form. ConsiliaDetailActivity opens it with "type" "1" (edit) and the case's values;
 * ConsiliaActivity opens it empty (add).
 */
public class AddConsiliaActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_add_consilia);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // This check is null-safe: with no extras, or any type other than "1", the form opens in
        // add mode with empty fields.
        boolean edit = extras != null && "1".equals(extras.getString("type"));
        getCustomTitle().setCustomTitle(edit ? "编辑医案" : "添加医案", true, null);
        // The fields are filled only in edit mode. patientSex "0" shows 男, and any other value, a
        // missing one included, shows 女. A missing string passed to setText leaves that field
        // empty.
        if (edit) {
            ((TextView) findViewById(R.id.et_name)).setText(extras.getString("name"));
            ((TextView) findViewById(R.id.et_age)).setText(extras.getString("patientAge"));
            ((TextView) findViewById(R.id.tv_sex)).setText("0".equals(extras.getString("patientSex")) ? "男" : "女");
            ((TextView) findViewById(R.id.et_phone)).setText(extras.getString("patientPhone"));
            ((TextView) findViewById(R.id.tv_class)).setText(extras.getString("typeName"));
            ((TextView) findViewById(R.id.et_content)).setText(extras.getString("content"));
        }
    }

    @Override
    protected void initData() {
    }
}
