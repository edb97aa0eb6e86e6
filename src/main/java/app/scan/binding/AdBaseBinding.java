/*
 * Abstract data-binding base for an ad item layout whose constructor forwards only the component,
 * root and local field count to ViewDataBinding.
 */
package app.scan.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AdBaseBinding extends ViewDataBinding {
    public AdBaseBinding(Object databindingComponent, View root, int localFieldCount, FrameLayout frameLayout, TextView textView) {
        super(databindingComponent, root, localFieldCount);
    }
}
