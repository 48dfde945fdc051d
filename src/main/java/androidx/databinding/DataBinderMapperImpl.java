package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil loads by this name; the app module's
 * mapper reaches the other modules' mappers through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brirolor.meiguanggong.DataBinderMapperImpl());
    }
}
