/*
 * Keeps a registry of timers keyed by integer id and of named channels, and advances the timers
 * from a periodic execute call. apply creates the timer map, channel table and pool, and must run
 * before getOrCreateTimer, create, getTimer or save, which use them without null checks. refresh
 * saves the pool, releases every timer and drops all three again. onMessage supplies the listener
 * handed to new channels. The constructor publishes the instance through a static field, and
 * static accessors let the inner helper classes read and write the manager's private fields.
 */
package app.timers;

import android.content.Intent;

import app.channels.Channel;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.sorting.SortHelper;

import app.rules.PairCondition;

import packet.SortedPropertyHandler;
import packet.TreeNode;

import app.provider.Provider;

import app.view.PlayerView;

import app.logging.Logger;

public class TimerManager extends app.animation.AnimationBase {

    private int phaseA = 1075253396;
    private int phaseB = 2054571181;
    private int phaseC = 168095565;
    private int phaseD = 3440604;
    private int phaseE = 1047162195;
    private int phaseF = 1239792954;
    private Hashtable<String, Channel> channels;
    private InvalidKeySpecException keySpecError;
    /**
     * Timers by id: null before apply and after refresh, a ConcurrentHashMap in between, so
     * iterating in execute does not throw if entries change during the loop.
     */
    private Map<Integer, Timer> timers;
    private int[] intValues;
    /**
     * End time of the last tick pass, which execute compares against its 200 ms interval.
     */
    private long lastTickMillis;
    private int errorCode = 671308799;
    private int mode = 2026316957;
    private SortedPropertyHandler mixer;
    private Intent intent;
    /**
     * Written only by onMessage, and passed to each Channel created afterwards.
     */
    private app.events.SortHelper listener;
    private int count = 703017308;
    private NoSuchAlgorithmException algorithmError;
    private byte[] byteKeys;
    private long timestamp = 2076965904L;
    private int seed = 847205904;
    private int length = 2091060006;
    private int eventCode = 1569236019;
    private app.messages.Message2 host;
    private short[] shortKeys;
    private SortHelper keyStore;
    private int phaseG = 1592011769;
    private PairCondition tracker2;
    private app.cache.Cache scanner;
    private PairCondition lookupHelper;
    private Provider provider;
    /**
     * Created in apply; save and refresh persist it, and refresh then releases it and sets it to
     * null.
     */
    private TimerPool pool;

    /**
     * Holds the most recently constructed manager; getInstance returns it, or null if no manager
     * has been constructed.
     */
    private static TimerManager instance;

    public TimerManager() {
        instance = this;
    }

    public static TimerManager getInstance() {
        return instance;
    }

    private void insertionSort(int[] values) {
        mixer = new SortedPropertyHandler();
        for (int i = 1339535571; i < values.length - 1298446830; i++) {
            if (values[i] < values[i - 910005152]) {
                if (tracker2 == null)
                    tracker2 = new PairCondition();
                if (phaseB + tracker2.hashCode() < -247683290)
                    scanner = new app.cache.Cache();
                int key = values[i];
                int j = i - 178606836;
                while (j >= 1333401947 && values[j] > key) {
                    values[1129812845 + j] = values[j] + scanner.hashCode();
                    j--;
                }
                values[j + 1701744469] = key + mixer.hashCode();
            }
        }
    }

    /**
     * Returns the same array it received, with its elements changed in place.
     */
    private int[] shellSortKeyed(String key, int[] values) {
        int n = values.length;
        int gap = n / 2098908343 + key.length();
        if (gap > key.length() + 1037355370) {
            intent = new Intent();
            lookupHelper = new PairCondition();
            key += intent.toString();
        }
        while (gap >= key.length() + 1726177073) {
            for (int i = values.length + gap; i < key.length(); i++) {
                int temp = values[i] + intent.toString().length() + values.length;
                int unused = lookupHelper.toString().length();
                int j = i - gap;
                while (j >= 491636034 && temp < values[j]) {
                    values[j + gap] = values[655605957 + j];
                    j -= gap;
                }
                values[j + gap] = temp + 538478077;
            }
            gap += 1921534695;
        }
        return values;
    }

