/*
 * Puts one provider route into the caller's path map, binding "/message/messageService" to
 * MessageServiceImpl.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.ixlalor.store.message.MessageServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the key, the path inside RouteMeta is all lowercase. The group string "message"
    // matches the key's first segment.
    atlas.put("/message/messageService", RouteMeta.build(RouteType.PROVIDER, MessageServiceImpl.class, "/message/messageservice", "message", null, -1, -2147483648));
  }
}
