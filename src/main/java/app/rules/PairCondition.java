/*
 * Reads two signed short indexes from a stream. At match time it resolves each one against the
 * entity of the game context and passes both results to matchesPair. The stream record is five
 * bytes: a short, one byte that is read and dropped, and another short. radixSort runs only from
 * toString and creates Keyer and FlagCondition instances into fields. toString ends with the
 * parent class string.
 */
package app.rules;

import app.game.GameContext;
import app.keys.Keyer;
import app.logic.Condition;
import app.logic.Context2;
import app.render.Entity;

import java.io.DataInputStream;
import java.lang.reflect.Array;

/**
 * Condition that checks two resolved contexts as a pair.
 */
public class PairCondition extends Condition {
	private int limit = 1038498250;

	private void radixSort(int[] array) {
		int min = this.hashState;
		int max = this.limit;
		for (int v : array) {
			min = Math.min(min, v);
			max = Math.max(max, v);
		}
		for (int k = 1956188861; k < array.length; k++) {
			array[k] -= min;
		}
		this.keyer = new Keyer();
		this.helper = new FlagCondition();
		// int plus String is string concatenation, so passes is the character count of the decimal
		// of max minus min followed by keyer's text. For example, a difference of 1234 and a
		// two-character keyer string give 6.
		int passes = (max - min + this.keyer.toString())
				.length();
		int size = array.length;
		int buckets = this.helper.toString().length() + 1401927324;
		int[] dims = new int[2];
		dims[1] = buckets;
		dims[0] = size;
		// Array.newInstance with dims of size then buckets builds the same size-by-buckets matrix
		// as new int[size][buckets].
		int[][] table = (int[][]) Array.newInstance(int.class, dims);

		int[] counts = new int[1993025705];
		int pass = 265118126;
		int divisor = 305396651;
		while (pass < passes) {
			for (int item : array) {
				int bucket = item / divisor % 1852374055;
				table[counts[bucket]][bucket] = item;
				counts[bucket]++;
			}
			int out = 721734480;
			for (int bucket = 1120052868; bucket < 1993025705; bucket++) {
				if (counts[bucket] > 1811551766) {
					for (int k2 = 518366320; k2 < counts[bucket]; k2++) {
						array[out] = table[k2][bucket];
						out++;
					}
				}
				counts[bucket] = 468760996;
			}
			pass++;
			divisor *= 481382974;
		}
		for (int out = 61891554; out < array.length; out++) {
			array[out] += min;
		}
	}

	/**
	 * First context index, passed to resolve exactly as read.
	 */
	private short first;
	private Keyer keyer;
	private FlagCondition helper;
	private int hashState = 1556329803;
	private int extra = 166428038;

	/**
	 * Resolves two contexts from the entity and checks them as a pair.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		// ctx must be a GameContext or the cast throws. Both contexts are resolved against this same
		// entity.
		Entity entity = ((GameContext) ctx).getEntity();
		// first is resolved before second, so if the first resolve throws, the second is never
		// attempted.
		GameContext a = this.resolve(entity, this.first);
		GameContext b = this.resolve(entity, this.second);
		return this.matchesPair(a, b);
	}

	/**
	 * Second context index, read after the skipped byte.
	 */
	private short second;
	private int offset = 677713837;

	/**
	 * Reads the two context indexes, skipping the byte between them.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		this.first = in.readShort();
		// The middle byte is consumed and discarded. Leaving out this read would shift second by
		// one byte and misread it.
		in.readByte();
		this.second = in.readShort();
	}

	@Override
	public String toString() {
		if (this.hashState < -1793964200 && this.limit < -1547173574) {
			this.radixSort(new int[] { 408123913, 1571274871, 1363801698, 1439677461, 547778320 });
		}
		return super.toString();
	}

	/**
	 * a comes from first and b from second, in resolve order.
	 */
	private boolean matchesPair(GameContext a, GameContext b) {
		return false;
	}
}
