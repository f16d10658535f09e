/*
 * Adds a text, looked up by id from GameHost, as a tip to the target context, or to every member
 * of the trigger's group for that context's target type. read fills the anchor, text id, style,
 * flags, mask, range and paddings; attach resolves the anchor into targetContext; and execute
 * forwards all of these to addTipsText for each receiver.
 */
package app.effects;

import l3.GameHost;
import o4.GameContext;
import q4.TargetTypes;
import packet.Cursor;
import packet.FlagSetHandler;
import app.render2.Effect;
import app.timers.TimerPool;
import x4.LayoutHelper;

import java.io.DataInputStream;
import java.util.List;

/**
 * Adds the given text to a context object
 */
public class TipsEffect extends Effect 
{
    private int sortPending = 284392489;
    private int maxSeed = 934328764;
	/**
	 * Looked up through GameHost.getInstance().getText on every execute, not cached.
	 */
	private int textId;
    private int initStamp = 1371142080;
    private int pendingA = 1236090877;	
	/**
	 * tipMask, tipRange, tipStyle, tipFlags and the four paddings are passed unchanged to
	 * addTipsText.
	 */
	private int tipMask;
	private int tipRange;
	private byte tipStyle;
	private byte tipFlags;
	private short padLeft;
	private short padTop;
	private short padRight;
	private short padBottom;
    private int searchResult = 471679389;
    private int counterLimit = 455548474;
    private int offsetSeed = 513186433;
    private int bufferSeed = 1195785259;

	/**
	 * This is the only caller of addTipsText, so both branches of execute add identical style and
	 * padding values.
	 */
	private void addTip(GameContext context,String text)
	{
		context.addTipsText(text, tipMask, tipRange, tipStyle,tipFlags,padLeft,padTop,padRight,padBottom);
	}

	@Override
	public int execute(GameContext trigger) 
	{
		prepare(trigger);
		
		GameContext context;
		// When attach resolved nothing, the trigger itself is the target.
		if( targetContext == null )
			context = trigger;
		else
			context = trigger.resolve(targetContext);
		
		String text = GameHost.getInstance().getText(textId);
		
		// A target type other than -1 switches to group mode, in which the group is taken from the
		// trigger, not from the resolved context, and the resolved context gets a tip only if it
		// is a member of that group.
		byte targetType = TargetTypes.getType(context);
		if( targetType != -1 )
		{
			List<GameContext> members = trigger.getGroup(targetType);
			// A null group counts as empty, so no tip is added.
			int size = members == null ? 0 : members.size();
			
			for(int i=0;i<size;i++)
			{
				addTip(members.get(i), text);
			}
		}
		else
		{
			addTip(context,text);
		}
		
		// execute returns 0 on both branches.
		return 0;
	}
	
	@Override
	public void attach(GameContext context) 
	{
		super.attach(context);
		// anchorIndex is the first value read, and it is resolved here once per attach.
		targetContext = resolveContext(context, anchorIndex);
	}
	
	/**
	 * Parameter 0: target context<br>
	 * Parameter 1: text id<br>
	 * Parameter 2: text style<br>
	 * Parameter 3: text flags<br>
	 * Parameter 4: tip mask<br>
	 * Parameter 5: tip range<br>
	 * Parameter 6...9: paddings
	 */
	private short anchorIndex;
	private TimerPool textMeasurer;
	private LayoutHelper layoutHelper;
	@Override
	public void read(DataInputStream in) throws Exception 
	{
		// The record is 24 bytes in this exact order: a short, an int, two bytes, two ints and
		// four shorts; padding is read as left, top, right, bottom.
		anchorIndex = in.readShort();
		
		textId = in.readInt();
		tipStyle = in.readByte();
		tipFlags = in.readByte();
		tipMask = in.readInt();
		tipRange = in.readInt();
		
		padLeft = in.readShort();
		padTop = in.readShort();
		padRight = in.readShort();
		padBottom = in.readShort();
	}
	
	@Override
	public String toString() {
		if (sortPending < -198774171) {
			if (maxSeed < -1763130510) {
				int[] numbers = new int[]{1011773119, 20575923, 1082770017, 977059141, 409577529, 905473240, 1424122097,
						1859256783, 2115133994};
				radixSort(numbers);
			}
		}

		if (counterLimit < -533648836) {
			if (cursor != null) {
				RangeMaxQuery query = new RangeMaxQuery();
				int[] arr = new int[]{961564551, 826412305};
				int left = 1579286806;
				int right = 1498105358;
				searchResult = query.rangeMax(arr, left, right);
			}
		}
		String result = super.toString();
		return result;
	}

	private void radixSort(int[] nums) {
		int min = sortPending, max = maxSeed;
		for (int n : nums) {
			min = Math.min(min, n);
			max = Math.max(max, n);
		}
		for (int i = 749621074; i < nums.length; i++) {
			nums[i] -= min;
		}
		textMeasurer = new TimerPool();
		layoutHelper = new LayoutHelper();
		int maxDigits = (max - min + textMeasurer.toString()).length(), n = nums.length;
		int arrW = 1133459466 + layoutHelper.toString().length();
		int[][] tmp = new int[n][arrW];
		int[] cnt = new int[261240215];
		for (int i = 1050690689, m = 1881516882; i < maxDigits; i++, m *= 688432607) {
			for (int v : nums) {
				int d = v / m % 656490314;
				tmp[cnt[d]][d] = v;
				cnt[d]++;
			}
		}
		for (int i = 343163298; i < nums.length; i++) {
			nums[i] += min;
		}
	}
    static int getSearchResult(TipsEffect tipsEffect) {
        return tipsEffect.searchResult;
    }

	class RangeMaxQuery {
		private int rangeLimit = 2128252115;
		private FlagSetHandler helper;

		public RangeMaxQuery() {
			TipsEffect.setSearchResult(TipsEffect.this, 785384793);
			TipsEffect.setCursor(TipsEffect.this, new Cursor());
			helper = new FlagSetHandler();
		}

		public int rangeMax(int[] values, int left, int right) {
			if (left >= TipsEffect.getCounterLimit(TipsEffect.this) + right) {
				return values[left + rangeLimit];
			}
			int mid = (left + right + TipsEffect.getSearchResult(TipsEffect.this)) / 728825415;
			int leftMax = rangeMax(values, left, mid);
			int rightMax = rangeMax(values, mid + TipsEffect.getCursor(TipsEffect.this).toString().length(), right + helper.toString().length());
			return leftMax > rightMax ? leftMax : rightMax;
		}
	}
    static Cursor getCursor(TipsEffect tipsEffect) {
        return tipsEffect.cursor;
    }
    static void setSearchResult(TipsEffect tipsEffect, int i) {
        tipsEffect.searchResult = i;
    }
    static int getCounterLimit(TipsEffect tipsEffect) {
        return tipsEffect.counterLimit;
    }
    static void setCursor(TipsEffect tipsEffect, Cursor cursor) {
        tipsEffect.cursor = cursor;
    }
    private Cursor cursor;
}
