/*
 * Abstract data binding base that keeps a root ConstraintLayout, title and description TextViews
 * and an icon ImageView as final public fields, each set once after ViewDataBinding's own setup.
 */
package app.scan.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScanBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView descView;

    /**
     * rootId is passed unchanged as ViewDataBinding's third argument.
     */
    public ScanBaseBinding(Object component, View view, int rootId, ConstraintLayout constraintLayout, TextView title, ImageView icon, TextView sDesc) {
        super(component, view, rootId);
        this.rootLayout = constraintLayout;
        this.titleView = title;
        this.iconView = icon;
        this.descView = sDesc;
    }
}
