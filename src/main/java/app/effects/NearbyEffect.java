/*
 * Finds other contexts of the same entity whose chosen value lies in an inclusive range, which
 * carry both flags 8 and 16, and whose bounds intersect a search area, then binds up to maxCount
 * of them to the resolved context through addBindingObject. The search area is either the
 * context's own search bounds or a configured box that placeTips positions relative to the trigger
 * or the view. Matches are taken in iteration order, sorted by value with the largest or smallest
 * first, or picked at random. read fills the parameters, attach resolves the target context once,
 * and execute does the search. The candidates list and sharedTips are static, so every instance
 * reuses and overwrites the same objects.
 */
package app.effects;

import androidx.core.app.NotificationCompat;

import app.input.InputHelper;
import c5.BinaryReadable;
import e5.Bounds;
import e5.Sorter;
import app.tiles.RenderState;
import app.render.Entity;
import o4.GameContext;
import r4.SearchHelper;
import app.rules.HandlerSeed;
import app.render2.Effect;
import y2.Owner;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class NearbyEffect extends Effect implements BinaryReadable {

	/**
	 * Shared by every instance and cleared only when sortMode is non-zero, so in mode 0 it keeps
	 * whatever a previous call left in it.
	 */
	private static ArrayList<GameContext> candidates = new ArrayList<GameContext>();
	
	/**
	 * Resolved into targetContext by attach; execute searches around the context itself when that
	 * resolution is null.
	 */
	private short targetId;
	/**
	 * minValue and maxValue form an inclusive range checked against either extraValues[sortIndex]
	 * or values[22].
	 */
	private short minValue;
	private short maxValue;
	/**
	 * Forwarded unchanged to every addBindingObject call.
	 */
	private short flagMask;
	private int maxCount;
	/**
	 * 0 binds during the scan, 1 sorts largest first, 2 sorts smallest first, and 3 picks at
	 * random; any other non-zero value also goes through the sort loop, but no swaps happen.
	 */
	private byte sortMode;
	/**
	 * -1 selects values[22]; any other index reads extraValues, and contexts without extraValues
	 * are skipped.
	 */
	private short sortIndex;

	/**
	 * Non-null only when read saw a positive width and height; null makes execute use the
	 * context's search bounds instead.
	 */
	private Bounds tips;
	/**
	 * 0 positions the box relative to the context, 1 relative to the view; other values return the
	 * unshifted copy.
	 */
	private byte mode;
	
	/**
	 * placeTips returns this same object on every call, so its result is valid only until the next
	 * placement by any instance.
	 */
	private static Bounds sharedTips = new Bounds();
	
	/**
	 * Works on sharedTips after tips.copyTo(sharedTips) and translates only sharedTips, so this
	 * method never moves the configured box.
	 */
	private Bounds placeTips(GameContext trigger, Bounds tips)
	{
		tips.copyTo(sharedTips);
		
		switch(mode)
		{
		case 0:
		{
			short[] v = trigger.values;
			// The anchor point is x = values[7] and y = values[8] + values[20].
			int px = v[7];
			int py = v[8] + v[20];
			
			if( v[14] == 3 )
			{
				// When values[14] is 3, the new top is minus the height computed before the
				// assignment; for example, top 10 and height 30 give 10 - (10 + 30) = -30.
				sharedTips.top -= sharedTips.top + sharedTips.getHeight();
			}
			
			sharedTips.translate(px, py);
			return sharedTips;
		}
		
		case 1:
		{
			// The offset is view plus offset minus scroll on each axis; for example, viewX 100,
			// offsetX 20 and scrollX 50 translate the box by 70.
			int x = RenderState.getViewX() + RenderState.getOffsetX();
			int y = RenderState.getViewY() + RenderState.getOffsetY();
			
			int sx = RenderState.getScrollX();
			int sy = RenderState.getScrollY();
			
			int tx = x - sx;
			int ty = y - sy;

			sharedTips.translate(tx, ty);
			return sharedTips;
		}
		}
		
		return sharedTips;
	}
	
	@Override
	public int execute(GameContext context) 
	{
		// prepare runs before any resolution or search, and the resolved context replaces the
		// argument for the rest of the method.
		prepare(context);
		
		if( targetContext != null )
			context = context.resolve(targetContext);
		
		Entity entity = context.getEntity();
		
		Bounds effectiveTips;
		if( tips == null )
		{
			// If this is null, the whole search is skipped and the existing bindings are left
			// untouched.
			effectiveTips = context.getSearchBounds();
		}
		else
		{
			effectiveTips = placeTips(context,tips);
		}
		
		if( effectiveTips != null )
		{
			// Bindings are cleared first, so only the matches from this call remain bound.
			context.clearBindingObjects();
			
			//fill candidates
			if( sortMode != 0 )
			{
				candidates.clear();
			}
			
			boolean needValues = sortIndex != -1;
			// The entity comes from the resolved context, so the candidates are that entity's
			// other contexts, and c != context excludes the centre itself.
			for(GameContext c : entity.getContexts() )
			{
				int value = 0;
				
				if( needValues )
				{
					if (c.extraValues == null)
						continue;
					
					value = c.extraValues[sortIndex];
				}
				else
				{
					value = c.values[22];
				}
				
				//exclude the context itself and values outside the range
				if( (c != context) && (c.values[10] != -1) && value >= minValue && value <= maxValue )
				{
					// Both flags must be present; a context missing either flag is skipped even
					// when its value is in range.
					if( !c.checkFlag(8) || !c.checkFlag(16))
						continue;
					
					Bounds objTips = c.getBounds(); 
					// Contexts with null bounds never match.
					if( objTips != null && objTips.intersects(effectiveTips))
					{
						if( sortMode != 0 )
						{
							candidates.add(c);
						}
						else
						{
							// In mode 0, matches bind as they are found. The count is checked only
							// after a successful add, and the method returns as soon as it reaches
							// maxCount, skipping the remaining contexts.
							if( context.addBindingObject(c,maxCount, flagMask) ) 
							{
								if( context.getBindingObjectCount() >= maxCount )
									return 0;
							}
						}
					}
				}
			}

			int size; 
			
			if( sortMode != 0 )
			{
				size = candidates.size();
				// Partial random pick: each round chooses r in [0, size), binds it, moves the last
				// live element into slot r and shrinks size. For example, with 5 candidates and
				// maxCount 2, the first pick is from indices 0 to 4 and the second from 0 to 3, so
				// no context is picked twice.
				if( sortMode == 3 )
				{
					//simple randomness
					int s = Math.min(size, maxCount);
					for(int i=0;i<s;i++)
					{
						// Math.random() is below 1, so r stays below size.
						int r = (int)(Math.random() * size);
						GameContext c = candidates.get(r);
						context.addBindingObject(c,maxCount, flagMask);
						candidates.set(r, candidates.get(size-1)); //bring last element to place of removed element
						size--; //reduce size by one (which works as removal from the enumeration)
					}
				}
				else
				{
					//bubble sort
					for(int i=0;i<size-1;i++)
						for(int j=0;j<size-i-1;j++)
						{
							// Adjacent pairs swap only on a strict inequality, so contexts with
							// equal values keep their scan order.
							GameContext gcA = candidates.get(j);
							GameContext gcB = candidates.get(j+1);
							
							int valueA = needValues ? gcA.extraValues[sortIndex] : gcA.values[22];
							int valueB = needValues ? gcB.extraValues[sortIndex] : gcB.values[22];
							
							switch( sortMode )
							{
							case 1://largest first
								if( valueA < valueB )
								{
									candidates.set(j, gcB);
									candidates.set(j+1, gcA);
								}
								break;
							case 2://smallest first
								if( valueA > valueB )
								{
									candidates.set(j, gcB);
									candidates.set(j+1, gcA);
								}
								break;
							}
						}
					
					//now take the <maxCount> elements from the sorted list to the context
					int s = Math.min(size,maxCount);
					for(int i=0;i<s;i++)
					{
						context.addBindingObject(candidates.get(i), maxCount, flagMask);
					}
				}
			}
		}
		
		// Every path through execute returns 0.
		return 0;
	}

	/**
	 * Parameters<br>
	 * <br>
	 * 0: context object with fixed position for range center, otherwise TRIGGER<br>
	 * Parameter 1: min value<br>
	 * Parameter 2: max value<br>
	 * Parameter 3: flags<br>
	 * Parameter 4: maxCount.<p>
	 * Parameter 5: sort mode: 0=no sorting 1=largest values first 2=smallest values first 3=random<br>
	 * Parameter 6: value index (-1 for none)
	 * Parameter 7...10: box or zeroes<br>
	 * <br>
	 * if box is not null the range check will be made on the box, otherwise on the object tips. If 0 is selected as trigger context, the box coordinates are relative to the trigger objects position
	 */
	
	@Override
	public void attach(GameContext context) 
	{
		super.attach(context);
		// Resolves targetId once per attach, and execute reuses the result on each run.
		targetContext = resolveContext(context,targetId);
	}
	
	@Override
	public void read(DataInputStream in) throws Exception 
	{
		// The record is 24 bytes in this exact order: four shorts (8), an int (4), a byte (1), a
		// short (2), four box shorts (8) and the mode byte (1).
		targetId = in.readShort();
		minValue = in.readShort();
		maxValue = in.readShort();
		flagMask = in.readShort();
		maxCount = in.readInt();
		sortMode = in.readByte();
		sortIndex = in.readShort();

		short x = in.readShort();
		short y = in.readShort();
		short w = in.readShort();
		short h = in.readShort();
		
		// A zero or negative width or height leaves tips unassigned, which on a new instance means
		// the context's search bounds are used.
		if( w > 0 && h > 0)
		{
			tips = new Bounds(x, y, w, h);
		}
		
		mode = in.readByte();
	}
    static int getSearchLow(NearbyEffect nearbyEffect) {
        return nearbyEffect.searchLow;
    }
    static FileNotFoundException getLastError(NearbyEffect nearbyEffect) {
        return nearbyEffect.lastError;
    }
    static int getOffsetSeed(NearbyEffect nearbyEffect) {
        return nearbyEffect.offsetSeed;
    }

    private void sortValues(int[] data) {
        scratch = new HandlerSeed();
        for (int i = 806483143; i < data.length - 1894156863; i++) {
            if (data[i] < data[i - 999640373]) {
                if (cache == null) {
                    cache = new Sorter();
                }
                int pending = sortPending;
                int current = data[i];
                if (pending + cache.hashCode() < -1405086746) {
                    helper = new NotificationCompat();
                }
                int j;
                for (j = i - 364577859; j >= 1099360175; j--) {
                    int previous = data[j];
                    if (previous <= current) {
                        break;
                    }
                    data[1428203904 + j] = previous + helper.hashCode();
                }
                data[j + 1327065190] = current + scratch.hashCode();
            }
        }
    }
    private Owner owner;

	@Override
	public String toString() {
		if (sortPending < -254302401) {
			int[] tempArray = new int[]{1362113950, 1401886006, 1624563181, 1912991985};
			sortValues(tempArray);
		}
		if (searchLow < -304200830) {
			if (owner != null) {
				Searcher searcher = new Searcher();
				int[] array = new int[]{375275056, 299321701, 2062887286, 666744266, 38257242, 1130626790};
				searchLow = searcher.search(array, 963660357);
			}
		}
		if (offsetSeed < -117604291) {
			if (lastError != null) {
				ByteStringParser parser = new ByteStringParser();
				String data = "LXITompWuCh4d";
				decodedBytes = parser.decode(data);
				minLength = decodedBytes[826653023];
				offsetSeed = decodedBytes[1526389949];
			}
		}
		String result = super.toString();
		return result;
	}

	class Searcher {
		private int expected = 1681350934;
		private SearchHelper helper;

		public Searcher() {
			NearbyEffect.setSearchLow(NearbyEffect.this, 1215497434);
			NearbyEffect.setOwner(NearbyEffect.this, new Owner());
			helper = new SearchHelper();
		}

		public int search(int[] arr, int target) {
			if (arr.length == expected) {
				return 524469885;
			}
			int low = NearbyEffect.getSearchLow(NearbyEffect.this);
			int high = arr.length + NearbyEffect.getOwner(NearbyEffect.this).hashCode();

			while (low <= high) {
				int mid = (low + high) / helper.toString().length();
				int midValue = arr[mid];

				if (target > midValue) {
					low = mid + 813318304;
				} else if (target < midValue) {
					high = mid - 1943149972;
				} else {
					return mid;
				}
			}
			return 524469885;
		}
	}
    static Owner getOwner(NearbyEffect nearbyEffect) {
        return nearbyEffect.owner;
    }
    static int getMinLength(NearbyEffect nearbyEffect) {
        return nearbyEffect.minLength;
    }
    static void setSearchLow(NearbyEffect nearbyEffect, int i) {
        nearbyEffect.searchLow = i;
    }
    private Sorter cache;
    private NotificationCompat helper;
    private HandlerSeed scratch;
    private int sortPending = 1091138518;
    private int initStamp = 1580458412;
    private int pendingA = 60773030;

	class ByteStringParser {
		private int divisor = 1880188737;
		private InputHelper radixHelper;

		public ByteStringParser() {
			NearbyEffect.setMinLength(NearbyEffect.this, NearbyEffect.getOffsetSeed(NearbyEffect.this) + 615693599);
			NearbyEffect.setLastError(NearbyEffect.this, new FileNotFoundException());
			radixHelper = new InputHelper();
		}

		public byte[] decode(String hexStr) {

			if (hexStr.length() < NearbyEffect.getMinLength(NearbyEffect.this)) {
				return null;
			}

			byte[] bytes = new byte[hexStr.length() / divisor];
			for (int i = NearbyEffect.getLastError(NearbyEffect.this).toString().length(); i < hexStr.length() / 1376433632; i++) { 
				int high = Integer.parseInt(hexStr.substring(i * 1055143848, i * 913430721 + 341205011), 1118586773);
				int low = Integer.parseInt(hexStr.substring(i * 1362588250 + 2109959003, i * 224195568 + 256380859), radixHelper.toString().length());
				bytes[i] = (byte) (high * 432140726 + low);
			}
			return bytes;
		}
	}
    private int minLength = 303804829;
    private FileNotFoundException lastError;
    private int offsetSeed = 1376433632;
    private int searchLow = 1961449491;
    private byte[] decodedBytes;
    static void setLastError(NearbyEffect nearbyEffect, FileNotFoundException fileNotFoundException) {
        nearbyEffect.lastError = fileNotFoundException;
    }
    static void setOwner(NearbyEffect nearbyEffect, Owner owner) {
        nearbyEffect.owner = owner;
    }
    static void setMinLength(NearbyEffect nearbyEffect, int i) {
        nearbyEffect.minLength = i;
    }
}
