package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "tc007": its routes load from ARouter$$Group$$tc007 the first time a path
 * starting with "/tc007/" is navigated.
 */
public class ARouter$$Root$$tc007 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tc007", ARouter$$Group$$tc007.class);
  }
}
