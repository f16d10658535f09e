/*
 * Tests PageLoader against override files. A page whose file exists loads once and is then served
 * from a cache by id, and a page with no file gives null.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.graphics.ResourceStrings;
import app.render2.Page;
import app.render2.PageLoader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {

    @Test
    public void pageIsLoadedOnceAndCached() throws Exception {
        EngineAssets.start();
        // The file name for page 7 comes from ResourceStrings.appendShortValue.
        StringBuilder name = ResourceStrings.appendShortValue(new StringBuilder(), (short) 7);
        EngineAssets.put(name, out -> {
            // The record is an int count of 3 followed by that many bytes.
            out.writeInt(3);
            out.write(new byte[] {1, 2, 3});
        });
        PageLoader loader = new PageLoader();
        Page page = loader.getPage((short) 7);
        assertNotNull(page);
        // Served from the cache once loaded, even with the asset gone.
        assertEquals(true, new File(ResourceStrings.getBaseDirectory(), name.toString()).delete());
        // assertSame proves that the same object comes back, not an equal one that was loaded
        // again.
        assertSame(page, loader.getPage((short) 7));
    }

    @Test
    public void missingPageGivesNull() {
        EngineAssets.start();
        // No file is written for page 8, so the lookup finds nothing and gives null.
        assertNull(new PageLoader().getPage((short) 8));
    }
}
