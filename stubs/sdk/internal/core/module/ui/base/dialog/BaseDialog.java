package sdk.internal.core.module.ui.base.dialog;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for the ByteDance content (DP) SDK's dialog base, which is not served: a plain dialog of the activity in the given theme. */
public class BaseDialog extends Dialog {
    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }
}
