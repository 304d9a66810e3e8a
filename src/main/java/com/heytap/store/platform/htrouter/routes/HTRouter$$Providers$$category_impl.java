/*
 * Fills a provider map keyed by interface name rather than path, so a lookup by
 * "com.ixlalor.category.ICategoryService" yields the CategoryServiceImpl metadata.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.mall.category.service.CategoryServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$category_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path here keeps its mixed case. It matches the group map's key for the same class, not
    // the lowercased path stored there.
    providers.put("com.ixlalor.category.ICategoryService", RouteMeta.build(RouteType.PROVIDER, CategoryServiceImpl.class, "/category/categoryService", "category", null, -1, -2147483648));
  }
}
