/*
 * Binds collected tool entries to one layout, choosing a fixed title and icon from each entry's
 * second type and showing the entry's own title below them. Each row also has a delete mark whose
 * state is kept by id in list1, so it follows the entry rather than the reused view. The host
 * shows the marks with changeSelected(-1) and toggles one row with changeSelecteds(position). Each
 * toggle rewrites the caller's list with the marked ids.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same selection scheme as the medicine collection adapter, but with a single row type.
 */
public class CollectionToolAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    /**
     * The caller's list, kept by reference and refilled with the marked ids after every toggle.
     */
    private List<String> list;

    private ImageView checkBox;
    /**
     * -1 shows the delete marks; the starting -2 and any other value hide them.
     */
    private int mSelect = -2;
    /**
     * Adapter position to toggle on the next rebind, or -1 when no toggle is pending.
     */
    private int select = -1;
    /**
     * Marked ids held by the adapter itself; the caller's list is only a copy of this one.
     */
    private List<String> list1 = new ArrayList<>();

    public CollectionToolAdapter(int layoutResId, List<CollectionBean> data, List<String> list) {
        super(layoutResId, data);
        this.list = list;

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        int position = helper.getAdapterPosition();
        // a null type matches no case
        switch (String.valueOf(item.getSecondType())) {
            // Types 0 to 5 and 8 to 25 have cases; 6, 7 and any other value reach default, which
            // sets neither tv_title nor iv_cover.
            case "0":
                helper.setText(R.id.tv_title, "经络穴位");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_9);
                break;
            case "1":
                helper.setText(R.id.tv_title, "食材药膳");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_10);
                break;
            case "2":
                helper.setText(R.id.tv_title, "中药查询");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_11);
                break;
            case "3":
                helper.setText(R.id.tv_title, "方剂查询");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_12);
                break;
            case "4":
                helper.setText(R.id.tv_title, "医学典籍");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_13);
                break;
            case "5":
                helper.setText(R.id.tv_title, "中成药");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_14);
                break;
            // Numbering resumes at 8 here, with no case for 6 or 7.
            case "8":
                helper.setText(R.id.tv_title, "偏方秘方");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_83);
                break;
            case "9":
                helper.setText(R.id.tv_title, "中医拔罐");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_84);
                break;
            case "10":
                helper.setText(R.id.tv_title, "中医刮痧");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_85);
                break;
            case "11":
                helper.setText(R.id.tv_title, "中医火疗");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_86);
                break;
            case "12":
                helper.setText(R.id.tv_title, "中医气功");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_87);
                break;
            case "13":
                helper.setText(R.id.tv_title, "中医药茶");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_88);
                break;
            case "14":
                helper.setText(R.id.tv_title, "中医药酒");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_89);
                break;
            case "15":
                helper.setText(R.id.tv_title, "中医药浴");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_90);
                break;
            case "16":
                helper.setText(R.id.tv_title, "中医针灸");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_91);
                break;
            case "17":
                helper.setText(R.id.tv_title, "中医丰胸");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_92);
                break;
            case "18":
                helper.setText(R.id.tv_title, "中医减肥");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_93);
                break;
            case "19":
                helper.setText(R.id.tv_title, "中医美容");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_94);
                break;
            case "20":
                helper.setText(R.id.tv_title, "老年保健");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_95);
                break;
            case "21":
                helper.setText(R.id.tv_title, "中医育儿");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_96);
                break;
            case "22":
                helper.setText(R.id.tv_title, "男性保健");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_97);
                break;
            case "23":
                helper.setText(R.id.tv_title, "女性保健");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_98);
                break;
            case "24":
                helper.setText(R.id.tv_title, "中医诊断");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_101);
                break;
            case "25":
                helper.setText(R.id.tv_title, "舌诊图谱");
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_102);
                break;
            // An unmatched type leaves the title and cover as the view last had them.
            default:
                break;
        }
        // Set for every type, matched or not, from the entry's own title.
        helper.setText(R.id.tv_introduce, item.getTitle());

        // Registers the mark so a tap on it reaches the child click listener set on this adapter.
        helper.addOnClickListener(R.id.iv_delete);
        checkBox = helper.getView(R.id.iv_delete);
        // A reused row view still shows the check of the row it last held, so each bind takes it from list1.
        checkBox.setSelected(list1.contains(item.getId()));
        checkBox.setImageResource(checkBox.isSelected() ? R.mipmap.icon_16 : R.mipmap.icon_15);
        // Example: after changeSelecteds(2), the row at position 2 flips, so an unmarked id is
        // added and a marked one removed.
        if (select == position) {
            if (!checkBox.isSelected()) {
                // The id must be in list1 before the copy below, or the caller would not see it.
                list1.add(item.getId());
                checkBox.setImageResource(R.mipmap.icon_16);
                checkBox.setSelected(true);
            } else {
                checkBox.setImageResource(R.mipmap.icon_15);
                // Removes entries equal to this row's id from list1.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).equals(item.getId())){
                        list1.remove(list1.get(i));
                    }
                }
                checkBox.setSelected(false);
            }
            // Refilled in place so the reference the caller passed in stays current.
            list.clear();
            list.addAll(list1);
            // One toggle per tap; later binds of this row leave it as it is.
            select = -1;
        }
        // Visibility is set on every bind, so a reused view follows the current mode.
        if (mSelect == -1) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
    }

    /**
     * Pass -1 to show the delete marks and anything else to hide them; every row is rebound.
     */
    public void changeSelected(int isselect) {
        mSelect = isselect;
        notifyDataSetChanged();
    }

    /**
     * Pass the tapped row's adapter position; the flip itself runs in convert during the rebind.
     */
    public void changeSelecteds(int isselect) {
        select = isselect;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries through the base adapter.
     */
    public void add(List<CollectionBean> infos) {
        addData(infos);
    }

}
