/*
 * Tests TileSheet's bundle building against override files. The header gives the number of tile
 * slots, and each bundle's codes, groups and tile map pick the slots it needs. With a second
 * argument of true, buildBundle also empties the slots the new bundle does not use, as the asserts
 * show. The private tiles array is read by reflection to check the slots.
 */
package app.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.graphics.ResourceStrings;
import app.tiles.TileSheet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import message.Message2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import r3.TileSlot;

@RunWith(RobolectricTestRunner.class)
public class TileSheetTest {

    @Test
    public void bundleLoadsItsTilesAndReleasesUnusedOnes() throws Exception {
        EngineAssets.start();
        // The header's first short, 6, becomes the length of the tiles array.
        EngineAssets.put(ResourceStrings.appendWordFive(new StringBuilder()), out -> {
            out.writeShort(6);
            out.writeShort(0);
        });
        // Tiles 1 and 2 from the codes (-1 is no tile), 3 from a group; the kind-3 group's 4 is not used.
        bundle(0, new short[] {1, 0, 0, -1, 0, 0, 2, 0, 0}, new byte[] {0, 3}, new short[][] {{3}, {4}});
        // Bundle 1 uses only tile 2.
        bundle(1, new short[] {2, 0, 0}, new byte[0], new short[0][]);
        // Bundle 2 also uses tile 2, and its map sends index 2 to tile 9.
        bundle(2, new short[] {2, 0, 0}, new byte[0], new short[0][], (short) 2, (short) 9);
        TileSheet sheet = new TileSheet();
        List<Object> seen = new ArrayList<>();
        sheet.link((sender, obj) -> seen.add(obj));

        sheet.apply(new Message2());
        // apply publishes the sheet itself to its subscriber.
        assertEquals(List.of(sheet), seen);
        TileSlot[] slots = slots(sheet);
        assertEquals(6, slots.length);

        // Building bundle 0 without release fills slots 1, 2 and 3. Slot 0 and the unused group's
        // slot 4 stay null.
        assertNotNull(sheet.buildBundle(0, false));
        assertNull(slots[0]);
        assertNotNull(slots[1]);
        assertNotNull(slots[2]);
        assertNotNull(slots[3]);
        assertNull(slots[4]);

        TileSlot kept = slots[2];
        // Building bundle 1 with release keeps slot 2, the only one it uses, as the same object,
        // and empties slots 1 and 3.
        sheet.buildBundle(1, true);
        assertSame(kept, slots[2]);
        assertNull(slots[1]);
        assertNull(slots[3]);

        // With a tile map, a slot survives only while it holds the tile the map gives its index.
        sheet.buildBundle(2, true);
        TileSlot mapped = slots[2];
        // Slot 2 is rebuilt to hold tile 9, the tile the map gives index 2.
        assertEquals(9, mapped.getTileId());
        // A second build keeps the slot, because it already holds the mapped tile 9.
        sheet.buildBundle(2, true);
        assertSame(mapped, slots[2]);
    }

    private static TileSlot[] slots(TileSheet sheet) throws Exception {
        // Looks up the private field named tiles, so renaming that field makes this helper throw
        // NoSuchFieldException.
        Field field = TileSheet.class.getDeclaredField("tiles");
        field.setAccessible(true);
        return (TileSlot[]) field.get(sheet);
    }

    /** Codes, then one group per kind with one cell of the given items, then the tile map pairs. */
    private static void bundle(int index, short[] codes, byte[] kinds, short[][] items, short... map) throws IOException {
        EngineAssets.put(ResourceStrings.appendIntThree(new StringBuilder(), index), out -> {
            // The record holds the code count and codes, then the group count. Each group follows
            // as its kind byte, a cell count of 1, the item count and the item ids. Last come the
            // map pair count and the pairs.
            out.writeShort(codes.length);
            for (short c : codes) out.writeShort(c);
            out.writeShort(kinds.length);
            // kinds and items must have the same length, or items[g] throws
            // ArrayIndexOutOfBoundsException.
            for (int g = 0; g < kinds.length; g++) {
                out.writeByte(kinds[g]);
                out.writeShort(1);
                out.writeShort(items[g].length);
                for (short id : items[g]) out.writeShort(id);
            }
            // map holds index and tile pairs, so its length is halved for the count: (2, 9) gives
            // 1.
            out.writeShort(map.length / 2);
            for (short m : map) out.writeShort(m);
        });
    }
}
