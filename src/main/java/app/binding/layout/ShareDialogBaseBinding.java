/*
 * Abstract base for a share dialog layout that stores a cancel button, a submit button, a switch
 * view and a text bar as final fields. EcLayoutEmptyScreenBinding fills it from its mapped slots,
 * and the fields cannot change after construction.
 */
package app.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnSubmit;
    public final View switchLayout;
    public final TextView textBar;

    public ShareDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton btnCancel, AppCompatButton btnSubmit, View switchLayout, TextView textBar, TextView shareText) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.switchLayout = switchLayout;
        this.textBar = textBar;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
