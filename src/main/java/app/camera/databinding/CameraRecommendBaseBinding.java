/*
 * Holds typed references to the views of a data-binding layout, so callers reach them as fields
 * instead of looking each one up by id. A generated subclass passes every view into the
 * constructor once, and since all fields are final they point at the same views for the binding's
 * whole life.
 */
package app.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The binding of the magic camera's new-user recommendation dialog (magic_dialog_new_user_recommand): its views. */
public abstract class CameraRecommendBaseBinding extends ViewDataBinding {
    /**
     * Three image views and five text views follow. They are exposed as public final fields, so
     * any code holding the binding can read them but not reassign them.
     */
    public final ImageView cameraRecommendAdCount;
    public final ImageView cameraRecommendClose;
    public final ImageView cameraRecommendHeadBg;
    public final TextView cameraRecommendText11;
    public final TextView cameraRecommendText12;
    public final TextView cameraRecommendText13;
    public final TextView cameraRecommendText2;
    public final TextView cameraRecommendText3;
    /**
     * The layout's one RecyclerView, kept under the name the binding gives it.
     */
    public final RecyclerView fenriZaList;

    protected CameraRecommendBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView cameraRecommendAdCount, ImageView cameraRecommendClose,
                                         ImageView cameraRecommendHeadBg, TextView cameraRecommendText11,
                                         TextView cameraRecommendText12, TextView cameraRecommendText13,
                                         TextView cameraRecommendText2, TextView cameraRecommendText3,
                                         RecyclerView fenriZaList) {
        // The ViewDataBinding constructor runs before any view is stored. It records the root and
        // sizes the binding's observer slots from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.cameraRecommendAdCount = cameraRecommendAdCount;
        this.cameraRecommendClose = cameraRecommendClose;
        this.cameraRecommendHeadBg = cameraRecommendHeadBg;
        this.cameraRecommendText11 = cameraRecommendText11;
        this.cameraRecommendText12 = cameraRecommendText12;
        this.cameraRecommendText13 = cameraRecommendText13;
        this.cameraRecommendText2 = cameraRecommendText2;
        this.cameraRecommendText3 = cameraRecommendText3;
        this.fenriZaList = fenriZaList;
    }

    /** The layout has no variables, so setVariable binds none. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the data-binding runtime that variableId was not accepted,
        // whatever value is passed.
        return false;
    }
}
