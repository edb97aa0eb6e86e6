/*
 * Exercises JunkCleaner.update, a suspend function called from Java through a raw Continuation on
 * the IO dispatcher, while the main looper is pumped. The first test cleans before any scan and
 * expects the listener to report 0 bytes freed without failing. The second seeds the cleaner's
 * queue with a playlist of one section holding two real files. It cleans one of them and checks
 * the file deletion, the listener's size and items, and the section's and playlist's totals.
 */
package app.junk.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.func.PlaylistState;
import app.func.MediaItem;
import app.func.MediaSection;
import app.func.Playlist;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cleaning deletes the chosen junk files, drops them from the scan's result and reports the size it freed. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * Writes size zero bytes so the file really exists on disk, and stores the same size as the
     * item's end time, which the test sets to match the file's size.
     */
    private static MediaItem junkFile(File dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        MediaItem item = new MediaItem();
        item.setUrl(file.getPath());
        item.setEndTime(size);
        return item;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Deferred<Object> update(JunkCleaner cleaner, List<MediaItem> items) throws Exception {
        // The cast hands the Java lambda's continuation to the Kotlin suspend function; async
        // wraps the call in a Deferred that records completion and any exception.
        Deferred<Object> done = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> cleaner.update(items, (kotlin.coroutines.Continuation) cont));
        // Polls up to 500 times at 10 ms, so about 5 s, idling the main looper so any work the
        // cleaner posts there can finish; the Deferred is returned whether or not it completed,
        // and callers assert on that.
        for (int i = 0; i < 500 && !done.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return done;
    }

    @Test
    public void cleaningBeforeAnyScanEndsWithNothingFreed() throws Exception {
        // Starts at -1 so that a listener that never fires is told apart from one reporting 0
        // bytes.
        long[] freed = {-1L};
        JunkCleaner.Builder builder = new JunkCleaner.Builder();
        builder.setListener((size, items) -> freed[0] = size);
        // No playlist is set on the queue, so this is the nothing-scanned case.
        Deferred<Object> done = update(new JunkCleaner(builder), Collections.emptyList());
        assertTrue(done.isCompleted());
        assertNull(done.getCompletionExceptionOrNull());
        assertEquals(0L, freed[0]);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void cleaningDeletesTheChosenFilesAndDropsThemFromTheResult() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk-clean");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        MediaItem log = junkFile(dir, "a.log", 100);
        MediaItem tmp = junkFile(dir, "b.tmp", 50);

        MediaSection section = new MediaSection();
        section.setItems(new ArrayList<>(Arrays.asList(log, tmp)));
        // Both totals start at 150, the sum of the two files' sizes, 100 plus 50.
        section.setTimestamp(150L);
        Playlist playlist = new Playlist();
        playlist.setSections(new ArrayList<>(Collections.singletonList(section)));
        playlist.setCreatedAt(150L);
        PlaylistState state = new PlaylistState();
        state.setPlaylist(playlist);

        long[] freed = {-1L};
        List<MediaItem> removed = new ArrayList<>();
        JunkCleaner.Builder builder = new JunkCleaner.Builder();
        builder.setListener((size, items) -> {
            freed[0] = size;
            removed.addAll((List) items);
        });
        JunkCleaner cleaner = new JunkCleaner(builder);
        // The queue must hold the scanned state before update runs, since cleaning edits the
        // playlist found there.
        cleaner.getQueue().setValue(state);

        assertTrue(update(cleaner, Collections.singletonList(log)).isCompleted());

        assertFalse(new File(log.getUrl()).exists());
        assertTrue(new File(tmp.getUrl()).exists());
        // Only a.log was chosen, so 100 bytes are reported.
        assertEquals(100L, freed[0]);
        assertEquals(Collections.singletonList(log), removed);
        assertEquals(Collections.singletonList(tmp), section.getItems());
        // Both totals drop by the freed size: 150 - 100 = 50.
        assertEquals(50L, section.getTimestamp());
        assertEquals(50L, playlist.getCreatedAt());
        assertEquals(0x69, cleaner.getQueue().getValue().getVersion());
    }
}
