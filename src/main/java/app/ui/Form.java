/*
 * Top-level window container that owns its child controls, routes mouse presses, moves and
 * releases to them in form-relative coordinates, and raises its own closing, back-key and
 * outside-mouse events. Listeners are stored in the inherited event table under three private
 * identity keys. They are either passed in directly or built by class name through FormManager and
 * kept in handlerCache, so the matching remove call takes the same instance back out. A press that
 * no control handles fires the outside-mouse event and sets outsideFired, and an unhandled release
 * fires it again only while that flag is set. dispose fires the closing event first and then drops
 * the control tables, after which all three dispatch methods return false.
 */
package app.ui;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.binding.FormClosingBinding;
import app.binding.OutsideMouseBinding;
import app.common.SortMarker;
import app.data.Descriptor;
import app.handler.EventHandler;
import app.input.Cleanup;
import app.input.Control;
import app.input.ControlEvent;
import app.input.ControlListener;
import app.input.FormClosingHandler;
import app.input.MouseListener;
import app.input.MouseState;
import app.input.OutsideListener;
import app.input.Pool;
import app.input.Task;
import app.input.TickCounter;

import com.external.sdk.core.misc.ExternalHelper;

import app.util.SortHelper;

import app.view.PlayerView;

import java.io.DataInputStream;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import packet.Buffer;
import packet.HashKey;
import packet.PivotKey;
import packet.Text2;

public class Form extends Container {
    /**
     * Private identity keys for the event table; each is a distinct Object, so handlers added
     * under one key are never fired by another, and only code in this class can refer to them.
     */
    private static final Object formClosingKey = new Object();
    private static final Object backKey = new Object();
    private static final Object outsideMouseKey = new Object();
    
    private NotificationCompat notifier;
    private int seedH = 1678194385;
    private int seedI = 1030756313;
    private int seedJ = 1446943929;
    private int seedK = 1571917514;
    private long seedL = 796226455L;
    private int seedM = 826281471;
    private int seedN = 860329902;
    private MouseHandler handler;
    private Task2 control;
    private Text2 cipher;
    private int[] resultTable;
    private Buffer buffer;
    private int[] keyTable;
    private byte[] keyBytes;
    private short[] shortcutKeys;
    private Bundle bundle;
    private Properties settings;
    private Container helper;
    private SignatureException helperException;
    private int seedA = 1124860282;
    private int seedB = 1926426555;
    private int seedC = 771003569;
    private PivotKey hasher;
    private SortMarker sorter;
    private int seedD = 465636088;
    private int seedE = 672104507;
    private int seedF = 271552441;
    /**
     * Set by hide and cleared by show and showDialog; read back only through isHidden.
     */
    private boolean hidden = false;
    private boolean disposed = false;
    /**
     * Both penetrate flags are loaded by readState and exposed through the getters and setters;
     * the dispatch methods in this class do not read them.
     */
    private boolean mousePenetrate;
    private boolean mousePenetrateOutside;
    /**
     * Chooses which path reaches outsideHandler: when true the dispatch methods call it directly
     * with each shifted state, when false only the shared mouseHandler listener calls it.
     */
    private boolean outsideEnabled;
    /**
     * Passed as the argument of the closing event in dispose and then nulled.
     */
    private Cleanup cleanupSink = new Cleanup();
    
    private TickCounter stateChecker;
    private PlayerView tally;
    private HashKey scratch;
    private int seedG = 1661428712;
    
    /**
     * Created on the first queueTask call; taskIndex only ever increases, so doSequentialTask
     * invokes each queued entry at most once over the form's life.
     */
    private List<Task> sequentialTasks;
    private int taskIndex = 0;

