package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.common.header.IncludedItemBinding;

/**
 * The base of SecurityCheckBinding: the two included bindings, the Lottie
 * view, the count, percent and tip texts and the task container of its layout.
 * headerInclude is the watch tip's binding (layout scenes_include_watch_tip), watchTipInclude the page header's
 * (open_include_header), by the slots the layouts fill. The layout has no variables, so setVariable binds none.
 */
public abstract class CleanupBindingBase extends ViewDataBinding {
    public final HeaderIncludeBinding headerInclude;
    public final IncludedItemBinding watchTipInclude;
    public final TextView securityCheckCountTv;
    public final LottieAnimationView securityCheckLottie;
    public final TextView securityCheckPercentTv;
    public final TextView securityCheckTipTv;
    public final FrameLayout taskLayout;

    protected CleanupBindingBase(Object bindingComponent, View root, int localFieldCount,
            HeaderIncludeBinding headerInclude, IncludedItemBinding watchTipInclude, TextView securityCheckCountTv,
            LottieAnimationView securityCheckLottie, TextView securityCheckPercentTv, TextView securityCheckTipTv,
            FrameLayout taskLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.watchTipInclude = watchTipInclude;
        this.securityCheckCountTv = securityCheckCountTv;
        this.securityCheckLottie = securityCheckLottie;
        this.securityCheckPercentTv = securityCheckPercentTv;
        this.securityCheckTipTv = securityCheckTipTv;
        this.taskLayout = taskLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
