package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it hands on to the app module's
 * mapper, whose dependencies list the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalrerio.zalrerio.DataBinderMapperImpl());
  }
}
