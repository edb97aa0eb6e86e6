package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.common.header.IncludedItemBinding;

/**
 * The base of CoolDownBinding: the two included bindings, the Lottie view,
 * the temperature text and the task container of its layout.
 * headerInclude is the watch tip's binding (layout scenes_include_watch_tip), watchTipInclude the page header's
 * (open_include_header), by the slots the layouts fill. The layout has no variables, so setVariable binds none.
 */
public abstract class CoolDownBindingBase extends ViewDataBinding {
    public final HeaderIncludeBinding headerInclude;
    public final LottieAnimationView coolDownLottie;
    public final TextView coolDownTemperatureTv;
    public final IncludedItemBinding watchTipInclude;
    public final FrameLayout taskLayout;

    protected CoolDownBindingBase(Object bindingComponent, View root, int localFieldCount,
            HeaderIncludeBinding headerInclude, LottieAnimationView coolDownLottie, TextView coolDownTemperatureTv,
            IncludedItemBinding watchTipInclude, FrameLayout taskLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.coolDownLottie = coolDownLottie;
        this.coolDownTemperatureTv = coolDownTemperatureTv;
        this.watchTipInclude = watchTipInclude;
        this.taskLayout = taskLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
