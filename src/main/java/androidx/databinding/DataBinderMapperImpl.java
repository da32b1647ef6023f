package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the data binding
 * compiler generates it in the app module. This hand-written one adds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Registers the app's own mapper, so bindings for its layouts can be found.
        addMapper(new com.master.timewarp.DataBinderMapperImpl());
    }
}
