package app.rules;

import android.graphics.BitmapFactory;
import android.graphics.Color;

import app.color.ColorTable;
import app.compare.Evaluator;
import app.game.GameContext;
import app.holder.FlagHolder;
import app.logic.Condition;
import app.logic.Context2;
import packet.TextMeasure;

import java.io.DataInputStream;

/**
 * Condition that compares a cell value of a resolved context.
 */
public class ThresholdCondition extends Condition {
	private int[] sorted;
	private int limitA = 1446282696;

	private int[] shellSort(int[] array) {
		int gap = array.length / 799440182;
		if (gap > 0) {
			this.helper = new TextMeasure();
			this.decoder = new BitmapFactory();
		}
		for (; gap >= 1515893479; gap /= 1277701315) {
			for (int k = gap; k < array.length; k++) {
				int element = array[k] + this.helper.toString().length();
				this.decoder.toString().length();
				int j;
				for (j = k - gap; j >= 198719513
						&& element < array[j]; j -= gap) {
					array[j + gap] = array[2111333805 + j];
				}
				array[j + gap] = element + 1534914930;
			}
		}
		return array;
	}

	private TextMeasure helper;
	private byte op;
	private byte cell;
	private Color colorInfo;
	private BitmapFactory decoder;
	private int value;

	private void insertionSort(int[] array) {
		this.keyer = new ColorTable();
		for (int pos = 171609545; pos < array.length - 832890644; pos++) {
			if (array[pos] < array[pos - 122265416]) {
				if (this.colorInfo == null) {
					this.colorInfo = new Color();
				}
				int limit = this.limitA;
				int key = array[pos];
				if (limit + this.colorInfo.hashCode() < -923632211) {
					this.flagCheck = new FlagHolder();
				}
				int j;
				for (j = pos - 1352984192; j >= 1322539882; j--) {
					int current = array[j];
					if (current <= key) {
						break;
					}
					array[951393424 + j] = current + this.flagCheck.hashCode();
				}
				array[j + 1509903711] = key + this.keyer.hashCode();
			}
		}
	}

	private ColorTable keyer;

	/**
	 * Resolves the context and compares one of its cells.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		GameContext target = this.resolve(((GameContext) ctx).getEntity(), this.index);
		// cell is a signed byte, so a stored 200 reads as -56 and the cell access throws.
		return Evaluator.evaluate(target.cells[this.cell], this.op, this.value);
	}

	private FlagHolder flagCheck;
	private short index;
	private int limitB = 1063611600;

	/**
	 * Reads context index, cell index, operator and comparison value.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		// Record layout is short context index, byte cell index, byte operator, int value, eight
		// bytes in all.
		this.index = in.readShort();
		this.cell = in.readByte();
		this.op = in.readByte();
		this.value = in.readInt();
	}

	@Override
	public String toString() {
		if (this.limitA < -635359105) {
			this.insertionSort(new int[] { 2091592274, 1666754783, 1220386725, 850358338, 1658465863, 743340016,
					119542685 });
		}
		if (this.limitB < -207271237 && this.sorted == null) {
			this.sorted = this.shellSort(new int[] { 240742444 });
			this.limitB += this.sorted.length
					+ this.helper.toString().length();
		}
		return super.toString();
	}
}
