/*
 * Puts UserServiceImpl into the provider map under the interface name
 * "com.heytap.user.IUserService".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.login.UserServiceImpl;
import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;

import java.util.Map;

public class HTRouter$$Providers$$user_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/user/userService" matches the key in HTRouter$$Group$$user, and the group "user"
    // is the same in both maps.
    providers.put("com.heytap.user.IUserService", RouteMeta.build(RouteType.PROVIDER, UserServiceImpl.class, "/user/userService", "user", null, -1, -2147483648));
  }
}
