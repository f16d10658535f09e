/*
 * Parses a map bundle from an asset into code, group and map arrays, and finish then binds each
 * code triple to a slot of the shared tile array. Finished bundles go into a static list shared by
 * all instances, and clearAll unbinds and forgets all of them at once. parse must run before
 * buildMap, getCodes, getGroups or finish, since they read its arrays.
 */
package app.tiles;

import app.graphics.ResourceStrings;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import r3.TileItem;
import r3.TileSlot;

/**
 * A map bundle read over the sheet's shared tile slots: its tile codes, tile groups and tile map.
 * Asset layout (big-endian): short code count and the codes (triples whose first entry is a tile
 * id or -1); short group count, then per group a byte kind and a short cell count, per cell a
 * short item count and that many short tile ids; short map count, then that many pairs of short
 * slot index and short tile id. A finished bundle holds the slot of each code triple and is kept
 * until clearAll.
 */
public class RenderState {
    /**
     * Because this list is static, every RenderState that was ever finished stays reachable until
     * clearAll.
     */
    private static final List<RenderState> finished = new ArrayList<>();

    private final TileSlot[] tiles;
    private short[] codes;
    private TileGroup[] groups;
    private short[] mapPairs;
    private TileSlot[] codeSlots;

    public RenderState(TileSlot[] tiles) {
        this.tiles = tiles;
    }

    public void parse(String assetPath) throws Exception {
        DataInputStream in = new DataInputStream(ResourceStrings.openAssetStream(assetPath));
        // Counts are read as signed shorts, so a negative count throws NegativeArraySizeException.
        codes = new short[in.readShort()];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = in.readShort();
        }
        groups = new TileGroup[in.readShort()];
        for (int g = 0; g < groups.length; g++) {
            byte kind = in.readByte();
            TileCell[] cells = new TileCell[in.readShort()];
            for (int c = 0; c < cells.length; c++) {
                TileItem[] items = new TileItem[in.readShort()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = new TileItem(in.readShort());
                }
                cells[c] = new TileCell(items);
            }
            groups[g] = new TileGroup(kind, cells);
        }
        // Each map entry is two shorts, so a count of 3 reads 6 values.
        mapPairs = new short[in.readShort() * 2];
        for (int i = 0; i < mapPairs.length; i++) {
            mapPairs[i] = in.readShort();
        }
        in.close();
    }

    /** Slot index to tile id; null when the bundle has no map. */
    public HashMap<Short, Short> buildMap() {
        if (mapPairs.length == 0) {
            return null;
        }
        HashMap<Short, Short> map = new HashMap<>();
        for (int i = 0; i < mapPairs.length; i += 2) {
            // A repeated slot index keeps its last tile: the pairs (4, 7) then (4, 9) map 4 to 9.
            map.put(mapPairs[i], mapPairs[i + 1]);
        }
        return map;
    }

    public short[] getCodes() {
        return codes;
    }

    public TileGroup[] getGroups() {
        return groups;
    }

    /** Binds each code triple to its loaded slot; the slots must be loaded first. */
    public void finish() {
        // Integer division drops a trailing partial triple: 7 codes give 2 slots, taken from
        // codes[0] and codes[3].
        codeSlots = new TileSlot[codes.length / 3];
        for (int k = 0; k < codeSlots.length; k++) {
            short id = codes[k * 3];
            // Any id other than -1 must be a valid index into tiles, or this line throws.
            codeSlots[k] = id == -1 ? null : tiles[id];
        }
        finished.add(this);
    }

    /** Drops every finished bundle and its slot bindings. */
    public static void clearAll() {
        for (RenderState state : finished) {
            state.codeSlots = null;
        }
        finished.clear();
    }
}
