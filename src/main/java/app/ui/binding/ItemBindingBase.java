package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.media.config.CacheRecord;

/**
 * The binding of a junk detail group line (layout cleanup_item_junk_detail_parent): its check and arrow icons,
 * title and size, and the shown {@link CacheRecord} (set through {@link #setCleanupState}). No other variables, so
 * setVariable binds none. {@link #bind} is the way the app's mapper reaches {@link CleanupItemBinding}.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final ImageView checkIcon;
    public final TextView titleText;
    public final TextView sizeText;

    protected CacheRecord cacheRecord;

    public ItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView arrowIcon,
            ImageView checkIcon, TextView titleText, TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.sizeText = sizeText;
    }

    public abstract void setCleanupState(CacheRecord cleanupState);

    public static CleanupItemBinding bind(View view) {
        return new CleanupItemBinding(null, view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
