/*
 * Binds the interface name "com.ixlalor.message.IMessageService" to MessageServiceImpl in the
 * caller's provider map.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.store.message.MessageServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$message_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The mixed-case path "/message/messageService" equals the key used by
    // HTRouter$$Group$$message. This ties the name lookup and the path lookup to one class.
    providers.put("com.ixlalor.message.IMessageService", RouteMeta.build(RouteType.PROVIDER, MessageServiceImpl.class, "/message/messageService", "message", null, -1, -2147483648));
  }
}
