/*
 * Maps "/user/userService" to a provider RouteMeta for UserServiceImpl in the route map supplied
 * by the caller.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.login.UserServiceImpl;
import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;

import java.util.Map;

public class HTRouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The metadata path "/user/userservice" is the key in lowercase. The group "user" and the two
    // trailing numeric arguments match every other group entry here.
    atlas.put("/user/userService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/user/userservice", "user", null, -1, -2147483648));
  }
}
