/*
 * Registers one route, "/calibrate/manual/first", in group "calibrate". It maps to
 * ManualStep1Activity with null parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.module.thermal.ir.activity.ManualStep1Activity;

import java.util.Map;

public class ARouter$$Group$$calibrate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/calibrate/manual/first", RouteMeta.build(RouteType.ACTIVITY, ManualStep1Activity.class, "/calibrate/manual/first", "calibrate", null, -1, -2147483648));
  }
}
