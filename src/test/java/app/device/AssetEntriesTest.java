/*
 * Feeds a small XML string to AssetXmlLoader.FileAssetLoader.parseEntries and checks that it keeps
 * one entry per child of the root, with the text taken from before any nested element.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** The asset's entries are read one per element; an element nested in an entry is skipped and the entry kept. */
@RunWith(RobolectricTestRunner.class)
public class AssetEntriesTest {
    @Test
    public void aNestedElementIsSkippedAndItsEntryKept() throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(new StringReader("<entries><a>1<b>x</b></a><c>2</c></entries>"));
        // The empty loop advances the parser to the first START_TAG, the <entries> root, which is
        // where parseEntries is handed the parser.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        List<AssetXmlLoader.TextElement> entries = new AssetXmlLoader.FileAssetLoader("entries.xml", "entries")
                .parseEntries(parser);
        // The input gives two entries: a, whose text is "1" with the nested <b>x</b> skipped, and
        // c.
        assertEquals(2, entries.size());
        assertEquals("a", entries.get(0).getName());
        assertEquals("1", entries.get(0).getText());
        assertEquals("c", entries.get(1).getName());
    }
}
