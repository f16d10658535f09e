/*
 * Supplies sixteen component classes as animation objects and wires them together. getAnimations
 * instantiates each listed class reflectively, in array order, so a class's index in services is
 * its object's index in the returned array; setAnimations relies on those indices to link objects.
 * release clears the list, so getAnimations must be called before it. When instantiation fails,
 * the error is printed and the slot stays null, and guarded routines may update thresholds,
 * offset, tag, level and cached fields.
 */
package app.protocol;

import app.animation.AnimationBase;
import app.animation.AnimationHolder;

import app.anim.HashHelper;

import app.audio.ConfigSource;

import app.render.SceneLoader;

import app.render2.PageLoader;

import app.rules.CountCondition;

import app.save.SaveSlot;

import app.sorting.ArraySorter;

import app.tiles.TileSheet;

import app.timers.TimerManager;

import app.ui.ByteReader;
import app.ui.ViewPanel;

import java.io.FileNotFoundException;

import app.probe.CountProbe;

import app.data.Holder;

import packet.Hasher;
import packet.StateHandler;
import packet.Store;

import app.logging.LogSink;

import app.flags.FlagCheck;
import app.helpers.SortHelper;
import app.counting.Counter;
import app.color.ColorTable;
import app.gates.Gate;
import app.cache.SeedCache;

public final class ServiceRegistry implements AnimationHolder {
    private FileNotFoundException lastError;
    private Hasher config;
    private CountCondition logger;
    private int thresholdA = 1802824729;
    private int thresholdB = 1487653945;
    private int thresholdC = 614664038;
    private LogSink sink;
    private CountProbe comparator;
    private int offset = 1138081973;
    private int tag = 1965022004;
    private byte[] blob;
    private Store storage;
    private int level = 627608486;
    private int limitA = 1315649691;
    private int limitB = 1296160541;
    private StateHandler cache;
    /**
     * Order matters: setAnimations refers to entries by position, so 6 is SceneLoader, 2 is
     * ViewPanel and 15 is TimerManager. Each class must be an AnimationBase with an accessible
     * no-argument constructor.
     */
    private Class[] services = {SeedCache.class, ArraySorter.class, ViewPanel.class, TileSheet.class, ConfigSource.class, Gate.class, SceneLoader.class, PageLoader.class, ColorTable.class, HashHelper.class, SortHelper.class, SaveSlot.class, Counter.class, FlagCheck.class, Holder.class, TimerManager.class};

    @Override
    public void release() {
        // After this, getAnimations throws a NullPointerException on its first read of
        // services.length.
        this.services = null;
    }

    // Instantiates one animation per registered class, in the order of the array.
    @Override
    public AnimationBase[] getAnimations() {
        AnimationBase[] result = new AnimationBase[this.services.length];
        for (int i = 0; i < this.services.length; i++) {
            Class targetClass = this.services[i];
            try {
                // A class that isn't an AnimationBase raises ClassCastException here, which isn't
                // caught, unlike the two reflective failures below.
                result[i] = (AnimationBase) targetClass.newInstance();
            } catch (InstantiationException e) {
                // The slot stays null, and setAnimations calls link on its elements, so any failed
                // entry it uses throws there.
                e.printStackTrace();
                if (this.thresholdA < -680443077) {
                    insertionSort(new int[]{664742756, 2009338056, 1035290149, 1446334833, 715445320, 860045459, 1997067716, 625701667});
                }
                if (this.tag < -80375632) {
                    if (this.storage != null) {
                        // The BlobDecoder constructor rewrites offset from tag before decodeBytes
                        // compares the input length with it.
                        byte[] seed = new BlobDecoder().decodeBytes("tIC");
                        this.blob = seed;
                        this.offset = seed[956133310];
                        this.tag = seed[1342500096];
                    }
                }
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
                if (this.thresholdA < -228799017) {
                    insertionSort(new int[]{1402344175, 1815265013});
                }
                if (this.thresholdB < -281209581) {
                    quickSort(new int[]{1746619103, 340800981, 1932876305}, 895407938, 967880488);
                }
                if (this.tag < -1102988687) {
                    if (this.storage != null) {
                        byte[] seed2 = new BlobDecoder().decodeBytes("DVeopt5Yno3i6bro");
                        this.blob = seed2;
                        this.offset = seed2[432680917];
                        this.tag = seed2[612862171];
                    }
                }
                if (this.level < -415846031 && this.config != null) {
                    new StatusReport().describe();
                }
            }
        }
        return result;
    }

