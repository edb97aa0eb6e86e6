/*
 * Keeps three views of a small data-binding layout (an image, a text and their ConstraintLayout
 * container) as final fields that a generated subclass fills once.
 */
package app.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The binding of the magic camera's red-packet count-down (magic_camera_red_count_time): its views. */
public abstract class CameraRedBaseBinding extends ViewDataBinding {
    public final ImageView magicCameraRedImg;
    public final ConstraintLayout containerLayout;
    public final TextView magicCameraRedText;

    protected CameraRedBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView magicCameraRedImg, ConstraintLayout containerLayout,
                                   TextView magicCameraRedText) {
        // Base setup comes first, taking the root view and the number of observed fields, before
        // the three views are stored.
        super(bindingComponent, root, localFieldCount);
        this.magicCameraRedImg = magicCameraRedImg;
        this.containerLayout = containerLayout;
        this.magicCameraRedText = magicCameraRedText;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // False reports that the id was not consumed, for any id and value.
        return false;
    }
}
