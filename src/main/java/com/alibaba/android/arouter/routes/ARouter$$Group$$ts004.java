/*
 * Adds activity routes to the caller's map. Each RouteMeta carries group "ts004", a path equal to
 * its key in lower case, null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.tc004.activity.ConnectTipsActivity;
import com.dorritro.tc004.activity.DeviceAddActivity;
import com.dorritro.tc004.activity.TS04ThermalActivity;

import java.util.Map;

/**
 * Registers three "ts004" routes whose classes come from com.dorritro.tc004.
 */
public class ARouter$$Group$$ts004 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The ConnectTipsActivity and DeviceAddActivity keys match their class names.
    atlas.put("/ts004/ConnectTipsActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectTipsActivity.class, "/ts004/connecttipsactivity", "ts004", null, -1, -2147483648));
    atlas.put("/ts004/DeviceAddActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceAddActivity.class, "/ts004/deviceaddactivity", "ts004", null, -1, -2147483648));
    // The key "/ts004/IRMonocularActivity" leads to TS04ThermalActivity, a class name the key does
    // not match.
    atlas.put("/ts004/IRMonocularActivity", RouteMeta.build(RouteType.ACTIVITY, TS04ThermalActivity.class, "/ts004/irmonocularactivity", "ts004", null, -1, -2147483648));
  }
}
