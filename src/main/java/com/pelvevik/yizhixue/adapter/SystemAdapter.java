/*
 * Binds a mixed feed of system and content messages into a RecyclerView, choosing one of several
 * row layouts per item and filling it from whichever nested entity that kind of message carries.
 * The constructor registers each numeric item type against a layout. Each bind first turns the
 * item's creation time into a short month/day label shared by every row kind, then switches on the
 * row's view type to fill the type-specific views. Remote images are built by prefixing the stored
 * relative path with the image host and handed to GlideLoader.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.OffLineEntityBean;
import com.pelvevik.yizhixue.bean.SystemBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.TimeUtils;
import com.zzhoujay.richtext.RichText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Multi-type adapter: the view type of each row comes from the SystemBean item itself, so an item
 * whose type has no addItemType registration below has no layout to inflate.
 */
public class SystemAdapter extends BaseMultiItemQuickAdapter<SystemBean, BaseViewHolder> {

    /**
     * Several types share one layout: 1 and 9 use the plain system row, and 2, 5 and 8 use the
     * course-style row, so the bind code for those types must fill the same view ids.
     */
    public SystemAdapter(Context context, List datas) {
        super(datas);
        addItemType(1, R.layout.item_system);
        addItemType(2, R.layout.item_new);
        addItemType(3, R.layout.item_hot_news);
        addItemType(4, R.layout.item_teacher);
        addItemType(5, R.layout.item_new);
        addItemType(6, R.layout.item_goods);
        addItemType(7, R.layout.item_recommend);
        addItemType(8, R.layout.item_new);
        addItemType(9, R.layout.item_system);
        addItemType(18, R.layout.item_seeding);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {

        // Stays null when TimeUtils rejects the creation time, which leaves the date label blank
        // instead of failing the bind.
        String createTimeStamp = null;
        try {
            createTimeStamp = TimeUtils.dateToStamp(item.createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Formats to two-digit month and day separated by a slash, e.g. the fifth day of the third
        // month becomes "03/05".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        String d = "";
        if (createTimeStamp != null) {
            // The stamp string is parsed as epoch milliseconds for Date.
            Long time = new Long(createTimeStamp);
            d = sdf.format(new Date(time));
        }
        // Every branch below reads a different nested entity of the bean, so an item must carry
        // the entity that matches its type or that branch dereferences null.
        switch (helper.getItemViewType()) {
            case 1:
                //系统消息
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                // Plain system notice: only the description of the versions entity is shown as
                // body text.
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_content, item.versionsTwoEntity.getDes());
                break;
            // Course row: the subtitle goes through RichText so markup in it is rendered, and the
            // teacher line joins name and label with a middle dot.
            case 2:
                //最新课程
                RichText.from(item.clazzEntity.getSubTitle()).into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.clazzEntity.getTitle())
                        .setText(R.id.tv_teacher, item.clazzEntity.getTeacher().getName() + "·" + item.clazzEntity.getTeacher().getLabel());
                GlideLoader.setImageSquare(mContext, "https://images.example/" + item.clazzEntity.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 3:
                //热门资讯
                RichText.from(item.medicineArticleEntity.getSecTitle()).into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.medicineArticleEntity.getMaterTitle());
                // Only the first entry of the article's image list is used as cover, so the list
                // must not be empty.
                GlideLoader.setImage(mContext, "https://images.example/" + item.medicineArticleEntity.getImgs().get(0), (ImageView) helper.getView(R.id.iv_cover));
                break;
            // Teacher showcase reuses the title/subtitle slots for the teacher's name·label and
            // school.
            case 4:
                //名师风采
                RichText.from(item.teacherEntity.getSchool()).into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.teacherEntity.getName() + "·" + item.teacherEntity.getLabel());
                GlideLoader.setImage(mContext, "https://images.example/" + item.teacherEntity.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 5:
                //经典课程
                RichText.from(item.clazzEntity.getSubTitle()).into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.clazzEntity.getTitle())
                        .setText(R.id.tv_teacher, item.clazzEntity.getTeacher().getName() + "·" + item.clazzEntity.getTeacher().getLabel());
                GlideLoader.setImageSquare(mContext, "https://images.example/" + item.clazzEntity.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 6:
                //产品上新
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                // Stock count is shown after a fixed Chinese label, and the price slot shows the
                // score price rather than a money price.
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.goodsEntity.getGoodsName())
                        .setText(R.id.tv_num, "库存：" + item.goodsEntity.getGoodsStock())
                        .setText(R.id.tv_price, item.goodsEntity.getGoodsScorePrice())
                        .setText(R.id.tv_content, item.goodsEntity.getGoodsTitle());
                GlideLoader.setImageSquare(mContext, "https://images.example/" + item.goodsEntity.getGoodsImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 7:
                // Recommendation rows render the raw message as rich text and use the item icon as
                // the square cover instead of a small icon.
                RichText.from(item.message).into((TextView) helper.getView(R.id.tv_content));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d);
                GlideLoader.setImageSquare(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 8:
                //套餐上新
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.clazzPackageEntity.getName())
                        .setText(R.id.tv_sub_title, item.clazzPackageEntity.getClazzCountStr())
                        .setText(R.id.tv_teacher, item.clazzPackageEntity.getVideoCountStr());
                // Bundles share the course layout but have no video badge; RecyclerView pools
                // holders per view type, so hiding it here does not affect type 2 or 5 rows.
                helper.getView(R.id.iv_video).setVisibility(View.GONE);
                GlideLoader.setImageSquare(mContext, "https://images.example/" + item.clazzPackageEntity.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 9:
                GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_content, item.getMessage());
                break;
            case 18:
                // Any exception in this branch, including a null tag or missing entity, is only
                // logged, leaving the row with whatever was set before it.
                try {
                    String title = item.headerTitle;
                    // Header title falls back to the tag name when it is null or empty.
                    if (TextUtils.isEmpty(title)) {
                        title = item.tagName;
                    }
                    helper.setText(R.id.tv_time, d);
                    helper.setText(R.id.tv_explain, title);
                    // Tags 18 and 19 read the seeding group entity, tag 20 reads the offline
                    // entity, and any other tag shows only the time and title.
                    if (item.tag.equals("18") || item.tag.equals("19")) {
                        helper.setText(R.id.tv_title, item.seedingGroupEntity.getTitle());
                        // Concatenating with an empty string turns a null subtitle into the text
                        // "null" rather than throwing.
                        helper.setText(R.id.tv_sub_title, "" + item.seedingGroupEntity.getSubTitle());
                        GlideLoader.setImage(mContext, "https://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                        GlideLoader.setImageSquare(mContext, "https://images.example/" + item.getSeedingGroupEntity().getSquare(), (ImageView) helper.getView(R.id.iv_cover));
                    } else if (item.tag.equals("20")) {
                        OffLineEntityBean offLineEntityBean = item.getOffLineEntityBean();
                        helper.setText(R.id.tv_title, offLineEntityBean.title);
                        helper.setText(R.id.tv_sub_title, offLineEntityBean.subTitle + "");
                        GlideLoader.setImage(mContext, "https://images.example/" + offLineEntityBean.img, (ImageView) helper.getView(R.id.iv_icon));
                        GlideLoader.setImageSquare(mContext, "https://images.example/" + offLineEntityBean.square, (ImageView) helper.getView(R.id.iv_cover));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Appends in place to the adapter's list and announces the new rows as inserted.
     */
    public void add(List<SystemBean> list) {
        addData(list);
    }
}
