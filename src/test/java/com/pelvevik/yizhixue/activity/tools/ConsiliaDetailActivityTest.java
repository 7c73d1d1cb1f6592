/*
 * Follows a case record from the ConsiliaActivity list into ConsiliaDetailActivity. It checks the
 * fields shown from setCaseInfo, the two image lists split from comma-separated strings, the
 * extras the edit menu passes to AddConsiliaActivity, and deletion through setDeleteCase. The
 * detail screen is built from the exact intent the list started, so the id handoff is tested as it
 * happens in the app. text reads a TextView's text by id.
 */
package com.pelvevik.yizhixue.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsiliaDetailActivityTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listOpensRecordWithFieldsAndImagesEditCarriesValuesDeleteCloses() throws Exception {
        // The comma-separated strings give two patient images and one prescription image, which
        // the child counts check.
        TestServer s = new TestServer().ok("setCaseList", "[{\"id\":\"k7\",\"patientName\":\"张三\",\"updateTime\":\"2024-05-01\"}]")
                .ok("setCaseInfo", "{\"id\":\"k7\",\"patientName\":\"张三\",\"patientAge\":\"35\",\"patientSex\":\"0\",\"patientPhone\":\"13900000000\","
                        + "\"patientDes\":\"咳嗽三日\",\"updateTime\":\"2024-05-01\",\"patientImages\":\"p1.jpg,p2.jpg\",\"prescriptionImages\":\"r1.jpg\","
                        + "\"caseDepartmentEntity\":{\"id\":\"d2\",\"name\":\"内科\"}}")
                .ok("setDeleteCase", "{}");
        ConsiliaActivity list = Robolectric.buildActivity(ConsiliaActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.re_consilia);
        TestServer.await(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("k7", open.getStringExtra("id"));

        ConsiliaDetailActivity a = Robolectric.buildActivity(ConsiliaDetailActivity.class, open).setup().get();
        RecyclerView images = a.findViewById(R.id.re_image);
        RecyclerView prescriptions = a.findViewById(R.id.re_images);
        // Both image lists fill from the same setCaseInfo reply, so the wait covers them together.
        TestServer.await(() -> images.getChildCount() == 2 && prescriptions.getChildCount() == 1);
        assertTrue(s.lastBody("setCaseInfo").contains("id=k7"));
        assertEquals("张三", text(a, R.id.tv_name));
        // Age gains a 岁 suffix, and patientSex "0" shows as 男.
        assertEquals("35岁", text(a, R.id.tv_age));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("内科", text(a, R.id.tv_class));
        assertEquals("修改时间：2024-05-01", text(a, R.id.tv_time));
        assertEquals("咳嗽三日", text(a, R.id.tv_content));

        // iv_add opens a menu dialog whose tv_scan and tv_album views read 编辑 and 删除医案 here.
        a.findViewById(R.id.iv_add).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView edit = menu.findViewById(R.id.tv_scan);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(AddConsiliaActivity.class.getName(), editor.getComponent().getClassName());
        // Type "1" opens the editor on an existing record; image strings pass unchanged, and the
        // department passes as clazzId and typeName.
        assertEquals("1", editor.getStringExtra("type"));
        assertEquals("p1.jpg,p2.jpg", editor.getStringExtra("patientImages"));
        assertEquals("r1.jpg", editor.getStringExtra("images"));
        assertEquals("d2", editor.getStringExtra("clazzId"));
        assertEquals("内科", editor.getStringExtra("typeName"));
        assertEquals("13900000000", editor.getStringExtra("patientPhone"));

        // The menu is opened again to reach the delete action.
        a.findViewById(R.id.iv_add).performClick();
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_album);
        assertEquals("删除医案", delete.getText().toString());
        delete.performClick();
        // The screen finishes once the delete reply arrives, and the request carries the record
        // id.
        TestServer.await(a::isFinishing);
        assertTrue(s.lastBody("setDeleteCase").contains("id=k7"));
    }
}
