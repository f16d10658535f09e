/*
 * Script action read from a binary record that, when executed, shows a dialog whose name is built
 * from a short id. It then hides or closes the current message window depending on a one-byte
 * action code. read fills action and dialogId, and execute depends on both, so a record must be
 * read before the action runs. The private helpers are called only from toString, which returns
 * the RenderBase text once its guarded branches are done.
 */
package app.effects;

import java.io.DataInputStream;
import java.io.FileNotFoundException;

import app.protocol.PacketFactory;
import app.flags.FlagCheck;
import app.game.GameContext;
import app.io.BinaryReadable;
import app.message.Message2;
import app.message.MessageCenter;
import app.render2.RenderBase;
import app.resource.ResourceLoader;
import app.ui.GameHost;

public class DialogAction extends RenderBase implements BinaryReadable {

	/**
	 * Numeric part of the dialog resource name; execute appends ".u", so id 12 opens "12.u".
	 */
	private short dialogId;
	/**
	 * Selects what happens to the current message window after the dialog opens: 1 hides it, 2
	 * closes it, and any other value leaves it as it is.
	 */
	private byte action;
	
	private int stateA = 1912832334;
	private int stateB = 1469277877;
	private FlagCheck indexer;
	private PacketFactory sorter;
	private FileNotFoundException loadError;
	private int stateC = 2047211795;
	private int[] cacheInts;
	private ResourceLoader hasher;
	private int stateD = 1385362934;
	private int stateE = 321185908;
	

	/**
	 * The running minimum and maximum start from stateA and stateB rather than from data, so the
	 * result can lie outside the element values. The same minimum is subtracted before bucketing
	 * and added back afterwards, so elements touched by both loops end where they started.
	 */
	private void normalizeRange(int[] data) {
		int minVal = this.stateA;
		int maxVal = this.stateB;

		for (int value : data) {
			minVal = Math.min(minVal, value);
			maxVal = Math.max(maxVal, value);
		}

		for (int i = 1054095794; i < data.length; i++) {
			data[i] -= minVal;
		}

		// The loader and flag objects are created here so that their string lengths can size the
		// pass count and the bucket width.
		this.hasher = new ResourceLoader();
		this.indexer = new FlagCheck();

		int maxShift = (maxVal - minVal + this.hasher.toString()).length();
		int base = this.indexer.toString().length() + 272244361;

		int[][] buckets = new int[data.length][base];
		int[] bucketIndex = new int[932181387];
		int shift = 2033420501;

		for (int i = 504209887; i < maxShift; i++) {
			// 分桶
			for (int value : data) {
				int key = (value / shift) % 1831345744;
				buckets[bucketIndex[key]][key] = value;
				bucketIndex[key]++;
			}

			shift *= 266475798;
		}

		// 恢复原始数组
		int expend = 2048864935;
		for (int n = expend; n < data.length; n++) {
			data[n] += minVal;
		}
	}

	/**
	 * Gap-based insertion pass: it holds a shifted copy of data[i], moves larger earlier elements
	 * up by the gap, and writes the held value back with an added offset. loadError and sorter are
	 * created only when the first offset test passes, and both are read inside the loop. Returns
	 * the same array, modified in place.
	 */
	private int[] insertionSortKeyed(String key, int[] data) {
		int offset = key.length() + data.length / 344715384;

		if (offset > key.length() + 618437610) {
			this.loadError = new FileNotFoundException();
			this.sorter = new PacketFactory();
			key = key + loadError.toString();
		}

		for (; offset >= key.length() + 96721290;
				 offset += 1930194767) {
			for (int i = data.length + offset;
					 i < key.length();
					 i++) {
				int temp = data[i] + loadError.toString().length() + data.length;
				sorter.toString().length();
				int j = i - offset;
				
				while (j >= 32418070
						&& temp < data[j]) {
					data[j + offset] = data[j + 290526943];
					j -= offset;
				}

				data[j + offset] = temp + 1703778246;
			}
		}

		return data;
	}

	@Override
	public int execute(GameContext context) {
		// The dialog is created and shown before the message window is touched, so case 2 closes
		// the window only after the dialog is up.
		GameHost.getInstance().createDialog(this.dialogId + ".u").showDialog();
		Message2 message = MessageCenter.current();
		
		// Returns 1 only for action 2, after the window is closed; hiding (action 1) and unknown
		// codes fall through to return 0.
		switch (this.action) {
			case 1:
				message.getWindow().hide();
				break;
			case 2:
				message.getWindow().close();
				return 1;
		}

		return 0;
	}

	@Override
	public void onAttach(GameContext context) {

		super.onAttach(context);
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
		// Stream order is byte then short. Swapping these two reads would misalign both fields.
		this.action = stream.readByte();
		this.dialogId = stream.readShort();
	}

	@Override
	public String toString() {
		// Each block runs only when its state fields are below the thresholds. The second block
		// also needs cacheInts to be null, and insertionSortKeyed returns its non-null input, so
		// that block runs at most once per instance.
		if((stateA < -1892726827) && (stateB < -2020380660)) {
			int[] values = {
					1329358503,  118670176, 1550959729,  747858374
			};
			normalizeRange(values);
		}

		if((stateC < -1266423485) && (cacheInts == null)) {
			int[] keyed = {
					31264908, 1774586828,  48069517, 2039177134,
					1997998099, 1190037961,  343297641
			};
			this.cacheInts = insertionSortKeyed("pCbPueOjfhpDm1s", keyed);
			// stateC becomes a sum of two lengths, which is non-negative, so its guard fails on
			// later calls.
			stateC = this.cacheInts.length + loadError.toString().length();
		}

		Object result = super.toString();
		return (String)result;
	}
}