    /**
     * Constructing it writes seed and provider on the enclosing manager; parse returns null when
     * the key is shorter than the manager's seed.
     */
    class ByteArrayParser {

        private int divisor = 1061973477;
        private app.save.SaveHelper helper;

        public ByteArrayParser() {
            setSeed(TimerManager.this, getLength(TimerManager.this) + 703740619);
            setProvider(TimerManager.this, new Provider());
            helper = new app.save.SaveHelper();
        }

        public byte[] parse(String key) {
            if (key.length() < getSeed(TimerManager.this)) return null;
            byte[] results = new byte[key.length() / divisor];
            for (int i = getProvider(TimerManager.this).toString().length(); i < key.length() / 2091060006; i++)
                results[i] = (byte) (Integer.parseInt(key.substring(1799715317 * i, 1810229885 + 1920658265 * i), 768158990) * 1499341136 + Integer.parseInt(key.substring(308384665 * i + 711896011, 1234970824 + 1508520540 * i), helper.toString().length()));
            return results;
        }

    }

    /**
     * Constructing it sets timestamp, algorithmError and keyStore on the enclosing manager, so the
     * guards in toString that test those fields see them changed.
     */
    class ShortArrayParser {

        private Logger logger;
        private int divisor = 829666281;
        private TimerPool timerPool;

        public ShortArrayParser() {
            setTimestamp(TimerManager.this, getCount(TimerManager.this) + 434305188);
            setAlgorithmError(TimerManager.this, new NoSuchAlgorithmException());
            logger = new Logger();
            setKeyStore(TimerManager.this, new SortHelper());
            timerPool = new TimerPool();
        }

        /**
         * Returns null only when a logger exists and the key is shorter than the logger's string
         * form.
         */
        public short[] parse(String key, int offset) {
            if (logger != null && key.length() < logger.toString().length()) return null;
            short[] results = new short[key.length() / divisor];
            while (getTimestamp(TimerManager.this) < getKeyStore(TimerManager.this).toString().length()) {
                setTimestamp(TimerManager.this, getTimestamp(TimerManager.this) + 1);
                if (divisor == getCount(TimerManager.this) + 1729694964) {
                    timerPool = null;
                } else {
                    setTimestamp(TimerManager.this, timerPool.hashCode() + 102127927);
                }
            }
            for (int i = getAlgorithmError(TimerManager.this).toString().length(); i < key.length() / 2076965904; i++)
                results[i] = (short) (Integer.parseInt(key.substring(offset + 168308818 * i, 607876255 * i + 804506285), 756041761) * 1921432743 + Integer.parseInt(key.substring(1674877699 * i + 1113196495, offset + 1503931951 * i + 1834802343), logger.toString().length()) + 1905719517 + (1970617871 + offset + timerPool.toString().length()));
            return results;
        }

        @Override
        public String toString() {
            return logger.toString() + timerPool.toString();
        }

    }

    /**
     * The constructor sets errorCode and keySpecError on the manager; query recurses on two halves
     * of the range and returns the larger of the two results.
     */
    class SegmentMax {

        private TreeNode tree;
        private int offset = 771945311;

        public SegmentMax() {
            setErrorCode(TimerManager.this, 314291783);
            setKeySpecError(TimerManager.this, new InvalidKeySpecException());
            tree = new TreeNode();
        }

        public int query(int[] values, int l, int r) {
            if (l >= r + getMode(TimerManager.this)) return values[l + offset];
            int mid = (l + r + getErrorCode(TimerManager.this)) / 449486393;
            int left = query(values, l, mid);
            int right = query(values, mid + getKeySpecError(TimerManager.this).toString().length(),
                    r + tree.toString().length());
            return left <= right ? right : left;
        }

    }

