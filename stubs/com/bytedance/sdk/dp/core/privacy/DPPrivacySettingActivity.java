package com.bytedance.sdk.dp.core.privacy;

import android.app.Activity;
import android.widget.CompoundButton;

/** Stand-in for the ByteDance content (DP) SDK's privacy settings page (not served): only the switch that the app's privacy dialog listeners reach; nothing opens it. */
public class DPPrivacySettingActivity extends Activity {
    public CompoundButton privacySwitch;
}