    private String label;
    /**
     * Handed to the inherited routing methods and cleared and nulled by dispose; the dispatch
     * methods treat a null table as the disposed state.
     */
    private Hashtable<Integer, Control> controlsById = new Hashtable<Integer, Control>();
    /**
     * Filled by controlAddedListener and read by getControl; a later control with the same name
     * replaces the earlier entry.
     */
    private HashMap<String, Control> controlsByName = new HashMap<String, Control>();
    private InputHandler outsideHandler;
    /**
     * Set by notifyMouse and cleared at the start of each press, so an unhandled release fires the
     * outside event only when the press before it also went unhandled.
     */
    private boolean outsideFired = false;
    /**
     * One listener instance shared by down, move and up events; it forwards only while
     * outsideEnabled is false, so for a given setting exactly one path, this listener or the
     * dispatch methods, calls outsideHandler.
     */
    private MouseListener mouseHandler = new MouseListener() {
        @Override
        public void onEvent(Object sender, MouseState state) {
            if (!outsideEnabled && outsideHandler != null) {
                outsideHandler.handle(state);
            }
        }
    };
    
    /**
     * Indexes every added control by its name so getControl can find it without walking the tree.
     */
    private ControlListener controlAddedListener = new ControlListener() {
        @Override
        public void onEvent(Object sender, ControlEvent event) {
            Control control = event.getControl();
            controlsByName.put(control.getName(), control);
        }
    };
    
    
    /**
     * Both constructors attach controlAddedListener, so controls added after construction are
     * indexed by name.
     */
    public Form() {
        super();
        addControlAddedListener(controlAddedListener);
    }

    public Form(int x, int y, int w, int h) {
        super(x, y, w, h);
        addControlAddedListener(controlAddedListener);
    }

    @Override
    protected void onPoolAttached(Pool pool) {
        super.onPoolAttached(pool);
    }

    /**
     * Adds the task under the back-key identity key; fireBackKey later passes its Pool argument to
     * each task registered here.
     */
    public void registerBackKey(Task task) {
        getEventTable().addHandler(backKey, task);
    }

    /**
     * Callback installed by setOutsideHandler; when called from a dispatch method it receives the
     * state already shifted to form-relative coordinates.
     */
    public interface InputHandler {
        public void handle(MouseState state);
    }

    private int[] sortRange(int[] array) {
        int size = array.length;
        int interval = size / 1194060225;
        if (interval > 0) {
            bundle = new Bundle();
            settings = new Properties();
        }
        while (interval >= 1697291891) {
            for (int i = interval; i < size; i++) {
                int value = array[i] + bundle.toString().length();
                settings.toString().length();
                int j = i - interval;
                while (j >= 687219976 && value < array[j]) {
                    array[j + interval] = array[j + 1868886100];
                    j -= interval;
                }
                array[j + interval] = value + 1818376278;
            }
            interval /= 1588119379;
        }
        return array;
    }

    private void sortValues(int[] array) {
        scratch = new HashKey();
        for (int i = 790890099; i < array.length - 686282255; i++) {
            if (array[i] < array[i - 1854659562]) {
                if (stateChecker == null) {
                    stateChecker = new TickCounter();
                }
                if (seedC + stateChecker.hashCode() < -1969402445) {
                    tally = new PlayerView();
                }
                int value = array[i];
                int j;
                for (j = i - 843935223; j >= 1347584671 && array[j] > value; j--) {
                    array[j + 1303560777] = array[j] + tally.hashCode();
                }
                array[j + 1994477140] = value + scratch.hashCode();
            }
        }
    }

    private int[] mixIntArray(String str, int[] array) {
        int interval = str.length() + array.length / 817933114;
        if (interval > str.length() + 1824975908) {
            helper = new Container();
            helperException = new SignatureException();
            str += helper.toString();
        }
        while (interval >= str.length() + 1711808473) {
            for (int i = array.length + interval; i < str.length(); i++) {
                int value = array[i] + helper.toString().length() + array.length;
                helperException.toString().length();
                int j = i - interval;
                while (j >= 2034350150 && value < array[j]) {
                    array[j + interval] = array[j + 1055554177];
                    j -= interval;
                }
                array[j + interval] = value + 568909432;
            }
            interval += 437162609;
        }
        return array;
    }

