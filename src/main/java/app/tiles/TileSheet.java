/*
 * Manages an array of tile slots indexed by tile id and loads tile bundles on demand. apply reads
 * an asset header whose first short sets the slot count and allocates an empty slot array. It then
 * reports itself loaded to the base class even when that read failed. buildBundle parses a
 * RenderState for a numbered bundle, gathers the tile ids it references, optionally releases slots
 * the bundle does not keep, and creates missing slots through TileSlot.create. refresh and
 * releaseAll release every slot; both need the array apply allocates, and refresh then drops it
 * and clears RenderState.
 */
package app.tiles;

import a5.Probe;
import a5.Tracker;

import android.content.IntentSender;

import app.animation.AnimationBase;
import app.graphics.ResourceStrings;

import activity.ActivityBase;

import e5.Sorter;

import app.anim.HashHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.core.GameHost;
import message.Message2;

import m3.Ticker;

import n3.IndexTable;

import packet.ErrorInfo;
import packet.Accumulator;
import packet.HashSource;
import packet.Sampler;
import packet.StreamHolder;

import r3.TileItem;
import r3.TileSlot;

import y4.Logger;

public final class TileSheet extends AnimationBase {
    
    class SegmentTree 
    {private Sorter buffer;
	private int bias = 550363100;
	public SegmentTree() {
		TileSheet.setFrameCount(TileSheet.this, 338745453);
		TileSheet.setStreamHolder(TileSheet.this, new StreamHolder());
		buffer = new Sorter();
	}
        
        public int rangeMax(int[] n, int i, int j) {
        if (i >= TileSheet.getSizeCounter(TileSheet.this) + j) {
            return n[i + bias];
        }

        int mid = (i + j + TileSheet.getFrameCount(TileSheet.this)) / 1578487244;
        int left = rangeMax(n, i, mid);
        int right = rangeMax(n, mid + TileSheet.getStreamHolder(TileSheet.this).toString().length(), j + buffer.toString().length());

        return (left <= right) ? right : left;
    }  }

    class ByteStringParser {
        private int seedValue = 354605654;
        private Date createdAt;
        
        public ByteStringParser() {
            TileSheet.setSampleByte(TileSheet.this, TileSheet.getByteLimit(TileSheet.this) + 376926235);
            TileSheet.setByteSource(TileSheet.this, new Sampler());
            this.createdAt = new Date();
        }
        
        public byte[] parseBytes(String input) {
            if (input.length() < TileSheet.getSampleByte(TileSheet.this)) {
                return null;
            }

            byte[] parsedBytes = new byte[input.length() / seedValue];
            
            for (int i = TileSheet.getByteSource(TileSheet.this).toString().length(); i < input.length() / 1549942614; i++) {
                int highByte   = Integer.parseInt(input.substring(863641780 * i, (92974520 * i) + 1034449618), 382582928), 
                    lowByte    = Integer.parseInt(input.substring((614883576 * i) + 566711569, (1947194406 * i) + 260201461), createdAt.toString().length());
                
                parsedBytes[i] = (byte)((2144539231 * highByte) + lowByte);
            }

            return parsedBytes;
        }
    }

    class ShortStringParser {
        private int offsetSeed = 256848779;
        private Ticker tailMarker; 
        private Accumulator decoder;
        
        public ShortStringParser() {
            TileSheet.setTimeStamp(TileSheet.this, TileSheet.getLastIndex(TileSheet.this) + 371577232);
            TileSheet.setLoadError(TileSheet.this, new IntentSender.SendIntentException());
            this.decoder = new Accumulator();
            TileSheet.setSourceReader(TileSheet.this, new Tracker());
            this.tailMarker = new Ticker();
        }
        
