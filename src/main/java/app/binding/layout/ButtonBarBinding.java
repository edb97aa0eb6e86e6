/*
 * Abstract base for a layout that exposes an edit button, a submit button and a back container as
 * final fields; subclasses such as SharePictureBinding map the views and pass them in through the
 * constructor.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {

    public final FrameLayout btnBack;
    public final AppCompatButton btnEdit;
    public final AppCompatButton btnSubmit;

    /**
     * The parameter order (edit, submit, back, tip) differs from the field order, so callers must
     * pass views in this sequence.
     */
    public ButtonBarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnEdit, AppCompatButton btnSubmit, FrameLayout btnBack, TextView tipView) {
        super(bindingComponent, root, localFieldCount);
        this.btnEdit = btnEdit;
        this.btnSubmit = btnSubmit;
        this.btnBack = btnBack;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
