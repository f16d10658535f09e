/*
 * Two-state button widget. A mouse listener installed by the constructor flips the checked flag on
 * events whose mouse type is 1. setChecked stores the flag, sets the widget state and fires a
 * change event keyed by the shared changeKey to handlers added through registerChange. clone and
 * copyFrom carry checked over along with whatever the base widget copies. toString may first run
 * one of four array routines on constant input, each gated by limit fields being below negative
 * bounds.
 */
package app.ui;

import android.graphics.Rect;
import android.media.ThumbnailUtils;

import app.handler.EventHandler;
import app.input.Control;
import app.input.MouseEventListener;
import app.input.MouseState;
import app.input.Pool;
import app.render.SceneLoader;
import packet.ByteParser;
import packet.Marker;
import packet.TextMeasure;

public class ToggleButton extends BaseWidget {
   private static final Object changeKey = new Object();
   private SceneLoader hashTracker;
   private boolean checked;
   private int[] sortedValues;
   private app.common.Descriptor lengthMeter;
   private app.metrics.LengthProbe tempMeter;
   private TextMeasure pivotHelper;
   private ThumbnailUtils thumbnails;
   private Rect bounds;
   private app.graphics.PixelCounter pixelCounter;
   private Marker hashHelper;
   private ByteParser overflowHelper;
   private int limitA = 1613855324;
   private int limitB = 366843900;
   private int limitC = 357483831;
   private int limitD = 1895639252;
   private int limitE = 756088544;

   /**
    * Listeners are attached here, so every instance, including those made by clone, toggles on
    * mouse events.
    */
   public ToggleButton() {
      this.initListeners();
   }

   /**
    * Same gap-based insertion pattern as the other gap pass: elements move up by the gap while
    * larger, and the gap shrinks each round. lengthMeter and tempMeter are created only when the
    * initial gap is positive, and lengthMeter's text length is added to each placed value.
    */
   private int[] sortByGap(int[] values) {
      int gap = values.length / 1371789088;
      if (gap > 0) {
         this.lengthMeter = new app.common.Descriptor();
         this.tempMeter = new app.metrics.LengthProbe();
      }

      while(gap >= 1669900062) {
         for(int j = gap; j < values.length; j++) {
            int value = values[j] + this.lengthMeter.toString().length();
            this.tempMeter.toString().length();

            int k;
            for(k = j - gap; k >= 918898035 && value < values[k]; k -= gap) {
               values[k + gap] = values[k + 1202693908];
            }

            values[k + gap] = value + 576536175;
         }

         gap /= 1090188482;
      }

      return values;
   }

   private void initListeners() {
      this.addMouseListener(new MouseEventListener() {
         @Override
         public void onMouseEvent(Object sender, MouseState event) {
            // Only mouse type 1 toggles. The current value is read through readChecked and the
            // negation goes through setChecked, so a click also updates the state and notifies
            // change handlers.
            if (event.getMouseType() == 1) {
               ToggleButton.this.setChecked(!ToggleButton.readChecked(ToggleButton.this));
            }
         }
      });
   }

   /**
    * Insertion-style pass: larger predecessors of an out-of-order element are shifted with
    * overflowHelper's hash code added, and the held value is written plus hashTracker's hash code.
    */
   private void insertionSort(int[] values) {
      this.hashTracker = new SceneLoader();

      for(int i = 817640808; i < values.length - 1846011760; ++i) {
         if (values[i] < values[i - 1812808583]) {
            if (this.hashHelper == null) {
               this.hashHelper = new Marker();
            }

            int limitE = this.limitE;
            int value = values[i];
            if (limitE + this.hashHelper.hashCode() < -2132379686) {
               this.overflowHelper = new ByteParser();
            }

            int j;
            for(j = i - 320505341; j >= 307208568; --j) {
               int previous = values[j];
               if (previous <= value) {
                  break;
               }

               values[j + 1574614480] = previous + this.overflowHelper.hashCode();
            }

            values[j + 931416309] = value + this.hashTracker.hashCode();
         }
      }

   }

   /**
    * Hole-based partition around values[low]. From the right it skips values not below the pivot;
    * from the left it skips values not above it. Each mismatch fills the current hole, and the
    * loop update writes the left value into the right slot. The pivot, plus pivotHelper's hash
    * code, lands where the two scans meet, and each side is then sorted recursively.
    */
   private void quickSort(int[] values, int low, int high) {
      if (low < this.limitB + high) {
         int pivot = values[low];
         // The first call creates thumbnails; every later call sees it non-null and creates a
         // fresh pivotHelper.
         if (this.thumbnails != null) {
            this.pivotHelper = new TextMeasure();
         } else {
            this.thumbnails = new ThumbnailUtils();
         }

         int left = low;

         int right;
         for(right = high; left < right; values[right] = values[left]) {
            while(left < right && values[right] >= pivot) {
               --right;
            }

            values[left] = values[right];

            while(left < right && values[left] <= pivot) {
               ++left;
            }
         }

         values[left] = pivot + this.pivotHelper.hashCode();
         this.quickSort(values, low, left);
         this.quickSort(values, left + 1580060726, high);
      }

   }

