/*
 * Checks PropertyWriteHandler with the same operand layout as PropertyBitHandler in HandlersTest,
 * a short, slot and op bytes and two ints, applied to target's int properties, and that slots
 * outside the array change nothing.
 */
package packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.game.GameContext;
import app.render.Entity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import org.junit.Test;

public class PropertyWriteHandlerTest {
    private static PropertyWriteHandler handler(int slot, int op, int a) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bytes);
        o.writeShort(1); o.writeByte(slot); o.writeByte(op); o.writeInt(a); o.writeInt(0);
        PropertyWriteHandler h = new PropertyWriteHandler();
        h.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return h;
    }

    @Test
    public void updatesAPropertyAndIgnoresASlotOutsideThem() throws Exception {
        GameContext self = new GameContext();
        GameContext target = new GameContext();
        // Only the construction matters; the Entity is not kept.
        new Entity(Arrays.asList(self, target));
        target.properties = new int[] {6, 10};

        // slot 1, op 3 (multiply), a 4
        assertEquals(0, handler(1, 3, 4).execute(self));
        // 10 * 4 = 40; slot 0 keeps 6.
        assertArrayEquals(new int[] {6, 40}, target.properties);

        // Slot 2 is one past the end; -1, written as byte 0xFF, is outside whether read back
        // signed or unsigned as 255.
        assertEquals(0, handler(2, 0, 99).execute(self));
        assertEquals(0, handler(-1, 0, 99).execute(self));
        assertArrayEquals(new int[] {6, 40}, target.properties);
    }
}