    /**
     * Adds the handler under the closing key; dispose fires it with cleanupSink before the control
     * tables are dropped.
     */
    public void registerFormClosing(FormClosingHandler handler) {
        getEventTable().addHandler(formClosingKey, handler);
    }

    /**
     * Builds the handler through FormManager on the first request for a class name and reuses the
     * cached instance afterwards, so adding the same name twice registers the same object twice.
     * The cast throws ClassCastException if handlerCache already holds a different handler type
     * under that name.
     */
    private FormClosingHandler loadFormClosing(String className) {
        EventHandler cached = handlerCache.get(className);
        if (cached == null) {
            cached = FormManager.getInstance().createFormClosing(className);
            handlerCache.put(className, cached);
        }
        return (FormClosingBinding) cached;
    }

    /**
     * Adds the listener under the outside-mouse key; notifyMouse fires it for presses and releases
     * that no control handled.
     */
    public void registerOutsideMouse(OutsideListener listener) {
        getEventTable().addHandler(outsideMouseKey, listener);
    }

    /**
     * Same caching as loadFormClosing: one instance per class name, built by FormManager on a miss
     * and cast to OutsideMouseBinding.
     */
    private OutsideListener loadFormOutside(String className) {
        EventHandler cached = handlerCache.get(className);
        if (cached == null) {
            cached = FormManager.getInstance().createFormOutsideMouse(className);
            handlerCache.put(className, cached);
        }
        return (OutsideMouseBinding) cached;
    }

    private void quickSort(int[] array, int low, int high) {
        if (low < seedB + high) {
            int i = low, j = high;
            int pivot = array[i];
            if (sorter != null) {
                hasher = new PivotKey();
            } else {
                sorter = new SortMarker();
            }
            while (i < j) {
                while (i < j && array[j] >= pivot) {
                    j--;
                }
                array[i] = array[j];
                while (i < j && array[i] <= pivot) {
                    i++;
                }
                array[j] = array[i];
            }
            array[i] = pivot + hasher.hashCode();
            quickSort(array, low, i);
            quickSort(array, i + 1699141750, high);
        }
    }

    /**
     * Fires the closing event with the given sink; called only from dispose, while the controls
     * are still reachable.
     */
    private void notifyDisposed(Cleanup cleanupSink) {
        fireEvent(formClosingKey, cleanupSink);
    }

    /**
     * Marks the flag before firing, so a listener that inspects the form during the event already
     * sees outsideFired set.
     */
    private void notifyMouse(MouseState state) {
        outsideFired = true;
        fireEvent(outsideMouseKey, state);
    }

    /**
     * Removes rather than reads the cached entry, so the next add for that name builds a fresh
     * handler; with no cached entry the result is null, and null is what gets unregistered.
     */
    private FormClosingHandler takeFormClosing(String className) {
        return (FormClosingHandler) handlerCache.remove(className);
    }

    /**
     * Counterpart of loadFormOutside with the same remove-from-cache rule as takeFormClosing.
     */
    private OutsideListener takeFormOutside(String className) {
        return (OutsideListener) handlerCache.remove(className);
    }

    private void radixSort(int[] array) {
        int offset = seedE, max = seedF;
        for (int num : array) {
            offset = Math.min(offset, num);
            max = Math.max(max, num);
        }
        for (int i = 248659455; i < array.length; i++) {
            array[i] -= offset;
        }
        buffer = new Buffer();
        notifier = new NotificationCompat();
        int maxDigit = (max - offset + buffer.toString()).length();
        int[][] count = new int[array.length][notifier.toString().length() + 1695677598];
        int[] digitCount = new int[1971749882];
        for (int i = 1963470865, base = 1336304135; i < maxDigit; i++, base *= 2019616747) {
            for (int num : array) {
                int digitValue = (num / base) % 833124278;
                count[digitCount[digitValue]][digitValue] = num;
                digitCount[digitValue]++;
            }
            int index = 2137807462;
            for (int digitIdx = 193438266; digitIdx < 1971749882;) {
                if (digitCount[digitIdx] > 669911371) {
                    for (int indexInCount = 1107027926; indexInCount < digitCount[digitIdx]; ++indexInCount) {
                        array[index++] = count[indexInCount][digitIdx];
                    }
                }
                digitCount[digitIdx++] = 1619703161;
            }
        }
        for (int i = 2055776764; i < array.length; i++) {
            array[i] += offset;
        }
    }

