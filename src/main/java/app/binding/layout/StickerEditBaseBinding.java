/*
 * Abstract base for the sticker-editing layout that holds its views and three nested child
 * bindings (tvTitle, imgBg, llImage) as final fields. AdCardsBinding supplies them from its mapped
 * slots. It then drives the children through its own invalidate, execute and pending checks.
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.molule_change_background.sticker.StickerView;
import com.tz.gg.pipe.view.AutoInsetView;

public abstract class StickerEditBaseBinding extends ViewDataBinding {

    public final LinearLayout autoInsetLayout;
    public final AppCompatImageButton closeView;
    public final AppCompatImageView imageSticker;
    /**
     * This is a nested child binding rather than a view; AdCardsBinding invalidates and executes
     * it together with tvTitle and llImage.
     */
    public final AdLoader imgBg;
    public final ButtonBarBinding llImage;
    public final LinearLayout stickerContainer;
    public final LinearLayout stickerList;
    public final StickerView stickerView;
    public final TextView titleView;
    public final FeedItem tvTitle;

    /**
     * Order matters: AdCardsBinding passes slots 7, 8, 4, 5, 6, 12, 11, 1, 2, 3, 10 and 9 in this
     * sequence.
     */
    public StickerEditBaseBinding(Object bindingComponent, View root, int localFieldCount, AutoInsetView autoInsetView, AppCompatImageButton closeView, FeedItem tvTitle, AdLoader imgBg, ButtonBarBinding llImage, AppCompatImageView imageSticker, StickerView stickerView, LinearLayout autoInsetLayout, LinearLayout stickerList, LinearLayout stickerContainer, LinearLayout stickLayout, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.tvTitle = tvTitle;
        this.imgBg = imgBg;
        this.llImage = llImage;
        this.imageSticker = imageSticker;
        this.stickerView = stickerView;
        this.autoInsetLayout = autoInsetLayout;
        this.stickerList = stickerList;
        this.stickerContainer = stickerContainer;
        this.titleView = titleView;
    }

    /** The editor's layout binds no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
