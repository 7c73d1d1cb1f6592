/*
 * Shows one list chosen by the "type" extra: "0" loads received praise and any other value loads
 * replies to the user. initView reads type and sets the title, and initData branches on that same
 * field, so initView has to run first. Every request shares the one callback, and onSuccess
 * dispatches on the response id to build the praise or reply adapter, show a toast, or request the
 * reply list again. Tapping a reply row opens its article or video. Its praise view sends a like,
 * and its other child views open a bottom popup for answering that comment.
 */
package com.pelvevik.yizhixue.activity.news;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.other.InformationDetailActivity;
import com.pelvevik.yizhixue.activity.video.PlayVideoActivity;
import com.pelvevik.yizhixue.adapter.PraiseAdapter;
import com.pelvevik.yizhixue.adapter.ReplayAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.NewsBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.SignToast;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得的赞和回复我的
 */
public class PraiseReplyActivity extends BaseActivity {
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refresh_layout;
    @BindView(R.id.rv_praise)
    MyRecyclerView rv_praise;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Holds "0" for the praise list and any other value for replies; it is set once in initView.
     */
    private String type;
    /**
     * Holds the comment popup built by the latest showComment call; its cancel and send listeners
     * dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the id and nickname of the comment being answered, set by a reply row's child click
     * just before showComment runs.
     */
    private String commentId,commentuser;
    private PraiseAdapter praiseAdapter;
    /**
     * Backs the praise adapter built in onSuccess.
     */
    private List<NewsBean> newsBeans;
    /**
     * Backs the reply adapter; the item and child click listeners read this field by position, so
     * they see the latest parsed list.
     */
    private List<NewsBean> newsBean;
    private ReplayAdapter replayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_reply);
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until onSuccess, onFailure or onNetError dismisses it.
        showLoadingDialog("");
        // Pull-to-refresh is disabled, so the list is only loaded by initData and by the reload in
        // onSuccess.
        refresh_layout.setEnabled(false);

        // The activity must be started with extras; without a bundle, getExtras() returns null and
        // this line throws.
        type = getIntent().getExtras().getString("type");
        if ("0".equals(type)) {
            //获得的赞
            getCustomTitle().setCustomTitle("获得的赞", true, null).setBackgroundColor(R.color.color_white);

        } else {
            //回复我的
            getCustomTitle().setCustomTitle("回复我的", true, null).setBackgroundColor(R.color.color_white);

        }
    }

    @Override
    protected void initData() {
        if ("0".equals(type)) {
            //获赞消息
            QRequest.setPushPraise(Utils.getUToken(mContext), "", "", callback);
        } else {
            //回复我的
            QRequest.setPushComment(Utils.getUToken(mContext), "1", "15", callback);
        }
    }

    private void showComment(View view) {
        final View contentView = View.inflate(mContext, R.layout.comment_pup, null);
        final TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView tv_send = (TextView) contentView.findViewById(R.id.tv_send);
        final EditText et_comment = (EditText) contentView.findViewById(R.id.et_comment);
        et_comment.setText("@"+commentuser+":");
        // Moves the cursor past the prefix so typing continues after it.
        et_comment.setSelection(et_comment.length());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it opens along with the popup.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                //得到InputMethodManager的实例
                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is ignored and the popup stays open; because of
                // the prefix, this check passes unless the user clears the field.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    //得到InputMethodManager的实例
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    // Posts the trimmed text as an answer to commentId; the result comes back
                    // through callback into onSuccess.
                    QRequest.setCommentAppend(Utils.getUToken(mContext),commentId, et_comment.getText().toString().trim(), callback);
                    et_comment.setText("");
                }
            }
        });
        // The width comes from getMeasuredWidth, so the anchor must already be laid out;
        // showComment is called with ll_bottom.
        popupWindow = new PopupWindow(contentView, view.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        //设置各个参数
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        // The popup must be focusable for its EditText to get keyboard input; outside touches
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // ADJUST_RESIZE resizes the popup when the keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSuccess(String response, int id) throws JSONException {
        dismissLoadingDialg();
        switch (id) {
            case 1505:
                // The rows come from the response's "list" field, which Gson parses into a
                // List<NewsBean>.
                JSONObject js=new JSONObject(response);
                String list=js.optString("list");
                newsBean=getGson().fromJson(list,new TypeToken<List<NewsBean>>(){}.getType());
                replayAdapter=new ReplayAdapter(R.layout.item_praise_reply,newsBean);
                replayAdapter.openLoadAnimation();
                replayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //视频或者资讯
                        if (newsBean.get(position).getCommentEntity().getParentAppend().getMedicineArticleEntity().getId()!=null){
                            //是资讯
                            Bundle bundle=new Bundle();
                            bundle.putString("id",newsBean.get(position).getCommentEntity().getParentAppend().getMedicineArticleEntity().getId());
                            startActivity(InformationDetailActivity.class,bundle);
                        }else {
                            //是视频
                            Bundle bundle=new Bundle();
                            bundle.putString("id",newsBean.get(position).getCommentEntity().getParentAppend().getVideoEntity().getId());
                            startActivity(PlayVideoActivity.class,bundle);
                            //如果音乐正在播放，停止
                            if (StarrySky.with().isPlaying()) {
                                StarrySky.with().stopMusic();
                            }
                            //如果正在播放，结束播放
                            if (LiveFloatView.getInstance().getPlayer()) {
                                LiveFloatView.getInstance().isPlayer();
                            }
                            FloatingView.get().remove();
                        }
                    }
                });
                replayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        //点赞TextView
                        View praiseView=adapter.getViewByPosition(rv_praise,position,R.id.tv_praise);
                        if (view==praiseView){
                            QRequest.setPraise(Utils.getUToken(mContext),newsBean.get(position).getCommentEntity().getId(),callback);
                        }else {
                            //评论
                            commentId=newsBean.get(position).getCommentEntity().getId();
                            commentuser=newsBean.get(position).getCommentEntity().getCommentor().getNickName();
                            showComment(ll_bottom);
                        }
                    }
                });
                WrapContentLinearLayoutManager layoutManager= new WrapContentLinearLayoutManager(mContext);
                // vertical
                layoutManager.setOrientation(1);
                rv_praise.setLayoutManager(layoutManager);
                rv_praise.setAdapter(replayAdapter);
                break;
            // The praise list gets no click listeners, so its rows cannot be tapped.
            case 1515:
                JSONObject json=new JSONObject(response);
                String list1=json.optString("list");
                newsBeans=getGson().fromJson(list1,new TypeToken<List<NewsBean>>(){}.getType());
                praiseAdapter=new PraiseAdapter(R.layout.item_praise_reply,newsBeans);
                praiseAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager layoutManager1= new WrapContentLinearLayoutManager(mContext);
                // vertical
                layoutManager1.setOrientation(1);
                rv_praise.setLayoutManager(layoutManager1);
                rv_praise.setAdapter(praiseAdapter);
                break;
            case 1170:
                // Shows a custom toast for 3000 ms.
                SignToast.makeTextAnim(mContext, R.mipmap.icon_47, R.layout.sign_toast, 3000, R.style.Toast);
                break;
            case 1171:
                // Requests the reply list again, which replaces newsBean and its adapter when the
                // reply response arrives.
                QRequest.setPushComment(Utils.getUToken(mContext),"","",callback);
                break;

        }
    }

    @Override
    public void onFailure(String errorMsg, String status, int id) throws JSONException {
        showError(errorMsg);
        dismissLoadingDialg();
        if ("1".equals(status)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        dismissLoadingDialg();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_white)
                .navigationBarColor(R.color.color_black).statusBarDarkFont(true).init();
    }
}
