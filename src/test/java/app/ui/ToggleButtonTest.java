/*
 * Drives a ToggleButton through a Form's mouse dispatch. A press and a move alone leave it
 * unchecked, and only the release flips it and fires change with Pool.DEFAULT. A second press and
 * release turns it off again.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.input.MouseState;
import app.input.Pool;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ToggleButtonTest {
    @Test
    public void releaseFlipsItAndSetCheckedSetsTheStateAndFiresChange() {
        Form form = new Form(0, 0, 100, 100);
        ToggleButton button = new ToggleButton();
        button.setWidth(10);
        button.setHeight(10);
        form.addControl(button);
        List<Pool> changes = new ArrayList<Pool>();
        button.registerChange((sender, args) -> changes.add(args));

        form.dispatchMouse(new MouseState(0, 5, 5), 0);
        form.dispatchMouseMove(new MouseState(2, 6, 5), 0, 0, 0, 0, 0);
        assertFalse(button.isChecked());
        assertTrue(changes.isEmpty());
        form.dispatchMouseUp(new MouseState(1, 6, 5), 0);
        assertTrue(button.isChecked());
        assertEquals(3, button.state);
        assertSame(Pool.DEFAULT, changes.get(0));

        form.dispatchMouse(new MouseState(0, 5, 5), 0);
        form.dispatchMouseUp(new MouseState(1, 5, 5), 0);
        assertFalse(button.isChecked());
        assertEquals(1, button.state);
        // setChecked fires change even though the button is already unchecked, which accounts for
        // the third event.
        button.setChecked(false);
        assertEquals(3, changes.size());
    }
}
