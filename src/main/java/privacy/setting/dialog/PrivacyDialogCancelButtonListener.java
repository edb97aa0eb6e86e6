/*
 * Handles the cancel button: it turns the settings switch back on through the callback chain, then
 * dismisses the dialog.
 */
package privacy.setting.dialog;

import android.view.View;

/**
 * 提示框取消按钮监听器
 */
public class PrivacyDialogCancelButtonListener implements View.OnClickListener {
    public final PrivacyDialog dialog;

    public PrivacyDialogCancelButtonListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss() does not fire the OnCancelListener, so the switch is restored here too.
        if (dialog.callback != null) {
            ((PrivacySwitchCallback) dialog.callback).switchListener
                    .activity.privacySwitch.setChecked(true);
        }
        dialog.dismiss();
    }
}
