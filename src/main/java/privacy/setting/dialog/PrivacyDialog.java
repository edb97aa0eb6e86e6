/*
 * Builds the prompt shown when the privacy switch is turned off. It wires the confirm button, the
 * cancel button and cancelling by back press or outside touch to listeners that each receive this
 * dialog and read its callback.
 */
package privacy.setting.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.Button;

import com.bytedance.sdk.dp.R;

import sdk.internal.core.module.ui.base.dialog.BaseDialog;
import sdk.internal.core.module.common.env.LoggerHolder;

/**
 * 隐私设置关闭的提示
 */
public class PrivacyDialog extends BaseDialog {

    public PrivacyDialogCallback callback;

    public PrivacyDialog(Activity activity, PrivacyDialogCallback callback) {
        super(activity, R.style.ttdp_privacy_dialog_style);
        this.callback = callback;
        // The layout is inflated from LoggerHolder.context rather than from the activity passed to
        // the dialog.
        setContentView(LayoutInflater.from(LoggerHolder.context).inflate(R.layout.ttdp_dialog_privacy, null));
        ((Button) findViewById(R.id.ttdp_tv_settle)).setOnClickListener(new PrivacyDialogConfirmListener(this));
        ((Button) findViewById(R.id.ttdp_tv_cancel)).setOnClickListener(new PrivacyDialogCancelButtonListener(this));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new PrivacyDialogCancelListener(this));
    }

    public interface PrivacyDialogCallback {

    }
}
