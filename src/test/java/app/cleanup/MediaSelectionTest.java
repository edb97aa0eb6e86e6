/*
 * Drives a SelectionManager through single toggles, group picks and a removal, and compares its
 * plain selection list and its live selection after each step.
 */
package app.cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.func.MediaItem;
import app.selection.SelectionManager;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media picked for deletion: a tap toggles an item, a group pick adds each item once. */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectionTest {
    /**
     * Builds an item that carries only a URL, the one field these checks need to tell a and b
     * apart.
     */
    private static MediaItem item(String url) {
        MediaItem item = new MediaItem();
        item.setUrl(url);
        return item;
    }

    @Test
    public void tapTogglesAndGroupPickAddsEachItemOnce() {
        SelectionManager selection = new SelectionManager();
        MediaItem a = item("/sdcard/DCIM/a.jpg");
        MediaItem b = item("/sdcard/DCIM/b.jpg");

        selection.toggleItem(a);
        assertEquals(Arrays.asList(a), selection.getLiveSelection().getValue());
        // A second toggle of the same item removes it, so the selection is empty again.
        selection.toggleItem(a);
        assertTrue(selection.getSelectedItems().isEmpty());

        selection.toggleItem(b);
        // b was already picked by the toggle, yet the expected result is the two-entry list [a,
        // b], so b is not added twice.
        selection.setItems(Arrays.asList(a, b), true);
        assertEquals(Arrays.asList(a, b), selection.getSelectedItems());
        selection.setItems(Arrays.asList(a), false);
        // A group call with false for a, which is already picked, still leaves two items in the
        // live selection.
        assertEquals(2, selection.getLiveSelection().getValue().size());

        selection.removeItem(a);
        assertEquals(Arrays.asList(b), selection.getSelectedItems());
    }
}
