/*
 * Writes a 10-byte old.apk into Robolectric's external storage directory with a set modification
 * time. It then runs StorageScanner.INSTANCE.scanApkFiles and picks out the DownloadInfo whose
 * path equals that file's path. Its size and time must match the file.
 */
package app.news.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import app.data.page.dao.DownloadInfo;
import app.storage4.StorageScanner;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The installer scan reports each file found with its size and its time. */
@RunWith(RobolectricTestRunner.class)
public class StaleAppScanTest {
    @Test
    public void aFoundFileKeepsItsSizeAndTime() throws Exception {
        // External storage is reported as mounted before the directory is used, so the scan treats
        // it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStorageDirectory();
        // Passes whether the directory already existed or was created here.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File apk = new File(dir, "old.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[10]);
        }
        // The expected time at the end is read back through apk.lastModified() rather than the
        // literal 1,000,000 ms, so filesystem rounding does not matter.
        assertTrue(apk.setLastModified(1_000_000L));

        DownloadInfo found = null;
        // Other files in the scan are ignored; if the path appeared twice, the last match would be
        // kept.
        for (DownloadInfo info : StorageScanner.INSTANCE.scanApkFiles()) {
            if (info.getPath().equals(apk.getPath())) found = info;
        }
        assertNotNull(found);
        assertEquals(10L, found.getFileSize());
        assertEquals(apk.lastModified(), found.getLastModified());
    }
}
