/*
 * Registers four activity routes in group "lite" for the M256 activities of the thermal_lite
 * package. Each has null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.thermal_lite.activity.M256Correct3Activity;
import com.example.thermal_lite.activity.M256ImagePickActivity;
import com.example.thermal_lite.activity.M256MonitorCapture1Activity;
import com.example.thermal_lite.activity.M256ThermalActivity;

import java.util.Map;

public class ARouter$$Group$$lite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's capitals are lost in the stored path "/lite/imagepickirliteactivity". The key
    // names an IR lite picker, while the class is M256ImagePickActivity.
    atlas.put("/lite/ImagePickIRLiteActivity", RouteMeta.build(RouteType.ACTIVITY, M256ImagePickActivity.class, "/lite/imagepickirliteactivity", "lite", null, -1, -2147483648));
    atlas.put("/lite/correction3", RouteMeta.build(RouteType.ACTIVITY, M256Correct3Activity.class, "/lite/correction3", "lite", null, -1, -2147483648));
    // "/lite/monitor" leads to the capture screen M256MonitorCapture1Activity.
    atlas.put("/lite/monitor", RouteMeta.build(RouteType.ACTIVITY, M256MonitorCapture1Activity.class, "/lite/monitor", "lite", null, -1, -2147483648));
    atlas.put("/lite/tcLite", RouteMeta.build(RouteType.ACTIVITY, M256ThermalActivity.class, "/lite/tclite", "lite", null, -1, -2147483648));
  }
}
