package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for data binding's runtime entry (databinding-runtime), which no registry here serves:
 * it inflates a layout and makes its binding through the app's mapper and the mappers it names.
 */
public final class DataBindingUtil {
    private static final DataBinderMapper mapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) bind(view, layoutId);
    }

    public static ViewDataBinding bind(View root, int layoutId) {
        Deque<DataBinderMapper> mappers = new ArrayDeque<>();
        mappers.add(mapper);
        while (!mappers.isEmpty()) {
            DataBinderMapper next = mappers.poll();
            ViewDataBinding binding = next.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return binding;
            }
            mappers.addAll(next.collectDependencies());
        }
        throw new IllegalArgumentException("No binding for layout " + layoutId);
    }
}