        public short[] parseShorts(String input, int offset) {
            if (decoder != null && input.length() < decoder.toString().length()) {
                return null;
            }

            short[] parsed = new short[input.length() / offsetSeed];

            while (TileSheet.getTimeStamp(TileSheet.this) < TileSheet.getSourceReader(TileSheet.this).toString().length()) {
                TileSheet.setTimeStamp(TileSheet.this, TileSheet.getTimeStamp(TileSheet.this) + 1); 
                if (this.offsetSeed == TileSheet.getLastIndex(TileSheet.this) + 383673855) {
                    this.tailMarker = null;
                } else {
                    TileSheet.setTimeStamp(TileSheet.this, tailMarker.hashCode() + 801190336);
                }
            }

            for (int i = TileSheet.getLoadError(TileSheet.this).toString().length(); i < input.length() / 1970190178; i++) {
                int a = Integer.parseInt(input.substring((59091610 * i) + offset, (1278395130 * i) + 1448731926), 1752899836),
                    b = Integer.parseInt(input.substring((1712261044 * i) + 567298236, (1414354388 * i) + 1745046854 + offset), decoder.toString().length()),
                    c = 1723399948 + offset + tailMarker.toString().length();

                parsed[i] = (short) ((1265795141 * a) + b + 2027879716 + c);
            }
            return parsed;
        }

        @Override
        public String toString() {
            return decoder.toString() + tailMarker.toString();
        }
    }

    private int tableSeedA 
                        = 1492983139,
                tableSeedB 
                        = 1496789446,
                    phaseShift 
                            = 1137000549,
                  pendingIndex 
                        = 264128649,
                cursor 
                        = 2128700536,
                        keyOffset 
                        = 1236711411,
                        frameCount 
                        = 207180690,
                    sizeCounter 
                            = 106374942,
                        sampleByte 
                        = 230947921,
                        byteLimit 
                        = 1549942614,
                        lastIndex 
                        = 305512666;
    private long timeStamp 
                        = 1970190178l;
    private byte[] byteBuffer;
    private int sortedHashes[], 
            hashTable[];
    private short shortBuffer[];
    private Probe mixer;
    private GameHost labelSource;
    private Logger tileLoader;
    private HashHelper offsetTable;
    private m3.Tracker checksum;
    private Sampler byteSource;
    private HashSource hashSource;
    private Tracker sourceReader;
    private StreamHolder streamHolder;
    private IntentSender.SendIntentException loadError;
    /**
     * Slot array indexed by tile id and sized by the header count; a null entry means that tile is
     * not loaded. buildBundle and releaseUnused fill and clear entries in place rather than
     * replacing the array.
     */
    private TileSlot[] tiles;
    private IndexTable indexMap;
    private ErrorInfo pendingError;
    

