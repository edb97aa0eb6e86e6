package app.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.IDownloader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * A web page's download goes to the downloader (/extsrv/downloader), which hands it to the system
 * DownloadManager, saved under the link's file name, and keeps the task; a second download under the same key
 * removes the kept task instead of queueing another.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Test
    public void aDownloadIsQueuedOnceThenItsTaskIsRemoved() {
        IDownloader downloader = (IDownloader) ARouter.getInstance().build("/extsrv/downloader").navigation();
        DownloadManager manager = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        ShadowDownloadManager shadow = shadowOf(manager);
        // another app's download takes the system's first task id (0 here), as on a phone, where ids start above 0
        manager.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://localhost:8080/other.zip")));

        downloader.download("http://localhost:8080/files/game.apk?from=web");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadow.getRequestCount());
        DownloadManager.Request request = shadow.getRequest(1);
        assertEquals("http://localhost:8080/files/game.apk?from=web", shadowOf(request).getUri().toString());
        assertEquals("game.apk", shadowOf(request).getDestination().getLastPathSegment());

        // the key is made of hidden words, "" with the decoder stand-in, so every link shares it
        downloader.download("http://localhost:8080/files/other.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadow.getRequestCount());
    }
}
