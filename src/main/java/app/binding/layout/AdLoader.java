package app.binding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The base of InputPictureBinding: the background-change picture dialog's buttons. */
public abstract class AdLoader extends ViewDataBinding {
    public final TextView btnCancel;
    public final Button btnInputPicture;
    public final Button btnSavePicture;

    protected AdLoader(Object bindingComponent, View root, int localFieldCount, TextView btnCancel,
                       Button btnInputPicture, Button btnSavePicture) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnInputPicture = btnInputPicture;
        this.btnSavePicture = btnSavePicture;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
