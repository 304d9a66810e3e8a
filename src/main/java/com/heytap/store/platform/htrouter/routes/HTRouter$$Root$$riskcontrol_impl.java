/*
 * Maps the group riskcontrolcomponent to its table; the group name must equal the first path
 * segment, which findRoute extracts from /riskcontrolcomponent/riskcontrolservice.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot;

import java.util.Map;

public class HTRouter$$Root$$riskcontrol_impl implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("riskcontrolcomponent", HTRouter$$Group$$riskcontrolcomponent.class);
  }
}
