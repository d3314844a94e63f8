/*
 * Registers the seven activity routes of group "app". loadInto puts one RouteMeta per path key
 * into the caller's map, so a path resolves to its activity class. Each entry is built with null
 * parameter types, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorritro.tc001.FirmwareActivity;
import com.dorritro.tc001.IRGalleryEditActivity;
import com.dorritro.tc001.MainActivity;
import com.dorritro.tc001.MoreHelpActivity;
import com.dorritro.tc001.PolicyActivity;
import com.dorritro.tc001.VersionActivity;
import com.dorritro.tc001.WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals, but the stored path is lower case ("/app/firmwareactivity"). The
    // WebViewActivity entry below differs in the same way.
    atlas.put("/app/FirmwareActivity", RouteMeta.build(RouteType.ACTIVITY, FirmwareActivity.class, "/app/firmwareactivity", "app", null, -1, -2147483648));
    atlas.put("/app/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webviewactivity", "app", null, -1, -2147483648));
    // Both the key and the path begin "/app/app/", with the segment "app" appearing twice.
    atlas.put("/app/app/more_help", RouteMeta.build(RouteType.ACTIVITY, MoreHelpActivity.class, "/app/app/more_help", "app", null, -1, -2147483648));
    atlas.put("/app/gallery/edit", RouteMeta.build(RouteType.ACTIVITY, IRGalleryEditActivity.class, "/app/gallery/edit", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/policy", RouteMeta.build(RouteType.ACTIVITY, PolicyActivity.class, "/app/policy", "app", null, -1, -2147483648));
    atlas.put("/app/version", RouteMeta.build(RouteType.ACTIVITY, VersionActivity.class, "/app/version", "app", null, -1, -2147483648));
  }
}
