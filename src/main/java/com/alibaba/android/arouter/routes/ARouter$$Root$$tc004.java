package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "tc004": its routes load from ARouter$$Group$$tc004 the first time a path
 * starting with "/tc004/" is navigated.
 */
public class ARouter$$Root$$tc004 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tc004", ARouter$$Group$$tc004.class);
  }
}
