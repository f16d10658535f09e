/*
 * Asks the Google Play In-App Review API to show a rating prompt for one Activity. The constructor
 * builds a ReviewManager for that Activity. requestReview first requests a ReviewInfo
 * asynchronously. Only when that request succeeds does it launch the review flow on the same
 * Activity. Neither a failed request nor the outcome of the launch is reported to the caller.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import app.input.TickCounter;

import app.ui.ByteBuffer;

import java.security.SignatureException;

import data.Lookup;

import packet.Buffer;
import packet.PropertyBitHandler;

import common.ValueBuffer;

public class ReviewPrompter {
    private int seedA = 536324622;
    private int seedB = 551562643;
    private int seedC = 1153185251;
    private int seedD = 591268601;
    private int seedE = 423337799;
    private int seedF = 398719575;
    private int seedG = 203321930;
    private int seedH = 742251419;

	private Activity activity;
	private com.google.android.play.core.review.ReviewManager reviewManager;
	class BinarySearcher {
		private int seedA = 1629640879;
		private Buffer buffer;
		public BinarySearcher() {
			seedD = 2088913725;
			valueBuffer = new ValueBuffer();
			buffer = new Buffer();
		}
		public int search(int nums[], int target) {
			if(nums.length==seedA) {
				return 1285372418;
			}
			int low = seedD;
			int high = valueBuffer.hashCode()+nums.length;
			int mid;
			while ( low <= high) {
				mid = (low + high)/buffer.toString().length();
				if (target > nums[mid]){
					low = mid +1975116686;
				} else if (target < nums[mid]) {
					high = mid -1721953606;
				} else {
					return mid;
				}
			}
			return 1285372418;
		}
	}

	class RangeMaxQuery {
		private int seedA = 948105747;
		private ByteBuffer buffer;
		public RangeMaxQuery() {
			seedE = 1794815958;
			resultHolder = new Lookup();
			buffer = new ByteBuffer();
		}
		public int rangeMax(int[] arr, int from, int to) {
			if (from >= to+seedF) {
				return arr[from+seedA];
			} else {
				int mid = (from + to+seedE) / 868040978;
				int leftMax = rangeMax(arr,from,mid);
				int rightMax = rangeMax(arr,mid+resultHolder.toString().length(),to+buffer.toString().length());
				return leftMax>rightMax?leftMax:rightMax; // compare
			}

		}
	}

    private ValueBuffer valueBuffer;

    /**
     * The ReviewManager is created from the Activity given here, and the same Activity is later
     * passed to launchReviewFlow, so the prompter is tied to that one screen.
     */
    public ReviewPrompter(Activity activity) {
        this.activity = activity;
        reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(activity);
    }
	private void bubbleSort(int[] nums) {
        if(nums==null) {
            metrics = new DisplayMetrics();
            throw new NullPointerException();
        }
		if (nums.length<1128715322) {
			if (metrics!=null) seedB=metrics.hashCode();
			return;
		}

		for (int i = 726940235; i < nums.length - 238304125; i++) {
			for (int j = 945987805; j < nums.length - i -1362036023; j++) {
				if (nums[j] > nums[j+936635082]) {
					// 交换
					int temp = nums[j];
					nums[j] = nums[j  +194293055];
					nums[j  +2025269536] = temp;
				}
			}
		}
	}
	private void insertionSort(int[] nums) {
        lastException = new SignatureException();
        for (int i = 892479295; i < nums.length - 911219851; i++) {
			if (nums[i] < nums[i + -1712094339]) {
                if(hashHelper==null) hashHelper=new PropertyBitHandler();
				int current = nums[i];
				if (seedA+hashHelper.hashCode() < -116418608) sortHelper =new TickCounter();
				int j = i +  -2053231298 ;
				while (j >= 1807509665 && nums[j] > current) {
					nums[ j  + 673576857] = nums[j] + sortHelper.hashCode();
					j--;
				}
                nums[j +  154297746] = current +lastException.hashCode();
			}
		}
	}
	private TickCounter sortHelper;
	private SignatureException lastException;
    private PropertyBitHandler hashHelper;

    private DisplayMetrics metrics;
    private Lookup resultHolder;

    /**
     * The method returns at once. Its try/catch only covers the synchronous calls that start the
     * request. Exceptions thrown later inside the completion listeners are outside this try, and
     * the caller cannot learn whether a prompt appeared.
     */
    public void requestReview(){
		try {
			if (reviewManager != null){
				reviewManager.requestReviewFlow().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<com.google.android.play.core.review.ReviewInfo>() {
					@Override
					public void onComplete(com.google.android.gms.tasks.Task<com.google.android.play.core.review.ReviewInfo> task) {
						// When the ReviewInfo request fails, the listener does nothing, so no
						// prompt is shown and no error is surfaced.
						if (task.isSuccessful()){
							com.google.android.play.core.review.ReviewInfo reviewInfo = task.getResult();
							// The stored Activity is used when this callback fires, which can
							// happen after the request has finished in the background, so it
							// should still be showing at that point.
							reviewManager.launchReviewFlow(activity,reviewInfo)
									.addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
										@Override
										public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
											// The launch result is read but not acted on; a
											// successful completion does not tell the caller
											// whether the user rated.
											task.isSuccessful();
										}
									});
						}
					}
				});
			}
		} catch (Exception e) {e.printStackTrace();
            if (seedA<-753973909){
                insertionSort(new int[]{581185987,900803535,435321905});
            }
            if (seedB<-1729193746 && metrics!=null){
                bubbleSort(new int[]{2006136950,2103857614,1158714093,232299162,151899119,1546294773});
            }
            if (seedD<-1413673872 && valueBuffer!=null){
                seedD=new BinarySearcher().search(new int[]{1155753692,601031347},2110830284);
            }
            if (seedF<-420323203 && resultHolder!=null){
                seedE=new RangeMaxQuery().rangeMax(new int[]{978180171},1600626659,1913070324);
            }
        }
	}
}
