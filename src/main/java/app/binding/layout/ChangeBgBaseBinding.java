/*
 * Abstract base for a change-background layout that holds the screen's button, close icon, list,
 * containers and text bar as final view fields. Subclasses map the views and supply them through
 * the constructor. Beyond refusing variables, the class adds no binding logic.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChangeBgBaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final AppCompatImageButton imageButton;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeContainer;
    public final TextView textBar;
    public final FrameLayout videoContainer;
    public final LinearLayout voiceContainer;

    /**
     * The argument order differs from the field order: videoContainer comes second and
     * voiceContainer fourth, so callers must follow the parameter list rather than the field list.
     */
    public ChangeBgBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageButton imageButton, FrameLayout videoContainer, ImageView ivClose, LinearLayout voiceContainer, RecyclerView recyclerView, RelativeLayout relativeContainer, TextView textBar) {
        super(bindingComponent, root, localFieldCount);
        this.imageButton = imageButton;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.relativeContainer = relativeContainer;
        this.textBar = textBar;
        this.videoContainer = videoContainer;
        this.voiceContainer = voiceContainer;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
