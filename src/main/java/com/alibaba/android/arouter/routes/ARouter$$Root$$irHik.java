package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "irHik": its routes load from ARouter$$Group$$irHik the first time a path
 * starting with "/irHik/" is navigated.
 */
public class ARouter$$Root$$irHik implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("irHik", ARouter$$Group$$irHik.class);
  }
}
