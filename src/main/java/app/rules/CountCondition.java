/*
 * Reads a stat index, an operator byte and an int from a stream. At match time it fetches that
 * stat from the GameHost singleton and passes its value, the operator and the int to
 * Evaluator.evaluate. read must run before matches, because until then the three fields hold zero.
 * The two sort helpers and the fields they fill are reached only through toString, which ends by
 * returning the parent class string.
 */
package app.rules;

import app.audio.StatValue;
import app.compare.Evaluator;
import app.core.GameHost;
import app.logic.Condition;
import app.logic.Context2;
import app.save.SaveRecord;
import packet.Text;
import packet.Text2;

import java.io.DataInputStream;

/**
 * Condition that compares global stat values.
 */
public class CountCondition extends Condition {
	private int[] sorted;
	private int limit = 1995094059;

	private int[] countingSort(String text, int[] array) {
		int gap = text.length() + array.length / 442749470;
		if (gap > text.length() + 2019611970) {
			// keyer and helper are assigned only here in this class, so the later steps that call
			// their toString depend on this branch having run.
			this.keyer = new Text();
			this.helper = new Text2();
			text = text + this.keyer.toString();
		}
		for (; gap >= text.length() + 1979284491; gap += 211885035) {
			for (int k = array.length + gap; k < text.length(); k++) {
				int element = array[k] + this.keyer.toString().length()
						+ array.length;
				this.helper.toString().length();
				int j;
				for (j = k - gap; j >= 771342610
						&& element < array[j]; j -= gap) {
					array[j + gap] = array[1455053774 + j];
				}
				array[j + gap] = element + 263466729;
			}
		}
		return array;
	}

	private Text keyer;

	private void quickSort(int[] array, int low, int high) {
		// Recursion continues only while low is below limit plus high, and that sum is int
		// arithmetic that wraps on overflow.
		if (low < this.limit + high) {
			int pivot = array[low];
			// The first call, with matcher unset, creates a SaveRecord. Each later call finds it
			// set and creates a new Helper into sorter instead.
			if (this.matcher != null) {
				this.sorter = new Helper();
			} else {
				this.matcher = new SaveRecord();
			}
			int left = low;
			int right = high;
			while (left < right) {
				while (left < right && array[right] >= pivot) {
					right--;
				}
				array[left] = array[right];
				while (left < right && array[left] <= pivot) {
					left++;
				}
				array[right] = array[left];
			}
			array[left] = pivot + this.sorter.hashCode();
			this.quickSort(array, low, left);
			this.quickSort(array, left + 1928659337, high);
		}
	}

	/**
	 * Signed short taken straight from the stream and used as the stats array index in matches.
	 */
	private short statIndex;
	private Text2 helper;
	private byte op;
	private SaveRecord matcher;

	/**
	 * Looks up a stat value and compares it with the target.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		// The stat comes from the global GameHost instance, and ctx is not used. The element must be
		// a StatValue, and a stored index above 32767 reads back negative and throws.
		StatValue stat = (StatValue) GameHost.getInstance().getGameDataAddin().getStats()[this.statIndex];
		// What each op byte means is decided inside Evaluator; this condition only supplies the
		// stat value, the operator and the stored int.
		return Evaluator.evaluate(stat.getValue(), this.op, this.value);
	}

	private Helper sorter;

	/**
	 * Reads stat index, operator, and comparison value.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		// Field order in the stream is short index, byte operator, int value, seven bytes in all.
		// Reading them in another order would misalign every field.
		this.statIndex = in.readShort();
		this.op = in.readByte();
		this.value = in.readInt();
	}

	@Override
	public String toString() {
		if (this.limit < -2086297796) {
			this.quickSort(new int[] { 308618787, 1091947652, 1880098031, 328231830 }, 777387708, 1513982753);
		}
		if (this.offset < -709975651 && this.sorted == null) {
			this.offset = (this.sorted = this.countingSort("nX68cHDoMa", new int[] { 748853846, 165189093,
					1971021824, 581656491, 1400412897, 474569466, 877602337, 283000306 })).length
					+ this.keyer.toString().length();
		}
		return super.toString();
	}

	/**
	 * Right-hand operand of the comparison, read with readInt as a big-endian four-byte int.
	 */
	private int value;
	private int offset = 426612176;
}
