/*
 * Reads the region tree from an asset file, then walks the user down three chained list dialogs,
 * each choice opening the next level. The parsed array is kept in provinces, and each nested
 * lambda captures the province and city objects chosen above it. The callback fires only after a
 * district is chosen; an empty level, a finishing activity or the negative button ends the chain
 * with no callback.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelvevik.yizhixue.bean.CityAreaListBean;
import com.pelvevik.yizhixue.bean.CityJsonBean;
import com.pelvevik.yizhixue.bean.CityListBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Province -> city -> district picker over assets/city.json
 * ([{name, code, city:[{name, code, area:[{name, code}]}]}]); the choice goes to the CityCallback.
 */
public class CityControl2 {

    private final Activity activity;
    /**
     * Read each time a dialog is built, so a change applies only to dialogs shown afterwards.
     */
    private String leftText = "取消";
    private CityCallback mCityCallback;
    private JSONArray provinces;

    public CityControl2(Activity activity) {
        this.activity = activity;
    }

    /** Text of the dismiss button ("-1": the default). */
    public void setLeftText(String text) {
        if (text != null && !"-1".equals(text)) {
            leftText = text;
        }
    }

    public void setmCityCallback(CityCallback callback) {
        mCityCallback = callback;
    }

    /** Loads the regions and shows the province list. */
    public void initCity() {
        try (InputStream in = activity.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream; all bytes are collected before decoding, so
            // multibyte UTF-8 characters are never split across chunks.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            provinces = new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            L.w("CityControl2", "no city data: " + e);
            return;
        }
        pick(provinces, p -> {
            JSONObject province = provinces.optJSONObject(p);
            JSONArray cities = province.optJSONArray("city");
            pick(cities, c -> {
                JSONObject city = cities.optJSONObject(c);
                JSONArray areas = city.optJSONArray("area");
                pick(areas, a -> {
                    // Checked at selection time, so a callback set after initCity still receives
                    // the result.
                    if (mCityCallback == null) {
                        return;
                    }
                    CityJsonBean pb = new CityJsonBean();
                    pb.name = province.optString("name");
                    pb.code = province.optString("code");
                    CityListBean cb = new CityListBean();
                    cb.name = city.optString("name");
                    cb.code = city.optString("code");
                    CityAreaListBean ab = new CityAreaListBean();
                    JSONObject area = areas.optJSONObject(a);
                    ab.name = area.optString("name");
                    ab.code = area.optString("code");
                    mCityCallback.onOptionsSelect(pb, cb, ab);
                });
            });
        });
    }

    private interface Picked {
        void on(int index);
    }

    /**
     * Shows one dialog listing each item's name; the tapped index goes to picked, while the
     * negative button calls nothing and so ends the chain.
     */
    private void pick(JSONArray items, Picked picked) {
        if (items == null || items.length() == 0 || activity.isFinishing()) {
            return;
        }
        String[] names = new String[items.length()];
        for (int i = 0; i < names.length; i++) {
            // Names are filled by position, so the index setItems reports maps back to the same
            // JSON element.
            names[i] = items.optJSONObject(i).optString("name");
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (d, which) -> picked.on(which))
                .setNegativeButton(leftText, null)
                .show();
    }

    public interface CityCallback {
        void onOptionsSelect(CityJsonBean province, CityListBean city, CityAreaListBean area);
    }
}
