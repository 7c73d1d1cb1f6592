/*
 * Builds each adapter over items parsed from JSON with Gson, attaches it to a RecyclerView set as
 * the content of a plain Robolectric activity, and idles the main looper so rows are laid out.
 * Text, visibility and drawable resource ids are then read back from the first two child views.
 * Adapters built with layout id 0 get anonymous subclasses whose onCreateDefViewHolder returns a
 * LinearLayout built by row() from (id, view class) pairs, so binding runs without an item layout
 * file. The two ListView adapters at the end are driven through getView directly. Only the
 * activity from setUp is shared between steps.
 */
package com.pelvevik.yizhixue.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.customer.BigImgActivity;
import com.pelvevik.yizhixue.base.ShopOrderListBean;
import com.pelvevik.yizhixue.bean.CartListBean;
import com.pelvevik.yizhixue.bean.CollectionBean;
import com.pelvevik.yizhixue.bean.CollectionMultipleBean;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.bean.ShopHomeData;
import com.pelvevik.yizhixue.bean.ShopSearchBean;
import com.pelvevik.yizhixue.bean.SpreadBean;
import com.pelvevik.yizhixue.bean.TeamCountListBean;
import com.pelvevik.yizhixue.bean.ToAmbBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** First-commit adapters no screen uses: two items bound through each, in a RecyclerView of a bare activity. */
@RunWith(RobolectricTestRunner.class)
public class UncalledAdaptersTest {
    /**
     * Short aliases for the view classes handed to row(); each must have a public constructor
     * taking a Context, since row builds them by reflection.
     */
    private static final Class<?> T = TextView.class, I = ImageView.class, L = LinearLayout.class, S = SuperTextView.class, V = View.class;
    /**
     * A new activity is made before every test; each show() call replaces its content view with
     * the new RecyclerView.
     */
    private Activity act;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so a content view set later
        // can be attached and laid out.
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The TypeToken keeps the generic element type, which Gson needs in order to build beans
     * rather than maps for each element.
     */
    private static <X> List<X> json(String json, TypeToken<List<X>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /** An item row with the given (id, view class) pairs, for adapters whose layout only a caller would give. */
    static BaseViewHolder row(ViewGroup parent, Object... idsAndTypes) {
        // Arguments are read two at a time, id at the even index and class at the odd one; an odd
        // count would index past the end of the array.
        LinearLayout l = new LinearLayout(parent.getContext());
        try {
            for (int i = 0; i < idsAndTypes.length; i += 2) {
                // Each view is created through its Context constructor and given the paired id, so
                // the holder's lookups by id find it.
                View v = (View) ((Class<?>) idsAndTypes[i + 1]).getConstructor(Context.class).newInstance(parent.getContext());
                v.setId((Integer) idsAndTypes[i]);
                l.addView(v);
            }
        } catch (ReflectiveOperationException e) {
            // A class without a usable Context constructor fails the test at once.
            throw new AssertionError(e);
        }
        // The holder wraps the whole LinearLayout, so lookups by id search all the children added
        // above.
        return new BaseViewHolder(l);
    }

    /**
     * Rows exist only after the looper is idled; until then the RecyclerView has no laid-out
     * children and getChildAt(0) would return null.
     */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(adapter);
        act.setContentView(rv);
        ShadowLooper.idleMainLooper();
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int vis(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void collectionAdapters() {
        // The two items carry two and three image urls, which is what each row's nested re_image
        // list must report.
        List<CollectionMultipleBean> articles = json("[{\"id\":\"1\",\"medMaterTitle\":\"经方\",\"imgs\":[\"a\",\"b\"]},"
                + "{\"id\":\"2\",\"medMaterTitle\":\"本草\",\"imgs\":[\"c\",\"d\",\"e\"]}]", new TypeToken<List<CollectionMultipleBean>>() {});
        List<String> checked = new ArrayList<>();
        // The adapter receives checked, and the test reads it afterwards to see which ids were
        // selected.
        CollectionMedicineAdapter medicines = new CollectionMedicineAdapter(act, articles, checked);
        RecyclerView rv = show(medicines);
        assertEquals("经方", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals(2, ((RecyclerView) rv.getChildAt(0).findViewById(R.id.re_image)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) rv.getChildAt(1).findViewById(R.id.re_image)).getAdapter().getItemCount());
        assertEquals(View.GONE, vis(rv.getChildAt(0), R.id.iv_delete));
        // a tapped row is checked once; showing the delete icons afterwards rebinds it without toggling it back
        medicines.changeSelecteds(0);
        // Each idle lets the posted change notifications rebind the rows before the next step.
        ShadowLooper.idleMainLooper();
        medicines.changeSelected(-1);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("1"), checked);
        // a row scrolled into the checked row's reused view shows its own, unchecked icon
        StringBuilder many = new StringBuilder("[");
        // Forty single-image rows are more than one screen holds, so scrolling makes the first
        // row's view available for a later position.
        for (int i = 0; i < 40; i++) many.append(i == 0 ? "" : ",").append("{\"id\":\"a").append(i).append("\",\"imgs\":[\"p\"]}");
        medicines = new CollectionMedicineAdapter(act, json(many + "]", new TypeToken<List<CollectionMultipleBean>>() {}), new ArrayList<String>());
        rv = show(medicines);
        View first = rv.getChildAt(0);
        medicines.changeSelecteds(0);
        ShadowLooper.idleMainLooper();
        // The loop scrolls 40 pixels per step until the first view holds a position above 0; the
        // 200-step cap, 8000 pixels in all, stops it if that never happens.
        for (int i = 0; i < 200 && rv.getChildAdapterPosition(first) <= 0; i++) {
            rv.scrollBy(0, 40);
            ShadowLooper.idleMainLooper();
        }
        // getCreatedFromResId identifies the shown drawable by its resource id, as drawable
        // objects cannot be compared directly.
        assertEquals(R.mipmap.icon_15, shadowOf(((ImageView) first.findViewById(R.id.iv_delete)).getDrawable()).getCreatedFromResId());

        // tv_title shows a heading chosen from secondType, 0 and 25 here, while the item's own
        // title is expected in tv_introduce.
        List<CollectionBean> tools = json("[{\"id\":\"t1\",\"secondType\":\"0\",\"title\":\"足三里\"},{\"id\":\"t2\",\"secondType\":\"25\",\"title\":\"淡红舌\"}]",
                new TypeToken<List<CollectionBean>>() {});
        rv = show(new CollectionToolAdapter(0, tools, new ArrayList<String>()) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int type) {
                return row(p, R.id.tv_title, T, R.id.iv_cover, I, R.id.tv_introduce, T, R.id.iv_delete, I);
            }
        });
        assertEquals("经络穴位", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals("舌诊图谱", text(rv.getChildAt(1), R.id.tv_title));
        assertEquals("淡红舌", text(rv.getChildAt(1), R.id.tv_introduce));
    }

