package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Names the route group "report": its routes load from ARouter$$Group$$report the first time a path
 * starting with "/report/" is navigated.
 */
public class ARouter$$Root$$report implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("report", ARouter$$Group$$report.class);
  }
}
