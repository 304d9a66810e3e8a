/*
 * Registers the riskcontrolcomponent group's one route: its path maps to a PROVIDER entry for
 * RiskControlServiceImpl. HTRouter.findRoute instantiates this class the first time a path in that
 * group is requested, then removes the group from its index.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.heytap.store.platform.riskcontrol.impl.service.RiskControlServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$riskcontrolcomponent implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/riskcontrolcomponent/riskcontrolservice", RouteMeta.build(RouteType.PROVIDER, RiskControlServiceImpl.class, "/riskcontrolcomponent/riskcontrolservice", "riskcontrolcomponent", null, -1, -2147483648));
  }
}
