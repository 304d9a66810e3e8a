/*
 * Maps the group name "category" to the class HTRouter$$Group$$category. When that class's
 * loadInto is called, it fills in the group's path entries.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.heytap.store.platform.htrouter.facade.template.IRouteRoot;

import java.util.Map;

public class HTRouter$$Root$$category_impl implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("category", HTRouter$$Group$$category.class);
  }
}
