package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by name: the app module's mapper, and through its
 * collectDependencies() the mappers of every module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dorritro.tc001.DataBinderMapperImpl());
  }
}
