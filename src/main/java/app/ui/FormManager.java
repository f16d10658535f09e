/*
 * Keeps one lazily created FormManager that holds the open forms in show order, a set of reserved
 * shortcut keys and a redraw flag. showDialog and closeForm edit the list, and both set the flag
 * through invalidate. The three handler factories all build a handler from a class name by
 * reflection.
 */
package app.ui;

import app.handler.EventHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the open forms (the last shown on top), the shortcut keys held for them, and creates the
 * handlers that forms load by class name.
 */
public class FormManager {
    private static FormManager instance;

    /**
     * Ordered from bottom to top: showDialog appends, so the last element is the form on top.
     */
    final List<Form> forms = new ArrayList<Form>();
    final Set<Short> shortcuts = new HashSet<Short>();
    /** Set when the visible forms changed and must be laid out and drawn again. */
    boolean invalid;

    public static FormManager getInstance() {
        if (instance == null) {
            instance = new FormManager();
        }
        return instance;
    }

    public void invalidate() {
        invalid = true;
    }

    /**
     * Shows the form on top of the others, as the form that takes input.
     */
    public void showDialog(Form form) {
        // Removing first keeps a form in the list at most once, so showing an open form moves it
        // to the top. For example, [A, B] with showDialog(A) gives [B, A].
        forms.remove(form);
        forms.add(form);
        invalidate();
    }

    /**
     * Takes the form off the screen and disposes it, which fires its closing handlers.
     */
    public void closeForm(Form form) {
        // The form leaves the list before dispose runs. A form that is not in the list is still
        // disposed.
        forms.remove(form);
        form.dispose();
        invalidate();
    }

    /**
     * Removing a key that is not held does nothing. The short is boxed to match the Set<Short>
     * entries.
     */
    public void releaseShortcut(short key) {
        shortcuts.remove(key);
    }

    /**
     * All three factories share create, so they differ only in the name the caller passes.
     */
    public EventHandler createTask(String className) {
        return create(className);
    }

    public EventHandler createFormClosing(String className) {
        return create(className);
    }

    public EventHandler createFormOutsideMouse(String className) {
        return create(className);
    }

    /**
     * A new instance of the named handler class, through its no-arg constructor. A name that does
     * not load or build throws IllegalArgumentException.
     */
    private EventHandler create(String className) {
        try {
            // A class that loads but is not an EventHandler fails the cast with
            // ClassCastException, which the catch below does not wrap.
            return (EventHandler) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Covers missing classes and constructors, access and instantiation errors, and
            // exceptions the constructor throws, keeping the name as the message.
            throw new IllegalArgumentException(className, e);
        }
    }
}
