/*
 * Serves as a first-level row of an expandable book menu, reporting item type 1 and level 1. Its
 * AbstractExpandableItem base holds the ThirdBean sub-items that the adapter shows when the row is
 * expanded.
 */
package com.pelvevik.yizhixue.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// Book menu row of item type 1 in the expandable chapter list; sub-items are ThirdBean.
public class SecondBean extends AbstractExpandableItem<ThirdBean> implements MultiItemEntity {
    public String id;
    public String biaoti;
    public String neirong;
    /**
     * This is a separate list of BookMenuSecondBean, not the ThirdBean sub-items held by the base
     * class.
     */
    public List<BookMenuSecondBean> childs;

    /**
     * Of the arguments, only id, biaoti, neirong and childs are stored.
     */
    public SecondBean(String id, String createTime, String updateTime, String typeid, String biaoti, String neirong,
                    String bm2, String bm3, String bm4, List<BookMenuSecondBean> childs,
                    BookBean.LinkBean before, BookBean.LinkBean after) {
        this.id = id;
        this.biaoti = biaoti;
        this.neirong = neirong;
        this.childs = childs;
    }

    @Override
    public int getItemType() { return 1; }

    /**
     * Level 1 tells the expandable adapter how deep this row sits when it expands or collapses.
     */
    @Override
    public int getLevel() { return 1; }
}
