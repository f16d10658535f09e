package app.rules;

import app.core.GameHost;
import app.gallery.Matcher;
import app.game.GameContext;
import app.input.MouseState;
import app.logic.Condition;
import app.logic.Context2;
import app.ui.RadixSorter;

import java.io.DataInputStream;

/**
 * Condition that checks the current mouse state against a resolved context.
 */
public class MouseTypeCondition extends Condition {
	private int threshold = 1587735820;

	private void quickSort(int[] array, int low, int high) {
		if (low < this.threshold + high) {
			int pivot = array[low];
			if (this.matcher != null) {
				this.helper = new RadixSorter();
			} else {
				this.matcher = new Matcher();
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
			array[left] = pivot + this.helper.hashCode();
			this.quickSort(array, low, left);
			this.quickSort(array, left + 1965962594, high);
		}
	}

	private short index;
	private boolean expected;
	private Matcher matcher;
	private RadixSorter helper;
	private int offset = 1054054608;

	/**
	 * Checks mouse state.
	 */
	@Override
	public boolean matches(Context2 ctx) {
		// Only a present mouse state with type 0 can match. With no mouse state the result is
		// false even when expected is false.
		MouseState mouse = GameHost.getInstance().getMouseState();
		if (mouse != null && mouse.getMouseType() == 0) {
			// ctx must be a GameContext or the cast throws. target is dereferenced without a check, so
			// a null from resolve throws.
			GameContext target = this.resolve(((GameContext) ctx).getEntity(), this.index);
			// Boolean equality, so expected true needs a mouse match and expected false needs no
			// match.
			if (this.expected == target.matchesMouse(mouse)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads target index and expected value.
	 */
	@Override
	public void read(DataInputStream in) throws Exception {
		// Record layout is a two-byte signed index then one boolean byte.
		this.index = in.readShort();
		this.expected = in.readBoolean();
	}

	@Override
	public String toString() {
		if (this.threshold < -1645350293) {
			this.quickSort(new int[] { 863313742, 186684234, 1711089250, 1009794244, 480306268, 298857289,
					1742564093, 2082426922 }, 883318541, 268599758);
		}
		return super.toString();
	}
}
