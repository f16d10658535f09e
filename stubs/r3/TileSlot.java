package r3;

import app.graphics.ResourceStrings;

import java.util.HashMap;

/**
 * Stands in for the engine's tile image slot. It keeps the image's asset name and decodes nothing.
 * The name is prefix + infixTable[1] + slot index + suffixTable[1]; the slot's tile id is the one
 * the bundle's tile map gives that index, or -1 without a map (or without an entry).
 */
public class TileSlot {
    private String assetName;
    private final short tileId;

    private TileSlot(String assetName, short tileId) {
        this.assetName = assetName;
        this.tileId = tileId;
    }

    public static TileSlot create(String prefix, StringBuilder name, short limit, HashMap<Short, Short> tileMap) {
        String text = name.toString();
        String infix = ResourceStrings.infixTable[1] == null ? "" : ResourceStrings.infixTable[1];
        String suffix = ResourceStrings.suffixTable[1] == null ? "" : ResourceStrings.suffixTable[1];
        short index = Short.parseShort(text.substring(infix.length(), text.length() - suffix.length()));
        Short id = tileMap == null ? null : tileMap.get(index);
        return new TileSlot(prefix + text, id == null ? -1 : id);
    }

    public short getTileId() {
        return tileId;
    }

    public void release() {
        assetName = null;
    }
}
