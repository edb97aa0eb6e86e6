/*
 * Abstract data-binding base for a text row that keeps title, icon, description and root views as
 * final fields, set once by the constructor.
 */
package app.scan.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public final TextView descTv;
    public final ImageView iconIv;
    public final ConstraintLayout rootLayout;
    public final TextView titleTv;

    public TextItemBinding(Object databindingComponent, View root, int localFieldCount, TextView textView, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout) {
        super(databindingComponent, root, localFieldCount);
        // Mapping is by position: the first TextView is the title and the second, textView2, is
        // the description.
        this.titleTv = textView;
        this.iconIv = imageView;
        this.descTv = textView2;
        this.rootLayout = constraintLayout;
    }
}
