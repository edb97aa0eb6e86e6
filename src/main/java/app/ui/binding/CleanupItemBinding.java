/*
 * Binds a CacheRecord to a row: the pinned flag picks an up or down arrow drawable, the hidden
 * flag picks a selected or normal check drawable, and the title goes to the text view.
 * setCleanupState stores the record, marks bit 0x1 and schedules a rebind, while invalidateAll
 * marks bit 0x2. executeBindings takes and clears the flags under the instance lock. If either bit
 * was set, it reads the record and updates all three views together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.main.ui.AppResources;
import app.main.ui.ViewIds;
import app.media.config.CacheRecord;
import StringPool.ui.content.res.DrawableUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import StringPool.binding.BindingComponent;
import StringPool.binding.library.BindingTags;

public class CleanupItemBinding extends ItemBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 4 is found by this id and slot 0 is the root. Slots 1 to 3 are the views whose tags
        // the constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_size_tv, 4);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CleanupItemBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CleanupItemBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 3, 2, 1, 4, so any change of slot numbers must keep
        // these casts in step.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[4]);
        this.checkIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setCleanupState that lands after the
        // copy sets 0x1 again and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean arrowIconIsPinedCacheRecord = false;
        android.graphics.drawable.Drawable arrowIconJavaLangObjectCacheRecordPinedAndroidRAnimDrawableCleanupIconArrowUpAndroidRAnimDrawableCleanupIconArrowDown = null;
        boolean checkIconIsHiddenCacheRecord = false;
        android.graphics.drawable.Drawable checkIconJavaLangObjectCacheRecordHiddenAndroidRAnimDrawableCleanupIconCheckSelAndroidRAnimDrawableCleanupIconCheckNor = null;
        java.lang.String titleTextJavaLangObjectCacheRecordTitle = null;
        // The record is read once into a local, so the whole pass uses one object even if
        // setCleanupState replaces the field meanwhile.
        CacheRecord cacheRecord = this.cacheRecord;
        // Mask 0x3 matches a changed record (0x1) or a full invalidation (0x2). With neither bit
        // set, no drawable is fetched and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null record both flags stay false and the title stays null, so the row gets
            // the down arrow, the normal check drawable and a null title.
            if (cacheRecord != null) {
                arrowIconIsPinedCacheRecord = cacheRecord.getPinned();
                checkIconIsHiddenCacheRecord = cacheRecord.getHidden();
                titleTextJavaLangObjectCacheRecordTitle = cacheRecord.getTitle();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits record on the local copy which branch was taken. For example, pinned
                // and not hidden adds 0x20 and 0x4.
                if (arrowIconIsPinedCacheRecord) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (checkIconIsHiddenCacheRecord) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Each drawable is resolved through its own icon's context: pinned selects
            // cleanup_icon_arrow_up, and hidden selects cleanup_icon_check_sel.
            arrowIconJavaLangObjectCacheRecordPinedAndroidRAnimDrawableCleanupIconArrowUpAndroidRAnimDrawableCleanupIconArrowDown = DrawableUtils.getDrawable(this.arrowIcon.getContext(),
                    arrowIconIsPinedCacheRecord ? AppResources.cleanup_icon_arrow_up
                    : AppResources.cleanup_icon_arrow_down);
            checkIconJavaLangObjectCacheRecordHiddenAndroidRAnimDrawableCleanupIconCheckSelAndroidRAnimDrawableCleanupIconCheckNor = DrawableUtils.getDrawable(this.checkIcon.getContext(),
                    checkIconIsHiddenCacheRecord ? AppResources.cleanup_icon_check_sel
                    : AppResources.cleanup_icon_check_nor);
        }
        // All three views are written under the same mask from the same locals, so the icons and
        // title come from one record snapshot.
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkIcon.setImageDrawable(checkIconJavaLangObjectCacheRecordHiddenAndroidRAnimDrawableCleanupIconCheckSelAndroidRAnimDrawableCleanupIconCheckNor);
            this.arrowIcon.setImageDrawable(arrowIconJavaLangObjectCacheRecordPinedAndroidRAnimDrawableCleanupIconArrowUpAndroidRAnimDrawableCleanupIconArrowDown);
            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangObjectCacheRecordTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCleanupState(CacheRecord CleanupState) {
        // The field is assigned outside the lock, and the flag bit set right after makes the next
        // executeBindings reread it.
        this.cacheRecord = CleanupState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed local fields, so every field id yields false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
