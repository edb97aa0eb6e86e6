/*
 * Abstract data-binding base exposing a layout's RecyclerView, Lottie animation view, title bar
 * and two text views as final fields, all assigned in the constructor after the superclass call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

public abstract class TitleListBinding extends ViewDataBinding {
    public final RecyclerView itemList;

    public final LottieAnimationView lottieView;

    public final NewTitleBar titleBar;

    public final TextView titleText;

    public static final int LAYOUT_ID;

    static {
        // As a static final, LAYOUT_ID must be assigned exactly once, and this block gives it 0.
        LAYOUT_ID = 0;
    }

    public TitleListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RecyclerView itemList,
            LottieAnimationView lottieView,
            NewTitleBar titleBar,
            TextView titleText,
            TextView subtitleText,

            ImageView editVideo,
            LinearLayout clickItemLayout,
            TextView subtitleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.lottieView = lottieView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Declared after the constructor, which Java allows; as a final field it is still assigned
     * exactly once, from the constructor's subtitleText argument.
     */
    public final TextView subtitleText;
}
