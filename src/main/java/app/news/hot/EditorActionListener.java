/*
 * Keyboard action handler for a HotInputActivity field: the search action tries to submit, and the
 * activity closes only when submit() returns true.
 */
package app.news.hot;

import text.cipher.StringCipher;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import runtime.jvm.internal.NullChecks;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final HotInputActivity activity;

    public EditorActionListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int v, KeyEvent keyEvent) {
        HotInputActivity activity = this.activity;
        int bindings = HotInputActivity.DEFAULT_FLAGS;
        NullChecks.checkNotNull(activity, StringCipher.decrypt(new byte[]{}, 15));
        // 3 is EditorInfo.IME_ACTION_SEARCH; it is reported as handled even if submit fails, while
        // any other action returns false so default handling runs.
        if (v == 3) {
            if (activity.submit()) {
                activity.finish();
            }
            return true;
        }
        return false;
    }
}
