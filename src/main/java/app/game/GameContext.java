/*
 * Holds one actor's script-visible state in public fields: value arrays, a flag bitset, a mode
 * with its restart flag, a name with its arguments, and a screen rectangle for mouse hit tests.
 * The Entity that holds the actor sets the back-reference to its scene. The arrays start empty, so
 * each must be replaced by one with enough room before the setters write into it.
 */
package app.game;

import app.input.MouseState;
import app.render.Entity;

import java.util.BitSet;

/**
 * One actor (unit) of a scene: the context that scripts, conditions and command handlers run on.
 */
public class GameContext implements app.logic.Context2, core.Context2 {
    /** Script-visible values: slots (value conditions), cells (threshold conditions), properties. */
    public int[] slots = new int[0];
    public int[] cells = new int[0];
    public int[] properties = new int[0];
    /** The base info values. */
    public short[] baseInfo = new short[0];
    /** The area on screen that the mouse can hit. */
    public int x;
    public int y;
    public int width;
    public int height;
    public final BitSet flags = new BitSet();
    public byte mode;
    public boolean modeRestart;
    public String name;
    /** The values given with the name: value, two bytes, two shorts, as given. */
    public int[] nameArgs;
    private Entity scene;

    /** The scene this actor is in. */
    public Entity getEntity() {
        return scene;
    }

    public Entity getScene() {
        return scene;
    }

    public void setScene(Entity scene) {
        this.scene = scene;
    }

    /** Whether the mouse position lies in this actor's area. */
    public boolean matchesMouse(MouseState m) {
        // The rectangle is half-open: with x 10 and width 5, mouse x values 10 to 14 match and 15
        // does not; the same holds vertically.
        return m.getX() >= x && m.getX() < x + width && m.getY() >= y && m.getY() < y + height;
    }

    public void setFlag(short flag) {
        // BitSet.set throws IndexOutOfBoundsException for a negative index, so a negative short
        // flag fails.
        flags.set(flag);
    }

    public void setMode(byte mode, boolean restart) {
        this.mode = mode;
        this.modeRestart = restart;
    }

    public void setName(String name, int value, byte b1, byte b2, short s1, short s2) {
        this.name = name;
        // The byte and short arguments are sign-extended when widened, so a byte of -1 is stored
        // as -1, not 255.
        this.nameArgs = new int[] {value, b1, b2, s1, s2};
    }

    /** The base info value at offset + index. */
    public int getBaseInfo(int offset, byte index) {
        // The index is a signed byte added to offset, so offset 4 with index -1 reads element 3; a
        // sum outside the array throws.
        return baseInfo[offset + index];
    }

    public void setBaseInfo(byte index, short value) {
        baseInfo[index] = value;
    }

    public void setProperty(byte slot, int value) {
        properties[slot] = value;
    }
}
