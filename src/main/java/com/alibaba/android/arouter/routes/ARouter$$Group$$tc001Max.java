/*
 * Registers five activity routes whose keys begin "/tc001Max/", for classes from the tc01max
 * package. The group is stored as "tc001max" and every path is fully lower case, so each key
 * differs in case from its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.tc01max.activity.TC01MaxCorrect3Activity;
import com.dorritro.tc01max.activity.TC01MaxImagePickActivity;
import com.dorritro.tc01max.activity.TC01MaxManual2Activity;
import com.dorritro.tc01max.activity.TC01MaxMonitorCapture1Activity;
import com.dorritro.tc01max.activity.TC01MaxThermalActivity;

import java.util.Map;

public class ARouter$$Group$$tc001Max implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys here name classes differently from the classes registered. This one says
    // IRCorrectTC01MaxThreeActivity for TC01MaxCorrect3Activity, and the next says
    // IRThermalTC01MaxActivity for TC01MaxThermalActivity.
    atlas.put("/tc001Max/IRCorrectTC01MaxThreeActivity", RouteMeta.build(RouteType.ACTIVITY, TC01MaxCorrect3Activity.class, "/tc001max/ircorrecttc01maxthreeactivity", "tc001max", null, -1, -2147483648));
    atlas.put("/tc001Max/IRThermalTC01MaxActivity", RouteMeta.build(RouteType.ACTIVITY, TC01MaxThermalActivity.class, "/tc001max/irthermaltc01maxactivity", "tc001max", null, -1, -2147483648));
    // The key ManualTC01MaxStep2Activity leads to TC01MaxManual2Activity.
    atlas.put("/tc001Max/ManualTC01MaxStep2Activity", RouteMeta.build(RouteType.ACTIVITY, TC01MaxManual2Activity.class, "/tc001max/manualtc01maxstep2activity", "tc001max", null, -1, -2147483648));
    atlas.put("/tc001Max/TC01MaxImagePickActivity", RouteMeta.build(RouteType.ACTIVITY, TC01MaxImagePickActivity.class, "/tc001max/tc01maximagepickactivity", "tc001max", null, -1, -2147483648));
    atlas.put("/tc001Max/TC01MaxMonitorCapture1Activity", RouteMeta.build(RouteType.ACTIVITY, TC01MaxMonitorCapture1Activity.class, "/tc001max/tc01maxmonitorcapture1activity", "tc001max", null, -1, -2147483648));
  }
}
