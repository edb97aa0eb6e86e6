/*
 * Abstract data-binding base for a detail screen that exposes its layouts, an image, text views,
 * two SelectorImageView toggles and an included header binding as final fields. The long
 * constructor passes the component, root and field count up to ViewDataBinding. It then copies
 * selected arguments into the fields in one pass, so a subclass must supply every view in the
 * exact parameter order shown.
 */
package app.scan.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vellafen.baselib.view.selector.SelectorImageView;

import app.ui.common.header.IncludedItemBinding;

public abstract class DetailBinding extends ViewDataBinding {
    public final ConstraintLayout actionLayout;
    public final ImageView avatarIv;
    public final TextView countTv;
    public final ConstraintLayout contentLayout;
    public final TextView descTv;
    public final IncludedItemBinding includedBinding;
    public final ConstraintLayout footerLayout;
    public final TextView labelTv;
    public final SelectorImageView likeIv;
    public final TextView priceTv;
    public final SelectorImageView shareIv;
    public final TextView titleTv;

    public DetailBinding(Object databindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView2, TextView textView4, ConstraintLayout constraintLayout4, LinearLayout linearLayout, TextView textView5, TextView textView6, IncludedItemBinding includedItemBinding, SelectorImageView selectorImageView, SelectorImageView selectorImageView2) {
        super(databindingComponent, root, localFieldCount);
        // Arguments map by position: textView2 becomes titleTv, textView3 becomes descTv, and
        // constraintLayout2 to constraintLayout4 become contentLayout, footerLayout and
        // actionLayout in that order.
        this.titleTv = textView2;
        this.descTv = textView3;
        this.contentLayout = constraintLayout2;
        this.footerLayout = constraintLayout3;
        this.avatarIv = imageView2;
        this.priceTv = textView4;
        this.actionLayout = constraintLayout4;
        this.countTv = textView5;
        this.labelTv = textView6;
        // includedBinding is the nested binding of an included layout, so that layout's views are
        // reached through it rather than through fields of this class.
        this.includedBinding = includedItemBinding;
        this.likeIv = selectorImageView;
        this.shareIv = selectorImageView2;
    }
}
