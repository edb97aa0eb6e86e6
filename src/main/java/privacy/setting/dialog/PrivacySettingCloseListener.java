/*
 * Handles a click by finishing the privacy settings activity it was built with, closing that
 * screen.
 */
package privacy.setting.dialog;

import android.view.View;

import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;

/**
 * 隐私设置页面关闭监听器
 */
public class PrivacySettingCloseListener implements View.OnClickListener {
    public final DPPrivacySettingActivity activity;

    public PrivacySettingCloseListener(DPPrivacySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
