package androidx.databinding;

/** DataBindingUtil instantiates this class by name; Android's build generates it. It joins the app's mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.nbandroidxx.bbbctsoptic.GeneratedBinderMapper());
    }
}
