/*
 * Submit handler for HotInputActivity: it stores the typed text as the HotWidgetProvider keyword,
 * asks HotWidgetHelper to update the widget, then closes the activity.
 */
package app.news.hot;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.crypto.xor.StringDecoder;
import app.sdk.feature.news.databinding.HotInputBinding;
import app.news.widget.hot.HotWidgetHelper;

import runtime.jvm.internal.NullChecks;

public final class WidgetSubmitListener implements View.OnClickListener {
    public final HotInputActivity activity;

    public WidgetSubmitListener(HotInputActivity hotInputActivity) {
        this.activity = hotInputActivity;
    }

    @Override
    public final void onClick(View view) {
        HotInputActivity activity = this.activity;
        int bindings = HotInputActivity.DEFAULT_FLAGS;
        NullChecks.checkNotNull(activity, StringDecoder.decode(new byte[]{}, 19));
        // The text is used exactly as typed, with no trimming or check, so an empty field stores
        // an empty keyword.
        String message = ((HotInputBinding) activity.getBinding()).inputEditText.getText().toString();
        HotWidgetProvider.Companion.setKeyword(message);
        // The keyword is set before update() so the refresh sees the new value.
        HotWidgetHelper.INSTANCE.update();
        activity.finish();
    }
}
