/*
 * Adds one root entry linking the group name "discover" to HTRouter$$Group$$discover. Only the
 * class is stored, so no group instance is constructed here.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot;

import java.util.Map;

public class HTRouter$$Root$$discover_impl implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("discover", HTRouter$$Group$$discover.class);
  }
}
