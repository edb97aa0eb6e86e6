/*
 * Abstract data-binding base for an item row that exposes a root ConstraintLayout, an icon, a
 * title and a description as final fields, filled once by the constructor and then read by
 * subclasses and callers.
 */
package app.scan.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    public final ImageView iconIv;
    public final TextView descTv;
    public final ConstraintLayout rootLayout;
    public final TextView titleTv;

    public BaseItemBinding(Object databindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, AppCompatImageView appCompatImageView) {
        super(databindingComponent, root, localFieldCount);
        // Fields take their parameters by position, so constraintLayout is the root, textView the
        // title, imageView the icon and textView2 the description.
        this.rootLayout = constraintLayout;
        this.titleTv = textView;
        this.iconIv = imageView;
        this.descTv = textView2;
    }
}
