/*
 * The data-binding mapper of the whole app, as the data-binding compiler would make it: the app's
 * own mapper and those it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pririnex.compass.time.eat.DataBinderMapperImpl());
    }
}
