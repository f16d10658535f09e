/*
 * Exercises Form: decoding its state from a stream, finding controls by name, showing, hiding and
 * closing through the FormManager singleton, and registering handlers by instance or by class
 * name. It also covers queued tasks, shortcut keys, and mouse routing in form coordinates. The
 * handler classes below all log into the shared static calls list, which is cleared before each
 * test. Assertions therefore compare the exact sequence of handler name, sender class and argument
 * class.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.binding.FormClosingBinding;
import app.binding.OutsideMouseBinding;
import app.input.Cleanup;
import app.input.MouseState;
import app.input.Pool;
import app.input.Task;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class FormTest {
    /** Every handler below records "name:sender-class:args-class" here. */
    static final List<String> calls = new ArrayList<String>();

    static void record(String name, Object sender, Pool args) {
        // Logging the runtime class names shows, for example, that closing handlers receive a
        // Cleanup and queued tasks a Pool.
        calls.add(name + ":" + sender.getClass().getSimpleName() + ":" + args.getClass().getSimpleName());
    }

    /**
     * The handler classes are public static with no-arg constructors, so the tests can also
     * register them by class name.
     */
    public static class Back implements Task {
        public void invoke(Object sender, Pool args) { record("back", sender, args); }
    }

    public static class Step implements Task {
        public void invoke(Object sender, Pool args) { record("step", sender, args); }
    }

    public static class Closing extends FormClosingBinding {
        public void invoke(Object sender, Pool args) { record("closing", sender, args); }
    }

    public static class Outside extends OutsideMouseBinding {
        /**
         * Logs the mouse type and coordinates as received, which the tests expect to be already
         * shifted into form space.
         */
        public void invoke(Object sender, Pool args) {
            MouseState s = (MouseState) args;
            calls.add("outside:" + s.getMouseType() + "@" + s.getX() + "," + s.getY());
        }
    }

    /**
     * FormManager is a process-wide singleton, so tests reset its invalid flag before checking
     * that show and hide set it.
     */
    private final FormManager manager = FormManager.getInstance();

    @Before
    public void reset() {
        calls.clear();
    }

    /**
     * Writes the layout readState expects: name, left, top, width and height as shorts, then the
     * label, then two flags.
     */
    private static Form form(String name, int x, int y, int w, int h) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(name);
        out.writeShort(x);
        out.writeShort(y);
        out.writeShort(w);
        out.writeShort(h);
        out.writeUTF("Label of " + name);
        // The first flag is read as mouse penetrate and the second as penetrate outside.
        out.writeBoolean(true);
        out.writeBoolean(false);
        Form form = new Form();
        form.readState(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return form;
    }

    private static BaseWidget widget(String name, int w, int h) {
        BaseWidget widget = new BaseWidget();
        widget.setName(name);
        widget.setWidth(w);
        widget.setHeight(h);
        return widget;
    }

    @Test
    public void readStateReadsBaseStateThenLabelAndFlags() throws Exception {
        Form form = form("main", 100, 50, 200, 100);
        assertEquals("main", form.getName());
        assertEquals(100, form.getLeft());
        assertEquals(50, form.getTop());
        assertEquals("Label of main", form.getLabel());
        // toString returns the label, not the name.
        assertEquals("Label of main", form.toString());
        assertTrue(form.isMousePenetrate());
        assertFalse(form.isMousePenetrateOutside());
    }

    @Test
    public void findsItsControlsByNameAndItselfFirst() throws Exception {
        Form form = form("main", 0, 0, 10, 10);
        BaseWidget ok = widget("ok", 5, 5);
        BaseWidget same = widget("main", 5, 5);
        form.addControl(ok);
        form.addControl(same);
        assertSame(ok, form.getControl("ok"));
        assertSame(form, ok.getParentForm());
        // The form checks its own name before its controls, so the control also named "main" is
        // never returned.
        assertSame(form, form.getControl("main"));
        assertNull(form.getControl("cancel"));
    }

    @Test
    public void showHideDialogAndCloseGoThroughTheManager() throws Exception {
        Form form = form("dlg", 0, 0, 10, 10);
        manager.invalid = false;
        form.hide();
        assertTrue(form.isHidden() && manager.invalid);
        manager.invalid = false;
        form.show();
        assertFalse(form.isHidden());
        assertTrue(manager.invalid);
        form.hide();
        form.showDialog();
        assertFalse(form.isHidden());
        // showDialog shows a hidden form again and puts it last in the manager's form list.
        assertSame(form, manager.forms.get(manager.forms.size() - 1));

        form.registerFormClosing(new Closing());
        form.queueTask(new Step());
        // close fires the closing handler once with a Cleanup, removes the form from the manager
        // and disposes it.
        form.close();
        assertFalse(manager.forms.contains(form));
        assertTrue(form.isDisposed());
        assertEquals(List.of("closing:Form:Cleanup"), calls);
        // After close, the queued Step never runs and mouse dispatch returns false, so the log
        // keeps its single entry.
        form.doSequentialTask();
        assertFalse(form.dispatchMouse(new MouseState(0, 1, 1), 0));
        assertEquals(1, calls.size());
    }

    @Test
    public void handlersByObjectAndByClassNameAreFiredUntilRemoved() throws Exception {
        Form form = form("f", 0, 0, 100, 100);
        Back back = new Back();
        form.registerBackKey(back);
        // Back is registered once by instance and once by class name, so one fire runs it twice.
        form.addBackKey(Back.class.getName());
        form.addFormOutsideMouse(Outside.class.getName());
        form.fireBackKey(new Cleanup());
        assertEquals(List.of("back:Form:Cleanup", "back:Form:Cleanup"), calls);

        calls.clear();
        // Unregistering by instance and removing by name are separate lists; both calls are needed
        // to silence the back key.
        form.unregisterBackKey(back);
        form.removeBackKey(Back.class.getName());
        form.removeFormOutsideMouse(Outside.class.getName());
        form.fireBackKey(Pool.EMPTY);
        form.dispatchMouse(new MouseState(0, 5, 5), 0);
        assertTrue(calls.isEmpty());

        // The same class name is added twice and removed once, which leaves one entry, so dispose
        // fires closing exactly once.
        form.addFormClosing(Closing.class.getName());
        form.addFormClosing(Closing.class.getName());
        form.removeFormClosing(Closing.class.getName());
        form.dispose();
        assertEquals(List.of("closing:Form:Cleanup"), calls);
    }

    @Test
    public void badClassNamesThrowAndRemovingUnknownHandlersChangesNothing() throws Exception {
        Form form = form("f", 0, 0, 100, 100);
        try {
            // An unknown class name surfaces as IllegalArgumentException, with
            // ClassNotFoundException as its cause.
            form.addFormClosing("app.ui.NoSuchHandler");
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getCause() instanceof ClassNotFoundException);
        }
        try {
            form.addBackKey(Closing.class.getName());
            fail();
        } catch (ClassCastException expected) {
            // a closing binding is no task
        }
        form.registerFormClosing(new Closing());
        form.removeFormClosing("app.ui.NeverAdded");
        // A fresh Closing instance is not the registered one, so unregistering it removes nothing
        // and the earlier one still fires on dispose.
        form.unregisterFormClosing(new Closing());
        form.removeBackKey("app.ui.NeverAdded");
        form.dispose();
        assertEquals(List.of("closing:Form:Cleanup"), calls);
    }

    @Test
    public void queuedTasksRunOneAtATimeInOrder() throws Exception {
        Form form = form("f", 0, 0, 10, 10);
        // Running with an empty queue does nothing. Afterwards each call runs at most one task,
        // and once the queue is drained further calls add nothing.
        form.doSequentialTask();
        form.queueTask(new Back());
        form.addSequentialTask(Step.class.getName());
        form.doSequentialTask();
        assertEquals(List.of("back:Form:Pool"), calls);
        form.doSequentialTask();
        form.doSequentialTask();
        assertEquals(List.of("back:Form:Pool", "step:Form:Pool"), calls);
    }

    @Test
    public void shortcutKeysAreMatchedThenReleasedWithTheManager() throws Exception {
        Form form = form("f", 0, 0, 10, 10);
        assertFalse(form.containsShortcut((short) 7));
        form.setShortcutKeys(new short[] {7, 9});
        // Putting 9 in the manager's set as well shows that releaseShortcuts clears the key both
        // on the form and on the manager.
        manager.shortcuts.add((short) 9);
        assertTrue(form.containsShortcut((short) 9));
        assertFalse(form.containsShortcut((short) 8));
        form.releaseShortcuts();
        assertFalse(form.containsShortcut((short) 9));
        assertFalse(manager.shortcuts.contains((short) 9));
    }

    @Test
    public void mouseIsShiftedIntoTheFormAndRoutedToTheControlUnderIt() throws Exception {
        Form form = form("f", 100, 50, 200, 100);
        BaseWidget button = widget("b", 30, 20);
        button.addMouseListener((sender, s) -> calls.add("button:" + s.getMouseType() + "@" + s.getX() + "," + s.getY()));
        form.addControl(button);
        form.addFormOutsideMouse(Outside.class.getName());
        List<String> seen = new ArrayList<String>();
        form.setOutsideHandler(s -> seen.add(s.getMouseType() + "@" + s.getX()), false);

        // (120,60) minus the form origin (100,50) gives (20,10), inside the 30x20 button.
        assertTrue(form.dispatchMouse(new MouseState(0, 120, 60), 1));
        assertTrue(form.dispatchMouseMove(new MouseState(2, 125, 60), 1, 0, 0, 0, 0));
        // The release at x=300 becomes 200 and still reaches the button that took the press,
        // though it lies outside both the button and the form.
        assertTrue(form.dispatchMouseUp(new MouseState(1, 300, 60), 1));
        assertEquals(List.of("button:0@20,10", "button:2@25,10", "button:1@200,10"), calls);

        calls.clear();
        // (250,120) maps to (150,70), which hits no control; the outside binding fires and
        // dispatch returns false.
        assertFalse(form.dispatchMouse(new MouseState(0, 250, 120), 1));
        assertFalse(form.dispatchMouseUp(new MouseState(1, 250, 120), 1));
        assertEquals(List.of("outside:0@150,70", "outside:1@150,70"), calls);
        // The handler set with setOutsideHandler sees every event, routed or not, with
        // form-relative x.
        assertEquals(List.of("0@20", "2@25", "1@200", "0@150", "1@150"), seen);

        calls.clear();
        form.dispatchMouse(new MouseState(0, 120, 60), 1);
        // A release whose final argument differs from the press's (2 against 1) returns false and
        // reaches neither the button nor the outside binding.
        assertFalse(form.dispatchMouseUp(new MouseState(1, 250, 120), 2));
        assertEquals(List.of("button:0@20,10"), calls);
    }
}
