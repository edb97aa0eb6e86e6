package app.camera.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.view.AutoInsetView;

/**
 * The binding of the magic camera's result page (layout magic_fragment_result, made by {@link CameraResultBinding}):
 * its header (the included magic_layout_result) and the status-bar spacer. No variables.
 */
public abstract class CameraResultBaseBinding extends ViewDataBinding {
    public final ResultHeaderView headerView;
    public final AutoInsetView cameraResultInsetView;

    protected CameraResultBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ResultHeaderView headerView, AutoInsetView cameraResultInsetView) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.cameraResultInsetView = cameraResultInsetView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
