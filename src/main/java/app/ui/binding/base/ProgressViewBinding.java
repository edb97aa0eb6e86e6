/*
 * Base binding for layouts with a progress bar; the constructor passes the component, root and
 * local field count to ViewDataBinding and stores the ProgressBar as a field.
 */
package app.ui.binding.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressViewBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public ProgressViewBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, ProgressBar progressBar, TextView textView3) {
        super(obj, view, i);
        this.progressBar = progressBar;
    }
}
