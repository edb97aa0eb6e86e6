/*
 * Runs scanCoroutine over a JunkCleaner built with one stub ScanTask. The stub pushes a single
 * section into the sink and accepts every section. The scan blocks the test thread, then the main
 * looper is idled so the posted result reaches the queue. The test checks the final state, the
 * gathered sections, the playlist total and the in-progress flag.
 */
package app.junk.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.func.PlaylistState;
import app.func.MediaSection;
import app.scan.pipeline.task.ScanTask;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A junk scan runs each scan task, gathers the sections that they find and ends as done (102). */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {
    @Test
    public void scanGathersEachTasksSectionsAndEndsDone() throws Exception {
        MediaSection cache = new MediaSection();
        cache.setTitle("com.example.app");
        cache.setTimestamp(4096L);
        ScanTask task = new ScanTask() {
            @Override
            public boolean execute(Consumer<MediaSection> sink) {
                try {
                    // RxJava's Consumer.accept declares Throwable, so any failure is rethrown
                    // unchecked to make the scan fail loudly.
                    sink.accept(cache);
                } catch (Throwable e) {
                    throw new AssertionError(e);
                }
                return true;
            }

            @Override
            public boolean acceptSection(MediaSection input) {
                return true;
            }
        };
        // The builder's item list is the set of scan tasks the cleaner runs, here just the stub.
        JunkCleaner cleaner = new JunkCleaner(new JunkCleaner.Builder().setItems(Collections.singletonList(task)));

        // runBlocking holds the test thread until the suspend scan finishes; the lambda passes its
        // continuation through to the Kotlin function.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> ScanCoroutineKt.scanCoroutine(cleaner, cont));
        // Idling delivers the queue updates posted to the main looper during the scan.
        shadowOf(Looper.getMainLooper()).idle();

        PlaylistState result = cleaner.getQueue().getValue();
        assertEquals(102, result.getVersion());
        assertEquals(Collections.singletonList(cache), result.getPlaylist().getSections());
        // With one section, the playlist total equals that section's 4096.
        assertEquals(4096L, result.getPlaylist().getCreatedAt());
        assertEquals(false, cleaner.getInProgress().get());
    }
}
