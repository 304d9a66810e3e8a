/*
 * Registers DiscoverServiceImpl in the provider map under the interface name
 * "com.ixlalor.discover.service.IDiscoverService", paired with the path that the discover group
 * uses as its map key.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.mall.service.DiscoverServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$discover_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Because put replaces by key, another provider group that loads the same interface name after
    // this one would win.
    providers.put("com.ixlalor.discover.service.IDiscoverService", RouteMeta.build(RouteType.PROVIDER, DiscoverServiceImpl.class, "/discover/discoverService", "discover", null, -1, -2147483648));
  }
}
