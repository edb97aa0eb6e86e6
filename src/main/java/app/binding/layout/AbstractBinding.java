/*
 * Holds the seven views of a data-binding layout as public final fields, set once by the
 * constructor that a concrete binding calls after finding the views. A subclass passes its binding
 * component, root view and count of observed local fields straight on to ViewDataBinding, and each
 * field is only as non-null as the view the subclass passes for it.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

/** The base of ModelTipsBinding: the background-change model tips page's views. */
public abstract class AbstractBinding extends ViewDataBinding {
    public final AppCompatImageButton btnBack;
    public final AppCompatButton btnNowUse;
    public final ConstraintLayout clBtn;
    public final ViewPager2 imageViewPager;
    public final LottieAnimationView lottieFinger;
    public final TextView title;
    public final TextView tvModelShowTips;

    protected AbstractBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton btnBack,
                              AppCompatButton btnNowUse, ConstraintLayout clBtn, ViewPager2 imageViewPager,
                              LottieAnimationView lottieFinger, TextView title, TextView tvModelShowTips) {
        // Java runs the superclass constructor first; it records the root view and the number of
        // observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.btnNowUse = btnNowUse;
        this.clBtn = clBtn;
        this.imageViewPager = imageViewPager;
        this.lottieFinger = lottieFinger;
        this.title = title;
        this.tvModelShowTips = tvModelShowTips;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
