/*
 * Copies only the incoming intent's data URI into a new explicit MainActivity intent, so extras
 * and flags of the incoming intent are not passed on.
 */
package com.pelvevik.yizhixue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * LinkedME's handle activity (YiApplication.init: setHandleActivity). Hands the opened link on to
 * MainActivity, which reads its "clazzId" and "goodsId" query parameters, and closes.
 */
public class MiddleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
