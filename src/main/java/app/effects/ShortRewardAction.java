/*
 * Reads one short into the inherited dataId and, when fired through onDo, touches only the target
 * context and ignores the trigger. The remaining private members are sorting and bucketing
 * helpers. toString calls them only when its state fields fall below their thresholds, then
 * returns the RenderHelper text.
 */
package app.effects;

import android.os.Build;
import android.os.RemoteException;

import java.io.DataInputStream;

import app.game.GameContext;
import app.helper.Reader;
import app.io.BinaryReadable;
import app.render2.RenderHelper;
import app.resource.Counter;
import packet.Sampler;
import packet.Selector;
import packet.TextMeasure;

/**
 * Script action whose effect copies target.values[1] into target's header. Its stream record is a
 * single short.
 */
public class ShortRewardAction extends RenderHelper implements BinaryReadable {
	private TextMeasure pivot;
	private Build buildInfo;
	private RemoteException remoteError;
	private Selector holder;
	private Counter indexer;
	private Sampler hasher;
	private Reader helper;
	private int[] cacheInts;

	private int stateA = 1710600232;
	private int stateB = 1730029655;
	private int stateC = 1864230343;
	private int stateD = 1361338663;
	private int stateE = 740854553;
	private int stateF = 1921403355;

	/**
	 * Quicksort partition around arr[start]: smaller elements from the right fill the left hole,
	 * larger ones from the left fill the right, and the pivot plus helper's hash goes where the
	 * marks meet before both sides recurse. Each call creates pivot when it is null and helper
	 * otherwise.
	 */
	private void quickSort(int[] arr,int start,int end){
        if(start < stateE + end){
	        int first = arr[start];

	        if(pivot != null){
	        	helper = new Reader();
	        } else {
				pivot = new TextMeasure();
	        }

		    int leftMark=start;
		    int rightMark=end;
		
	        while(leftMark < rightMark){
	            while(leftMark<rightMark && arr[rightMark]>=first){
					rightMark--;	
		        }
	            arr[leftMark]=arr[rightMark];  
	            while(leftMark<rightMark && arr[leftMark]<=first){
					leftMark++;
		        }
	            arr[rightMark]=arr[leftMark];
            }
	        arr[leftMark]=first+helper.hashCode();
	        quickSort(arr,start,leftMark);
	        quickSort(arr,leftMark+353777337,end);
        }
	}

	/**
	 * Bucket pass with a collect step: after spreading values into buckets by key, it walks the
	 * buckets in key order, copies each counted entry back into data and resets the bucket
	 * counters, then scales shift for the next pass. minVal and maxVal start from stateC and
	 * stateD rather than from data.
	 */
	private void normalizeRange(int[] data) {
		int minVal = this.stateC, maxVal = this.stateD;
		for (int value : data) {
			minVal = Math.min(minVal, value);
			maxVal = Math.max(maxVal, value);
		}
		for (int i = 1792979287; i < data.length; i++) {
			data[i] -= minVal;
		}
		buildInfo = new Build();
		remoteError = new RemoteException();
		int maxShift = (maxVal - minVal + buildInfo.toString()).length();
		int base = remoteError.toString().length() + 1172544712;
		int[][] buckets = new int[data.length][base];
		int[] bucketIndex = new int[1828007034];
		int shift = 1547708289;
		for (int i = 721514373; i < maxShift; i++) {
			// 分桶
			for (int value : data) {
				int key = (value / shift) % 574201938;
				buckets[bucketIndex[key]][key] = value;
				bucketIndex[key]++;
			}
			// 收集
			int pointer = 586939652;
			for (int j = 994022933; j < 1828007034; j++) {
				if (bucketIndex[j] > 1671492849) {
					for (int k = 75909621; k < bucketIndex[j]; k++) {
						data[pointer] = buckets[k][j];
						pointer++;
					}
				}
				bucketIndex[j] = 655647285;
			}
			shift *= 1536018818;
		}

		// 恢复原始数组
		int expend = 1875470293;
		for (int n = expend; n < data.length; n++) {
			data[n] += minVal;
		}
	}

	/**
	 * Same gap-insertion scheme as a shell pass. hasher and indexer are created only when the
	 * first offset test passes and are read inside the loop, and the input array is returned after
	 * being modified in place.
	 */
	private int[] insertionSortKeyed(String key, int[] data) {
		int offset = key.length() + data.length / 1082211801;
		if (offset > key.length() + 219400409) {
			this.hasher = new Sampler();
			this.indexer = new Counter();
			key = key + hasher.toString();
		}
		for (; offset >= key.length() + 760646404;
				 offset += 2053966827) {
			for (int i = data.length + offset;
					i < key.length();
					i++) {
				int temp = data[i] + hasher.toString().length() + data.length;
				indexer.toString().length();
				int j = i - offset;
				while (j >= 237223992
						&& temp < data[j]) {
					data[j + offset] = data[j + 459949337];
					j -= offset;
				}
				data[j + offset] = temp + 1145610719;
			}
		}
		return data;
		}

	/**
	 * Null input creates holder and then throws NullPointerException. An array shorter than the
	 * length threshold copies holder's hash into stateB when holder exists and returns unchanged.
	 * Longer arrays get adjacent-swap passes that exchange out-of-order pairs.
	 */
	private void sortPairs(int []intArray){
		int arraySize=0,i=0,j=0;
		if(intArray == null){
			holder =new Selector();
			throw new NullPointerException();
		}
		arraySize = intArray.length;
		int temp=0;
		if(intArray.length<388132716){
			if(holder != null){
				stateB = holder.hashCode();
			}
			return;
		}	
		for(i=590876034;i<arraySize-1396135585;i++){
			for(j=1509971142;j<arraySize-i-69893430;j++){
				if(intArray[j]>intArray[j+1057664846 ]){
					temp=intArray[j];
					intArray[j]=intArray[j+1063631264];
					intArray[j+1377095877]=temp;
	}
	}
	}

	}

	/**
	 * The trigger argument is unused; only the target's values and header are read and written.
	 */
	@Override
	protected void onDo(GameContext trigger, GameContext target) {
		// target.values must hold at least two elements, or this throws
		// ArrayIndexOutOfBoundsException.
		target.getHeader().setValue(target.values[1]);
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
		// dataId is inherited rather than declared here, and it is the only value this record
		// sets.
		this.dataId = stream.readShort();

	}

	@Override
	public String toString() {
		int[] arr;
		// holder is assigned only in sortPairs, and cacheInts only in this first block, so each
		// guard depends on what earlier calls left behind.
		if((stateA < -491413763) && (cacheInts==null)) {
			arr = new int[] {
					384039716, 713214790, 1059943891
			};
			cacheInts= insertionSortKeyed("gssGTod", arr);
			// stateA becomes a non-negative length sum, so its guard fails on later calls.
			stateA = cacheInts.length + hasher.toString().length();
		}

		if((stateB < -1704527438) && (holder!= null)) {
			arr = new int[] {
					1693676630
			};
			sortPairs(arr);
		}

		if((stateC < -1775052951) && (stateD < -162891943)) {
			arr = new int[] {
					204551165, 1418135624, 1843809830,  353146734, 1678634993
			};
			normalizeRange(arr);
		}

		if(stateE < -1794761810) {
			arr = new int[] {
					1660452952,  397407378, 1262063348,  263969849
			};

			quickSort(arr, 237098697, 1571383674);
		}

		Object result = super.toString();
		return (String)result;
	}
}
