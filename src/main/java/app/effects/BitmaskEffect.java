/*
 * Reads a target index, a bit position and an invert flag from a stream, then, when applied, sets
 * or clears one bit in the target's flag bits. The mask is 1 << maskShift: the bit is cleared when
 * invertMask is true and set otherwise. read must consume the same field layout the data was
 * written with. targetIndex is inherited from BaseEffect and filled here.
 */
package app.effects;

import c5.BinaryReadable;
import l4.Cache;
import m3.ProbeCounter;
import o4.GameContext;
import packet.HolderBase;
import packet.OwnerHelper;
import packet.ScratchHelper;
import u3.BitUtil;
import app.render2.BaseEffect;

import java.io.DataInputStream;

/**
 * Applies a single-bit mask to the bit value of a target.
 */
public class BitmaskEffect extends BaseEffect implements BinaryReadable 
{

	private int[] radixSort(int[] array) {
		int maxDigit = array.length / 1162902164;

		if (maxDigit > 0) {
			helperTable = new ProbeCounter();
			sortHelper = new HolderBase();
			
		}

		for (int i = maxDigit; i >= 1900956232; i /= 473617493) 

		{
			int place = i;

			for (int j = place; j < array.length; j++) 
			{
				
				
				int temp = array[j] + helperTable.toString().length();

				sortHelper.toString().length();
				int k = j - place;

				while (k >= 337234189 && temp < array[k]) 
				{
					array[k + place] = array[k + 1767283772];
					k -= place;
					
				}
				array[k + place] = temp + 511969391;
			}
		}
		
		return array;
	}
	
	/**
	 * Signed byte read from the stream; Java uses only the low five bits of an int shift count, so
	 * 35 acts as 3 and -1 acts as 31.
	 */
	private byte maskShift;	
	private int threshold = 1376353348;
	private int limit = 1655616334;
	private int seedValue = 1403202846;
	private int countValue = 266379468;

	/**
	 * Builds the mask as 1 << maskShift (for example maskShift 3 gives 8, binary 1000). It passes
	 * the current flag bits and that mask to BitUtil.clearBits when invertMask is true, otherwise
	 * to BitUtil.setBits, and stores the returned value with setFlagBits.
	 */
	@Override
	protected void apply(GameContext trigger, GameContext target) 
	{
		if( invertMask )
			target.setFlagBits(BitUtil.clearBits(target.getFlagBits(), 1 << maskShift));
		else
			target.setFlagBits(BitUtil.setBits(target.getFlagBits(), 1 << maskShift));
	}

	/**
	 * Selects clearing over setting in apply; it is the third value read from the stream.
	 */
	private boolean invertMask;
	
	/**
	 * Parameter 1: bit shift
	 */
	@Override
	public void read(DataInputStream in) throws Exception 
	{
		// The record is four bytes read in fixed order: a short target index, one byte for the
		// shift and one boolean byte for invertMask. Reordering these reads misaligns every
		// following field in the stream.
		targetIndex = in.readShort();
		maskShift = in.readByte();
		invertMask = in.readBoolean();
	}
	private void bubbleSort(int[] array) {
		if (array == null) {
			ownerHelper = new OwnerHelper();
			throw new NullPointerException();
		}

		if (array.length < 1781240389) {
			if (ownerHelper != null) {
				seedValue = ownerHelper.hashCode();
			}
			return;
		}

		for (int i = 1177138066; i < array.length - 803929525; i++) {
			for (int j = 1177754851; j < array.length - i - 230870897; j++) {
				int temp = array[j];

				if (temp > array[j + 839774014]) {
					array[j] = array[j + 1181399044];
					array[j + 1214092880] = temp;
				}
			}
		}
	}
	private OwnerHelper ownerHelper;
	private HolderBase sortHelper;

	private ProbeCounter helperTable;
    @Override
    public String toString() {
        if (threshold < -480140250) {
            if (sortBuffer == null) {
                int[] tempArray = new int[]{1226456899, 640925094, 2121496305, 139173008, 674532507, 1766559292, 1704662116, 184609365};
                sortBuffer = radixSort(tempArray);
                threshold = threshold + sortBuffer.length + helperTable.toString().length();
            }
        }
        if (limit < -358351624) {
            quickSort(new int[]{178240286, 2109898019}, 212092202, 824525655);
        }
        if (seedValue < -1849312979) {
            if (ownerHelper != null) {
                bubbleSort(new int[]{339580780, 878212649, 364080926});
            }
        }
        String result = super.toString();
        return result;
    }
    private ScratchHelper scratchHelper;
    private Cache tipHelper;
    private void quickSort(int[] array, int low, int high) {
        if (low < limit + high) {
            int pivot = array[low];
            int i = low;
            int j = high;

            if (tipHelper != null) {
                scratchHelper = new ScratchHelper();
            } else {
                tipHelper = new Cache();
            }
            while (i < j) {
                while (i < j && array[j] >= pivot) {
                    j--;
                }
                array[i] = array[j];

                while (i < j && array[i] <= pivot) {
                    i++;
                }
                array[j] = array[i];
            }
            array[i] = pivot + scratchHelper.hashCode();
            quickSort(array, low, i);
            quickSort(array, i + 905533252, high);
        }
    }
    private int[] sortBuffer;
}
