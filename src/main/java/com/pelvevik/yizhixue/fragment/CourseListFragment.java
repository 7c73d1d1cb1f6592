/*
 * Shows a class's video list and lets the user flip it between the order the server sent and the
 * reverse. Each onResume refetches the class detail using the id passed through newInstance. The
 * 1204 response builds a fresh adapter over the returned list, and reverses the list first when
 * the inverted order is selected, so the chosen order survives reloads. The two order buttons
 * share the sort state with onSuccess and reverse the list in place. Tapping an item opens
 * PlayVideoActivity with that video's and the class's details.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.video.PlayVideoActivity;
import com.pelvevik.yizhixue.adapter.CourseListAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.CourseBean;
import com.pelvevik.yizhixue.bean.CourseListBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class CourseListFragment extends BaseFragment  implements View.OnClickListener{

    @BindView(R.id.positive_sequence)
    TextView positive_sequence;

    @BindView(R.id.inverted_order)
    TextView inverted_order;

    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;

    /**
     * Class id read from the "msg" argument that newInstance stores, and sent with every detail
     * request.
     */
    private String classId;

    private CourseListAdapter listAdapter;

    private CourseBean courseBean;

    private List<CourseListBean> listBeans;

    /**
     * "" means the list is in server order and "1" means it is reversed; onClick and onSuccess
     * both read it.
     */
    private String sort = "";

    /**
     * Stays "2" until a response carries a non-null isBuy, and a later response with null keeps
     * the last value; passed to the adapter.
     */
    private String isBuy="2";

    public static CourseListFragment newInstance(String info){
        Bundle bundle = new Bundle();
        bundle.putString("msg",info);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        classId = getArguments().getString("msg");
        initListener();
    }

    private void initListener(){
        positive_sequence.setOnClickListener(this);
        inverted_order.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.positive_sequence:
                // Already in server order, so returning here stops a second reverse from undoing
                // the order while the buttons show otherwise.
                if ("".equals(sort)){
                   return;
                }
                reverseData();
                sort = "";
                // The active button gets the zhengxu icon and home_text_more color and the other
                // gets daoxu and hint_text, with 5 dp between icon and text.
                positive_sequence.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu),null,null,null);
                inverted_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu),null,null,null);
                positive_sequence.setCompoundDrawablePadding(Utils.dpToPx(5,getContext()));
                inverted_order.setCompoundDrawablePadding(Utils.dpToPx(5,getContext()));
                positive_sequence.setTextColor(getResources().getColor(R.color.home_text_more));
                inverted_order.setTextColor(getResources().getColor(R.color.hint_text));


                break;
            case R.id.inverted_order:
                // Same guard for the reversed state, so each reverse always comes with a flip of
                // sort.
                if ("1".equals(sort)){
                    return;
                }
                reverseData();
                sort = "1";
                positive_sequence.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.daoxu),null,null,null);
                inverted_order.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.zhengxu),null,null,null);
                positive_sequence.setCompoundDrawablePadding(Utils.dpToPx(5,getContext()));
                inverted_order.setCompoundDrawablePadding(Utils.dpToPx(5,getContext()));
                positive_sequence.setTextColor(getResources().getColor(R.color.hint_text));
                inverted_order.setTextColor(getResources().getColor(R.color.home_text_more));

                break;
            default:
                break;

        }
    }

    private void reverseData(){
        // Reverses the list in place and asks the adapter to redraw, so [a, b, c] becomes [c, b,
        // a]. Nothing happens before the first response or when it returned no videos.
        if (listBeans!=null && listBeans.size()>0){
            Collections.reverse(listBeans);
            if (listAdapter!=null){
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so coming back to this screen reloads the list
        // and rebuilds the adapter.
        QRequest.classDetail(Utils.getUToken(getContext()),classId,"",callback);
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
       if (id == 1204){
           courseBean = getGson().fromJson(result, CourseBean.class);
           if (courseBean.getIsBuy()!=null){
               isBuy = courseBean.getIsBuy();
           }
           listBeans = courseBean.getVideoList();
           // Each fresh list arrives in server order, so it is reversed here when the inverted
           // button is active, keeping the display in line with the buttons.
           if ("1".equals(sort)){
               reverseData();
           }

           // A new adapter and layout manager are made on every successful load, replacing the
           // previous ones.
           listAdapter = new CourseListAdapter(R.layout.item_course, listBeans,courseBean.getIsFree(),isBuy);
           listAdapter.openLoadAnimation();
           listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   Bundle bundle=new Bundle();
                   // position is looked up in listBeans, which holds the current, possibly
                   // reversed, order.
                   bundle.putString("id",listBeans.get(position).getId()); //课程id
                   bundle.putString("clazzId",listBeans.get(position).getClazzId());
                   bundle.putString("allprice",courseBean.getPrice()); //原价
                   bundle.putString("goodsId",courseBean.getId());//商品id
                   bundle.putString("name",courseBean.getTitle()); //商品名称
                   // The cast throws if the returned list is not Serializable.
                   bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                   startActivity(PlayVideoActivity.class,bundle);
                   // After the player is started, music is stopped if playing,
                   // LiveFloatView.isPlayer is called when getPlayer is true, and the floating
                   // view is removed.
                   if(StarrySky.with().isPlaying()){
                       StarrySky.with().stopMusic();
                   }
                   if (LiveFloatView.getInstance().getPlayer()){
                       LiveFloatView.getInstance().isPlayer();
                   }
                   FloatingView.get().remove();
               }

           });
           WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
           manager.setOrientation(LinearLayoutManager.VERTICAL);
           recycler_view.setLayoutManager(manager);
           recycler_view.setAdapter(listAdapter);
       }
    }

    @Override
    public void onFailure(String msg, String errorCode, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }
}
