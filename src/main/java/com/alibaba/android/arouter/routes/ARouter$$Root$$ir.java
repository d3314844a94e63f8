package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "ir": its routes load from ARouter$$Group$$ir the first time a path
 * starting with "/ir/" is navigated.
 */
public class ARouter$$Root$$ir implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("ir", ARouter$$Group$$ir.class);
  }
}
