/*
 * Abstract base for a card dialog layout that exposes no view fields; its constructor forwards
 * only the component, the root and the local field count to ViewDataBinding.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.molule_change_background.view.widget.RadiusCardView;

public abstract class CardDialogBinding extends ViewDataBinding {

    /**
     * Seven view arguments are accepted in a fixed order, but only the first three arguments reach
     * the superclass.
     */
    public CardDialogBinding(Object bindingComponent, View root, int localFieldCount, ImageButton imageButton, RadiusCardView cardView, AppCompatTextView firstTextView, AppCompatImageView imageView, FrameLayout frameLayout, AppCompatTextView secondTextView, AppCompatTextView thirdTextView) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
