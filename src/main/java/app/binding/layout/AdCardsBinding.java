/*
 * Binds the sticker-editing screen by mapping a 13-slot view array from the root once, passing
 * slots 1 to 12 to StickerEditBaseBinding and keeping slot 0 as the root layout. Three child
 * bindings (tvTitle, imgBg, llImage) are registered as contained bindings. setLifecycleOwner,
 * invalidateAll, executeBindings and hasPendingBindings each handle this binding's own state first
 * and then forward to those children. After construction, dirtyFlags is changed under the instance
 * lock: onFieldChange ORs in bits for observed children, invalidateAll resets it to the
 * full-rebind value and executeBindings clears it.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.media.picker.ResourceIds;
import app.media.picker.ResourceLayouts;
import androidx.lifecycle.LifecycleOwner;
import O000O00O.oOO0oo0.oOOooO0o;
import O000O00O.oOO0oo0.o0o0OO0.oOo00Oo;
import com.mc.cpyr.molule_change_background.sticker.StickerView;
import com.tz.gg.pipe.view.AutoInsetView;

public class AdCardsBinding extends StickerEditBaseBinding {

    /**
     * Registers an included layout under each of the containers in slots 1, 2 and 3; it is filled
     * in by the static block.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view resource ids to their slots 7 to 12 in the array built by mapBindings.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    // Bits 1, 2 and 4 track the three included bindings; 8 requests a full rebind.
    public long dirtyFlags = -1L;

    public AdCardsBinding(oOOooO0o bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 13-entry array (indices 0 to 12) from
        // tags and from VIEWS_WITH_IDS; the private constructor then reads that array instead of
        // searching the tree again.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    // Receives the views mapped once by the public constructor.
    private AdCardsBinding(oOOooO0o bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, matching the observed ids 0, 1 and 2 handled in
        // onFieldChange. Slots are passed as: 7 the AutoInsetView, 8 the close button, 4, 5 and 6
        // the child bindings, 12 the image, 11 the StickerView, 1 to 3 and 10 the LinearLayouts,
        // and 9 the title TextView.
        super(
                bindingComponent,
                root,
                3,
                (AutoInsetView) bindings[7],
                (AppCompatImageButton) bindings[8],
                (FeedItem) bindings[4],
                (AdLoader) bindings[5],
                (ButtonBarBinding) bindings[6],
                (AppCompatImageView) bindings[12],
                (StickerView) bindings[11],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[10],
                (TextView) bindings[9]);
        // Links each child binding to this one as its container; a null child is skipped.
        ViewDataBinding tvTitleBinding = this.tvTitle;
        if (tvTitleBinding != null) {
            setContainedBinding(tvTitleBinding);
        }
        ViewDataBinding imgBgBinding = this.imgBg;
        if (imgBgBinding != null) {
            setContainedBinding(imgBgBinding);
        }
        ViewDataBinding llImageBinding = this.llImage;
        if (llImageBinding != null) {
            setContainedBinding(llImageBinding);
        }
        // mapBindings located these views by their tags, so the tags are cleared once mapping is
        // done.
        this.autoInsetLayout.setTag(null);
        this.stickerList.setTag(null);
        this.stickerContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view under a keyed tag.
        root.setTag(oOo00Oo.dataBinding, this);
        // Must run last because invalidateAll touches tvTitle, imgBg and llImage, which have to be
        // assigned already; it also replaces the initial -1 flags with 8.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all three child bindings as well, so they follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.tvTitle.setLifecycleOwner(lifecycleOwner);
        this.imgBg.setLifecycleOwner(lifecycleOwner);
        this.llImage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so bits left by onFieldChange are dropped; for
            // example, flags of 6 become just 8.
            this.dirtyFlags = 8L;
        }

        // Each child is marked fully dirty too, and then a single rebind is requested for this
        // binding.
        this.tvTitle.invalidateAll();
        this.imgBg.invalidateAll();
        this.llImage.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit instead of being lost.
            this.dirtyFlags = 0L;
        }

        // No views of this layout itself are updated; the work is only the three children's
        // pending bindings, run in this order.
        this.tvTitle.executePendingBindings();
        this.imgBg.executePendingBindings();
        this.llImage.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, and any nonzero value, such as the constructor's 8,
            // means a rebind is pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Children are asked in order, and the first true answer ends the search; with zero flags
        // and no child pending, the result is false.
        if (this.tvTitle.hasPendingBindings()) {
            return true;
        } else if (this.imgBg.hasPendingBindings()) {
            return true;
        } else {
            return this.llImage.hasPendingBindings();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observed child: 0 is a ButtonBarBinding and sets bit 1, 1 is an
        // AdLoader and sets bit 2, 2 is a FeedItem and sets bit 4, and any other id returns false.
        // Only fieldId 0 marks anything. Example: starting from flags 0, id 1 with fieldId 0 gives
        // 2 and true, and a later id 2 gives 6.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                } else {
                    FeedItem feedItem = (FeedItem) object;
                    if (fieldId != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.dirtyFlags |= 4L;
                        }

                        return true;
                    }
                }
            } else {
                AdLoader adLoader = (AdLoader) object;
                if (fieldId != 0) {
                    return false;
                } else {
                    boolean changed;
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }

                    return changed;
                }
            }
        } else {
            ButtonBarBinding buttonBar = (ButtonBarBinding) object;
            if (fieldId != 0) {
                return false;
            } else {
                boolean changed;
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    changed = true;
                }

                return changed;
            }
        }
    }

    static {
        // Thirteen entries match the 13 slots; slots 1, 2 and 3 each get one layout id, part1,
        // part2 and part3 respectively.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1, new String[]{}, new int[]{}, new int[]{ResourceLayouts.change_bg_layout_edit_image_part1});
        includes.setIncludes(2, new String[]{}, new int[]{}, new int[]{ResourceLayouts.change_bg_layout_edit_image_part2});
        includes.setIncludes(3, new String[]{}, new int[]{}, new int[]{ResourceLayouts.change_bg_layout_edit_image_part3});
        INCLUDES = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        // Slots 7 to 12 are plain views found by resource id, and each slot number must agree with
        // the cast applied in the private constructor.
        viewsWithIds.put(ResourceIds.autoInsetView, 7);
        VIEWS_WITH_IDS.put(ResourceIds.btn_back, 8);
        VIEWS_WITH_IDS.put(ResourceIds.title, 9);
        VIEWS_WITH_IDS.put(ResourceIds.ll_stick, 10);
        VIEWS_WITH_IDS.put(ResourceIds.image_sticker, 11);
        VIEWS_WITH_IDS.put(ResourceIds.image_bg, 12);
    }
}