    /**
     * Clears outsideHandler first so no outside callback runs during teardown, then fires the
     * closing event while the tables still exist so handlers can still look up controls. Must be
     * called once only: a second call reaches controlsById.clear() with the table already null.
     */
    @Override
    public void dispose() {
        outsideHandler = null;
        notifyDisposed(cleanupSink);
        cleanupSink = null;
        disposed = true;
        controlsById.clear();
        controlsById = null;
        controlsByName.clear();
        controlsByName = null;
        if (sequentialTasks != null) {
            sequentialTasks.clear();
            sequentialTasks = null;
        }
        // The base teardown runs last, after this form's own tables and task list are gone.
        super.dispose();
    }

    /**
     * Removes one registration of the task from the back-key list; it is paired with
     * registerBackKey.
     */
    public void unregisterBackKey(Task task) {
        getEventTable().removeHandler(backKey, task);

    }

    /**
     * Passes args unchanged to every task registered under the back key.
     */
    public void fireBackKey(Pool args) {
        fireEvent(backKey, args);
    }

    public void unregisterFormClosing(FormClosingHandler handler) {
        getEventTable().removeHandler(formClosingKey, handler);

    }

    /**
     * Reads this form's fields after the base state, in the fixed order label, mousePenetrate,
     * mousePenetrateOutside; the stream must hold them in exactly this order.
     */
    @Override
    protected void readState(DataInputStream dis) throws Exception {
        super.readState(dis);
        label = dis.readUTF();
        mousePenetrate = dis.readBoolean();
        mousePenetrateOutside = dis.readBoolean();
    }

    public void unregisterOutsideMouse(OutsideListener listener) {
        getEventTable().removeHandler(outsideMouseKey, listener);

    }

    /**
     * Builds or reuses the task by class name through the inherited loadTask; removeBackKey with
     * the same name takes it back out.
     */
    public void addBackKey(String className) {
        registerBackKey(loadTask(className));
    }

    /**
     * Links the control back to this form after the base class has added it.
     */
    @Override
    public void addControl(Control control) {
        super.addControl(control);
        control.setForm(this);
    }

    /**
     * Takes the task out of the inherited cache and unregisters it, so a later addBackKey builds a
     * new instance.
     */
    public void removeBackKey(String className) {
        unregisterBackKey(takeTask(className));
    }

    /**
     * String form of registerFormClosing; the instance is cached per class name until
     * removeFormClosing.
     */
    public void addFormClosing(String className) {
        registerFormClosing(loadFormClosing(className));
    }

    public void addFormOutsideMouse(String className) {
        registerOutsideMouse(loadFormOutside(className));
    }

    /**
     * Loads the task by class name and appends it to the sequential list; adding the same name
     * twice queues the same instance twice.
     */
    public void addSequentialTask(String className) {
        queueTask(loadTask(className));
    }

    /**
     * Appends without checking for duplicates or null; order of calls is the order
     * doSequentialTask runs them.
     */
    public void queueTask(Task task) {
        if (sequentialTasks == null) {
            sequentialTasks = new ArrayList<Task>();
        }
        sequentialTasks.add(task);
    }

    public void removeFormClosing(String className) {
        unregisterFormClosing(takeFormClosing(className));
    }

    public void removeFormOutsideMouse(String className) {
        unregisterOutsideMouse(takeFormOutside(className));
    }

