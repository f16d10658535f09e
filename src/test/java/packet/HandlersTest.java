/*
 * Tests of packet handlers: each is filled by read() from big-endian operands written by a lambda,
 * then execute(self) is checked for its return value and its effect. self and target share one
 * Entity, and in every test a leading short of 1 goes with a change to target, the second context
 * in that list. The Catalog singleton holds Nobody at index 0 and Hero at index 1 during each test
 * and is emptied afterwards.
 */
package packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.GameHost;
import app.game.GameContext;
import app.render.Entity;
import core.BaseHandler;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.Collections;
import model.Catalog;
import model.NamedEntry;
import org.junit.After;
import org.junit.Test;
import state.FlagHolder;

public class HandlersTest {
    private final GameContext self = new GameContext();
    private final GameContext target = new GameContext();
    private final Entity scene = new Entity(Arrays.asList(self, target));
    private final NamedEntry hero = new NamedEntry("Hero");

    public HandlersTest() {
        // JUnit makes a new instance per test, so this runs before each test.
        Catalog.getInstance().setEntries(new NamedEntry("Nobody"), hero);
    }

    /**
     * Unlike Consumer, may throw the checked exceptions DataOutputStream methods declare.
     */
    private interface Operands {
        void write(DataOutputStream out) throws Exception;
    }

    private static <H extends BaseHandler> H read(H handler, Operands operands) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        operands.write(new DataOutputStream(bytes));
        handler.read(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
        return handler;
    }

    @After
    public void clear() {
        Catalog.getInstance().setEntries();
    }

    @Test
    public void nameSetGivesTheTargetACatalogName() throws Exception {
        NameSetHandler h = read(new NameSetHandler(), o -> {
            o.writeShort(1); o.writeShort(1); o.writeInt(0xff00ff); o.writeByte(2); o.writeByte(3); o.writeShort(-4); o.writeShort(5);
        });
        assertEquals(0, h.execute(self));
        assertEquals("Hero", target.name);
        assertArrayEquals(new int[] {0xff00ff, 2, 3, -4, 5}, target.nameArgs);
    }

    @Test
    public void nameSetWithANameOutsideTheCatalogChangesNothing() throws Exception {
        // 2 is one past the last catalog index and -1 below the first; both leave the name null.
        for (int nameIdx : new int[] {2, -1}) {
            NameSetHandler h = read(new NameSetHandler(), o -> {
                o.writeShort(1); o.writeShort(nameIdx); o.writeInt(0); o.writeByte(0); o.writeByte(0); o.writeShort(0); o.writeShort(0);
            });
            assertEquals(0, h.execute(self));
            assertNull(target.name);
        }
    }

    @Test
    public void sortedPropertySubmitsTheCatalogEntryToTheScene() throws Exception {
        // Index 1 picks hero from the catalog.
        SortedPropertyHandler h = read(new SortedPropertyHandler(), o -> o.writeShort(1));
        assertEquals(0, h.execute(self));
        assertEquals(Collections.singletonList(hero), scene.submitted);
    }

    @Test
    public void flagSetSetsTheFlagAndTheMode() throws Exception {
        // Operands: target, flag index 12, mode byte 4.
        FlagSetHandler h = read(new FlagSetHandler(), o -> { o.writeShort(1); o.writeShort(12); o.writeByte(4); });
        assertEquals(0, h.execute(self));
        assertTrue(target.flags.get(12));
        assertEquals(1, target.flags.cardinality());
        assertEquals(4, target.mode);
        assertFalse(target.modeRestart);
    }

    @Test
    public void propertyBitUpdatesABaseInfoValue() throws Exception {
        target.baseInfo = new short[] {0, 100, 0};
        // slot 1, op 2 (subtract), a 30
        PropertyBitHandler h = read(new PropertyBitHandler(), o -> { o.writeShort(1); o.writeByte(1); o.writeByte(2); o.writeInt(30); o.writeInt(0); });
        assertEquals(0, h.execute(self));
        // 100 - 30 = 70 in the second slot; the other two stay 0.
        assertArrayEquals(new short[] {0, 70, 0}, target.baseInfo);
    }

    @Test
    public void scriptCallPassesTheValueToComponent7AndActivatesIt() throws Exception {
        FlagHolder holder = new FlagHolder();
        // GameHost is a singleton, so component 7 stays registered after this test.
        GameHost.getInstance().setComponent(7, holder);
        ScriptCallHandler h = read(new ScriptCallHandler(), o -> o.writeInt(-9));
        // Returns 1 here, where the other handlers return 0.
        assertEquals(1, h.execute(self));
        assertEquals(-9, holder.getValue());
        assertTrue(GameHost.getInstance().isActive(7));
    }
}
