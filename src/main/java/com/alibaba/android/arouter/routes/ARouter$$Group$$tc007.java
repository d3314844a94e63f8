/*
 * Registers four activity routes in group "tc007" for the thermal07 package. Every stored path is
 * its key in lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.thermal07.activity.TC07Correct3Activity;
import com.dorritro.thermal07.activity.TC07ImagePickActivity;
import com.dorritro.thermal07.activity.TC07MonitorCapture1Activity;
import com.dorritro.thermal07.activity.TC07ThermalActivity;

import java.util.Map;

public class ARouter$$Group$$tc007 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys here do not match the class names. This key names IR07CorrectionThreeActivity for
    // TC07Correct3Activity, and the next names IRThermal07Activity for TC07ThermalActivity, so
    // search by class rather than by key.
    atlas.put("/tc007/IR07CorrectionThreeActivity", RouteMeta.build(RouteType.ACTIVITY, TC07Correct3Activity.class, "/tc007/ir07correctionthreeactivity", "tc007", null, -1, -2147483648));
    atlas.put("/tc007/IRThermal07Activity", RouteMeta.build(RouteType.ACTIVITY, TC07ThermalActivity.class, "/tc007/irthermal07activity", "tc007", null, -1, -2147483648));
    // The key ImagePickTC007Activity leads to TC07ImagePickActivity, and "/tc007/MonitorCapture1"
    // leads to TC07MonitorCapture1Activity.
    atlas.put("/tc007/ImagePickTC007Activity", RouteMeta.build(RouteType.ACTIVITY, TC07ImagePickActivity.class, "/tc007/imagepicktc007activity", "tc007", null, -1, -2147483648));
    atlas.put("/tc007/MonitorCapture1", RouteMeta.build(RouteType.ACTIVITY, TC07MonitorCapture1Activity.class, "/tc007/monitorcapture1", "tc007", null, -1, -2147483648));
  }
}
