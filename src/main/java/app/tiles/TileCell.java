/*
 * Holds a cell's tile items in the array passed in, which getItems returns as is.
 */
package app.tiles;

import r3.TileItem;

/**
 * One cell of a tile group: its items.
 */
public class TileCell {
    private final TileItem[] items;

    public TileCell(TileItem[] items) {
        this.items = items;
    }

    public TileItem[] getItems() {
        return items;
    }
}
