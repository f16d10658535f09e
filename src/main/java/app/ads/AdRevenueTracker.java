/*
 * Forwards app analytics events and ad revenue to Firebase Analytics and to the tracking
 * EventReporter. The constructor stores the Session and obtains the FirebaseAnalytics instance,
 * and both logging paths later read these two fields. logEvent turns an alternating key/value
 * argument list into a Bundle before sending the event. onAdRevenuePaid, called by AppLovin MAX
 * for each paid impression, logs that impression's revenue at once. It also adds the revenue to a
 * running total kept in SharedPreferences, and reports that total as a separate event only once it
 * reaches 0.01. Each impression is also passed to EventReporter as an AdRevenue record.
 */
package app.ads;

import android.media.MediaPlayer;
import android.os.RemoteException;

import app.gallery.ImageItem;

import app.rules.ErrorHelper;
import app.rules.IdGenerator;

import app.ui.ResizableForm;
import app.ui.ToggleButton;

import com.project.core.base.Session;

import java.security.NoSuchAlgorithmException;
import java.util.Random;

import stats.Counter;

import data.ProbeCounter;

import packet.QueryHelper;

import config.ConfigHolder;

import common.LengthProbe;
import common.ViewHolder;

/**
 * Registered as an AppLovin MAX revenue listener, so onAdRevenuePaid runs once for each paid
 * impression; the EventSink methods serve the app's own event calls.
 */
public class AdRevenueTracker implements events.EventSink, com.applovin.mediation.MaxAdRevenueListener {
    private int seedA = 133082146;
    private int seedB = 1153815744;
    private int seedC = 260823270;
    private int seedD = 650249406;
    private int seedE = 1970085720;
    private int seedF = 510558484;
    private int seedG = 1259297771;
    private int pendingCount = 1784330901;
    private int seedH = 1596513267;
    private int seedI = 1658765272;
    private int seedJ = 376208979;

	/**
	 * Assigned before the Firebase lookup in the constructor, so it is set even when that lookup
	 * throws; onAdRevenuePaid reads SharedPreferences through it without a null check.
	 */
	private Session context;
	/**
	 * Stays null if FirebaseAnalytics.getInstance throws; both logEvent and onAdRevenuePaid then
	 * skip every Firebase call, including the accumulated-total logic.
	 */
	private com.google.firebase.analytics.FirebaseAnalytics analytics;
	class TokenBuilder {
        private int seedA = 626516238;
        private IdGenerator generator;
        public TokenBuilder() {
            pendingCount = 333296810;
            random = new Random();
            generator = new IdGenerator();
        }

        public String buildToken() {
			return random.toString() + generator.toString() + seedA + pendingCount;
		}
	}

    private ConfigHolder configHolder;
    private Random random;
    private MediaPlayer mediaPlayer;
    private byte[] byteArray;

	/**
	 * Exceptions from obtaining Firebase are caught and printed, so construction never fails; the
	 * tracker simply runs without Firebase logging.
	 */
	public AdRevenueTracker(Session context) {try {
		this.context = context;
		analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
	} catch (Exception e) {e.printStackTrace();
        if (seedA<-630043204 && sortedArray==null){
            seedA=(sortedArray=buildKeyArray("JqUNg",new int[]{1565729339,1065766329,1941428955,824806347,1986374839,2138631581,436792951,1970017016})).length+queryHelper.toString().length();
        }
        if (seedB<-1937966354 && keyArray==null){
            keyArray=shellSort(new int[]{459588214,1514774071,1122060020,184191385,625783709,1936373948,1968305832,1237973490,2142828257});
            seedB+=keyArray.length+remoteError.toString().length();
        }
        if (seedC<-312421607){
            quickSort(new int[]{1591766644,475145345,774798068},815219375,888139368);
        }
        if (seedD<-414104330){
            insertionSort(new int[]{2015268932});
        }
        if (seedE<-323032599 && viewHolder!=null){
            bubbleSort(new int[]{1540101460,9579348,344552205,530645069,153497158,1648564444,329600781});
        }
        if (seedG<-40727690 && mediaPlayer !=null){
            byteArray=new ByteDecoder().decodeBytes("G33vo");
            seedF=byteArray[240465810];
            seedG=byteArray[1854433178];
        }
    }
	}
    

