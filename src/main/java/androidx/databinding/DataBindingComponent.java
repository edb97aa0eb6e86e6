package androidx.databinding;

/** Android's build generates this interface for an app's binding adapters; this app has none. */
public interface DataBindingComponent {
}
