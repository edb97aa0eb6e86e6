/*
 * Abstract base binding for a check screen with title, percent, count and tip TextViews, a
 * LottieAnimationView and a ConstraintLayout task layout. The constructor stores each of these
 * views in a public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SecurityCheckBaseBinding extends ViewDataBinding {
    public final android.widget.TextView checkCountTv;
    public final com.airbnb.lottie.LottieAnimationView checkLottie;
    public final android.widget.TextView checkPercentTv;
    public final androidx.constraintlayout.widget.ConstraintLayout taskLayout;
    public final android.widget.TextView checkTipTv;
    public final android.widget.TextView checkTitleTv;

    /**
     * The parameters run title, percent, count, task layout, Lottie, tip, which differs from the
     * field order, so subclasses must pass views in this order.
     */
    public SecurityCheckBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView checkTitleTv
            , android.widget.TextView checkPercentTv
            , android.widget.TextView checkCountTv
            , androidx.constraintlayout.widget.ConstraintLayout taskLayout
            , com.airbnb.lottie.LottieAnimationView checkLottie
            , android.widget.TextView checkTipTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkCountTv = checkCountTv;
        this.checkLottie = checkLottie;
        this.checkPercentTv = checkPercentTv;
        this.taskLayout = taskLayout;
        this.checkTipTv = checkTipTv;
        this.checkTitleTv = checkTitleTv;
    }
}
