/*
 * Registers AppServiceImpl in the provider map under two different interface names. A lookup by
 * either name returns metadata for the same implementation class and the same
 * "/service/appService" path.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.service.AppServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$sdk implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The first key names an interface in the com.ixlalor.app.service package.
    providers.put("com.ixlalor.app.service.IAppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/service/appService", "service", null, -1, -2147483648));
    // Both keys share the simple name IAppService and differ only in package. Removing either line
    // breaks lookups by that fully qualified name.
    providers.put("com.heytap.store.base.core.service.IAppService", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/service/appService", "service", null, -1, -2147483648));
  }
}
