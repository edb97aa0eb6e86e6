/*
 * Builds the background editor's binding from a root that is already inflated: bind only wraps the
 * view, and the constructor finds each view by id and wraps three included layouts in their own
 * bindings before handing all of them to the base class. The ids come partly from ResourceIds and
 * partly from app.R.id. No data is bound, so the hooks below do nothing.
 */
package app.binding.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import O000O00O.oOO0oo0.oOOooO0o;
import app.media.picker.ResourceIds;
import com.mc.cpyr.molule_change_background.sticker.StickerView;
import com.tz.gg.pipe.view.AutoInsetView;

/**
 * The binding of layout change_bg_activity_edit (the background editor), the name the module's mapper gives it: the
 * views of {@link StickerEditBaseBinding}, found by their ids, with the three panels' included bindings.
 */
public class StickerEditBinding extends StickerEditBaseBinding {

    public StickerEditBinding(View root) {
        // findViewById gives null when the root lacks an id, and a cast accepts null, so a missing
        // view reaches the base class as null instead of failing here.
        super(null, root, 0,
                (AutoInsetView) root.findViewById(ResourceIds.autoInsetView),
                (AppCompatImageButton) root.findViewById(ResourceIds.btn_back),
                FeedItem.bind(root.findViewById(app.R.id.tv_title)),
                new InputPictureBinding((oOOooO0o) null, root.findViewById(app.R.id.img_bg)),
                new SharePictureBinding((oOOooO0o) null, root.findViewById(app.R.id.ll_image)),
                (AppCompatImageView) root.findViewById(ResourceIds.image_bg),
                (StickerView) root.findViewById(ResourceIds.image_sticker),
                (LinearLayout) root.findViewById(app.R.id.edit_menu_layout),
                (LinearLayout) root.findViewById(app.R.id.edit_tool_layout),
                (LinearLayout) root.findViewById(app.R.id.save_result_layout),
                null,
                (TextView) root.findViewById(ResourceIds.title));
        // Tags the root with this binding, as the share dialog's constructor does.
        setRootTag(root);
    }

    public static StickerEditBinding bind(View view) {
        return new StickerEditBinding(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
