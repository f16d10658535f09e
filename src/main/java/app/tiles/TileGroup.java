/*
 * Pairs a group's kind byte with its cells as RenderState.parse read them; both fields are final,
 * and the cell array is the caller's own.
 */
package app.tiles;

/**
 * A group of tile cells in a bundle. Groups of kind 3 use no tiles of the sheet.
 */
public class TileGroup {
    private final byte kind;
    private final TileCell[] cells;

    public TileGroup(byte kind, TileCell[] cells) {
        this.kind = kind;
        this.cells = cells;
    }

    public byte getKind() {
        return kind;
    }

    public TileCell[] getCells() {
        return cells;
    }
}
