/*
 * Registers six activity routes in group "user" for the user module's activity package. Five of
 * the six keys are already lower case and match their stored paths; "/user/ts004More" is stored as
 * "/user/ts004more".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.module.user.activity.DeviceDetailsActivity;
import com.dorritro.module.user.activity.ElectronicManualActivity;
import com.dorritro.module.user.activity.MoreActivity;
import com.dorritro.module.user.activity.QuestionActivity;
import com.dorritro.module.user.activity.QuestionDetailsActivity;
import com.dorritro.module.user.activity.UnitActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/user/device_information" leads to DeviceDetailsActivity, a class name the key does not
    // match.
    atlas.put("/user/device_information", RouteMeta.build(RouteType.ACTIVITY, DeviceDetailsActivity.class, "/user/device_information", "user", null, -1, -2147483648));
    atlas.put("/user/electronic_manual", RouteMeta.build(RouteType.ACTIVITY, ElectronicManualActivity.class, "/user/electronic_manual", "user", null, -1, -2147483648));
    atlas.put("/user/question", RouteMeta.build(RouteType.ACTIVITY, QuestionActivity.class, "/user/question", "user", null, -1, -2147483648));
    atlas.put("/user/question/details", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailsActivity.class, "/user/question/details", "user", null, -1, -2147483648));
    // The "ts004More" key leads to MoreActivity from the user module, not to any class in a ts004
    // package.
    atlas.put("/user/ts004More", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/user/ts004more", "user", null, -1, -2147483648));
    atlas.put("/user/unit", RouteMeta.build(RouteType.ACTIVITY, UnitActivity.class, "/user/unit", "user", null, -1, -2147483648));
  }
}
