package androidx.databinding;

/**
 * Android's build generates this interface (one getter per binding-adapter class); this app has no binding
 * adapters, so it is empty. The databinding runtime names it in DataBindingUtil and ViewDataBinding.
 */
public interface DataBindingComponent {
}
