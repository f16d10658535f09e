/*
 * Reads a short index and an expected byte. At match time it fetches the entry at that index from
 * lookupTable, casts it to Lookup and compares its kind with the byte; the passed context is not
 * used. The nested ScriptDecoder is built only inside toString. Its constructor writes counter,
 * keySpecError and matcher on the enclosing instance, so decode and the decoder's toString rely on
 * that constructor having run first. sortArray is likewise reached only from toString.
 */
package app.rules;

import app.audio.Lookup;
import app.logic.Condition;
import app.logic.Context2;
import app.mixer.Mixer;
import app.ui.HashHelper;
import packet.ScriptCallHandler;

import java.io.DataInputStream;
import java.security.spec.InvalidKeySpecException;

/**
 * Condition that compares the kind of a looked-up entry with an expected value.
 */
public class ScriptCondition extends Condition {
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

	private short lookupIndex;
	private Mixer matcher;
	/**
	 * Holds the last array decoded in toString, and seed is then overwritten from one of its
	 * elements.
	 */
	private short[] values;
	private InvalidKeySpecException keySpecError;
	private HashHelper helper;
	private byte expected;
	private long counter = 1774562202L;
	private int seed = 1356084610;

	/**
	 * Looks up the entry at the stored index and compares its kind.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		// The stored element must be a Lookup or the cast throws ClassCastException. lookupIndex is
		// a signed short, so a stored index above 32767 reads back negative and the array access
		// throws.
		return ((Lookup) this.lookupTable.getLookups()[this.lookupIndex]).getKind() == this.expected;
	}

	/**
	 * Reads the lookup index and the expected kind.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		// The stream record is three bytes: the short index, then the expected kind byte. The byte
		// is compared as a signed value, so a stored 255 becomes -1 and matches only a kind of -1.
		this.lookupIndex = in.readShort();
		this.expected = in.readByte();
	}

	@Override
	public String toString() {
		if (this.hashState < -1922402587 && this.helper != null) {
			this.sortArray(new int[] { 1458569787 });
		}
		if (this.counter < -1498364251L && this.keySpecError != null && this.matcher == null) {
			ScriptDecoder decoder = new ScriptDecoder();
			// seed is assigned from the decoded array before the comparison, so it changes even
			// when the condition fails.
			if ((this.seed = (this.values = decoder.decode("Gp91fSTP2sYgSsiUX", 33600964))[1371154872]) < 531893734
					&& decoder.toString() != null) {
				this.counter = this.values[1933517909] + this.matcher.hashCode();
			}
		}
		return super.toString();
	}

	/**
	 * Helper to decode short arrays.
	 */
	class ScriptDecoder {
		private ScriptCallHandler hasher;
		private ErrorHelper buffer;
		private int divisor = 1621662975;

		public ScriptDecoder() {
			// The constructor writes into the enclosing ScriptCondition before setting its own
			// fields. Each new decoder resets counter from seed and replaces keySpecError and
			// matcher on the outer object.
			ScriptCondition.this.counter = ScriptCondition.this.seed + 1044764940;
			ScriptCondition.this.keySpecError = new InvalidKeySpecException();
			this.hasher = new ScriptCallHandler();
			ScriptCondition.this.matcher = new Mixer();
			this.buffer = new ErrorHelper();
		}

		/**
		 * Returns null when input is shorter than hasher's string form. Otherwise the result
		 * length is input length divided by divisor, using integer division.
		 */
		public short[] decode(String input, int offset) {
			if (this.hasher != null && input.length() < this.hasher
					.toString().length()) {
				return null;
			}
			short[] result = new short[input.length() / this.divisor];
			// This loop reads and writes the outer counter, comparing it with the length of the
			// outer matcher's string form on each pass.
			while (ScriptCondition.this.counter < ScriptCondition.this.matcher
					.toString().length()) {
				ScriptCondition.this.counter++;
				if (this.divisor == ScriptCondition.this.seed + 1155935037) {
					this.buffer = null;
				} else {
					ScriptCondition.this.counter = this.buffer
							.hashCode() + 2079100817;
				}
			}
			for (int index = ScriptCondition.this.keySpecError
					.toString().length(); index < input
					.length() / 1774562202; index++) {
				// Each element combines two parsed substrings, with the radix of the second taken
				// from hasher's string length. The sum is cast to short, so any bits above the low
				// 16 are dropped.
				result[index] = (short) (Integer.parseInt(input.substring(
						2043719918 * index + offset,
						1104492264 * index + 302506348),
						431286540) * 493982735 + Integer
								.parseInt(
										input.substring(
												841673684
														* index + 246247094,
												98283048
														* index + 578365511
														+ offset),
										this.hasher.toString().length()) + 1122741783
						+ (offset + this.buffer.toString().length()
								+ 1041581150));
			}
			return result;
		}

		@Override
		public String toString() {
			// Calls toString on both hasher and buffer, so it throws if either one is null.
			return this.hasher.toString() + this.buffer.toString();
		}
	}
}
