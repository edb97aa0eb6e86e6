/*
 * Handles WebView download requests by handing the download URL to an external activity through an
 * Intent started from the context held by AppContext; any exception is printed and swallowed, so
 * none leaves onDownloadStart.
 */
package app.news.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.crypto.text.TextDecoder;
import app.storage.prefs.AppContext;

public final class DownloadStartListener implements DownloadListener {
    public static final DownloadStartListener INSTANCE = new DownloadStartListener();

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int i = BrowserViewModel.PROGRESS_NONE;
        try {
            Intent intent = new Intent(TextDecoder.decode(new byte[0], 184), Uri.parse(str));
            // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from a non-Activity
            // context.
            intent.addFlags(268435456);
            intent.addCategory(TextDecoder.decode(new byte[0], 113));
            AppContext.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
