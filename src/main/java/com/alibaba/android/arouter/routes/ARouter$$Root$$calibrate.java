package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "calibrate": its routes load from ARouter$$Group$$calibrate the first time a path
 * starting with "/calibrate/" is navigated.
 */
public class ARouter$$Root$$calibrate implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("calibrate", ARouter$$Group$$calibrate.class);
  }
}
