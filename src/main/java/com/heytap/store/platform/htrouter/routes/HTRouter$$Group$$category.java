/*
 * Registers CategoryServiceImpl as a provider route in a route map supplied by the caller, keyed
 * by the mixed-case path "/category/categoryService".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.ixlalor.mall.category.service.CategoryServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$category implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The stored metadata holds the lowercased path and the group "category". Map.put replaces any
    // earlier entry under the same key.
    atlas.put("/category/categoryService", RouteMeta.build(RouteType.PROVIDER, CategoryServiceImpl.class, "/category/categoryservice", "category", null, -1, -2147483648));
  }
}
