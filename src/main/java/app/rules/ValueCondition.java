/*
 * Reads a context index, a slot index, an operator byte and an int. At match time it resolves a
 * GameContext from the passed context's entity, reads one entry of its slots array, and hands that
 * entry to Evaluator.evaluate with the operator and the int. Four sort helpers are reached only
 * through toString, each behind its own guard on one or two int fields, and they create helper
 * objects into fields as they run. toString ends by returning the parent class string.
 */
package app.rules;

import android.graphics.Rect;
import android.os.Build;

import app.compare.ConfigHolder;
import app.compare.Evaluator;
import app.counting.Counter;
import app.flags.FlagCheck;
import app.game.GameContext;
import app.logic.Condition;
import app.logic.Context2;
import app.sorting.Sorter;
import app.ui.RadixSorter;
import packet.Hasher;

import java.io.DataInputStream;
import java.lang.reflect.Array;

/**
 * Condition that compares a numeric slot value.
 */
public class ValueCondition extends Condition {
	private int[] sorted;
	private Sorter tracker;

	private int[] shellSort(int[] array) {
		// Integer division by this constant gives gap 0 for any shorter array, which skips
		// creating sizer and bounds.
		int gap = array.length / 50837736;
		if (gap > 0) {
			this.sizer = new ConfigHolder();
			this.bounds = new Rect();
		}
		for (; gap >= 959328881; gap /= 1148593568) {
			for (int k = gap; k < array.length; k++) {
				int element = array[k] + this.sizer.toString().length();
				this.bounds.toString().length();
				int j;
				for (j = k - gap; j >= 1398906255
						&& element < array[j]; j -= gap) {
					array[j + gap] = array[1157534570 + j];
				}
				array[j + gap] = element + 552386826;
			}
		}
		return array;
	}

	private Counter keyer;
	private RadixSorter helper;

	private void insertionSort(int[] array) {
		// Creates a new RadixSorter into helper on every call, before the loop begins.
		this.helper = new RadixSorter();
		for (int pos = 1930175715; pos < array.length - 1817199353; pos++) {
			if (array[pos] < array[pos - 1712094971]) {
				// buildInfo is created once and then kept across later calls.
				if (this.buildInfo == null) {
					this.buildInfo = new Build();
				}
				int limit = this.limitD;
				int key = array[pos];
				if (limit + this.buildInfo.hashCode() < -1481757313) {
					this.hasher = new Hasher();
				}
				int j;
				for (j = pos - 8678450; j >= 1571397836; j--) {
					int current = array[j];
					if (current <= key) {
						break;
					}
					// Reads hasher, which is assigned only inside the preceding guarded branch.
					array[1797715242 + j] = current + this.hasher.hashCode();
				}
				array[j + 302815719] = key + this.helper.hashCode();
			}
		}
	}

	private Build buildInfo;
	private int limitD = 1911764216;

	private void quickSort(int[] array, int low, int high) {
		// Recursion continues only while low is below limitMid plus high, and that sum wraps on
		// int overflow.
		if (low < this.limitMid + high) {
			int pivot = array[low];
			// The first call, with flagCheck unset, creates it. Each later call finds it set and
			// creates a new Sorter into tracker instead.
			if (this.flagCheck != null) {
				this.tracker = new Sorter();
			} else {
				this.flagCheck = new FlagCheck();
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
			array[left] = pivot + this.tracker.hashCode();
			this.quickSort(array, low, left);
			this.quickSort(array, left + 1276470237, high);
		}
	}

	/**
	 * Context index passed to resolve together with the entity.
	 */
	private short index;
	/**
	 * Signed short index into the target's slots array.
	 */
	private short slot;
	private Hasher hasher;
	private FlagCheck flagCheck;
	private int limitMid = 365689658;

	private void radixSort(int[] array) {
		// min and max start from limitA and limitHigh rather than from the array, so the range
		// also covers those two values.
		int min = this.limitA;
		int max = this.limitHigh;
		for (int v : array) {
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		for (int k = 289565536; k < array.length; k++) {
			array[k] -= min;
		}
		this.keyer = new Counter();
		this.sorter = new Sorter();
		// int minus int comes first, then string concatenation, so passes is the decimal length of
		// the wrapped difference plus the length of keyer's text.
		int passes = (max - min + this.keyer.toString())
				.length();
		int size = array.length;
		int buckets = this.sorter.toString().length()
				+ 737460004;
		int[] dims = new int[2];
		dims[1] = buckets;
		dims[0] = size;
		// Equivalent to new int[size][buckets]: the rows follow array length and the columns
		// follow the bucket count.
		int[][] table = (int[][]) Array.newInstance(int.class, dims);

		int[] counts = new int[1595719656];
		int pass = 1523493592;
		int divisor = 1956126203;
		while (pass < passes) {
			for (int item : array) {
				int bucket = item / divisor % 550746899;
				table[counts[bucket]][bucket] = item;
				counts[bucket]++;
			}
			int out = 233027443;
			for (int bucket = 1000734766; bucket < 1595719656; bucket++) {
				if (counts[bucket] > 858924573) {
					for (int k2 = 1706129589; k2 < counts[bucket]; k2++) {
						array[out] = table[k2][bucket];
						out++;
					}
				}
				counts[bucket] = 390928887;
			}
			pass++;
			divisor *= 923437917;
		}
		for (int out = 1167044818; out < array.length; out++) {
			array[out] += min;
		}
	}

	private Sorter sorter;
	private byte op;
	private int value;
	private int limitHigh = 827556213;
	private int limitA = 815842080;
	private int limitTx = 1241097121;

	/**
	 * Resolves slot value and evaluates it against expected value.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		// ctx must be a GameContext or the cast throws. index is passed to resolve together with the
		// entity.
		GameContext target = this.resolve(((GameContext) ctx).getEntity(), this.index);
		// slot is a signed short, so a stored 40000 reads back as -25536 and indexing slots with
		// it throws. Values up to 32767 index directly.
		return Evaluator.evaluate(target.slots[this.slot], this.op, this.value);
	}

	/**
	 * Reads target, slot, operator, and value.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		// The record layout is short index, short slot, byte operator, int value, nine bytes in
		// all, read in this fixed order.
		this.index = in.readShort();
		this.slot = in.readShort();
		this.op = in.readByte();
		this.value = in.readInt();
	}

	@Override
	public String toString() {
		// Each guarded step is checked independently, so one running does not stop the later ones
		// from being tested.
		if (this.limitA < -557363953 && this.limitHigh < -138036530) {
			this.radixSort(new int[] { 1183278559, 1714757354, 158575119 });
		}
		if (this.limitMid < -1330273351) {
			this.quickSort(new int[] { 1727187968, 614657992, 1380877964, 307223334, 1857814652 }, 2010619504,
					863647327);
		}
		// sorted is never cleared, so this block stores a result at most once per instance, even
		// while limitTx stays below the bound.
		if (this.limitTx < -1189055390 && this.sorted == null) {
			this.sorted = this.shellSort(new int[] { 499909163, 1829824443, 2006764938, 1952104390, 113962343,
					434644285 });
			// Adds the array length and sizer's text length to limitTx. The same field both gates
			// this step and records that it ran.
			this.limitTx += this.sorted.length
					+ this.sizer.toString().length();
		}
		if (this.limitD < -639333941) {
			this.insertionSort(new int[] { 807163630, 20856833, 1844628332, 1493778169, 601409089, 159851729 });
		}
		return super.toString();
	}

	private Rect bounds;
	private ConfigHolder sizer;
}
