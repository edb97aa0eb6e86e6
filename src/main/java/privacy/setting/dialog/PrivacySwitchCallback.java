/*
 * Carries the switch listener into the dialog so its listeners can reach the activity's privacy
 * switch.
 */
package privacy.setting.dialog;

/**
 * 隐私开关关闭时提示框所用的回调，持有触发它的开关监听器
 */
public class PrivacySwitchCallback implements PrivacyDialog.PrivacyDialogCallback {
    public final PrivacySwitchListener switchListener;

    public PrivacySwitchCallback(PrivacySwitchListener switchListener) {
        this.switchListener = switchListener;
    }
}
