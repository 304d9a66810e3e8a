/*
 * Registers WebServiceImpl in the provider map, keyed by the interface name
 * "com.ixlalor.webview.service.IWebViewService".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.mall.service.WebServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$webview_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path "/webview/webService" and group "webview" mirror the key and group string used by
    // HTRouter$$Group$$webview. So path lookups and interface lookups reach the same class.
    providers.put("com.ixlalor.webview.service.IWebViewService", RouteMeta.build(RouteType.PROVIDER, WebServiceImpl.class, "/webview/webService", "webview", null, -1, -2147483648));
  }
}
