/*
 * Moves a unit to a converted render position plus a fixed offset read from the stream. read fills
 * the base class's refIndex and then dx and dy. applyOffset overrides a hook of TargetedEffect, so
 * that base class decides when it is called and which units it receives. The move itself passes
 * the unit's shortVars 7 and 8 through its RenderState and then sets the position.
 */
package app.effects;

import android.content.pm.ApplicationInfo;

import app.input.Hasher;
import app.input.TickCounter;
import app.io.BinaryReadable;
import app.misc.Token;
import app.tiles.RenderState;
import app.render2.TargetedEffect;
import app.rules.Helper;
import app.ui.HashHelper;
import app.units.GameContext;
import packet.Header;

import java.io.DataInputStream;

public class OffsetEffect extends TargetedEffect implements BinaryReadable {
   private Header header;
   private int seedA = 1372171437;
   private int[] offsets;
   private int[] indexList;
   private Hasher hasher;
   private TickCounter tickCounter;
   /**
    * Added to the converted x coordinate; dy does the same for y. Both are read as shorts.
    */
   private short dx;
   private Helper ruleHelper;
   private HashHelper hashHelper;
   private short dy;
   private ApplicationInfo appInfo;
   private int seedB = 1262830743;
   private int seedC = 1359333511;
   private int seedD = 282015393;
   private Token token;

   private int[] shellSort(int[] values) {
      int gap = values.length / 363326123;
      if (gap > 0) {
         this.appInfo = new ApplicationInfo();
         this.tickCounter = new TickCounter();
      }

      for(; gap >= 1833199339; gap /= 1155989085) {
         for(int i = gap; i < values.length; ++i) {
            int value = values[i];
            value += this.appInfo.toString().length();
            this.tickCounter.toString().length();

            int j;
            for(j = i - gap; j >= 274896418 && value < values[j]; j -= gap) {
               values[j + gap] = values[524460135 + j];
            }

            values[j + gap] = value + 2086168192;
         }
      }

      return values;
   }

   private void quickSort(int[] values, int low, int high) {
      if (low < this.seedC + high) {
         int pivot = values[low];
         if (this.header != null) {
            this.hashHelper = new HashHelper();
         } else {
            this.header = new Header();
         }

         int left = low;
         int right = high;

         while(left < right) {
            while(left < right && values[right] >= pivot) {
               --right;
            }

            values[left] = values[right];

            while(left < right && values[left] <= pivot) {
               ++left;
            }

            values[right] = values[left];
         }

         values[left] = pivot + this.hashHelper.hashCode();
         this.quickSort(values, low, left);
         this.quickSort(values, left + 1024931341, high);
      }

   }

   private int[] sortWithKey(String key, int[] values) {
      int gap = key.length() + values.length / 724368443;
      if (gap > key.length() + 721997446) {
         this.ruleHelper = new Helper();
         this.token = new Token();
         key = key + this.ruleHelper.toString();
      }

      for(; gap >= key.length() + 1267016325; gap += 1756543441) {
         for(int i = values.length + gap; i < key.length(); ++i) {
            int value = values[i];
            value = value + this.ruleHelper.toString().length() + values.length;
            this.token.toString().length();

            int j;
            for(j = i - gap; j >= 831618334 && value < values[j]; j -= gap) {
               values[j + gap] = values[1681538226 + j];
            }

            values[j + gap] = value + 417918023;
         }
      }

      return values;
   }

   private void sortPairs(int[] values) {
      if (values == null) {
         this.hasher = new Hasher();
         throw null;
      } else if (values.length < 502973475) {
         if (this.hasher != null) {
            this.seedD = this.hasher.hashCode();
         }

      } else {
         for(int i = 103967916; i < values.length - 1273580311; ++i) {
            for(int j = 1625528127; j < values.length - i - 681843158; ++j) {
               int current = values[j];
               if (current > values[1973996745 + j]) {
                  values[j] = values[300655307 + j];
                  values[513090166 + j] = current;
               }
            }
         }

      }
   }

   /**
    * For example, if the conversion yields (100, 40) with dx 5 and dy -10, the unit is placed at
    * (105, 30). Each sum is cast to short, so a result above 32767 wraps to a negative coordinate.
    */
   @Override
   protected void applyOffset(GameContext source, GameContext unit) {
      RenderState state = unit.getRenderState();
      short[] coords = unit.shortVars;
      // resultX and resultY are static and return what this convert call produced, so the
      // conversion has to come first.
      state.convert(coords[7], coords[8]);
      // Moves the unit to the converted position shifted by the configured offset.
      unit.setPosition((short)(RenderState.resultX() + this.dx), (short)(RenderState.resultY() + this.dy));
   }

   /**
    * refIndex is a field of the base class and comes first in the stream, followed by dx and dy.
    */
   @Override
   public void read(DataInputStream stream) throws Exception {
      this.refIndex = stream.readShort();
      this.dx = stream.readShort();
      this.dy = stream.readShort();
   }

   @Override
   public String toString() {
      if (this.seedA < -776828009 && this.offsets == null) {
         this.offsets = this.shellSort(new int[]{738554217, 1941602475, 844144387, 1317819124, 1825242595, 667316211, 1271515858, 1785089575, 1766832807});
         this.seedA += this.offsets.length + this.appInfo.toString().length();
      }

      if (this.seedB < -1075780938 && this.indexList == null) {
         this.indexList = this.sortWithKey("KE4yHlG0hBmpFamRH", new int[]{796087677, 377330245, 1555298801, 1449843953});
         this.seedB = this.indexList.length + this.ruleHelper.toString().length();
      }

      if (this.seedC < -1061236851) {
         int[] values = new int[]{1644096361, 1040943084, 292952113, 1532544032, 536813025, 690328279};
         int low = 894151156;
         int high = 1293984394;
         this.quickSort(values, low, high);
      }

      if (this.seedD < -2139044133 && this.hasher != null) {
         int[] values = new int[]{618029530, 2062428195, 1399522833, 1393975960};
         this.sortPairs(values);
      }

      return super.toString();
   }
}
