/*
 * Hosts three small fragments in a bare FragmentActivity and checks the state each opens in: the
 * award dialog's starting tab and tab colours, the bottom sheet's height and expanded state, and
 * the chat fragment's trimmed extend menu. Each test builds its own host, so nothing carries over
 * between them. ShadowLooper.idleMainLooper runs pending fragment work before any view is read.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyphenate.easeui.modules.chat.EaseChatLayout;
import com.pelvevik.yizhixue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import android.widget.FrameLayout;

@RunWith(RobolectricTestRunner.class)
public class SmallDialogsTest {
    /**
     * setup drives the activity to the resumed state, so fragments can be shown on it at once.
     */
    private FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void desAwardDialogOpensOnTheGivenTab() {
        FragmentActivity a = host();
        // Tab index 1 is requested; the dialog is then found under the tag "tag".
        DesAwardDialog.showDialog(a.getSupportFragmentManager(), 1);
        ShadowLooper.idleMainLooper();
        DesAwardDialog d = (DesAwardDialog) a.getSupportFragmentManager().findFragmentByTag("tag");
        ViewPager pager = d.getView().findViewById(R.id.mainViewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("我的奖品", pager.getAdapter().getPageTitle(1).toString());
        SlidingTabLayout tabs = d.getView().findViewById(R.id.mainsildetab);
        int on = tabs.getTitleView(1).getCurrentTextColor(), off = tabs.getTitleView(0).getCurrentTextColor();
        // Both title colours must be dark, with luminance under 0.5, and still differ, so the
        // selected tab stays distinct from the unselected one.
        assertTrue(Color.luminance(on) < 0.5f && Color.luminance(off) < 0.5f && on != off);
        assertTrue(d.getDialog().isShowing());
    }

    @Test
    public void bottomSheetOpensExpandedAtTwoThirdsHeight() {
        FragmentActivity a = host();
        BaseFullBottomSheetFragment f = new BaseFullBottomSheetFragment();
        f.show(a.getSupportFragmentManager(), "dialog");
        ShadowLooper.idleMainLooper();
        BottomSheetDialog dialog = (BottomSheetDialog) f.getDialog();
        FrameLayout sheet = dialog.findViewById(R.id.design_bottom_sheet);
        int screen = a.getResources().getDisplayMetrics().heightPixels;
        // screen - screen / 3 uses integer division: a 1000 px screen gives 1000 - 333 = 667.
        assertEquals(screen - screen / 3, sheet.getLayoutParams().height);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).getState());
        // The sheet's list is filled with ten rows.
        assertEquals(10, ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void chatFragmentKeepsOnlyPictureActions() {
        FragmentActivity a = host();
        ChatFragment f = new ChatFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // chatLayout is read by reflection from the fragment's field by name, so renaming that
        // field breaks this test.
        EaseChatLayout chat = ReflectionHelpers.getField(f, "chatLayout");
        ViewGroup menu = (ViewGroup) chat.getChatInputMenu().getChatExtendMenu();
        // Only two items remain in the extend menu; the picture item is identified by its text
        // below.
        assertEquals(2, menu.getChildCount());
        assertEquals(a.getString(R.string.attach_picture), ((TextView) menu.findViewById(R.id.extend_item_picture)).getText().toString());
        assertEquals("", chat.getChatInputMenu().getPrimaryMenu().getEditText().getHint().toString());
    }
}