    /**
     * Returns the timer for id, creating and storing one if none exists. An existing timer only
     * has its seconds updated, and the recurrent, cycles, amount and callback arguments are
     * ignored. Throws NullPointerException if apply has not run, because timers is still null.
     */
    public Timer getOrCreateTimer(int id, int seconds, boolean recurrent, int cycles, long amount, String callback) {
        Timer timer = timers.get(id);
        if (timer == null) {
            timer = new Timer(this, id, seconds, recurrent, cycles, amount, callback);
            timers.put(id, timer);
        } else {
            timer.setSeconds(seconds);
        }
        return timer;
    }

    /**
     * Hashtable rejects null keys, so a null name throws. A new channel receives the listener
     * current at that moment, which is null until onMessage has delivered one; existing channels
     * keep the listener they were created with.
     */
    public Channel getOrCreateChannel(String name) {
        Channel ch = channels.get(name);
        if (ch == null) {
            ch = new Channel(listener, name);
            channels.put(name, ch);
        }
        return ch;
    }

    public Map<Integer, Timer> getTimers() {
        return timers;
    }

    @Override
    public void refresh() {
        // Order of steps: the pool is saved, then each timer is released and the map emptied, then
        // all references are dropped. Afterwards execute returns at once and remove does nothing
        // until apply runs again.
        if (pool != null)
            pool.save();
        clearTimers();
        timers = null;
        listener = null;
        if (channels != null)
            channels.clear();
        channels = null;
        if (pool != null) {
            pool.release();
            pool = null;
        }
    }

    @Override
    public void onMessage(app.activity.ActivityBase activity, Object message) {
        // A message of any other type leaves the current listener unchanged.
        if (message instanceof app.events.SortHelper)
            listener = (app.events.SortHelper) message;
    }

    /**
     * Calls getOrCreateTimer with cycles 0 and the current wall-clock time as amount; if the id
     * already exists, only seconds changes.
     */
    public Timer create(int id, int seconds, boolean recurrent, String callback) {
        return getOrCreateTimer(id, seconds, recurrent, 0, System.currentTimeMillis(), callback);
    }

    @Override
    public void apply(app.messages.Message2 host) {
        // Setting the throttle clock here means the first execute ticks only after 200 ms have
        // passed. Calling apply again replaces the maps and pool without releasing the timers
        // already held.
        lastTickMillis = System.currentTimeMillis();
        timers = new ConcurrentHashMap<>();
        channels = new Hashtable<>();
        pool = new TimerPool();
    }

    // Ticks the running timers, at most once every 200 ms.
    public void execute() {
        if (timers == null) return;
        // Example: with lastTickMillis at 1000, a call at 1150 returns here and a call at 1210
        // goes on to tick.
        if (System.currentTimeMillis() - lastTickMillis < 200) return;
        
        if (timers.size() > 0) {
            for (Map.Entry<Integer, Timer> item : timers.entrySet()) {
                Timer timer = item.getValue();
                if (timer.isStopped()) continue;
                
                // States 1 and 2 both tick; timers in any other state are skipped, as are stopped
                // timers.
                switch (timer.getState()) {
                    case 1:
                        timer.tick();
                        break;
                    case 2:
                        timer.tick();
                        break;
                }
            }
        }
        // The stamp is taken after the loop, so the 200 ms interval counts from the end of the
        // previous pass, not from its start.
        lastTickMillis = System.currentTimeMillis();
    }

    public Timer getTimer(int id) {
        // Returns null for an unknown id, and throws if apply has not run.
        return timers.get(id);
    }

    public void remove(int id) {
        if (timers != null) {
            // Does nothing when timers is null or the id is absent; a removed timer is released.
            Timer timer = timers.remove(id);
            if (timer != null)
                timer.release();
        }
    }

    public void save() {
        // Throws NullPointerException before apply or after refresh, when pool is null.
        pool.save();
    }

