/*
 * Abstract widget base whose only visible behaviour sits in toString. When the threshold field is
 * below a fixed negative bound, toString runs an insertion-style pass over a constant array before
 * returning the BaseWidget text. That pass lazily creates Rule, TileSheet and HashSeed helpers and
 * adds their hash codes to the values it moves, so both the order and the contents of the array
 * change.
 */
package app.ui;

import app.rules.Rule;
import app.tiles.TileSheet;
import com.shared.core.util.HashSeed;

public abstract class AbstractSorter extends BaseWidget {
   private static final Object leftLock = new Object();
   private static final Object rightLock = new Object();
   private Rule hashA;
   private TileSheet prefixHasher;
   private HashSeed tailHasher;
   private int threshold = 1647793201;
   private int limitA = 124213720;
   private int limitB = 1146620790;
   private int limitC = 114743641;

   /**
    * Where an element is smaller than an earlier one, it walks back over larger predecessors and
    * writes each one shifted with prefixHasher's hash code added. It then writes the held value
    * plus tailHasher's hash code.
    */
   private void insertionSort(int[] values) {
      this.tailHasher = new HashSeed();

      for(int i = 616161154; i < values.length - 1993377474; ++i) {
         if (values[i] < values[i - 1654680419]) {
            if (this.hashA == null) {
               this.hashA = new Rule();
            }

            int threshold = this.threshold;
            int value = values[i];
            if (threshold + this.hashA.hashCode() < -1269470739) {
               this.prefixHasher = new TileSheet();
            }

            int j;
            for(j = i - 1760829284; j >= 154492339; --j) {
               int previous = values[j];
               if (previous <= value) {
                  break;
               }

               values[j + 1605306129] = previous + this.prefixHasher.hashCode();
            }

            values[j + 400611322] = value + this.tailHasher.hashCode();
         }
      }

   }

   public String toString() {
      if (this.threshold < -1558650200) {
         this.insertionSort(new int[]{1410472703, 973084097, 870501495, 837707531, 1006163426, 1696404087});
      }

      return super.toString();
   }
}
