package androidx.databinding;

/** Stand-in for data binding's component interface (databinding-runtime); the app's bindings take none. */
public interface DataBindingComponent {
}
