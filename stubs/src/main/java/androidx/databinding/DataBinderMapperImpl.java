package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the mapper that data binding's build step generates for the app (databinding-runtime
 * is not served here): it knows no layout itself and names the mapper of the billing library, whose
 * layouts the app binds.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new com.quanoria.android.apps.billing.lib.android.DataBinderMapperImpl());
    }
}