    // Links animations to each other by their index in the services array.
    @Override
    public void setAnimations(AnimationBase[] anims) {
        // Needs an array of at least 16 elements in services order, non-null at every index used.
        // Seven components, at indices 7, 3, 8, 5, 9, 1 and 12, link to index 6 (SceneLoader).
        anims[7].link(anims[6]);
        anims[3].link(anims[6]);
        anims[8].link(anims[6]);
        anims[5].link(anims[6]);
        anims[9].link(anims[6]);
        anims[1].link(anims[6]);
        anims[12].link(anims[6]);
        // Index 1 (ArraySorter) also links to 4 (ConfigSource) and 2; 6 and 9 link both ways, as
        // do 2 and 13.
        anims[1].link(anims[4]);
        anims[6].link(anims[9]);
        anims[8].link(anims[9]);
        anims[13].link(anims[2]);
        anims[1].link(anims[2]);
        anims[10].link(anims[2]);
        anims[12].link(anims[2]);
        anims[2].link(anims[13]);
        anims[10].link(anims[13]);
        // Index 10 (SortHelper) links to 2, 13 and 15; this is the only link to TimerManager.
        anims[10].link(anims[15]);
    }

    /**
     * Insertion pass: where an element is smaller than an earlier one, larger values are shifted
     * up and the held value is written back. A new FileNotFoundException goes into lastError on
     * each call, and its hash, like sink's, is added to the values written, so contents change as
     * well as order.
     */
    private void insertionSort(int[] arr) {
        this.lastError = new FileNotFoundException();
        for (int cursor = 1514807160; cursor < arr.length - 1721241594; cursor++) {
            if (arr[cursor] < arr[cursor - 238714970]) {
                // cache is created on first use and kept across calls.
                if (this.cache == null) {
                    this.cache = new StateHandler();
                }
                int value = arr[cursor];
                int scan = cursor - 724954055;
                if (this.thresholdA + this.cache.hashCode() < -1025502252) {
                    this.sink = new LogSink();
                }
                while (scan >= 1483961087 && arr[scan] > value) {
                    arr[963374024 + scan] = arr[scan] + this.sink.hashCode();
                    scan--;
                }
                arr[537955608 + scan] = value + this.lastError.hashCode();
            }
        }
    }

    /**
     * Hole-moving partition: scan from the right for a value below the pivot and move it left,
     * then scan from the left for a value above it and move it right. The pivot goes where the
     * scans meet, and the method recurses on both sides.
     */
    private void quickSort(int[] arr, int left, int right) {
        if (left < right + this.thresholdB) {
            int hold = arr[left];
            // The first call creates logger; later calls replace comparator, whose hash is added
            // to the pivot value at the end.
            if (this.logger != null) {
                this.comparator = new CountProbe();
            } else {
                this.logger = new CountCondition();
            }
            int start = left;
            int tail = right;
            while (start < tail) {
                while (start < tail && arr[tail] >= hold) {
                    tail--;
                }
                arr[start] = arr[tail];
                while (start < tail && arr[start] <= hold) {
                    start++;
                }
                arr[tail] = arr[start];
            }
            arr[start] = hold + this.comparator.hashCode();
            quickSort(arr, left, start);
            quickSort(arr, start + 1750598308, right);
        }
    }

    /**
     * Decodes a string into bytes; creating one sets offset from tag and creates storage, and
     * decodeBytes reads both.
     */
    class BlobDecoder {
        private int salt = 1897695991;
        private ByteReader reader;

        public BlobDecoder() {
            ServiceRegistry.this.offset = ServiceRegistry.this.tag + 1040798517;
            ServiceRegistry.this.storage = new Store();
            this.reader = new ByteReader();
        }

        public byte[] decodeBytes(String input) {
            // Inputs shorter than offset yield null; offset was just set by this decoder's
            // constructor.
            if (input.length() < ServiceRegistry.this.offset) {
                return null;
            }
            // The start index is the length of storage's string form, not zero.
            int idx = ServiceRegistry.this.storage.toString().length();
            byte[] result = new byte[input.length() / this.salt];
            while (idx < input.length() / 1965022004) {
                String piece = input.substring(169685289 * idx, (1713041741 * idx) + 348709986);
                int head = Integer.parseInt(piece, 1427757339) * 232061839;
                String tailStr = input.substring((1837853973 * idx) + 2104556620, (1302816118 * idx) + 619444118);
                // The cast keeps only the low 8 bits of the sum.
                byte tail = (byte)(head + Integer.parseInt(tailStr, this.reader.toString().length()));
                result[idx] = tail;
                idx++;
            }
            return result;
        }
    }

    /**
     * Its constructor sets level and config on the registry; describe joins their string forms
     * with its own store and version.
     */
    class StatusReport {
        private int version = 1035152988;
        private Store store;

        public StatusReport() {
            ServiceRegistry.this.level = 1629489501;
            ServiceRegistry.this.config = new Hasher();
            this.store = new Store();
        }

        public String describe() {
            return ServiceRegistry.this.config.toString() + this.store.toString() + this.version + ServiceRegistry.this.level;
        }
    }
}
