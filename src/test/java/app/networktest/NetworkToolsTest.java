/*
 * Runs two checks of the network test's tools under Robolectric, which share no state. The first
 * shows that CommandRunner.runCommand returns when a command writes far more output than a pipe
 * holds. The second shows that ProgressResponseBody reports progress as bytes are consumed, not
 * only after the whole body is drained.
 */
package app.networktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.device.identity.CommandRunner;
import app.net.progress.ProgressListener;
import app.net.progress.ProgressResponseBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The network test's tools: the command runner ends for a long output, and the download counts as it is read. */
@RunWith(RobolectricTestRunner.class)
public class NetworkToolsTest {
    @Test
    public void aCommandWithALongOutputEnds() throws Exception {
        // "seq 1 300000" prints about 1.99 MB (9 two-byte lines, 90 three-byte, and so on up to
        // 200001 seven-byte lines). The command runs on its own thread so that a hang leaves that
        // thread alive instead of blocking the test.
        Thread run = new Thread(() -> CommandRunner.runCommand("seq 1 300000"));
        run.start();
        // The join waits at most 20 seconds; a thread still alive after that means the runner
        // never returned.
        run.join(20000);
        assertFalse("the command runner hung on a full pipe", run.isAlive());
    }

    @Test
    public void theDownloadIsCountedAsItIsRead() throws Exception {
        // 1 << 20 is 1,048,576 zero bytes, and the same number is passed below as the content
        // length.
        int size = 1 << 20;
        Buffer body = new Buffer().write(new byte[size]);
        long[] read = {0};
        ProgressResponseBody progress = new ProgressResponseBody(ResponseBody.create(body, null, size),
                new ProgressListener() {
                    @Override public void onCompleted(boolean success) {}
                    @Override public void onFailed(Throwable ex) {}
                    @Override public void onClose() {}
                    @Override public void update(long bytesRead, long totalRead, long contentLength) {
                        read[0] = totalRead;
                    }
                });
        // Reading a single byte pulls one chunk through the wrapper. If it drained the whole body
        // first, totalRead would already equal size and the next assertion would fail.
        assertEquals(0, progress.source().readByte());
        assertTrue("the whole body was read at once", read[0] < size);
    }
}
