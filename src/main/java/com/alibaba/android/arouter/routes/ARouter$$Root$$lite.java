package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "lite": its routes load from ARouter$$Group$$lite the first time a path
 * starting with "/lite/" is navigated.
 */
public class ARouter$$Root$$lite implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lite", ARouter$$Group$$lite.class);
  }
}
