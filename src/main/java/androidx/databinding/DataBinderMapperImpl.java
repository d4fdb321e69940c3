package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it merges the app's mapper, which in turn brings
 * in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's mapper is the only one added here; library mappers come in through it.
    addMapper(new com.zenvolia.spykerjeans.DataBinderMapperImpl());
  }
}