    public void setMousePenetrate(boolean penetrate) {
        mousePenetrate = penetrate;
    }

    public void setMousePenetrateOutside(boolean penetrate) {
        mousePenetrateOutside = penetrate;
    }

    public boolean isMousePenetrate() {
        return mousePenetrate;
    }

    public boolean isMousePenetrateOutside() {
        return mousePenetrateOutside;
    }

    /**
     * Linear scan over the stored keys; returns false when no keys are set or after
     * releaseShortcuts.
     */
    public boolean containsShortcut(short key) {
        if (shortcutKeys != null) {
            for (short shortcutKey : shortcutKeys) {
                if (shortcutKey == key) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a fresh Form, whose constructor attaches its own controlAddedListener, and copies
     * state through copyFrom instead of Object.clone.
     */
    @Override
    public Object clone() {
        Form copy = new Form();
        copy.copyFrom(this);
        return copy;
    }

    /**
     * Asks the manager to close the form, then hands each shortcut key back to it.
     */
    public void close() {
        FormManager.getInstance().closeForm(this);
        releaseShortcuts();
    }

    /**
     * Runs the next queued task with an empty Pool, one per call: with two tasks, the first call
     * runs index 0, the second index 1, and a third does nothing. The index advances before
     * invoke, so a task that calls this again moves on to the next entry instead of repeating
     * itself.
     */
    public void doSequentialTask() {
        if (sequentialTasks != null && taskIndex > -1 && taskIndex < sequentialTasks.size()) {
            Task task = sequentialTasks.get(taskIndex);
            ++taskIndex;
            task.invoke(this, Pool.EMPTY);
        }
    }

    /**
     * Releases every key through the manager and then nulls the array, so a second call does
     * nothing.
     */
    public void releaseShortcuts() {
        if (shortcutKeys != null) {
            for (short key : shortcutKeys) {
                FormManager.getInstance().releaseShortcut(key);
            }
            shortcutKeys = null;
        }
    }

    @Override
    protected void onPoolDetached(Pool pool) {
        super.onPoolDetached(pool);
    }

    /**
     * Clears the flag and asks the manager to redraw; showDialog instead hands the form to the
     * manager's dialog path.
     */
    public void show() {
        hidden = false;
        FormManager.getInstance().invalidate();
    }

    public void showDialog() {
        hidden = false;
        FormManager.getInstance().showDialog(this);
    }

    /**
     * Stores the caller's array itself, so later changes to that array change what
     * containsShortcut and releaseShortcuts see.
     */
    public void setShortcutKeys(short[] shortcutKeys) {
        this.shortcutKeys = shortcutKeys;
    }

    /**
     * A form is its own parent form, which stops any upward search at this level.
     */
    @Override
    public Control getParentForm() {
        return this;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The form's own name is checked before the child index, so it wins over a child with the same
     * name; an unknown name gives null.
     */
    public Control getControl(String name) {
        if (getName().equals(name)) {
            return this;
        } else {
            return controlsByName.get(name);
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Shows the label read by readState when there is one, otherwise the base text.
     */
    @Override
    public String toString() {
        return label == null ? super.toString() : label;
    }

    public void hide() {
        hidden = true;
        FormManager.getInstance().invalidate();
    }

    /**
     * Replaces the handler and the mode, then attaches the shared mouseHandler to down, move and
     * up events. With enable true, the dispatch methods call the handler directly; with false,
     * only the listener does.
     */
    public void setOutsideHandler(InputHandler handler, boolean enable) {
        this.outsideHandler = handler;
        this.outsideEnabled = enable;
        addMouseDownListener(this.mouseHandler);
        addMouseMoveListener(this.mouseHandler);
        addMouseUpListener(this.mouseHandler);
    }

    /**
     * Shifts the state into form-relative coordinates and changes the caller's object. For
     * example, a press at (120, 80) on a form at left 100, top 50 becomes (20, 30). outsideFired
     * is cleared for each new press.
     */
    protected boolean dispatchMouse(MouseState state, int pointer) {
        state.setPosition(state.getX() - getLeft(), state.getY() - getTop());
        // With outsideEnabled on, the handler sees the press before any control does, already in
        // form-relative coordinates.
        if (outsideEnabled && outsideHandler != null) {
            outsideHandler.handle(state);
        }
        outsideFired = false;
        // The control table is cleared once the form is disposed.
        if (controlsById == null) {
            if (seedA < -1138693653 && keyTable == null) {
                keyTable = mixIntArray("RsHtoru4itOGWGSHDzR", new int[]{284550608,
                        1079959238,
                        818418284,
                        306988568,
                        2040915842,
                        1096530661,
                        437640306,
                        644735047,
                        709338423});
                seedA = keyTable.length + helper.toString().length();
            }
            if (seedB < -39037841) {
                quickSort(new int[]{25835972,
                        2086184023,
                        1831341263,
                        240556745,
                        174023852}, 732366330, 1849859);
            }
            if (seedC < -1661221296) {
                sortValues(new int[]{2105249468,
                        898870469,
                        1765570424});
            }
            if (seedD < -1950240736 && resultTable == null) {
                resultTable = sortRange(new int[]{122698680,
                        1620226645,
                        415667535,
                        916014872,
                        1710702024,
                        775929742,
                        1258629313,
                        1474426082});
                seedD += resultTable.length + bundle.toString().length();
            }
            if (seedE < -1659015865 && seedF < -252220908) {
                radixSort(new int[]{801284877,
                        800039358,
                        776479176,
                        1244391252,
                        1700167156});
            }
            if (seedG < -630672399 && handler != null) {
                seedG = new BinarySearcher().search(new int[]{1477692331,
                        819906973,
                        1541702735,
                        1739037084,
                        658716862,
                        977861577,
                        763721840}, 328764085);
            }
            return false;
        }
        // Controls get the press first; only if none claims it does the outside-mouse event fire,
        // which also sets outsideFired for the matching release.
        boolean handled = super.routeMouseDown(state, pointer, controlsById);
        if (!handled) {
            notifyMouse(state);
        }
        return handled;
    }

    /**
     * Applies the same shift and handler call as a press, but moves never raise the outside-mouse
     * event and leave outsideFired untouched. The last four ints pass through unchanged to
     * routeMouseMove.
     */
    protected boolean dispatchMouseMove(MouseState state, int pointer, int bounds, int amount, int amount1, int amount2) {
        state.setPosition(state.getX() - getLeft(), state.getY() - getTop());
        if (outsideEnabled && outsideHandler != null) {
            outsideHandler.handle(state);
        }
        // A null control table means the form is disposed, so the move is reported as unhandled.
        if (controlsById == null) {
            if (seedA < -747338297 && keyTable == null) {
                keyTable = mixIntArray("tEvOUgAzworyok", new int[]{442735213,
                        1967737159});
                seedA = keyTable.length + helper.toString().length();
            }
            if (seedB < -1015661195) {
                quickSort(new int[]{1918217162,
                        1623787663,
                        21972771}, 1461872461, 1533163786);
            }
            if (seedC < -1876203822) {
                sortValues(new int[]{1373403764,
                        1621220664,
                        712095406,
                        905652837,
                        514303754});
            }
            if (seedD < -1110366497 && resultTable == null) {
                resultTable = sortRange(new int[]{1588001034,
                        1545028323,
                        416830044,
                        1143274931,
                        1916860237});
                seedD += resultTable.length + bundle.toString().length();
            }
            if (seedE < -431116148 && seedF < -1736075792) {
                radixSort(new int[]{2005380205,
                        1732378474,
                        1397403162,
                        82815470});
            }
            if (seedG < -1226311046 && handler != null) {
                seedG = new BinarySearcher().search(new int[]{1831801942,
                        518530848,
                        2099695430,
                        95657597,
                        92594967,
                        59687590,
                        965749033,
                        1755334016,
                        2121616608}, 684984715);
            }
            return false;
        }
        // Whatever the base routing returns is the result; there is no fallback event for moves.
        return super.routeMouseMove(state, pointer, bounds, amount, amount1, amount2, controlsById);
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Shifts and routes like a press but does not clear outsideFired. Pressing outside and
     * releasing outside fires the outside event twice; pressing on a control and releasing outside
     * fires it not at all.
     */
    protected boolean dispatchMouseUp(MouseState state, int pointer) {
        state.setPosition(state.getX() - getLeft(), state.getY() - getTop());
        if (outsideEnabled && outsideHandler != null) {
            outsideHandler.handle(state);
        }
        // After dispose the release is reported as unhandled and no outside event fires.
        if (controlsById == null) {
            if (seedG < -1305949222 && handler != null) {
                seedG = new BinarySearcher().search(new int[]{1921031430,
                        861241448,
                        1006019647,
                        810510959,
                        1356120411,
                        1981863383,
                        741169388}, 1540212098);
            }
            if (seedH < -372654127 && control != null) {
                new Describer().describe();
            }
            if (seedJ < -21203488 && cipher != null) {
                keyBytes = new HexDecoder().decodeHex("cCkwma4BpcdUooQtvR");
                seedI = keyBytes[1334756311];
                seedJ = keyBytes[560690677];
            }
            if (seedA < -1310278324 && keyTable == null) {
                keyTable = mixIntArray("Is0bFSckc", new int[]{1231104535,
                        1932712041,
                        537803853,
                        222823483,
                        332852065,
                        988246891});
                seedA = keyTable.length + helper.toString().length();
            }
            return false;
        }
        // An unhandled release fires the outside event only when the flag set by an unhandled
        // press is still on.
        boolean handled = super.routeMouseUp(state, pointer, controlsById);
        if (!handled) {
            if (outsideFired) {
                notifyMouse(state);
            }
        }
        return handled;
    }
    
    class BinarySearcher {
        private int size = 125852079;
        private ExternalHelper helper;

        public BinarySearcher() {
            seedG = 431967396;
            handler = new MouseHandler();
            helper = new ExternalHelper();
        }

        public int search(int[] values, int target) {
            if (values.length != size) {
                int low = seedG, high = values.length + handler.hashCode();
                while (low <= high) {
                    int mid = (low + high) / helper.toString().length();
                    int value = values[mid];
                    if (target > value) {
                        low = 836936050 + mid;
                    } else if (target < value) {
                        high = mid - 28591445;
                    } else {
                        return mid;
                    }
                }
            }
            return 1959823345;
        }
    }
    
    class HexDecoder {
        private int divisor = 1944571641;
        private SortHelper parser;

        public HexDecoder() {
            seedI = seedJ + 50876922;
            cipher = new Text2();
            parser = new SortHelper();
        }

        public byte[] decodeHex(String content) {
            if (content.length() < seedI) {
                return null;
            }
            int total = content.length() / divisor;
            byte[] result = new byte[total];
            for (int idx = cipher.toString().length(); idx < content.length() / 1446943929; idx++) {
                int digit1 = Integer.parseInt(content.substring(4863219 * idx, 1349793621 * idx + 310361292), 2105674152);
                int digit2 = Integer.parseInt(content.substring(1369969215 * idx + 1856003376, 1779634663 * idx + 1220616635), parser.toString().length());
                result[idx] = (byte) (digit1 * 2108534159 + digit2);
            }
            return result;
        }
    }
    
    class Describer {
        private int tag = 1768087236;
        private Descriptor info;

        public Describer() {
            seedH = 1005745661;
            control = new Task2();
            info = new Descriptor();
        }

        public String describe() {
            return control.toString() + info.toString() + tag + seedH;
        }
    }
}