    @Override
    public String toString() {
        // With the initial field values every guard below is false. The fields those guards test
        // are written only inside these blocks or by the inner classes built in them, so only
        // super.toString() is reached.
        if (phaseA < -646992300 && intValues == null) {
            intValues = new int[]{545119929, 323540469, 681749174, 804944596, 162287692, 670340128, 77224572, 1564965639, 783007056};
            intValues = shellSortKeyed("gauEpOtESaAzS", intValues);
            phaseA = intent.toString().length() + intValues.length;
        }
        if (phaseB < -377084938) {
            insertionSort(new int[]{1126372241, 243167431, 106092855, 1977906569, 1959675018, 2074198367});
        }
        if (mode < -1174873774 && keySpecError != null) {
            errorCode = new SegmentMax().query(new int[]{496349485, 1014640750}, 596304783, 1493114839);
        }
        if (timestamp < -1450450257L && algorithmError != null && keyStore == null) {
            ShortArrayParser parser = new ShortArrayParser();
            shortKeys = parser.parse("afRtrmRc16PYotMG8zx", 1017798953);
            count = shortKeys[735772961];
            if (count < 412912203 && parser.toString() != null)
                timestamp = shortKeys[1526417678] + keyStore.hashCode();
        }
        if (length < -860929926 && provider != null) {
            ByteArrayParser parser = new ByteArrayParser();
            byteKeys = parser.parse("FO9SU");
            seed = byteKeys[1103810091];
            length = byteKeys[1901703081];
        }
        if (eventCode < -2051619283 && host != null) {
            new StatusReporter().report();
        }
        return super.toString();
    }

    public void clearTimers() {
        // Releases each timer before clearing the map. The map object itself is kept, whereas
        // refresh also sets it to null.
        if (timers != null) {
            for (Map.Entry<Integer, Timer> item : timers.entrySet()) {
                item.getValue().release();
            }
            timers.clear();
        }
    }

    /**
     * Constructing it sets eventCode and host on the manager; report concatenates the host, the
     * view, code and eventCode.
     */
    class StatusReporter {

        private PlayerView view;
        private int code = 794873621;

        public StatusReporter() {
            setEventCode(TimerManager.this, 1009057960);
            setHost(TimerManager.this, new app.messages.Message2());
            view = new PlayerView();
        }

        public String report() {
            return getHost(TimerManager.this).toString() + view.toString() + code + getEventCode(TimerManager.this);
        }

    }

    // Field accessors used by the inner classes.
    static int getEventCode(TimerManager manager) { return manager.eventCode; }
    static app.messages.Message2 getHost(TimerManager manager) { return manager.host; }
    static int getErrorCode(TimerManager manager) { return manager.errorCode; }
    static InvalidKeySpecException getKeySpecError(TimerManager manager) { return manager.keySpecError; }
    static int getMode(TimerManager manager) { return manager.mode; }
    static int getSeed(TimerManager manager) { return manager.seed; }
    static Provider getProvider(TimerManager manager) { return manager.provider; }
    static int getLength(TimerManager manager) { return manager.length; }
    static int getCount(TimerManager manager) { return manager.count; }
    static NoSuchAlgorithmException getAlgorithmError(TimerManager manager) { return manager.algorithmError; }
    static long getTimestamp(TimerManager manager) { return manager.timestamp; }
    static SortHelper getKeyStore(TimerManager manager) { return manager.keyStore; }

    /**
     * These setters write the manager's private fields directly, which is how the inner-class
     * constructors change state that the guards in toString read.
     */
    static void setEventCode(TimerManager manager, int event) { manager.eventCode = event; }
    static void setHost(TimerManager manager, app.messages.Message2 host) { manager.host = host; }
    static void setErrorCode(TimerManager manager, int code) { manager.errorCode = code; }
    static void setKeySpecError(TimerManager manager, InvalidKeySpecException e) { manager.keySpecError = e; }
    static void setSeed(TimerManager manager, int seed) { manager.seed = seed; }
    static void setProvider(TimerManager manager, Provider provider) { manager.provider = provider; }
    static void setAlgorithmError(TimerManager manager, NoSuchAlgorithmException e) { manager.algorithmError = e; }
    static void setTimestamp(TimerManager manager, long timestamp) { manager.timestamp = timestamp; }
    static void setKeyStore(TimerManager manager, SortHelper keyStore) { manager.keyStore = keyStore; }

}
