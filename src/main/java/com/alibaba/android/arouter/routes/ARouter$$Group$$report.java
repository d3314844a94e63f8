/*
 * Fills the caller's map with the eight activity routes of group "report", drawn from two
 * packages. The ir activity package supplies image picking and preview; its report subpackage
 * supplies creation, detail, list and staged previews. Keys and stored paths match exactly here,
 * all in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.module.thermal.ir.activity.ReportPickImgActivity;
import com.dorritro.module.thermal.ir.activity.ReportPreviewActivity;
import com.dorritro.module.thermal.ir.report.activity.PDFListActivity;
import com.dorritro.module.thermal.ir.report.activity.ReportCreateFirstActivity;
import com.dorritro.module.thermal.ir.report.activity.ReportCreateSecondActivity;
import com.dorritro.module.thermal.ir.report.activity.ReportDetailActivity;
import com.dorritro.module.thermal.ir.report.activity.ReportPreviewFirstActivity;
import com.dorritro.module.thermal.ir.report.activity.ReportPreviewSecondActivity;

import java.util.Map;

public class ARouter$$Group$$report implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The create screens come as a first and a second step, each under its own key.
    atlas.put("/report/create/first", RouteMeta.build(RouteType.ACTIVITY, ReportCreateFirstActivity.class, "/report/create/first", "report", null, -1, -2147483648));
    atlas.put("/report/create/second", RouteMeta.build(RouteType.ACTIVITY, ReportCreateSecondActivity.class, "/report/create/second", "report", null, -1, -2147483648));
    atlas.put("/report/detail", RouteMeta.build(RouteType.ACTIVITY, ReportDetailActivity.class, "/report/detail", "report", null, -1, -2147483648));
    // "/report/list" leads to PDFListActivity, a class name the key does not match.
    atlas.put("/report/list", RouteMeta.build(RouteType.ACTIVITY, PDFListActivity.class, "/report/list", "report", null, -1, -2147483648));
    atlas.put("/report/pick/img", RouteMeta.build(RouteType.ACTIVITY, ReportPickImgActivity.class, "/report/pick/img", "report", null, -1, -2147483648));
    // "/report/preview" maps to ReportPreviewActivity from the ir activity package.
    // "/report/preview/first" and "/report/preview/second" map to separate classes from the report
    // subpackage.
    atlas.put("/report/preview", RouteMeta.build(RouteType.ACTIVITY, ReportPreviewActivity.class, "/report/preview", "report", null, -1, -2147483648));
    atlas.put("/report/preview/first", RouteMeta.build(RouteType.ACTIVITY, ReportPreviewFirstActivity.class, "/report/preview/first", "report", null, -1, -2147483648));
    atlas.put("/report/preview/second", RouteMeta.build(RouteType.ACTIVITY, ReportPreviewSecondActivity.class, "/report/preview/second", "report", null, -1, -2147483648));
  }
}
