/*
 * Fills the caller's map with the fourteen activity routes of group "ir", one put per path key.
 * Each RouteMeta names its activity class, the group, null parameter types, priority -1 and extra
 * Integer.MIN_VALUE. Map.put replaces any entry that already has the same key, so reusing a key in
 * another put would drop the earlier screen without any error.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.module.thermal.ir.activity.IRCameraSettingActivity;
import com.dorritro.module.thermal.ir.activity.IRConfigActivity;
import com.dorritro.module.thermal.ir.activity.IRCorrectionActivity;
import com.dorritro.module.thermal.ir.activity.IRCorrectionFourActivity;
import com.dorritro.module.thermal.ir.activity.IRCorrectionThreeActivity;
import com.dorritro.module.thermal.ir.activity.IRCorrectionTwoActivity;
import com.dorritro.module.thermal.ir.activity.IRGalleryHomeActivity;
import com.dorritro.module.thermal.ir.activity.IRMainActivity;
import com.dorritro.module.thermal.ir.activity.IRMonitorActivity;
import com.dorritro.module.thermal.ir.activity.IRMonitorChartActivity;
import com.dorritro.module.thermal.ir.activity.IRThermalPlusActivity;
import com.dorritro.module.thermal.ir.activity.IRThermalTS01Activity;
import com.dorritro.module.thermal.ir.activity.ImagePickIRActivity;
import com.dorritro.module.thermal.ir.activity.ImagePickIRPlushActivity;

import java.util.Map;

public class ARouter$$Group$$ir implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case ("/ir/ImagePickIRActivity"), but the stored path is all lower case.
    // The next entry differs in the same way, so key and path are different strings.
    atlas.put("/ir/ImagePickIRActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePickIRActivity.class, "/ir/imagepickiractivity", "ir", null, -1, -2147483648));
    atlas.put("/ir/ImagePickIRPlushActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePickIRPlushActivity.class, "/ir/imagepickirplushactivity", "ir", null, -1, -2147483648));
    atlas.put("/ir/camera/setting", RouteMeta.build(RouteType.ACTIVITY, IRCameraSettingActivity.class, "/ir/camera/setting", "ir", null, -1, -2147483648));
    atlas.put("/ir/correction", RouteMeta.build(RouteType.ACTIVITY, IRCorrectionActivity.class, "/ir/correction", "ir", null, -1, -2147483648));
    atlas.put("/ir/correction2", RouteMeta.build(RouteType.ACTIVITY, IRCorrectionTwoActivity.class, "/ir/correction2", "ir", null, -1, -2147483648));
    atlas.put("/ir/correction3", RouteMeta.build(RouteType.ACTIVITY, IRCorrectionThreeActivity.class, "/ir/correction3", "ir", null, -1, -2147483648));
    atlas.put("/ir/correction4", RouteMeta.build(RouteType.ACTIVITY, IRCorrectionFourActivity.class, "/ir/correction4", "ir", null, -1, -2147483648));
    // The last segment of a key need not match the class name. "/ir/frame" leads to
    // IRThermalTS01Activity, and "/ir/frame/plush" leads to IRThermalPlusActivity.
    atlas.put("/ir/frame", RouteMeta.build(RouteType.ACTIVITY, IRThermalTS01Activity.class, "/ir/frame", "ir", null, -1, -2147483648));
    atlas.put("/ir/frame/plush", RouteMeta.build(RouteType.ACTIVITY, IRThermalPlusActivity.class, "/ir/frame/plush", "ir", null, -1, -2147483648));
    atlas.put("/ir/gallery/home", RouteMeta.build(RouteType.ACTIVITY, IRGalleryHomeActivity.class, "/ir/gallery/home", "ir", null, -1, -2147483648));
    // The key "/ir/irMain" is stored with the path "/ir/irmain".
    atlas.put("/ir/irMain", RouteMeta.build(RouteType.ACTIVITY, IRMainActivity.class, "/ir/irmain", "ir", null, -1, -2147483648));
    atlas.put("/ir/monitor", RouteMeta.build(RouteType.ACTIVITY, IRMonitorActivity.class, "/ir/monitor", "ir", null, -1, -2147483648));
    atlas.put("/ir/monitor/chart", RouteMeta.build(RouteType.ACTIVITY, IRMonitorChartActivity.class, "/ir/monitor/chart", "ir", null, -1, -2147483648));
    // "/ir/setting" leads to IRConfigActivity, while the separate key "/ir/camera/setting" leads
    // to IRCameraSettingActivity.
    atlas.put("/ir/setting", RouteMeta.build(RouteType.ACTIVITY, IRConfigActivity.class, "/ir/setting", "ir", null, -1, -2147483648));
  }
}
