/*
 * Shows a bottom-anchored dialog holding two swipeable tabs, an activity description page and a
 * prize list page, with showDialog choosing which tab opens first. showDialog puts the index in
 * the arguments and onCreate reads it. onCreateView builds the tab titles and fragments in
 * matching order and selects that page. onStart then sizes the window with the height worked out
 * in onCreateView.
 */
package com.pelvevik.yizhixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DesAwardDialog extends DialogFragment {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private AwardPagerAdapter awardPagerAdapter;

    private int height;

    private int tabIndex=0;
    private List<Fragment> mFragments;
    private List<String> titleList;

    public DesAwardDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments holding an int under "index", as showDialog supplies; 0 opens the
        // first tab and 1 the second.
        tabIndex = getArguments().getInt("index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Half the screen height, so a 1920-pixel-tall screen gives 960. The context must be an
        // Activity for this cast to succeed.
        height = (int) (DisplayUtils.getScreenHeightPixels((Activity) getContext()) * 0.5);
        // Removes the dialog's title bar so the tab layout fills the window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.activity_desorawardlist, container, false);
        slidingTabLayout=root.findViewById(R.id.mainsildetab);
        viewPager=root.findViewById(R.id.mainViewPager);
        titleList=new ArrayList<>();
        mFragments =new ArrayList<>();
        // Titles and fragments are added in the same order, so the title at each position labels
        // the fragment at that position.
        titleList.add("活动说明");
        titleList.add("我的奖品");
        mFragments.add(new ActivityDesFragmet());
        mFragments.add(new MarkLuckListFragment());
        // Uses the child fragment manager because the pages live inside this dialog fragment.
        awardPagerAdapter=new AwardPagerAdapter(getChildFragmentManager(), mFragments, titleList);
        viewPager.setAdapter(awardPagerAdapter);
        // The tab strip is attached after the pager has its adapter, so it can read both titles
        // from it.
        slidingTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(tabIndex);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom-aligned, full-width dialog at half the screen height
        Window window = getDialog().getWindow();

        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.desoraward_bg);

            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // onCreateView runs before onStart, so height has already been computed when
                    // it is applied here.
                    lp.height = height;
                    window.setAttributes(lp);
                }
            }

        }

    }
    /**
     * Serves the dialog's pages from the lists it is given. The count comes from the fragment
     * list, so the title list needs at least as many entries.
     */
    private class AwardPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> mFragments;
        List<String> titleList;
        public AwardPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titleList) {
            super(fm);
            this.mFragments=mFragments;
            this.titleList=titleList;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
    /**
     * Creates the dialog with the starting tab index and shows it under the tag "tag".
     */
    public static void showDialog(FragmentManager manager,int index){
        Bundle bundle=new Bundle();
        bundle.putInt("index",index);
        DesAwardDialog desAwardDialog=new DesAwardDialog();
        desAwardDialog.setArguments(bundle);
        desAwardDialog.show(manager, "tag");
    }
}
