/*
 * Registers AppServiceImpl as the single provider route of the "service" group, keyed by
 * "/service/appService" in the caller's map.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.ixlalor.service.AppServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // HTRouter$$Root$$sdk's "service" entry points to this group class. The stored path is the
    // lowercased form of the key.
    atlas.put("/service/appService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/service/appservice", "service", null, -1, -2147483648));
  }
}
