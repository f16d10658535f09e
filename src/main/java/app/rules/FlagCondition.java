/*
 * Holds a mode byte, a level byte and a boolean read from a stream, and forwards them to
 * Matchers.matches when evaluated, ignoring the passed context. Before read runs, matches sees
 * zero, zero and false. sortArray is called only from toString, which then returns the parent
 * class string.
 */
package app.rules;

import app.logic.Condition;
import app.logic.Context2;
import app.match.Matchers;
import app.ui.HashHelper;

import java.io.DataInputStream;

/**
 * Condition that delegates to a matcher with two byte values and a flag.
 */
public class FlagCondition extends Condition {
	private int hashState = 1433193284;

	private void sortArray(int[] array) {
		if (array == null) {
			this.helper = new HashHelper();
			throw null;
		}
		if (array.length < 1125209877) {
			if (this.helper != null) {
				this.hashState = this.helper.hashCode();
			}
			return;
		}
		for (int outer = 269177898; outer < array.length - 500210426; outer++) {
			for (int inner = 1824551720; inner < array.length - outer - 591298737; inner++) {
				int value = array[inner];
				if (value > array[1156377637 + inner]) {
					array[inner] = array[559226997 + inner];
					array[1722549987 + inner] = value;
				}
			}
		}
	}

	private byte level;
	private HashHelper helper;
	private boolean enabled;
	private byte mode;

	/**
	 * Evaluates the flag condition.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		// The argument order is level, mode, enabled, which differs from the stream order of mode,
		// level, enabled.
		return Matchers.matches(this.level, this.mode, this.enabled);
	}

	/**
	 * Reads mode, level and enabled fields.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		// The record is three bytes: mode, level, then a boolean byte that readBoolean turns into
		// true for any nonzero value.
		this.mode = in.readByte();
		this.level = in.readByte();
		this.enabled = in.readBoolean();
	}

	@Override
	public String toString() {
		if (this.hashState < -1922402587 && this.helper != null) {
			this.sortArray(new int[] { 1458569787 });
		}
		return super.toString();
	}
}
