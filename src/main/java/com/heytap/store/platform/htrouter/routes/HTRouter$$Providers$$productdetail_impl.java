/*
 * Maps "com.ixlalor.mall.productdetail.service.IProductDetailService" to ProductDetailServiceImpl
 * in the provider map, the same class that the productDetail path group registers.
 */
package com.heytap.store.platform.htrouter.routes;

import com.heytap.store.platform.htrouter.facade.enums.RouteType;
import com.heytap.store.platform.htrouter.facade.models.RouteMeta;
import com.heytap.store.platform.htrouter.facade.template.IProviderGroup;
import com.ixlalor.mall.productdetail.service.ProductDetailServiceImpl;

import java.util.Map;

public class HTRouter$$Providers$$productdetail_impl implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group here is "productDetail" in mixed case, while HTRouter$$Group$$productDetail stores
    // "productdetail" for the same class. Group strings from the two maps therefore need not
    // compare equal.
    providers.put("com.ixlalor.mall.productdetail.service.IProductDetailService", RouteMeta.build(RouteType.PROVIDER, ProductDetailServiceImpl.class, "/productDetail/productDetailService", "productDetail", null, -1, -2147483648));
  }
}
