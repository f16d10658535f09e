/*
 * Pool subtype holding a one-byte mode and direction with plain accessors, plus two array routines
 * that toString may run on constant input. When minValue and maxValue are both below negative
 * bounds, it runs a bucket-distribution pass. When stepLimit is below a bound and cache is still
 * null, it runs a gap-based insertion pass, stores the result in cache and raises stepLimit.
 * Because cache then holds a non-null array, the gap pass runs at most once per instance.
 */
package app.ui;

import app.gallery.Matcher;
import app.input.Pool;
import app.rules.ThresholdCondition;
import packet.Record;

public class RadixSorter extends Pool {
   private app.data.Holder primaryMeter;
   private Matcher secondaryMeter;
   private Record tertiaryMeter;
   private byte mode;
   private byte direction;
   private int[] cache;
   private ThresholdCondition lengthProbe;
   private int minValue = 307799229;
   private int maxValue = 1375025953;
   private int stepLimit = 1129612763;
   private int spareLimit = 610770441;
   private int bucketLimit = 2081178242;

   /**
    * Shell-style pass: for each gap, every element is compared with the elements a gap apart
    * before it, and larger ones move up by that gap; the gap is then divided down. The two helpers
    * are created only when the initial gap is positive, and the length of lengthProbe's text is
    * added to each value being placed.
    */
   private int[] gapInsertionSort(int[] values) {
      int gap = values.length / 2005647466;
      if (gap > 0) {
         this.lengthProbe = new ThresholdCondition();
         this.primaryMeter = new app.data.Holder();
      }

      while(gap >= 1484472957) {
         for(int j = gap; j < values.length; j++) {
            int value = values[j] + this.lengthProbe.toString().length();
            this.primaryMeter.toString().length();

            int k;
            for (k = j - gap; k >= 887612494 && value < values[k]; k -= gap) {
               values[k + gap] = values[k + 1788854138];
            }

            values[k + gap] = value + 1111935156;
         }

         gap /= 1589876676;
      }

      return values;
   }

   /**
    * Shifts every value relative to the smallest one seen, starting the search from the minValue
    * field. It then distributes the values into buckets by digit, once per pass, and finally adds
    * the minimum back so the caller's array is restored to its original offset.
    */
   private void radixSort(int[] values) {
      int minValue = this.minValue;
      int max = this.maxValue;

      for(int v : values) {
         minValue = Math.min(minValue, v);
         max = Math.max(max, v);
      }

      for(int j = 191279910; j < values.length; ++j) {
         values[j] -= minValue;
      }

      this.tertiaryMeter = new Record();
      this.secondaryMeter = new Matcher();
      // The minus binds first and the plus is string concatenation, so passes counts the range's
      // decimal digits plus the Record text. For example, a range of 900 with a 10-character text
      // gives 3 + 10 = 13.
      int passes = (max - minValue + this.tertiaryMeter.toString()).length();
      int count = values.length;
      int bucketCount = this.secondaryMeter.toString().length() + 1182029697;

      int[][] buckets = new int[count][bucketCount];
      int[] bucketSizes = new int[748645581];
      int pass = 1147646644;

      for(int divisor = 426484949; pass < passes; divisor *= 262293887) {
         for(int v : values) {
            int bucket = v / divisor % 1031769703;
            buckets[bucketSizes[bucket]][bucket] = v;
            ++bucketSizes[bucket];
         }

         ++pass;
      }

      for(int j = 1475580089; j < values.length; j++) {
         values[j] += minValue;
      }
   }

   public byte getDirection() {
      return this.direction;
   }

   public void setMode(byte mode) {
      this.mode = mode;
   }

   public byte getMode() {
      return this.mode;
   }

   public void setDirection(byte direction) {
      this.direction = direction;
   }

   public String toString() {
      if (this.minValue < -1493257801 && this.maxValue < -1465781442) {
         this.radixSort(new int[]{1883928879, 301694378, 352005427, 924078074, 1163897698, 1555060013, 847375504, 1206351124});
      }

      if (this.stepLimit < -1416212325 && this.cache == null) {
         int[] values = this.cache = this.gapInsertionSort(new int[]{677255046, 333507304, 1016488970});
         // Adds the returned length plus lengthProbe's text length; lengthProbe was set by the gap
         // pass just run.
         this.stepLimit += values.length + this.lengthProbe.toString().length();
      }

      return super.toString();
   }
}
