package app.ui.feature.kits.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.kits.ui.core.R;
import app.kits.ui.core.databinding.KitsItemTabBinding;

/**
 * The concrete binding of layout/kits_item_tab, made by the kits mapper (com.tz.gg.kits.DataBinderMapperImpl).
 * The layout has no variables: the binding only holds its views.
 */
public class TabItemBinding extends KitsItemTabBinding {
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.tab_icon, 1);
        VIEW_ID_MAP.put(R.id.tab_text, 2);
        VIEW_ID_MAP.put(R.id.badge_view, 3);
        VIEW_ID_MAP.put(R.id.badge_text, 4);
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    private TabItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (View) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);
        FrameLayout root = (FrameLayout) bindings[0];
        root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
