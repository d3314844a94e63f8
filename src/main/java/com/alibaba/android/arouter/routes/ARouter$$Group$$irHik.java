/*
 * Registers four activity routes whose keys begin "/irHik/", one for each TC02CDuo activity class.
 * The group name and the stored paths are all lower case ("irhik", "/irhik/imagepick"), so they
 * differ in case from the keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.hik.activity.TC02CDuoCorrect3Activity;
import com.dorritro.hik.activity.TC02CDuoImagePickActivity;
import com.dorritro.hik.activity.TC02CDuoMonitorCapture1Activity;
import com.dorritro.hik.activity.TC02CDuoThermalActivity;

import java.util.Map;

public class ARouter$$Group$$irHik implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/irHik/ImagePick", RouteMeta.build(RouteType.ACTIVITY, TC02CDuoImagePickActivity.class, "/irhik/imagepick", "irhik", null, -1, -2147483648));
    atlas.put("/irHik/correction3", RouteMeta.build(RouteType.ACTIVITY, TC02CDuoCorrect3Activity.class, "/irhik/correction3", "irhik", null, -1, -2147483648));
    // The key "/irHik/irHikMain" leads to TC02CDuoThermalActivity, a class name the key does not
    // match.
    atlas.put("/irHik/irHikMain", RouteMeta.build(RouteType.ACTIVITY, TC02CDuoThermalActivity.class, "/irhik/irhikmain", "irhik", null, -1, -2147483648));
    atlas.put("/irHik/monitorCap1", RouteMeta.build(RouteType.ACTIVITY, TC02CDuoMonitorCapture1Activity.class, "/irhik/monitorcap1", "irhik", null, -1, -2147483648));
  }
}
