/*
 * Holds one immutable short tile id, fixed at construction and read through getId.
 */
package r3;

/**
 * One item of a bundle's tile cell: the id of the tile it shows.
 */
public class TileItem {
    private final short id;

    public TileItem(short id) {
        this.id = id;
    }

    public short getId() {
        return id;
    }
}