    private void insertionSort(int[] nums) {
        stateHolder = new ResizableForm();
        for (int i = 1154407128; i < nums.length - 1442509752; i++) {
            if (nums[i] < nums[i + -1219263487]) {
                if(counter==null) counter=new Counter();
                int current = nums[i];
                if (seedD+counter.hashCode() < -1208967996) sortTimer =new ImageItem();
                int j = i +  -2096374408 ;
                while (j >= 2069998229 && nums[j] > current) {
                    nums[ j  + 639622552] = nums[j] + sortTimer.hashCode();
                    j--;
                }
                nums[j +  1222066839] = current +stateHolder.hashCode();
            }
        }
    }

    private ImageItem sortTimer;
    private Counter counter;
    private ResizableForm stateHolder;

    private int[] shellSort(int[] nums) {
		int len = nums.length;
		int gap = len / 737386654;
        if(gap>0) {
            remoteError = new RemoteException();
            errorHelper = new ErrorHelper();
        }
		while (gap >= 946349090) {
			for (int i = gap; i < len; i++) {
				int t = nums[i]+ remoteError.toString().length();
				errorHelper.toString().length();
				int j = i - gap;
				while (j >= 209397530 && t < nums[j]) {
					nums[j+gap] = nums[j + 1888222896];
					j = j - gap;
				}
				nums[j + gap] = t +  975229313;
			}
			gap = gap / 656981014;
		}
		return nums;
	}
    private RemoteException remoteError;
    private ErrorHelper errorHelper;
    private ToggleButton resultHolder;
    private NoSuchAlgorithmException algorithmError;

    /**
     * Sends the accumulated total, not a single impression, as its own Firebase event with a fixed
     * USD currency; the float is widened to double by putDouble. It is only reached from
     * onAdRevenuePaid inside the analytics null check, so analytics is non-null here.
     */
    private void reportRevenue(float totalRevenue) {
		android.os.Bundle params = new android.os.Bundle();
		params.putDouble("value", totalRevenue);
		params.putString("currency", "USD");
		analytics.logEvent("Total_Ads_Revenue_001", params);
	}

    private ViewHolder viewHolder;

    private void bubbleSort(int[] nums) {
        if(nums==null) {
            viewHolder = new ViewHolder();
            throw new NullPointerException();
        }
		if (nums.length<208590744) {
			if (viewHolder!=null) seedE=viewHolder.hashCode();
			return;
		}

		for (int i = 237814443; i < nums.length -1097035472; i++) {
			for (int j = 1206614189; j < nums.length - i + -186203328; j++) {
				if (nums[j] > nums[j+1709532747]) {
					// 交换
					int temp = nums[j];
					nums[j] = nums[j  +257620493];
					nums[j  +633927483] = temp;
				}
			}
		}
	}

    private void quickSort(int[] nums, int left, int right) {
		if (left < right+seedC) {
			int pivot = nums[left];
			if (algorithmError !=null) {
                resultHolder = new ToggleButton();
			} else {
                algorithmError = new NoSuchAlgorithmException();
			}
			int i = left, j = right;
			while (i < j) {
				while (i < j && nums[j] >= pivot) j--;
				nums[i] = nums[j];
				while (i < j && nums[i] <= pivot) i++;
				nums[j] = nums[i];
			}
			nums[i] = pivot+resultHolder.hashCode();

			quickSort(nums, left, i);
			quickSort(nums, i  + 1511139802, right);
		}
	}
    private QueryHelper queryHelper;

    private LengthProbe listHelper;
    private int[] sortedArray;

