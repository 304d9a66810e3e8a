/*
 * Maps the group name "service" to HTRouter$$Group$$service, even though this root class carries
 * the "sdk" suffix, as HTRouter$$Providers$$sdk does.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot;

import java.util.Map;

public class HTRouter$$Root$$sdk implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("service", HTRouter$$Group$$service.class);
  }
}
