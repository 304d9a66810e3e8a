/*
 * Records ProductDetailServiceImpl as a provider route in the caller's path map under
 * "/productDetail/productDetailService".
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IRouteGroup;
import com.ixlalor.mall.productdetail.service.ProductDetailServiceImpl;

import java.util.Map;

public class HTRouter$$Group$$productDetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both the stored path and the group are lowercased here ("productdetail"). So they differ in
    // case from the map key and from the "productDetail" name that the root entry uses for this
    // group class.
    atlas.put("/productDetail/productDetailService", RouteMeta.build(RouteType.PROVIDER, ProductDetailServiceImpl.class, "/productdetail/productdetailservice", "productdetail", null, -1, -2147483648));
  }
}
