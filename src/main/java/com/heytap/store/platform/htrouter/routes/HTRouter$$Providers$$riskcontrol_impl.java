/*
 * Registers RiskControlServiceImpl under the risk control service interface's name, so
 * HTRouter.navigation(Class) can find it by class name alone. Because its destination matches the
 * riskcontrolcomponent group entry, lookups by interface and by path share one cached instance.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.heytap.store.platform.riskcontrol.impl.service.RiskControlServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$riskcontrol_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.store.platform.riskcontrol.IRiskControlService", RouteMeta.build(RouteType.PROVIDER, RiskControlServiceImpl.class, "/riskcontrolcomponent/riskcontrolservice", "riskcontrolcomponent", null, -1, -2147483648));
  }
}
