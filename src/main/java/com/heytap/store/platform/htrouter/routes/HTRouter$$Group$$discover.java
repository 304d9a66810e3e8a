/*
 * Adds the DiscoverServiceImpl provider to a route map supplied by the caller, keyed by the path
 * "/discover/discoverService".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.ixlalor.mall.service.DiscoverServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$discover implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The metadata's own path is the lowercased "/discover/discoverservice", in group "discover".
    // A later put under this key would overwrite this entry.
    atlas.put("/discover/discoverService", RouteMeta.build(RouteType.PROVIDER, DiscoverServiceImpl.class, "/discover/discoverservice", "discover", null, -1, -2147483648));
  }
}
