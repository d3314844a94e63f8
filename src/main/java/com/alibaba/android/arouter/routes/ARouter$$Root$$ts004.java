package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "ts004": its routes load from ARouter$$Group$$ts004 the first time a path
 * starting with "/ts004/" is navigated.
 */
public class ARouter$$Root$$ts004 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ts004", ARouter$$Group$$ts004.class);
  }
}
