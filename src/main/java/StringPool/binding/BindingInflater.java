package StringPool.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * DataBindingUtil under another name: each call hands on to it. inflate and bind return ViewDataBinding, not a
 * type parameter: their callers cast the result (`inflate(...) as XBinding`), which gives Kotlin nothing to
 * infer a type parameter from; setContentView and getBinding are called with the binding type expected.
 */
public final class BindingInflater {
    private BindingInflater() {
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    public static ViewDataBinding bind(View root) {
        return DataBindingUtil.bind(root);
    }

    public static <T extends ViewDataBinding> T getBinding(View view) {
        return DataBindingUtil.getBinding(view);
    }
}
