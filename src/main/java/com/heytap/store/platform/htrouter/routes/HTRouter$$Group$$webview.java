/*
 * Adds WebServiceImpl to the caller's route map as a provider under the path
 * "/webview/webService".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.ixlalor.mall.service.WebServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key segment is "webService" while the group name is "webview". The stored path
    // lowercases the key rather than reusing the group name.
    atlas.put("/webview/webService", RouteMeta.build(RouteType.PROVIDER, WebServiceImpl.class, "/webview/webservice", "webview", null, -1, -2147483648));
  }
}
