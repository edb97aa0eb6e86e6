/*
 * Runs when the dialog is cancelled by back press or outside touch, both enabled on the dialog,
 * and re-checks the privacy switch on the originating activity.
 */
package privacy.setting.dialog;

import android.content.DialogInterface;

/**
 * 提示框取消监听器
 */
public class PrivacyDialogCancelListener implements DialogInterface.OnCancelListener {
    public final PrivacyDialog dialog;

    public PrivacyDialogCancelListener(PrivacyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            ((PrivacySwitchCallback) this.dialog.callback).switchListener.activity.privacySwitch.setChecked(true);
        }
    }
}
