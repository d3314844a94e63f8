/*
 * Groups one inspection category's title with its project results and its photos.
 */
package com.dorritro.lib.core.bean;

import java.util.List;

/**
 * @Description 大项标题
 */
public class HouseRepPreviewItemBean {

    /**
     * 检测项目大标题
     */
    public String itemName;

    public List<HouseRepPreviewProjectItemBean> projectItemBeans;

    public List<HouseRepPreviewAlbumItemBean> albumItemBeans;
}
