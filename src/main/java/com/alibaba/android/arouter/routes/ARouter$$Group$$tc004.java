/*
 * Registers the single activity route of group "tc004", keyed "/tc004/DeviceDataActivity". It uses
 * the lower-case path "/tc004/devicedataactivity", null parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.newtc004.activity.DeviceDataActivity;

import java.util.Map;

public class ARouter$$Group$$tc004 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The single "tc004" route points at a class from com.dorritro.newtc004, not from
    // com.dorritro.tc004.
    atlas.put("/tc004/DeviceDataActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceDataActivity.class, "/tc004/devicedataactivity", "tc004", null, -1, -2147483648));
  }
}
