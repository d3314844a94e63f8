package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "tc001Max": its routes load from ARouter$$Group$$tc001Max the first time a path
 * starting with "/tc001Max/" is navigated.
 */
public class ARouter$$Root$$tc001Max implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("tc001Max", ARouter$$Group$$tc001Max.class);
  }
}
