/*
 * Binds collected medicine entries of two row types, each row with a delete mark. Type 1 rows show
 * text plus the first image as a cover. Type 2 rows show every image in a nested three-column
 * grid. The host calls changeSelected(-1) to show the marks and changeSelecteds(position) to
 * toggle one row, and both rebind every row. convert keeps the marked ids in list1 and copies them
 * into the list passed to the constructor, which the caller reads.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.CollectionMultipleBean;
import com.pelvevik.yizhixue.bean.LetterBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏 药品
 */

public class CollectionMedicineAdapter extends BaseMultiItemQuickAdapter<CollectionMultipleBean, BaseViewHolder> {
    /**
     * Replaced on each type 2 bind, so the field only holds the images of the row bound last.
     */
    private List<LetterBean> beanList = new ArrayList<>();
    private ImageAdapter imageAdapter;
    private List<String> list;
    private MyRecyclerView re_image;
    private ImageView checkBox;
    /**
     * -1 shows the delete marks; any other value, including the starting -2, hides them.
     */
    private int mSelect = -2;
    /**
     * Adapter position to toggle on the next rebind, or -1 for none; it is set back to -1 once
     * that row is bound.
     */
    private int select = -1;
    /**
     * Ids of the marked rows, by id rather than position; the source from which convert rebuilds
     * the caller's list.
     */
    private List<String> list1 = new ArrayList<>();

    public CollectionMedicineAdapter(Context context, List<CollectionMultipleBean> data, List<String> list) {

        super(data);

        addItemType(1, R.layout.item_home_information);

        addItemType(2, R.layout.item_information);

        // The caller's list is kept by reference, and convert overwrites its contents after each
        // toggle.
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionMultipleBean item) {
        int position = helper.getAdapterPosition();
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title, item.getMedMaterTitle());
                helper.setText(R.id.tv_introduce, item.getMedSecTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_num, item.getMedShowPlay());
                //加载图片
                if (item.getImgs().size() > 0) {
                    // Only the first image is used; an empty image list sets no cover here.
                    String residue = item.getImgs().get(0);

                    // The stored image name is appended to a fixed host prefix to form the URL.
                    String url = "https://images.example/" + residue;

                    ImageView cover = helper.getView(R.id.iv_cover);

                    GlideLoader.setImageSquare(mContext, url, cover);
                }
                break;
            case 2:
                // A new list per row, since the grid adapter built below keeps it.
                beanList = new ArrayList<>();
                helper.setText(R.id.tv_title, item.getMedMaterTitle());
                helper.setText(R.id.tv_introduce, item.getMedSecTitle());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_num, item.getMedShowPlay());
                re_image = helper.getView(R.id.re_image);
                //遍历集合并获取每张图片的地址
                for (int j = 0; j < item.getImgs().size(); j++) {
                    LetterBean letterBean = new LetterBean(item.getImgs().get(j));
                    beanList.add(letterBean);
                }
                //设置图片
                imageAdapter = new ImageAdapter(R.layout.item_image,beanList);
                imageAdapter.openLoadAnimation();
                // Three columns, so five images fill one row and two cells of the next.
                re_image.setLayoutManager(new GridLayoutManager(mContext, 3));
                re_image.setAdapter(imageAdapter);
                break;
            default:
                break;
        }

        helper.addOnClickListener(R.id.iv_delete);
        checkBox = helper.getView(R.id.iv_delete);
        // A reused row view still shows the check of the row it last held, so each bind takes it from list1.
        checkBox.setSelected(list1.contains(item.getId()));
        checkBox.setImageResource(checkBox.isSelected() ? R.mipmap.icon_16 : R.mipmap.icon_15);
        // Example: changeSelecteds(3) rebinds all rows, only the row at adapter position 3
        // matches, and its mark flips from the state read out of list1.
        if (select == position) {
            if (!checkBox.isSelected()) {
                list1.add(item.getId());
                checkBox.setImageResource(R.mipmap.icon_16);
                checkBox.setSelected(true);
            } else {
                checkBox.setImageResource(R.mipmap.icon_15);
                // Removes entries equal to this row's id from list1.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).equals(item.getId())) {
                        list1.remove(list1.get(i));
                    }
                }
                checkBox.setSelected(false);
            }
            // Cleared and refilled rather than reassigned, so the caller's reference sees the new
            // ids.
            list.clear();
            list.addAll(list1);
            // One toggle per tap; later binds of this row leave it as it is.
            select = -1;
        }
        if (mSelect == -1) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
    }

    /**
     * Pass -1 to show the delete marks and anything else to hide them; all rows are rebound.
     */
    public void changeSelected(int isselect) {
        mSelect = isselect;
        notifyDataSetChanged();
    }

    /**
     * Pass the tapped row's adapter position; the toggle happens during the rebind that
     * notifyDataSetChanged triggers.
     */
    public void changeSelecteds(int isselect) {
        select = isselect;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries through the base adapter.
     */
    public void add(List<CollectionMultipleBean> infos) {
        addData(infos);
    }

}
