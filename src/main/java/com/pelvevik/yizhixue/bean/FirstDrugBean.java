/*
 * childChapters holds the AcupointBean children as passed in; these are a different type from the
 * AcupiontSecondBean sub-items the expandable base class keeps, so showing them as rows takes
 * converting each one. The constructor takes an AcupointBean's fields in order but stores only id,
 * chapterName and childChapters.
 */
package com.pelvevik.yizhixue.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// Top-level acupoint chapter: item type 0, level 0 of the expandable list; sub-items are AcupiontSecondBean.
public class FirstDrugBean extends AbstractExpandableItem<AcupiontSecondBean> implements MultiItemEntity {
    public String id;
    public String chapterName;
    public List<AcupointBean> childChapters;

    public FirstDrugBean(String id, String createTime, String updateTime, String delFlag, String bookId,
                         String chapterName, String indexHtml, String parentId, List<AcupointBean> childChapters,
                         String parentName, String content) {
        this.id = id;
        this.chapterName = chapterName;
        this.childChapters = childChapters;
    }

    @Override
    public int getItemType() { return 0; }

    @Override
    public int getLevel() { return 0; }
}