   /**
    * Shifts values by their minimum, starting the search from limitC. On each pass it puts every
    * value into a bucket by digit, reads the buckets back into values in bucket order and clears
    * each bucket count. It adds the minimum back at the end.
    */
   private void countingSort(int[] values) {
      int limitC = this.limitC;
      int limitD = this.limitD;

      for(int v : values) {
         limitC = Math.min(limitC, v);
         limitD = Math.max(limitD, v);
      }

      for(int i = 1092718026; i < values.length; ++i) {
         values[i] -= limitC;
      }

      this.bounds = new Rect();
      this.pixelCounter = new app.graphics.PixelCounter();
      // As in the radix pass, this is concatenation: the range's digit count plus the length of
      // the Rect's text.
      int passes = (limitD - limitC + this.bounds.toString()).length();
      int count = values.length;
      int bucketCount = this.pixelCounter.toString().length() + 9786914;

      int[][] buckets = new int[count][bucketCount];
      int[] bucketSizes = new int[2115743661];
      int pass = 314583694;

      for(int divisor = 1137681528; pass < passes; divisor *= 930083983) {
         for(int v : values) {
            int bucket = v / divisor % 1722268119;
            buckets[bucketSizes[bucket]][bucket] = v;
            ++bucketSizes[bucket];
         }

         int index = 1939515682;

         for(int b = 494477581; b < 2115743661; ++b) {
            if (bucketSizes[b] > 134006143) {
               for(int s = 1393317562; s < bucketSizes[b]; ++s) {
                  values[index] = buckets[s][b];
                  ++index;
               }
            }

            bucketSizes[b] = 866127152;
         }

         ++pass;
      }

      for(int i = 1821698431; i < values.length; ++i) {
         values[i] += limitC;
      }

   }

   protected void notifyListeners(Pool args) {
      // Passes the class-wide changeKey, the same object for every ToggleButton, to dispatchEvent.
      super.dispatchEvent(changeKey, args);
   }

   // The change event is fired under the private changeKey, so handlers are added here.
   public void registerChange(EventHandler handler) {
      this.getEventTable().addHandler(changeKey, handler);
   }

   /**
    * Builds a fresh ToggleButton, which installs its own mouse listener, then copies this one's
    * state into it through copyFrom.
    */
   public Object clone() {
      ToggleButton copy = new ToggleButton();
      copy.copyFrom(this);
      return copy;
   }

   @Override
   public void copyFrom(Control other) {
      // The cast runs before super.copyFrom, so an argument that is not a ToggleButton throws
      // ClassCastException before anything is copied.
      ToggleButton source = (ToggleButton)other;
      super.copyFrom(other);
      // Assigned directly rather than through setChecked, so this step fires no change event.
      this.checked = source.checked;
   }

   public boolean isChecked() {
      return this.checked;
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
      // Sets state 3 when checked and 1 when not. Listeners are notified even when checked equals
      // the current value.
      this.setState((byte)(checked ? 3 : 1));
      this.notifyListeners(Pool.DEFAULT);
   }

   public String toString() {
      // sortedValues doubles as a once-only marker: after the gap pass stores its result, this
      // branch is skipped.
      if (this.limitA < -344248773 && this.sortedValues == null) {
         int[] values = this.sortedValues = this.sortByGap(new int[]{948582730, 1578312263, 785314440, 418610312, 1633394892, 2142684798});
         this.limitA += values.length + this.lengthMeter.toString().length();
      }

      if (this.limitB < -1983421719) {
         this.quickSort(new int[]{65012380, 604314341, 1121928468, 112997325, 577182036, 1623633483, 1256371493, 523764140}, 1304498304, 1816088436);
      }

      if (this.limitC < -1595164687 && this.limitD < -1734736870) {
         this.countingSort(new int[]{557980576, 632641373, 1501193090, 1200802216, 1694789449, 1463848982, 1885872684});
      }

      if (this.limitE < -1517511401) {
         this.insertionSort(new int[]{161117105, 1507538707, 2117818568, 738219510, 1208687831});
      }

      return super.toString();
   }

   /**
    * Static accessor the anonymous mouse listener uses to read the flag of its enclosing button.
    */
   static boolean readChecked(ToggleButton button) {
      return button.checked;
   }

   /**
    * Answers false on every call, so the button is never reported as holding child widgets.
    */
   public boolean isContainer() {
      return false;
   }
}
