/*
 * Links the mixed-case group name "productDetail" to HTRouter$$Group$$productDetail, although that
 * group's stored RouteMeta entries use the lowercase "productdetail".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot;

import java.util.Map;

public class HTRouter$$Root$$productdetail_impl implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("productDetail", HTRouter$$Group$$productDetail.class);
  }
}
