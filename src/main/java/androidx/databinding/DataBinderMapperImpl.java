package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates by name; the data binding compiler writes it in the app module.
 * It merges the app module's mapper, whose collectDependencies() pulls in every module mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixlalor.mall.sdk.DataBinderMapperImpl());
  }
}
