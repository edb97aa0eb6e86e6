package app.recycle;

import static org.junit.Assert.assertEquals;

import app.recycle.db.entity.RecycledItem;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Recycled items are the same item by their id, in hashed sets as well. */
public class RecycledItemTest {
    @Test
    public void itemsWithTheSameIdAreOneInASet() {
        Set<RecycledItem> items = new HashSet<>();
        items.add(new RecycledItem(7L, "a.jpg", 10L, "/sdcard/a.jpg", 1L));
        items.add(new RecycledItem(7L, "b.jpg", 10L, "/sdcard/b.jpg", 1L));
        assertEquals(1, items.size());
    }
}
