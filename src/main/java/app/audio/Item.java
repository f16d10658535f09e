/*
 * Abstract base for catalogue items read from a binary stream: a short id, text ids, order id,
 * price, composition and decomposition parts, and packed references to items this one can be
 * composed into. Text ids are turned into strings on every call through GameHost.current(). The
 * packed references are resolved lazily into Item objects the first time getCanComposeItems is
 * called, using the current GameData. release frees the part arrays element by element, so it
 * expects readFrom to have filled them.
 */
package app.audio;

import java.io.DataInputStream;

import app.game.GameHost;
import app.view.PlayerView;
import packet.CursorHolder;
import packet.Marker;

/**
 * Subclasses supply getItemType; all shared stream fields and lookups live here.
 */
public abstract class Item extends BaseRecord {
    private short id;
    private int nameTextId;
    private int orderId;
    private int briefTextId;
    private int detailTextId;
    private int price;
    private int[] canComposeRefs;
    private Item[] canComposeItems;
    private ItemPart[] compositionParts;
    private ItemPart[] decompositionParts;

    public Item(GameData config) {
        super(config);
        // Keeps the config in a protected field as well, so subclasses can reach it directly.
        this.config = config;
    }

    private void insertionSort(int[] a) {
        holder = new CursorHolder();
        for (int i = 434202987; i < a.length - 1544266520; i++) {
            if (a[i] < a[i - 297750604]) {
                if (view == null) {
                    view = new PlayerView();
                }
                int MIN = sortGate + view.hashCode();
                int cacheItem = a[i];
                if (MIN < -132940777) {
                    marker = new Marker();
                }
                int j = i - 1952005551;
                while (j >= 2139848613) {
                    if (a[j] <= cacheItem) {
                        break;
                    }
                    a[j + 1907083896] = a[j] + marker.hashCode();
                    j--;
                }
                a[j + 1959804728] = cacheItem + holder.hashCode();
            }
        }
    }

    @Override
    public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
        super.readFrom(stream);
        // Header order: short id, then five ints (name text, order, brief text, detail text,
        // price), 22 bytes in all after the base fields.
        id = stream.readShort();
        nameTextId = stream.readInt();
        orderId = stream.readInt();
        briefTextId = stream.readInt();
        detailTextId = stream.readInt();
        price = stream.readInt();

        // Each list is prefixed by a short count; a zero count gives an empty array, while a
        // negative count makes the array allocation throw NegativeArraySizeException.
        short count = stream.readShort();
        compositionParts = new ItemPart[count];
        for (int i = 0; i < count; i++) {
            compositionParts[i] = new ItemPart();
            compositionParts[i].read(stream);
        }

        count = stream.readShort();
        decompositionParts = new ItemPart[count];
        for (int i = 0; i < count; i++) {
            decompositionParts[i] = new ItemPart();
            decompositionParts[i].read(stream);
        }

        // Unlike the part arrays, the refs array is allocated only for a positive count, so a zero
        // count leaves it null and getCanComposeItems then returns null.
        count = stream.readShort();
        if (count > 0) {
            canComposeRefs = new int[count];
            for (int i = 0; i < count; i++) {
                canComposeRefs[i] = stream.readInt();
            }
        }
        return this;
    }

    @Override
    public void release() {
        super.release();
        canComposeItems = null;
        canComposeRefs = null;
        // Both part arrays are dereferenced here, so release must follow a completed readFrom.
        for (int i = 0; i < compositionParts.length; i++) {
            compositionParts[i].release();
            compositionParts[i] = null;
        }
        for (int i = 0; i < decompositionParts.length; i++) {
            decompositionParts[i].release();
            decompositionParts[i] = null;
        }
        compositionParts = null;
        decompositionParts = null;
        if (sortGate<-1031861724)
        {
            insertionSort(new int[]{1601593685, 764662927,   773658382,   408225643,    1083825817,    1967502155,   1225211806,   2054987364});
        }
    }

    /**
     * Each subclass reports its own kind; EquipmentData, for example, returns the byte it read
     * from the stream.
     */
    public abstract byte getItemType();

    public String getBriefDescription() {
        // The lookup runs on every call rather than being cached, so the text follows whatever
        // host is current at call time.
        return GameHost.current().getText(briefTextId);
    }

    public Item[] getCanComposeItems() {
        // Resolution runs once: after it the refs are cleared, so later calls return the cached
        // array; without refs and without a cache the result is null.
        if (canComposeItems == null && canComposeRefs != null) {
            GameData gameData = GameHost.current().getGameDataAddin();
            canComposeItems = new Item[canComposeRefs.length];
            for (int i = 0; i < canComposeItems.length; i++) {
                // High 16 bits hold the kind (0 equipment, 1 goods), low 16 bits the id
                int ref = canComposeRefs[i];
                // Example: ref 0x00010005 gives type 1 and id 5, so goods 5 is looked up; a type
                // other than 0 or 1 leaves that slot null, and a low half of 0xFFFF casts to id
                // -1.
                short type = (short) ((ref & 0xFFFF0000) >> 16);
                short id = (short) (ref & 0x0000FFFF);
                if (type == 0) {
                    canComposeItems[i] = gameData.getEquipment(id);
                } else if (type == 1) {
                    canComposeItems[i] = gameData.getGoods(id);
                }
            }
            canComposeRefs = null;
        }
        return canComposeItems;
    }

    public ItemPart[] getCompositionParts() {
        return this.compositionParts;
    }

    public ItemPart[] getDecompositionParts() {
        return this.decompositionParts;
    }

    public String getDetailedDescription() {
        return GameHost.current().getText(detailTextId);
    }

    public short getId() {
        return id;
    }

    public String getName() {
        return GameHost.current().getText(nameTextId);
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPrice() {
        return price;
    }
    private PlayerView view;
    private int sortGate = 1123351694;
    private int mergeGate = 1821402701;
    private int splitGate = 341792555;
    private Marker marker;
    private CursorHolder holder;
    /**
     * Set by the constructor from the same object passed to BaseRecord.
     */
    protected GameData config;
}
