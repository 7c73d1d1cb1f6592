/*
 * Serves as a leaf row in the expandable book menu, reporting item type 2 and holding no
 * sub-items.
 */
package com.pelvevik.yizhixue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// Book menu row of item type 2 in the expandable chapter list; no sub-items.
public class ThirdBean implements MultiItemEntity {
    public String id;
    public String biaoti;
    public String neirong;

    /**
     * Takes the same parameters as SecondBean's constructor, but stores only id, biaoti and
     * neirong.
     */
    public ThirdBean(String id, String createTime, String updateTime, String typeid, String biaoti, String neirong,
                    String bm2, String bm3, String bm4, List<BookMenuSecondBean> childs,
                    BookBean.LinkBean before, BookBean.LinkBean after) {
        this.id = id;
        this.biaoti = biaoti;
        this.neirong = neirong;
    }

    /**
     * Type 2 differs from SecondBean's 1, so the adapter picks a separate layout for this row.
     */
    @Override
    public int getItemType() { return 2; }
}
