/*
 * Plays a generated one-second WAV file through AmazingVideoPlayer in a Robolectric activity and
 * records each PlayState the player's LiveData emits. It checks that READY is reached, that the
 * container holds one child view, and that pausing the activity leaves PAUSE as the last state.
 * The wait loop mixes simulated looper time with real sleeps because ExoPlayer also works on its
 * own threads.
 */
package player.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import com.mc.cpyr.module_player.PlayState;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The video player plays an item from its address through ExoPlayer: buffering, then ready with its view added to
 * the container; the page's pause pauses it.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazingVideoPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void playsAnItemIntoItsContainerAndPausesWithThePage() throws Exception {
        File item = folder.newFile("item.wav");
        writeSilentWav(item);
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        AmazingVideoPlayer player = new AmazingVideoPlayer(activity, activity);
        List<PlayState> states = new ArrayList<>();
        // The callback hands over the player's LiveData. observeForever needs no lifecycle owner,
        // and the lambda returns Unit because it implements a Kotlin function type.
        player.play(container, android.net.Uri.fromFile(item).toString(),
                liveData -> { liveData.observeForever(holder -> states.add(holder.getState())); return kotlin.Unit.INSTANCE; });

        // A real-time deadline of 30 s: states arrive only as both the main looper and the wall
        // clock advance.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!states.contains(PlayState.READY) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue(states.toString(), states.contains(PlayState.READY));
        // Exactly one child, so the player's view is added once.
        assertEquals(1, container.getChildCount());

        // Pausing the host activity must move the player to PAUSE by way of the activity passed to
        // its constructor.
        controller.pause();
        assertEquals(PlayState.PAUSE, states.get(states.size() - 1));
    }

    /** One second of 16-bit mono silence at 8 kHz. */
    private static void writeSilentWav(File file) throws Exception {
        // 16000 bytes equals 8000 samples per second × 2 bytes per sample × 1 channel × 1 second.
        int data = 16000;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Standard 44-byte RIFF header: the RIFF size is 36 plus the data size, and the fmt chunk
        // of 16 bytes gives PCM format 1, one channel, 8000 Hz, a byte rate of 16000, a block
        // align of 2 and 16 bits per sample.
        header.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // A zeroed array is silence in signed 16-bit PCM.
            out.write(new byte[data]);
        }
    }
}
