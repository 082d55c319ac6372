package q5;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/** The name the billing library's mapper uses for data binding's DataBinderMapper: a() its dependencies, b() the binding of a view. */
public abstract class b_2 extends DataBinderMapper {
    public abstract List a();

    public abstract h_2 b(View view, int layoutId);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return b(view, layoutId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        return a();
    }
}