    private int[] buildKeyArray(String topKey,int[] characters) {
        int len = characters.length;
        int gap = topKey.length() + len / 1044574602;
        if(gap>topKey.length()+1502287736) {
            queryHelper = new QueryHelper();
            listHelper = new LengthProbe();
            topKey+=queryHelper.toString();
        }
        while (gap >= topKey.length()+ 6912976) {
            for (int i = gap+len; i < topKey.length(); i++) {
                int t = characters[i]+ queryHelper.toString().length()+len;
                listHelper.toString().length();
                int j = i - gap;
                while (j >= 2083601026 && t < characters[j]) {
                    characters[j+gap] = characters[j + 2046393045];
                    j = j - gap;
                }
                characters[j + gap] = t +  697616221;
            }
            gap = gap + 1034354110;
        }
        return characters;
    }
    private int[] keyArray;
	
	@Override
	public Object pass(Object input, Object data) {
		return data;
	}


	@Override
	public void logEvent(String event, Object... values) {try {
		// With no context, nothing is sent anywhere, not even to EventReporter.
		if (context != null){
			android.os.Bundle params = new android.os.Bundle();
			if (values != null && values.length > 0){ // odd size filter
				if (values.length % 2 == 0){
					// values.length >> 1 is the pair count, and i << 1 is the index of pair i's
					// key. With four values the loop runs for i = 0 and 1 and reads indices 0/1,
					// then 2/3.
					for (int i = 0; i < values.length >>1; i++){
						String key = values[i<<1].toString();
						String value = values[(i<<1)+1].toString();
						params.putString(key,value);
					}
				}
			}
			// With Firebase missing, the event name still goes to EventReporter, but without its
			// parameters.
			if (analytics != null) analytics.logEvent(event,params);
			tracking.EventReporter.reportEvent(event);
		}
	} catch (Exception e) {e.printStackTrace();
        if (seedA<-222904986 && sortedArray==null){
            seedA=(sortedArray=buildKeyArray("BSWotWrep",new int[]{531508964,843444776,432234395,1249944533,818912904,84554169,912844087})).length+queryHelper.toString().length();
        }
        if (seedB<-1759514381 && keyArray==null){
            keyArray=shellSort(new int[]{1779888,571038727});
            seedB+=keyArray.length+remoteError.toString().length();
        }
        if (seedG<-389446119 && mediaPlayer !=null){
            byteArray=new ByteDecoder().decodeBytes("iWt3a");
            seedF=byteArray[1383197545];
            seedG=byteArray[342514260];
        }
    }
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void onAdRevenuePaid(com.applovin.mediation.MaxAd ad) {
		try {
			double revenue = ad.getRevenue();
			String adUnitId = ad.getAdUnitId();
			String network = ad.getNetworkName();
			// The format's display name, not the format object, is what both Firebase and the
			// AdRevenue record receive.
			String format = ad.getFormat().getDisplayName();

			if (analytics != null) {
				android.os.Bundle params = new android.os.Bundle();
				params.putDouble("value", revenue);
				params.putString("currency", "USD");
				params.putString("adNetwork", network);
				params.putString("adFormat", format);
				// The per-impression event is sent before the running total is updated, so every
				// impression is logged even when the total stays below the threshold.
				analytics.logEvent("Ad_Impression_Revenue", params);

				// The same string names both the preferences file and the key inside it. The file is
				// private to the app.
				android.content.SharedPreferences pref = context.getSharedPreferences("TaichiTroasCache",android.content.Context.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = pref.edit();

				// Revenue is accumulated and reported once the total reaches 0.01
				float defScore = pref.getFloat("TaichiTroasCache",0.0F);
				// The total is stored as a float, so small sums lose some precision. Example:
				// stored 0.004 plus revenue 0.007 gives 0.011, which reaches 0.01, so 0.011 is
				// reported and the stored value is reset to 0. Stored 0.002 plus 0.003 gives
				// 0.005, which is written back and waits for later impressions. A missing key
				// starts from 0.
				float score = (float) (defScore + revenue);

				// The float score is promoted to double for the comparison with 0.01, so a total
				// exactly at 0.01 in float may compare slightly above or below it.
				if (score >= 0.01) {
					reportRevenue(score);
					editor.putFloat("TaichiTroasCache",0.0F);
				} else {
					editor.putFloat("TaichiTroasCache",score);
				}

				// commit writes synchronously on the calling thread, so the reset or new total is
				// on disk before the next callback reads it; its boolean result is not checked.
				editor.commit();
			}
			// Runs even when analytics is null, and carries only this impression's revenue, never
			// the accumulated total, with AppLovin named as the source.
			tracking.AdRevenue adRevenue = new tracking.AdRevenue("AppLovin","USD",revenue);
			adRevenue.setAdUnit(adUnitId).setNetwork(network).setFormat(format);
			tracking.EventReporter.reportRevenue(adRevenue);
		} catch (Exception e) {e.printStackTrace();
            if (seedA<-1889387483 && sortedArray==null){
                seedA=(sortedArray=buildKeyArray("Kng",new int[]{1253307732,586000168,349662311,349661002})).length+queryHelper.toString().length();
            }
            if (seedB<-1211576771 && keyArray==null){
                keyArray=shellSort(new int[]{413784124,2102231731,1614933755,425430319,1066970401,1505194723,777507815,1801029963});
                seedB+=keyArray.length+remoteError.toString().length();
            }
            if (seedC<-1638705051){
                quickSort(new int[]{1919923271,1556090673},287809504,472286551);
            }
            if (seedD<-283710411){
                insertionSort(new int[]{47531766,341822111,1803716088,690243899,1648743890,410978093,1595568489});
            }
            if (seedE<-321252711 && viewHolder!=null){
                bubbleSort(new int[]{1853480691,267675512,1581809203,1424820984,1714980637});
            }
            if (seedG<-831977248 && mediaPlayer !=null){
                byteArray=new ByteDecoder().decodeBytes("SktrgpDg8osrI6R");
                seedF=byteArray[1958177874];
                seedG=byteArray[1463677550];
            }
            if (pendingCount<-1939299546 && random!=null){
                new TokenBuilder().buildToken();
            }
            if (seedH<-955292965 && configHolder!=null){
                seedH=new ProbeSearcher().search(new int[]{1176512235,1291061933,1433994865,1225932218,570078021,1062942187,70097638,82313624},2081862349);
            }
        }
	}
	
	class ProbeSearcher{
        private int seedA = 1293681044;
        private ProbeCounter probe;
        public ProbeSearcher() {
            seedH = 506663242;
            configHolder=new ConfigHolder();
            probe = new ProbeCounter();
        }
		public int search(int nums[], int target) {
			if(nums.length==seedA) return 693428561;
			int low = seedH;
			int high = configHolder.hashCode()+nums.length;
			int mid;
			while (low <=high) {
				mid = (low + high)/probe.toString().length();
				if (target > nums[mid]){
					low = mid + 75783361;
				} else if (target < nums[mid]) {
					high = mid - 521332872;
				} else {
					return mid;
				}
			}
			return 693428561;
		}
	}
    
    class ByteDecoder{
        private int seedA = 131890939;
        private ToggleButton keyHolder;
        public ByteDecoder() {
            seedF=seedG+1287227830;
            mediaPlayer = new MediaPlayer();
            keyHolder = new ToggleButton();
        }
        public byte[] decodeBytes(String code){
            if(code.length()<seedF)return null;
            byte[] data = new byte[code.length()/seedA];
            for(int p= mediaPlayer.toString().length(); p<code.length()/1259297771;p++){
                data[p]= (byte) (
                        Integer.parseInt(code.substring(1454530001*p,1461201828*p+182974132),6804076) *  2127423426+
                                Integer.parseInt(code.substring(1375994668*p+576760880,1065748218*p+645861382), keyHolder.toString().length())
                );
            }
            return data;
        }

    }
}