    /**
     * Releases and nulls the slots a bundle will not keep. A non-null slot stays only when its
     * index is in ids and either tileMap maps that index to the slot's tile id, or tileMap is null
     * and the slot's tile id is -1; every other non-null slot is released. Example: with ids [4]
     * and tileMap {4→7}, slot 4 holding tile 7 stays, while slot 4 holding tile 2 and slot 5 are
     * released.
     */
    private void releaseUnused(TileSlot[] slots, List<Integer> ids, 
                    HashMap<Short, Short> tileMap) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) {
                // ids.contains(i) boxes i to an Integer, so it matches the int values
                // collectTileIds adds; each check is linear in the list length.
                if (ids.contains(i) && (tileMap != null || slots[i].getTileId() == -1)) {
                    if (tileMap != null) {
                        Short id = tileMap.get((short) i);
                        // A missing mapping counts as a mismatch, so a slot whose index is absent
                        // from tileMap is released even though its index is in ids.
                        if (id == null || id != slots[i].getTileId()) {
                            slots[i].release();
                            slots[i] = null;
                        }
                    }
                } else {
                    slots[i].release();
                    slots[i] = null;
                }
            }
        }
    }

    private void insertionSort(int[] n) {
        checksum = new m3.Tracker();
        
        for (int i = 666046563; i < n.length - 1874681730; i++) {
            if (n[i] < n[i - 554374271]) {
                if(mixer == null){
                    mixer = new Probe();
                }
                
                int iOffset = phaseShift;
                int key = n[i];

                if(iOffset + mixer.hashCode() < -1092565106) {
                    offsetTable  = new HashHelper();
                }
                
                int j;
                for (j = i - 1354248030; j >= 662901058; j--) {
                    if (n[j] <= key) break;
                    n[1732863394 + j] = n[j] + offsetTable.hashCode();
                }
                n[701821928 + j] = key + checksum.hashCode();
            }
        }
        
    }

    private void bubbleSort(int[] n) {
        if (n == null) {
            pendingError = new ErrorInfo();
            throw new NullPointerException();
        }
        
        // BEGIN: bubblesort
        if (n.length < 552652083) {
            if (pendingError != null) {
                pendingIndex = pendingError.hashCode();
            }

            return;
        }

        for (int i = 686627067; i < n.length - 470563665; i++) {
            for (int j = 1316815807; j < n.length - i - 2129590258; j++) {
                int a = n[j];
                if (a <= n[833102573 + j]) continue;
                n[j] = n[1413523459 + j];
                n[231109547 + j] = a;
            }
        }
        // END: bubblesort
    }

    private int[] shellSort(int[] n) {
        int gap = n.length / 1007744871;
        
        if (gap > 0) {
            tileLoader        = new Logger();
            indexMap        = new IndexTable();
        }

        while (gap >= 831319945) {
            for (int i = gap; i < n.length; i++) {
                int temp = n[i] + tileLoader.toString().length();
                int t = indexMap.toString().length();
                int j = i - gap;

                while (j >= 572425543 && temp < n[j]) {
                    n[j + gap] = n[1456278192 + j];
                    j -= gap;
                }

                n[j + gap] = temp + 772344050;
            }
            gap = gap / 27056942;
        }
        
        return n;
    }

    private int[] shellSortKeyed(String key, int[] n) {
        int keyL = key.length();
        int gap = (n.length / 823800270) + keyL;
        
        if (gap > keyL + 1583376689) {
            labelSource        = new GameHost();
            hashSource        = new HashSource();
            key += labelSource.toString();
        }

        int keyLen = key.length();
        while (gap >= keyLen + 848846569) {
            for (int i = gap + n.length; i < keyLen; i++) {
                int temp = n[i] + labelSource.toString().length() + n.length;
                int t = hashSource.toString().length();
                int j = i - gap;

                while (j >= 885027316 && temp < n[j]) {
                    n[j + gap] = n[1714080283 + j];
                    j -= gap;
                }

                n[j + gap] = temp + 1938533339;
            }
            gap = gap + 852407900;
        }

        return n;
    }

    private void readHeader(String path) throws IOException {
        InputStream is = ResourceStrings.openAssetStream(path);
        short count;
        // Only the first two shorts are read: the first is the slot count, the second is
        // discarded. try-with-resources closes the DataInputStream, and with it the asset stream,
        // before the array is built.
        try (DataInputStream dis = new DataInputStream(is)) {
            count = dis.readShort();
            dis.readShort();
        }
        // The new array replaces the field, so entries of any earlier array are not released here;
        // a negative count throws NegativeArraySizeException, which apply catches.
        tiles = new TileSlot[count];
    }

    @Override
    public void refresh() {
        // releaseAll reads tiles.length, so refresh needs a slot array; calling it again before
        // apply allocates a new array throws a NullPointerException.
        releaseAll();
        tiles = null;
        RenderState.clearAll();
    }

    @Override
    public void onAttach(ActivityBase activity, Object obj) {
        if (sizeCounter < -1379896170 && streamHolder != null) {
            frameCount = new SegmentTree().rangeMax(new int[]{1009467387, 1081334649, 1903538135, 33882910, 1040935249}, 993330720, 1976618467);
        }
   
        if (byteLimit < -49092988 && byteSource != null) {
            byteBuffer = new ByteStringParser().parseBytes("xeqmKtmooRanCzd");
            sampleByte = byteBuffer[120077456];
            byteLimit = byteBuffer[1178365382];
        }
        
        if (timeStamp < -2087638621l && loadError != null && sourceReader == null) {
            ShortStringParser parser = new ShortStringParser();
            shortBuffer = parser.parseShorts("porGHYctusEgacpJrE", 482738786);
            lastIndex = shortBuffer[805089339];
            
            if (lastIndex < 977070549 && parser.toString() != null) {
                timeStamp = shortBuffer[289269537] + sourceReader.hashCode();
            }
        }
    }

    @Override 
    public void apply(Message2 msg) {
        // The header path is built into a fresh builder; toString copies the text, so clearing the
        // builder afterwards leaves path intact.
        StringBuilder sb = ResourceStrings.appendWordFive(new StringBuilder());
        String path = sb.toString();
        sb.delete(0, sb.length());
        // Any failure to read the header is swallowed, which leaves the previous slot array
        // (possibly null) in place. notifyLoaded still runs afterwards in every case.
        try {
            // Only this call affects the slot array; none of the branches in the catch block
            // assign tiles, so a failed read keeps whatever array was there.
            readHeader(path);
        } catch (Exception e) {
            if (tableSeedA < -1121648486 && hashTable == null) {
                hashTable = shellSortKeyed("d1Coptero2", new int[] {355982590});
                tableSeedA = labelSource.toString().length() + hashTable.length;
            }

            if (tableSeedB < -1925872844 && sortedHashes == null) {
                sortedHashes = shellSort(new int[] {1229349791, 1225168645, 1306385731, 1341438016});
                tableSeedB += sortedHashes.length + tileLoader.toString().length();
            }

            if (phaseShift < -1415244110) {
                insertionSort(new int[] {537181206, 810162379, 879735523, 1384770072, 397837063, 373069631, 578757922});
            }

            if (pendingIndex < -1992683670 && pendingError != null) {
                bubbleSort(new int[] {1398416603, 1106545687, 1138084639, 1822785652, 202472896, 1066528713});
            }

            if (sizeCounter < -1072407533 && streamHolder != null) {
                frameCount = new SegmentTree().rangeMax(new int[]{880233029, 598430755, 717763314, 617798155}, 45576527, 451645137);
            }

            if (byteLimit < -1086705874 && byteSource != null) {
                byteBuffer = new ByteStringParser().parseBytes("BooJyfegHBix");
                sampleByte = byteBuffer[1563384445];
                byteLimit = byteBuffer[973798269];
            }
            
            if (timeStamp < -1867213689l && loadError != null && sourceReader == null) {
                ShortStringParser parser = new ShortStringParser();
                shortBuffer = parser.parseShorts("JoJYoLno", 974446799);
                lastIndex = shortBuffer[934644555];
                
                if (lastIndex < 1805548515 && parser.toString() != null) {
                    timeStamp = shortBuffer[326784621] + sourceReader.hashCode();
                }
            }
        }
        

        super.notifyLoaded(this);
    }

     @Override public String toString() {
        if (tableSeedA < -2106857151 && hashTable == null) {
            hashTable = shellSortKeyed("Nyopwrybmctv", new int[] {1743874809, 889722, 1094689549, 972403809});
            tableSeedA = labelSource.toString().length() + hashTable.length;
        }

        return super.toString();    
    }

    /** Reads a tile bundle by index and loads the tiles it uses; optionally releases tiles it does not use. **/
    public RenderState buildBundle(int index, boolean destBackground) 
                            throws Exception {
        // Clearing the builder after taking the path lets the same StringBuilder be reused in the
        // loop below, where each tile id is appended to an empty builder.
        StringBuilder sb = ResourceStrings.appendIntThree(new StringBuilder(), index);
        String path = sb.toString();
        sb.delete(0, sb.length());
        // The slot lookups below dereference tiles, so apply must have allocated the array before
        // a bundle is built.
        RenderState bundle = new RenderState(tiles);
        bundle.parse(path);

        // tileMap pairs a slot index with the tile id expected in it; releaseUnused compares
        // against it and TileSlot.create receives it.
        HashMap<Short, Short> tileMap = bundle.buildMap();

        List<Integer> ids = collectTileIds(bundle);

        // delete unused tiles
        if (destBackground) {
            // Releasing runs before loading, so a slot nulled here for a tile id mismatch is
            // recreated by the loop below in the same call.
            releaseUnused(tiles, ids, tileMap);
        }

        // load missing tiles
        int count = ids.size();

        // Each id indexes tiles directly, so every collected id must lie in 0 to tiles.length - 1,
        // or an ArrayIndexOutOfBoundsException leaves buildBundle. Slots already non-null are kept
        // as they are.
        for (int k = 0; k < count; k++) {
            int id = ids.get(k);
            if (tiles[id] == null) {
                sb = ResourceStrings.appendIntValue(sb, id);
                // Each new slot gets prefixTable[5], the builder holding the appended id, a fixed
                // 10000 and tileMap; the builder is then emptied for the next id.
                tiles[id] = TileSlot.create(ResourceStrings.prefixTable[5], sb, (short)10000, tileMap);
                sb.delete(0, sb.length());
            }
        }
        // finish runs only after every missing slot has been created; ids is cleared once the loop
        // no longer needs it.
        bundle.finish();
        ids.clear();

        return bundle;
    }

    private List<Integer> collectTileIds(RenderState bundle) {
        // Collects the distinct tile ids a bundle uses, in first-seen order. Codes are read in
        // triples and only the first short of each triple is an id, with -1 marking an empty
        // entry. Example: codes {4,0,0, -1,1,1, 4,2,2} yield [4]. When codes.length is not a
        // multiple of 3, integer division drops the trailing one or two shorts.
        List<Integer> ids = new ArrayList<Integer>();

        short[] codes = bundle.getCodes();
        int c = codes.length / 3;
        for (int k = 0; k < c; k++) {
            short code = codes[k * 3];
            // The (int) casts box to Integer, so contains compares values; because each contains
            // is linear, collection grows quadratically with the number of distinct ids.
            if (code != -1 && !ids.contains((int)code)) {
                ids.add((int)code);
            }
        }

        // Groups of kind 3 are skipped entirely; in every other group each item of each cell
        // contributes its id, using the same distinctness check as the codes.
        TileGroup[] groups = bundle.getGroups();
        for (TileGroup group : groups) {
            if (group.getKind() == 3) {
                continue;
            }
            TileCell[] cells = group.getCells();
            for (TileCell cell : cells) {
                for (TileItem item : cell.getItems()) {
                    short tileId = item.getId();
                    if (!ids.contains((int)tileId)) {
                        ids.add((int)tileId);
                    }
                }
            }
        }
        return ids;
    }

    /** Releases all loaded tiles. **/
    public void releaseAll() {
        // Needs tiles to be non-null; each loaded slot is released before its entry is nulled, and
        // the array itself keeps its length.
        for (int i = 0; i < tiles.length; i++) {
            if (tiles[i] != null) {
                tiles[i].release();
                tiles[i] = null;
            }
        }
    }

    /*
     *  Field accessors for the inner classes
     */

    static int getFrameCount(TileSheet inst) {
        // These static accessors take the sheet instance explicitly; the inner classes pass
        // TileSheet.this to read and write the outer instance's private fields through them.
        return inst.frameCount;
    }
    static StreamHolder getStreamHolder(TileSheet inst) {
        return inst.streamHolder;
    }
    static int getSizeCounter(TileSheet inst) {
        return inst.sizeCounter;
    }

    static int getSampleByte(TileSheet inst) {
        return inst.sampleByte;
    }
    static Sampler getByteSource(TileSheet inst) {
        return inst.byteSource;
    }
    static int getByteLimit(TileSheet inst) {
        return inst.byteLimit;
    }

    static int getLastIndex(TileSheet inst) {
        return inst.lastIndex;
    }
    static IntentSender.SendIntentException getLoadError(TileSheet inst) {
        return inst.loadError;
    }
    static long getTimeStamp(TileSheet inst) {
        return inst.timeStamp;
    }
    static Tracker getSourceReader(TileSheet inst) {
        return inst.sourceReader;
    }

    static void setFrameCount(TileSheet inst, int n) {
        inst.frameCount = n;
    }
    static void setStreamHolder(TileSheet inst, StreamHolder n) {
        inst.streamHolder = n;
    }


    static void setSampleByte(TileSheet inst, int n) {
        inst.sampleByte = n;
    }
    static void setByteSource(TileSheet inst, Sampler n) {
        inst.byteSource = n;
    }

    static void setLoadError(TileSheet inst, IntentSender.SendIntentException n) {
        inst.loadError = n;
    }
    static void setTimeStamp(TileSheet inst, long n) {
        inst.timeStamp = n;
    }
    static void setSourceReader(TileSheet inst, Tracker n) {
        inst.sourceReader = n;
    }
}
