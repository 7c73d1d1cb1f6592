/*
 * Lets a second-level chapter sit in the same multi-type list as FirstDrugBean rows: getItemType
 * always returns 1, which picks this row's layout, against 0 for the top level. The constructor
 * takes an AcupointBean's full field list in order but stores only id and chapterName, the two
 * fields this class has.
 */
package com.pelvevik.yizhixue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// Second-level acupoint chapter: item type 1 of the expandable list (also Gson, search results).
public class AcupiontSecondBean implements MultiItemEntity {
    private String id;
    private String chapterName;

    public AcupiontSecondBean(String id, String createTime, String updateTime, String delFlag, String bookId,
                              String chapterName, String indexHtml, String parentId, List<AcupointBean> childChapters,
                              String parentName, String content) {
        this.id = id;
        this.chapterName = chapterName;
    }

    public String getId() { return id; }
    public String getChapterName() { return chapterName; }

    @Override
    public int getItemType() { return 1; }
}
