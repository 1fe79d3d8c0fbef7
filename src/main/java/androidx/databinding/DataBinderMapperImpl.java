/*
 * Builds a merged mapper whose only registered child is the app's own mapper, added once when this
 * mapper is constructed.
 */
package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app: DataBindingUtil creates it and
 * it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alrilio.android.leaguegenius.DataBinderMapperImpl());
    }
}
