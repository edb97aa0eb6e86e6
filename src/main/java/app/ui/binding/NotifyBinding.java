/*
 * Binds a layout with a title bar, a text view and a RecyclerView container under a
 * ConstraintLayout root, with no variables. The public constructor maps the tree into four slots:
 * 0 root, 1 title bar, 2 text, 3 container. The private constructor casts them for the base class,
 * which receives the container first. A one-bit dirty flag records whether a bind pass is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;
import app.ui.scenes.ViewIds;

public class NotifyBinding extends NotifyBaseBinding {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap;
    static {
        // Keys are view ids and values are slot indexes in the mapped array; the private
        // constructor reads slots 1 to 3 by these numbers.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.notify_app_new_titleBar, 1);
        viewIdMap.put(ViewIds.scenes_textview5, 2);
        viewIdMap.put(ViewIds.notifyAppContainer, 3);
    };

    public NotifyBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private NotifyBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (RecyclerView) bindings[3],
                (NewTitleBar) bindings[1],
                (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // This is the last step, so the flag becomes 1 only after every field is set, and the
        // first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
