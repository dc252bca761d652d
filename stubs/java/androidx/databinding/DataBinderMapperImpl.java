// Stands in for the app-level mapper that the data-binding compiler generates and DataBindingUtil
// instantiates: it joins the app's own mapper (com.pelratro.app.companion.DataBinderMapperImpl).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.pelratro.app.companion");
  }
}
