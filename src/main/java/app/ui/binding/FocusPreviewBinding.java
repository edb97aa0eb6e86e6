/*
 * Abstract base binding for a camera screen with a PreviewView, back, flash and switch buttons,
 * time and hint text views, exposure and zoom VerticalRangeSeekBars, and a focus overlay. The
 * constructor stores these as public final fields. bind wraps a view in the concrete
 * CameraBindingImpl, and setVariable takes no variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FocusPreviewBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    public final androidx.appcompat.widget.AppCompatImageButton flashButton;
    public final androidx.appcompat.widget.AppCompatTextView hintTv;
    public final com.jaygoo.widget.VerticalRangeSeekBar exposureSeekBar;
    public final androidx.camera.view.PreviewView previewView;
    public final androidx.appcompat.widget.AppCompatImageButton switchButton;
    public final androidx.appcompat.widget.AppCompatTextView timeTv;
    public final com.jaygoo.widget.VerticalRangeSeekBar zoomSeekBar;
    /** The focus view drawn over the preview. */
    public final com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.FocusPreviewView overlay;

    /**
     * The first view parameter becomes overlay, and the parameter order differs from the field
     * order, so callers must pass views in the order shown here.
     */
    public FocusPreviewBinding(Object bindingComponent, View root, int localFieldCount
            , com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.view.FocusPreviewView focusPreviewView
            , androidx.appcompat.widget.AppCompatImageButton backButton
            , androidx.appcompat.widget.AppCompatImageButton flashButton
            , androidx.appcompat.widget.AppCompatImageButton switchButton
            , androidx.appcompat.widget.AppCompatTextView timeTv
            , androidx.appcompat.widget.AppCompatTextView infoTv
            , androidx.appcompat.widget.AppCompatTextView statusTv
            , androidx.appcompat.widget.AppCompatTextView labelTv
            , androidx.appcompat.widget.AppCompatTextView tipTv
            , androidx.appcompat.widget.AppCompatTextView hintTv
            , com.jaygoo.widget.VerticalRangeSeekBar exposureSeekBar
            , com.jaygoo.widget.VerticalRangeSeekBar zoomSeekBar
            , androidx.camera.view.PreviewView previewView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.flashButton = flashButton;
        this.switchButton = switchButton;
        this.timeTv = timeTv;
        this.hintTv = hintTv;
        this.exposureSeekBar = exposureSeekBar;
        this.zoomSeekBar = zoomSeekBar;
        this.previewView = previewView;
        this.overlay = focusPreviewView;
    }

    /** The way the app's mapper reaches the magnifier layout's binding, {@link CameraBindingImpl}. */
    public static FocusPreviewBinding bind(View view) {
        // Each call creates a new binding object with a null binding component.
        return new CameraBindingImpl(null, view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable id is accepted, whatever the value.
        return false;
    }
}
