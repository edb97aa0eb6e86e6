package app.ui.binding.base;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.nbandroidxx.bbbctsoptic.R;

import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class AdCardBinding extends ProgressViewBinding {
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_ID_MAP.put(R.id.z3d, 1);
        VIEW_ID_MAP.put(R.id.iyb, 2);
        VIEW_ID_MAP.put(R.id.a02, 3);
        VIEW_ID_MAP.put(R.id.egq, 4);
        VIEW_ID_MAP.put(R.id.v9z, 5);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public AdCardBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, VIEW_ID_MAP));
    }

    private AdCardBinding(BindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (ProgressBar) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
