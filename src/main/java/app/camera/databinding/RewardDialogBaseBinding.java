/*
 * Exposes the five views of a reward dialog layout as final fields: two AppCompat buttons, a
 * background image and two tip texts. A generated subclass fills them once through the
 * constructor, and the class holds no other state.
 */
package app.camera.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/** The binding of the magic camera's reward dialog (magic_dialog_get_reward): its views. */
public abstract class RewardDialogBaseBinding extends ViewDataBinding {
    public final AppCompatButton rewardBtnCancel;
    public final AppCompatButton rewardBtnOK;
    public final AppCompatImageView rewardImgBg;
    public final AppCompatTextView rewardTextTip1;
    public final AppCompatTextView rewardTextTip2;

    protected RewardDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                      AppCompatButton rewardBtnCancel, AppCompatButton rewardBtnOK,
                                      AppCompatImageView rewardImgBg, AppCompatTextView rewardTextTip1,
                                      AppCompatTextView rewardTextTip2) {
        // Base setup runs first, so the root and the observer bookkeeping exist before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.rewardBtnCancel = rewardBtnCancel;
        this.rewardBtnOK = rewardBtnOK;
        this.rewardImgBg = rewardImgBg;
        this.rewardTextTip1 = rewardTextTip1;
        this.rewardTextTip2 = rewardTextTip2;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused with false, so setting a variable on this binding changes
        // nothing.
        return false;
    }
}
