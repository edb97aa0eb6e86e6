/*
 * Abstract data-binding base for an action dialog layout. Its constructor takes the dialog's OK
 * button, close image, title, message and action text views along with the usual binding
 * arguments, but passes only the binding component, root view and local field count on to
 * ViewDataBinding.
 */
package app.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionDialogBaseBinding extends ViewDataBinding {

    public ActionDialogBaseBinding(Object bindingComponent, View root
            , int localFieldCount
            , AppCompatButton oKButton
            , ImageView closeImage
            , TextView titleText
            , AppCompatTextView messageText
            , AppCompatTextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
