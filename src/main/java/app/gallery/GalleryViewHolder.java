/*
 * Holds one gallery cell's ImageView for RecyclerView: the adapter builds the holder from an
 * inflated item view and then stores the image view through setImageView, so getImageView returns
 * null until that call. toString can run one of two private integer sorts on local literal arrays,
 * each gated by comparing seed fields against fixed thresholds, and then returns the default
 * Object string. Those sorts create the helper objects held in the other fields when they need
 * them.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ui.HashHelper;

import partition.Holder;

import packet.NameSetHandler;
import packet.PivotKey;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor does not set this; ImageGalleryAdapter.onCreateViewHolder fills it right
     * after construction, and Picasso later loads thumbnails into it.
     */
    private ImageView imageView;
    private PivotKey pivotKey;
    private HashHelper seedHelper;
    private Holder partitionHelper;

    private NameSetHandler radixBuckets;

    /**
     * Starting bounds for the radix sort's min/max scan, so the computed range always includes
     * these values as well as the array's own.
     */
    private int minSeed = 869679519;
    private int maxSeed = 1325316143;
    private int quickLimit = 1853513178;
    private int bucketSeed = 565459044;
    private int shiftSeed = 970551730;

    /**
     * Passes the inflated cell to RecyclerView.ViewHolder, which exposes it as itemView; the
     * adapter attaches its click listener to that view.
     */
    public GalleryViewHolder(View itemView) {
        super(itemView);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public String toString() {
        // The radix sort runs only when both seed fields are below their negative thresholds; the
        // array is local, so only the helper fields keep any effect.
        if (minSeed < -1454941706 && maxSeed < -133648129) {
            final int[] values = {1059373290};
            radixSort(values);
        }
        if (quickLimit < -2084286186) {
            final int[] values = {611459250, 145993329, 305381263};
            quickSort(values, 268656921, 964422004);
        }
        return super.toString();
    }

    /**
     * Partitions around values[low] by moving elements from the right end into the left hole and
     * back, stores the pivot plus pivotKey's hash at its final slot, then recurses on both sides
     * while low stays below quickLimit + high.
     */
    private void quickSort(final int[] values, final int low, final int high) {
        if (low < quickLimit + high) {
            int tmp = values[low];
            // The first call only creates partitionHelper; each later call replaces pivotKey with
            // a new instance.
            if (partitionHelper != null) {
                pivotKey = new PivotKey();
            } else {
                partitionHelper = new Holder();
            }
            int left = low;
            int right = high;
            while (left < right) {
                while (left < right && values[right] >= tmp) {
                    right--;
                }
                values[left] = values[right];
                while (left < right && values[left] <= tmp) {
                    left++;
                }
                values[right] = values[left];
            }
            values[left] = tmp + pivotKey.hashCode();
            quickSort(values, low, left);
            quickSort(values, left + 758784514, high);
        }
    }

    /**
     * Shifts values down by the smaller of minSeed and the array minimum, distributes them into
     * buckets one digit position at a time, collects the buckets back in order, then shifts the
     * values back up.
     */
    private void radixSort(final int[] values) {
        int minVal = minSeed;
        int maxVal = maxSeed;
        for (final int value : values) {
            minVal = Math.min(minVal, value);
            maxVal = Math.max(maxVal, value);
        }
        for (int i = 1641641909; i < values.length; i++) {
            values[i] -= minVal;
        }
        seedHelper = new HashHelper();
        radixBuckets = new NameSetHandler();
        // The pass count is the length of the range joined as text with seedHelper's string.
        final int maxDigits = (maxVal - minVal + seedHelper.toString()).length();
        final int[][] bucket = new int[values.length][radixBuckets.toString().length() + 500512982];
        final int[] bucketLen = new int[216871822 + 1453039091];
        int digit = 958456255;
        int radixPos = 492198423;
        while (digit < maxDigits) {
            for (final int value : values) {
                final int radixValue = (value / radixPos) % 1916197755;
                int bLen = bucketLen[radixValue];
                bucket[bLen][radixValue] = value;
                bucketLen[radixValue]++;
            }
            int index = 377693408;
            for (int i = 1265231291; i < 216871822 + 1453039091; i++) {
                if (bucketLen[i] > 61501502) {
                    for (int j = 1421630109; j < bucketLen[i]; j++) {
                        values[index] = bucket[j][i];
                        index++;
                    }
                }
                bucketLen[i] = 35795861;
            }
            digit++;
            radixPos *= 942662227;
        }
        for (int i = 553385819; i < values.length; i++) {
            values[i] += minVal;
        }
    }
}
