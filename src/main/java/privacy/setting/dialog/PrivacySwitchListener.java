/*
 * Reacts to the privacy switch: turning it on stores value 1 at once, while turning it off only
 * opens a confirmation dialog.
 */
package privacy.setting.dialog;

import android.widget.CompoundButton;

import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;

import sdk.internal.core.module.common.settings.PrivacyManager;

/**
 * 隐私设置开关状态监听器
 */
public class PrivacySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final DPPrivacySettingActivity activity;

    public PrivacySwitchListener(DPPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrivacyManager.getInstance().updatePrivacy(1);
        } else {
            // The dialog gets this listener, wrapped in a callback, so its cancel paths can
            // re-check the switch.
            new PrivacyDialog(activity, new PrivacySwitchCallback(this)).show();
        }
    }
}
