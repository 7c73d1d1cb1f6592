/*
 * Requests the zone list once in initData, then builds one tappable TextView per zone in ll_zone.
 * A tap swaps fl_zone to that zone's ApricotFragment.
 */
package com.pelvevik.yizhixue.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.ZoneBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

/**
 * The "中医杏友" tab of MainActivity: the zones (zhuanquList, 1910) in a row on top, the zone page
 * (ApricotFragment) of the tapped one below.
 */
public class NewFriendsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_friends;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        QRequest.zhuanquList(Utils.getUToken(getActivity()), callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        if (requestCode == 1910) {
            // The data field is a bare JSON array, so a TypeToken carries the List<ZoneBean>
            // element type past erasure.
            List<ZoneBean> zones = getGson().fromJson(response, new TypeToken<List<ZoneBean>>() {
            }.getType());
            LinearLayout llZone = mRootView.findViewById(R.id.ll_zone);
            for (ZoneBean zone : zones) {
                TextView tv = new TextView(getActivity());
                tv.setText(zone.getName());
                // Padding is in pixels: 30 left and right, 20 top and bottom.
                tv.setPadding(30, 20, 30, 20);
                // replace is used rather than add, so fl_zone holds one zone page at a time. The
                // child manager is used because the page lives inside this fragment.
                tv.setOnClickListener(v -> getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_zone, ApricotFragment.newInstance(zone)).commit());
                llZone.addView(tv);
            }
        }
    }
}
