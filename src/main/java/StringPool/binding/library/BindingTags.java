package StringPool.binding.library;

/** The view-tag id under which a root view holds its binding: the one ViewDataBinding.getBinding reads. */
public final class BindingTags {
    public static final int dataBinding = androidx.databinding.library.R.id.dataBinding;

    private BindingTags() {
    }
}
