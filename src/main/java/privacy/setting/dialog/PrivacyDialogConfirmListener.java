/*
 * Handles the confirm button: it stores privacy value 0 through PrivacyManager and closes the
 * dialog.
 */
package privacy.setting.dialog;

import android.view.View;

import sdk.internal.core.module.common.settings.PrivacyManager;

/**
 * 提示框确认监听器
 */
public class PrivacyDialogConfirmListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public PrivacyDialogConfirmListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With no callback the setting is left unchanged, but the dialog still closes.
        if (dialog.callback != null) {
            PrivacyManager.getInstance().updatePrivacy(0);
        }
        dialog.dismiss();
    }
}
