/*
 * Builds the share dialog's binding: inflate creates the view tree, and the constructor finds its
 * five views by id for the base class. No data is bound, so the hooks below do nothing and report
 * nothing pending or changed.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.media.picker.ResourceIds;

/**
 * The binding of layout change_bg_dialog_share (the share dialog), the name the module's mapper gives it: the views
 * of {@link ShareDialogBaseBinding}, found by their ids.
 */
public class ShareDialogBinding extends ShareDialogBaseBinding {

    public ShareDialogBinding(View root) {
        super(null, root, 0,
                (AppCompatButton) root.findViewById(ResourceIds.btn_share_pyq),
                (AppCompatButton) root.findViewById(ResourceIds.btn_share_weixin),
                root.findViewById(ResourceIds.layout_share),
                (TextView) root.findViewById(ResourceIds.share_cancel),
                (TextView) root.findViewById(ResourceIds.share_text));
        // Stores this binding as the root view's tag, so the binding can later be found from that
        // view.
        setRootTag(root);
    }

    public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached still takes layout params from parent, and the root is added by hand
        // only when asked.
        View root = inflater.inflate(app.R.layout.change_bg_dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ShareDialogBinding(root);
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
