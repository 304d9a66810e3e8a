/*
 * HTRouter.init loads this table because search_impl is in its module list. The key must equal the
 * interface's Class.getName exactly, since navigation(Class) does a plain map lookup without the
 * case-insensitive fallback that findRoute has.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.mall.search.service.SearchServiceImpl;

import java.util.Map;

/** The search module's provider table: ISearchService is served by SearchServiceImpl. */
public class HTRouter$$Providers$$search_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.ixlalor.search.service.ISearchService", RouteMeta.build(RouteType.PROVIDER, SearchServiceImpl.class, "/search/searchService", "search", null, -1, -2147483648));
  }
}
