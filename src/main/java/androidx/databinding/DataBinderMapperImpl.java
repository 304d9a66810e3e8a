package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates by name; the data binding compiler writes it in the app module.
 * It merges the app module's mapper, whose collectDependencies() pulls in every module mapper.
 * The mappers are added by name (MergedDataBinderMapper loads them when a layout is first looked up): a module whose
 * mapper is not in the build yet is skipped, and the module mappers are named here too so that their layouts bind
 * while the app module's mapper is not built.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.ixlalor.mall.sdk.DataBinderMapperImpl");
    for (String name : new String[] {
        "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
        "com.chad.library.DataBinderMapperImpl",
        "com.heytap.login.DataBinderMapperImpl",
        "com.heytap.store.base.core.DataBinderMapperImpl",
        "com.heytap.store.base.widget.DataBinderMapperImpl",
        "com.heytap.user.DataBinderMapperImpl",
        "com.ixlalor.app.res.DataBinderMapperImpl",
        "com.ixlalor.app.service.DataBinderMapperImpl",
        "com.ixlalor.category.DataBinderMapperImpl",
        "com.ixlalor.mall.category.DataBinderMapperImpl",
        "com.ixlalor.mall.discover.DataBinderMapperImpl",
        "com.ixlalor.mall.productdetail.impl.DataBinderMapperImpl",
        "com.ixlalor.mall.productdetail.service.DataBinderMapperImpl",
        "com.ixlalor.mall.store.DataBinderMapperImpl",
        "com.ixlalor.mall.webview.DataBinderMapperImpl",
        "com.ixlalor.message.DataBinderMapperImpl",
        "com.ixlalor.servicehelper.DataBinderMapperImpl",
        "com.ixlalor.store.DataBinderMapperImpl",
        "com.ixlalor.store.account.DataBinderMapperImpl",
        "com.ixlalor.store.base.component.DataBinderMapperImpl",
        "com.ixlalor.store.datareport.DataBinderMapperImpl",
        "com.ixlalor.store.message.DataBinderMapperImpl",
        "com.ixlalor.store.react.base.DataBinderMapperImpl",
        "com.ixlalor.store.react.checkout.DataBinderMapperImpl",
        "com.ixlalor.store.react.orderlist.DataBinderMapperImpl",
        "com.ixlalor.store.react.productdetail.DataBinderMapperImpl",
        "com.ixlalor.store.react.shopcart.DataBinderMapperImpl",
        "com.ixlalor.store.react.store.DataBinderMapperImpl",
        "com.ixlalor.store.service.DataBinderMapperImpl",
        "com.oppo.store.debugtool.DataBinderMapperImpl",
    }) {
      addMapper(name);
    }
  }
}
