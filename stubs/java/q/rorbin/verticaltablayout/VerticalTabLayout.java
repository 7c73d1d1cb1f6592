// Stand-in for VerticalTabLayout (scrollable vertical strip of text tabs kept in step with a ViewPager).
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout strip;
    private TabAdapter tabAdapter;
    private ViewPager viewPager;
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.VERTICAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        this.tabAdapter = adapter;
        populate();
    }

    /** Tabs come from the TabAdapter when one is set, otherwise from the pager's page titles. */
    public void setupWithViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position, false);
            }
        });
        populate();
        select(pager.getCurrentItem(), false);
    }

    public void setTabSelected(int position) {
        select(position, true);
    }

    private void populate() {
        strip.removeAllViews();
        selected = -1;
        PagerAdapter pa = viewPager != null ? viewPager.getAdapter() : null;
        int count = tabAdapter != null ? tabAdapter.getCount() : pa != null ? pa.getCount() : 0;
        for (int i = 0; i < count; i++) {
            // Unlike VerticalTabLayout, this stub never calls getIcon or getBadge, so tabs show
            // only text, and it draws no selection indicator.
            ITabView.TabTitle title = tabAdapter != null ? tabAdapter.getTitle(i)
                    : new ITabView.TabTitle.Builder().setContent(String.valueOf(pa.getPageTitle(i))).build();
            TextView tab = new TextView(getContext());
            tab.setText(title.getContent());
            tab.setTag(title);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
            tab.setPadding(pad / 2, pad, pad / 2, pad);
            if (tabAdapter != null && tabAdapter.getBackground(i) != 0) {
                tab.setBackgroundResource(tabAdapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position, true);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        select(0, false);
    }

    private void select(int position, boolean movePager) {
        if (position < 0 || position >= strip.getChildCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            ITabView.TabTitle title = (ITabView.TabTitle) tab.getTag();
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? title.getColorSelected() : title.getColorNormal());
        }
        if (movePager && viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }
}
