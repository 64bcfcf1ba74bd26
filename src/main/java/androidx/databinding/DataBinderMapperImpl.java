package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it hands each layout to the app's own mapper,
 * com.galletor.reprime.DataBinderMapperImpl, which it loads by name the first time a layout is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.galletor.reprime");
    }
}
