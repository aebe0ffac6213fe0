/*
 * The app's entry to data binding, as the data binding compiler writes it: the merged mapper that
 * starts from the app module's DataBinderMapperImpl and its dependencies.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldelix.new_edit_picture_250911_1638.DataBinderMapperImpl());
    }
}