    @Test
    public void teamAndSignAdapters() {
        String signs = "[{\"createTime\":\"2024-03-07 09:15:00\",\"signAddress\":\"东城\",\"signXxAddress\":\"东城区1号\",\"signContent\":\"\",\"bfUserName\":\"王\","
                + "\"signUrl\":\"s.png\",\"managerName\":\"李经理\",\"signdaynum\":\"3\",\"check\":true},"
                + "{\"createTime\":\"2024-12-25 18:40:00\",\"signAddress\":\"西城\",\"signXxAddress\":\"西城区2号\",\"signContent\":\"拜访\",\"managerName\":\"赵\"}]";
        TypeToken<List<TeamCountListBean>> type = new TypeToken<List<TeamCountListBean>>() {};
        // One row shape serves both sign-list adapters, which the loop below checks with the same
        // assertions.
        Object[] signRow = {R.id.day_text, T, R.id.teamcount_time_address, T, R.id.sign_address, T, R.id.sign_remark, T, R.id.visitors_name, T,
                R.id.visitors_img, I, R.id.remark_layout, L};
        for (RecyclerView rv : Arrays.asList(
                show(new PersonSignListAdapter(0, json(signs, type)) {
                    @Override
                    protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                        return row(p, signRow);
                    }
                }),
                show(new TeamCountStaffInfoListAdapter(0, json(signs, type)) {
                    @Override
                    protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                        return row(p, signRow);
                    }
                }))) {
            // The first row shows only the month and day of createTime; the second joins its time
            // of day to signAddress with four spaces.
            assertEquals("03月07日", text(rv.getChildAt(0), R.id.day_text));
            assertEquals("18:40    西城", text(rv.getChildAt(1), R.id.teamcount_time_address));
            assertEquals("东城区1号", text(rv.getChildAt(0), R.id.sign_address));
            // The remark layout is hidden for the first item, whose signContent is empty, and
            // shown for the second, which has one.
            assertEquals(View.GONE, vis(rv.getChildAt(0), R.id.remark_layout));
            assertEquals(View.VISIBLE, vis(rv.getChildAt(1), R.id.remark_layout));
            // Tapping the visitor image starts BigImgActivity with the item's signUrl as the
            // imgUrl extra.
            rv.getChildAt(0).findViewById(R.id.visitors_img).performClick();
            Intent big = shadowOf(act).getNextStartedActivity();
            assertEquals(BigImgActivity.class.getName(), big.getComponent().getClassName());
            assertEquals("s.png", big.getStringExtra("imgUrl"));
        }

        RecyclerView rv = show(new TeamCountListAdapter(0, json(signs, type)) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                return row(p, R.id.teamcount_head, I, R.id.teamcount_name, T, R.id.teamcount_time_num, T, R.id.sign_address, T,
                        R.id.sign_remark, T, R.id.visitors_name, T, R.id.visitors_img, I);
            }
        });
        // managerName fills teamcount_name; teamcount_time_num joins createTime to the signdaynum
        // count, which reads 0 when the field is absent, as in the second item.
        assertEquals("李经理", text(rv.getChildAt(0), R.id.teamcount_name));
        assertEquals("2024-03-07 09:15:00    今日已签到3次", text(rv.getChildAt(0), R.id.teamcount_time_num));
        assertEquals("2024-12-25 18:40:00    今日已签到0次", text(rv.getChildAt(1), R.id.teamcount_time_num));

        rv = show(new TeamSignListAdapter(0, json(signs, type)) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                return row(p, R.id.name_view, T, R.id.head_view, I, R.id.head_view_bg, I);
            }
        });
        // head_view_bg follows check: shown for the first item, whose check is true, and hidden
        // for the second, which has no check.
        assertEquals("赵", text(rv.getChildAt(1), R.id.name_view));
        assertEquals(View.VISIBLE, vis(rv.getChildAt(0), R.id.head_view_bg));
        assertEquals(View.GONE, vis(rv.getChildAt(1), R.id.head_view_bg));

        List<SpreadBean> spread = json("[{\"subordinateSum\":\"5\",\"updateTime\":\"2024-01-01\",\"angelLv\":\"1\",\"nickName\":\"甲\",\"phone\":\"138\"},"
                + "{\"subordinateSum\":\"0\",\"angelLv\":\"\",\"nickName\":\"乙\"}]", new TypeToken<List<SpreadBean>>() {});
        rv = show(new SpreadAdapter(0, spread) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                return row(p, R.id.team_num, T, R.id.tv_time, T, R.id.iv_level, I, R.id.tv_name, T, R.id.tv_phone, T, R.id.iv_cover, I);
            }
        });
        // tv_time prefixes updateTime with a label. angelLv 1 selects the level1 mipmap, and the
        // empty angelLv of the second item makes the level icon INVISIBLE, so it still takes up
        // its space.
        assertEquals("成为下级时间：2024-01-01", text(rv.getChildAt(0), R.id.tv_time));
        assertEquals(R.mipmap.level1, shadowOf(((ImageView) rv.getChildAt(0).findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, vis(rv.getChildAt(1), R.id.iv_level));
        assertEquals("乙", text(rv.getChildAt(1), R.id.tv_name));

        List<ToAmbBean> perks = json("[{\"title\":\"返佣\",\"text\":\"分享赚钱\",\"images\":\"level1\"},{\"title\":\"折扣\",\"images\":\"level2\"},{\"images\":\"level3\"},{\"images\":\"level3\"},{\"images\":\"level3\"}]",
                new TypeToken<List<ToAmbBean>>() {});
        rv = show(new ToAmbAdapter(0, perks, act, false) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                return row(p, R.id.tv_title, T, R.id.tv_text, T, R.id.iv_image, I);
            }
        });
        // All five perks are counted. images names a mipmap, so the second item's level2 loads
        // R.mipmap.level2.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("分享赚钱", text(rv.getChildAt(0), R.id.tv_text));
        assertEquals(R.mipmap.level2, shadowOf(((ImageView) rv.getChildAt(1).findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shopAndCourseAdapters() {
        // The first item, with isDiscount 0, is expected to show discountPrice 8 as ￥8 with
        // tv_butie, its cart count and stv_no visible. The second item lacks those fields, so it
        // shows goodsSpecialPrice 30 and hides tv_cart_num and view_bottom.
        List<ShopSearchBean.ListBean> found = json("[{\"goodsName\":\"艾条\",\"goodsSpecs\":\"10支\",\"guidePrice\":\"20\",\"goodsDanwei\":\"盒\",\"isDiscount\":\"0\","
                + "\"discountPrice\":\"8\",\"goodsPrice\":\"12\",\"goodsInCartNum\":\"2\",\"isSellOut\":\"0\"},{\"goodsName\":\"灸盒\",\"goodsSpecialPrice\":\"30\"}]",
                new TypeToken<List<ShopSearchBean.ListBean>>() {});
        RecyclerView rv = show(new ShopSearchAdapter(0, found) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                return row(p, R.id.view_top, V, R.id.view_top20, V, R.id.tv_money2, T, R.id.tv_butie, T, R.id.ll_money, L, R.id.tv_money3, T,
                        R.id.view_bottom, V, R.id.stv_no, S, R.id.iv_cover, I, R.id.tv_title, T, R.id.tv_des, T, R.id.tv_des_price, T,
                        R.id.tv_money1, T, R.id.iv_add, I, R.id.ll_container, L, R.id.tv_cart_num, T);
            }
        });
        View first = rv.getChildAt(0);
        assertEquals("规格：10支", text(first, R.id.tv_des));
        // The guide price line joins guidePrice and goodsDanwei as ￥20/盒.
        assertEquals("零售指导价：￥20/盒", text(first, R.id.tv_des_price));
        assertEquals("￥8", text(first, R.id.tv_money1));
        assertEquals(View.VISIBLE, vis(first, R.id.tv_butie));
        assertEquals("2", text(first, R.id.tv_cart_num));
        assertEquals(View.VISIBLE, vis(first, R.id.stv_no));
        assertEquals("￥30", text(rv.getChildAt(1), R.id.tv_money1));
        assertEquals(View.GONE, vis(rv.getChildAt(1), R.id.tv_cart_num));
        assertEquals(View.GONE, vis(rv.getChildAt(1), R.id.view_bottom));

        List<CartListBean> cart = json("[{\"goodsName\":\"艾条\",\"goodsSpecs\":\"10支\",\"goodsSpecialPrice\":\"9\",\"goodsPrice\":\"12\",\"goodsNum\":\"3\"},"
                + "{\"goodsName\":\"灸盒\"}]", new TypeToken<List<CartListBean>>() {});
        rv = show(new SubmitOrderAdapter(0, cart) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup p, int t) {
                return row(p, R.id.tv_money2, T, R.id.iv_cover, I, R.id.tv_title, T, R.id.tv_des, T, R.id.tv_money, T, R.id.tv_sum, T);
            }
        });
        // tv_money takes goodsSpecialPrice, and tv_sum prefixes goodsNum with x; the second item
        // has no goodsNum and is expected to read x1.
        assertEquals("￥9", text(rv.getChildAt(0), R.id.tv_money));
        assertEquals("x3", text(rv.getChildAt(0), R.id.tv_sum));
        assertEquals("x1", text(rv.getChildAt(1), R.id.tv_sum));

        List<NewRecommendBean> courses = json("[{\"title\":\"伤寒论\",\"subTitle\":\"六经\",\"showPlayCount\":\"12\",\"teacher\":{\"name\":\"张\",\"label\":\"教授\"}},"
                + "{\"title\":\"金匮\",\"teacher\":{\"name\":\"李\"}}]", new TypeToken<List<NewRecommendBean>>() {});
        // There is no row() override here, so the rows come from the adapter's own layout. tv_name
        // is expected as the teacher name followed by ·, without the label.
        rv = show(new PriseListAdapter(0, courses));
        assertEquals("张·", text(rv.getChildAt(0), R.id.tv_name));
        assertEquals("六经", text(rv.getChildAt(0), R.id.tv_introduce));
        assertEquals("金匮", text(rv.getChildAt(1), R.id.tv_title));

        // The two ListView adapters
        ListView parent = new ListView(act);
        List<ShopHomeData> zones = json("[{\"rName\":\"全部\",\"rImg\":\"本地\"},{\"rName\":\"普药\",\"rImg\":\"p.png\"}]", new TypeToken<List<ShopHomeData>>() {});
        ShopOtherGridAdapter grid = new ShopOtherGridAdapter(act, zones);
        View zone0 = grid.getView(0, null, parent), zone1 = grid.getView(1, null, parent);
        assertEquals("全部", text(zone0, R.id.tv_other_text));
        assertEquals(View.VISIBLE, vis(zone0, R.id.stv_all));
        assertEquals(View.GONE, vis(zone0, R.id.iv_other_icon));
        assertEquals(View.VISIBLE, vis(zone1, R.id.iv_other_icon));

        Tip a = new Tip(), b = new Tip();
        a.setName("天安门");
        a.setAddress("东长安街");
        b.setName("故宫");
        SearchAddressAdapter tips = new SearchAddressAdapter(act);
        // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList before being
        // handed to the adapter.
        tips.setInfoList(new ArrayList<>(Arrays.asList(a, b)));
        assertEquals(2, tips.getCount());
        // The second tip has no address set, so only its name is read back.
        assertEquals("东长安街", text(tips.getView(0, null, parent), R.id.address_view));
        assertEquals("故宫", text(tips.getView(1, null, parent), R.id.name_view));
    }
}
