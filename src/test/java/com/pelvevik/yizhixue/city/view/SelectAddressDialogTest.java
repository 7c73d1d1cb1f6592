/*
 * Shows the three-wheel address picker over a two-province data set and checks its wheels at the
 * pixel level and its confirm result. It first checks that each wheel draws dark pixels, then
 * turns all three wheels to index 1 and confirms, which must give the names joined with spaces and
 * the district aid. Reopening keeps the confirmed positions. Moving the province back to 0 must
 * reset the city and district, so that confirming then gives the first entry of each level.
 */
package com.pelvevik.yizhixue.city.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.city.model.ProvinceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * NATIVE graphics mode makes draw() produce real pixels, which the darkness count depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectAddressDialogTest {
    /**
     * Index 1 at each level leads to 广东, then 深圳, then 南山区 (aid 440305); index 0 at each level
     * leads to 北京, 北京市, 东城区.
     */
    private static final String DATA = "[{\"pid\":\"11\",\"name\":\"北京\",\"cityList\":[{\"cid\":\"1101\",\"name\":\"北京市\",\"districtList\":[{\"aid\":\"110101\",\"name\":\"东城区\"}]}]},"
            + "{\"pid\":\"44\",\"name\":\"广东\",\"cityList\":[{\"cid\":\"4401\",\"name\":\"广州\",\"districtList\":[{\"aid\":\"440103\",\"name\":\"荔湾区\"}]},"
            + "{\"cid\":\"4403\",\"name\":\"深圳\",\"districtList\":[{\"aid\":\"440303\",\"name\":\"罗湖区\"},{\"aid\":\"440305\",\"name\":\"南山区\"}]}]}]";

    @Test
    public void wheelsCascadeAndConfirmReturnsProvinceCityDistrict() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<ProvinceModel> provinces = new Gson().fromJson(DATA, new TypeToken<List<ProvinceModel>>() {
        }.getType());
        final String[] result = new String[2];
        // The callback gets the joined names and the district id; the array lets the lambda hand
        // both back.
        SelectAddressDialog dialog = new SelectAddressDialog(a, (name, id) -> {
            result[0] = name;
            result[1] = id;
        }, SelectAddressDialog.STYLE_THREE, provinces);
        dialog.showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        // The wheels draw their names (dark text) and not only their divider lines.
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.id_province, R.id.id_city, R.id.id_district}) {
            View wheel = shown.findViewById(id);
            Bitmap drawn = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
            wheel.draw(new Canvas(drawn));
            int dark = 0;
            for (int x = 0; x < drawn.getWidth(); x++) {
                for (int y = 0; y < drawn.getHeight(); y++) {
                    // A pixel counts as dark when it is drawn at all (alpha above 0) and its red
                    // channel is under half.
                    if (Color.alpha(drawn.getPixel(x, y)) > 0 && Color.red(drawn.getPixel(x, y)) < 0x80) dark++;
                }
            }
            assertTrue(dark > 0);
        }
        ((WheelView) shown.findViewById(R.id.id_province)).setCurrentItem(1);
        ((WheelView) shown.findViewById(R.id.id_city)).setCurrentItem(1);
        ((WheelView) shown.findViewById(R.id.id_district)).setCurrentItem(1);
        // The wheels are set province first, then city, then district, because a province change
        // resets the levels below it.
        shown.findViewById(R.id.btn_confirm).performClick();
        assertEquals("广东 深圳 南山区", result[0]);
        assertEquals("440305", result[1]);
        assertFalse(shown.isShowing());

        // Reopening restores the confirmed wheels; a province change resets city and district.
        dialog.showDialog();
        // The city wheel still holds index 1 from the last confirm.
        assertEquals(1, ((WheelView) shown.findViewById(R.id.id_city)).getCurrentItem());
        ((WheelView) shown.findViewById(R.id.id_province)).setCurrentItem(0);
        shown.findViewById(R.id.btn_confirm).performClick();
        assertEquals("北京 北京市 东城区", result[0]);
        assertEquals("110101", result[1]);
    }
}
