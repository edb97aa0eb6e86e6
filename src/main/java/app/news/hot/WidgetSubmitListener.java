package app.news.hot;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity;

import app.crypto.xor.StringDecoder;
import app.news.feature.main.databinding.CleanViewHolder;
import app.news.feature.main.widget.WidgetUpdater;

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
        String message = ((CleanViewHolder) activity.getBinding()).inputText.getText().toString();
        HotWidgetProvider.companion.saveInput(message);
        WidgetUpdater.INSTANCE.update();
        activity.finish();
    }
}
