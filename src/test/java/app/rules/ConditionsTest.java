/*
 * Tests that rule conditions decode their parameters from a stream and then evaluate against a
 * target context. The read helper writes a record with DataOutputStream and feeds the bytes to
 * Condition.read, so each lambda's write order must match the order the condition reads its
 * fields. Each test expects index 1 in a record to address target. Mouse and flag tests change
 * global state on the GameHost singleton and Matchers, and both are restored after use.
 */
package app.rules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.GameHost;
import app.game.GameContext;
import app.input.MouseState;
import app.logic.Condition;
import app.match.Matchers;
import app.render.Entity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class ConditionsTest {
    private final GameContext self = new GameContext();
    private final GameContext target = new GameContext();

    public ConditionsTest() {
        // The Entity is built only to group self and target; without it the records' index 1 would
        // have no context to address.
        new Entity(Arrays.asList(self, target));
    }

    private interface Record {
        void write(DataOutputStream out) throws Exception;
    }

    /**
     * Returns the same condition it was given, now filled from the record, so tests can chain
     * construction and decoding.
     */
    private static <C extends Condition> C read(C condition, Record record) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        record.write(new DataOutputStream(bytes));
        condition.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return condition;
    }

    @After
    public void clearMouse() {
        // Mouse state lives on the GameHost singleton, so it is cleared after every test to keep
        // tests from seeing each other's presses.
        GameHost.getInstance().setMouseState(null);
    }

    @Test
    public void valueConditionComparesASlotOfTheTarget() throws Exception {
        // Slot 2 holds 42, so >= 40 holds; setting it to 39 must make the condition fail.
        target.slots = new int[] {0, 0, 42};
        // index 1, slot 2, op 5 (>=), value 40
        ValueCondition atLeast40 = read(new ValueCondition(), o -> { o.writeShort(1); o.writeShort(2); o.writeByte(5); o.writeInt(40); });
        assertTrue(atLeast40.matches(self));
        target.slots[2] = 39;
        assertFalse(atLeast40.matches(self));
    }

    @Test
    public void thresholdConditionComparesACellOfTheTarget() throws Exception {
        // Cell 1 holds 3, which is below 5; at 5 the condition must fail, so the comparison is
        // strict.
        target.cells = new int[] {7, 3};
        // index 1, cell 1, op 2 (<), value 5
        ThresholdCondition below5 = read(new ThresholdCondition(), o -> { o.writeShort(1); o.writeByte(1); o.writeByte(2); o.writeInt(5); });
        assertTrue(below5.matches(self));
        target.cells[1] = 5;
        assertFalse(below5.matches(self));
    }

    @Test
    public void mouseTypeConditionTestsAPressOnTheTarget() throws Exception {
        // The target box spans 10 to 30 on both axes.
        target.x = 10;
        target.y = 10;
        target.width = 20;
        target.height = 20;
        MouseTypeCondition pressed = read(new MouseTypeCondition(), o -> { o.writeShort(1); o.writeBoolean(true); });
        MouseTypeCondition notPressed = read(new MouseTypeCondition(), o -> { o.writeShort(1); o.writeBoolean(false); });
        // With no mouse state at all, even the not-pressed variant is false.
        assertFalse("no mouse state", notPressed.matches(self));

        // A type-0 event at (15,25) falls inside the 10..30 box, while (31,15) lies just right of
        // it.
        GameHost.getInstance().setMouseState(new MouseState(0, 15, 25));
        assertTrue(pressed.matches(self));
        assertFalse(notPressed.matches(self));
        GameHost.getInstance().setMouseState(new MouseState(0, 31, 15));
        assertFalse(pressed.matches(self));
        assertTrue(notPressed.matches(self));
        // An event of type 1 inside the box makes both variants false.
        GameHost.getInstance().setMouseState(new MouseState(1, 15, 25));
        assertFalse("only type 0 can match", pressed.matches(self));
        assertFalse(notPressed.matches(self));
    }

    @Test
    public void flagConditionTestsTheSwitchOfModeAndLevel() throws Exception {
        // mode 3, level 9, enabled
        FlagCondition on = read(new FlagCondition(), o -> { o.writeByte(3); o.writeByte(9); o.writeBoolean(true); });
        assertFalse(on.matches(self));
        // Matchers.set takes the level before the mode, the reverse of the record order. It is set
        // back to false afterwards so later tests see the switch off.
        Matchers.set((byte) 9, (byte) 3, true);
        assertTrue(on.matches(self));
        Matchers.set((byte) 9, (byte) 3, false);
    }
}
