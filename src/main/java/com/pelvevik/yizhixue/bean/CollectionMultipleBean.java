/*
 * The row type is computed from imgs on every call rather than stored.
 */
package com.pelvevik.yizhixue.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

// Collected article (Gson); type 1 = single image, 2 = image grid.
public class CollectionMultipleBean implements MultiItemEntity {
    private String id;
    private String medMaterTitle;
    private String medSecTitle;
    private String medShowPlay;
    private String createTime;
    private List<String> imgs;

    public String getId() { return id; }
    public String getMedMaterTitle() { return medMaterTitle; }
    public String getMedSecTitle() { return medSecTitle; }
    public String getMedShowPlay() { return medShowPlay; }
    public String getCreateTime() { return createTime; }
    public List<String> getImgs() { return imgs; }

    /**
     * Example: imgs null, or with 0 or 1 entry, gives 1; 3 entries give 2. The null check comes
     * first, so a missing imgs key never throws.
     */
    @Override
    public int getItemType() { return imgs != null && imgs.size() > 1 ? 2 : 1; }
}
