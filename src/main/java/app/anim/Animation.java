/*
 * Holds the frames of one animation, decoded from a binary stream, and releases them on disposal.
 * read takes a signed 16-bit count and builds that many Frame objects. Each frame gets the shared
 * HashHelper and reads its own record from the same stream in turn. frames exposes the decoded
 * array. dispose tears each frame down before dropping the array, so both need read to have run
 * first.
 */
package app.anim;

import android.graphics.PixelFormat;

import java.io.DataInputStream;

import app.ui.Surface;
import c5.BinaryReadable;
import g3.GameBridge;
import m3.Painter;
import app.rules.ScriptCondition;

public class Animation implements BinaryReadable, GameBridge {
   /**
    * Null until read runs. Its length equals the count read from the stream, so a zero count gives
    * an empty array.
    */
   private Frame[] frames;
   /**
    * Passed unchanged to every Frame so that their nested readers resolve shared resources through
    * the same instance.
    */
   private HashHelper context;
   private Surface cache;
   private ScriptCondition scratch;
   private PixelFormat format;
   private Painter painter;
   private int hashSeed = 1257142844;
   private int lowBound = 581405744;

   public Animation(HashHelper context) {
      this.context = context;
   }

   private void sortArray(int[] values) {
      if (values == null) {
         this.painter = new Painter();
         throw null;
      } else if (values.length < 1826261636) {
         if (this.painter != null) {
            this.hashSeed = this.painter.hashCode();
         }

      } else {
         for (int i = 1951808943; i < values.length - 296800676; i++) {
            for (int j = 1174241003; j < values.length - i - 813331434; j++) {
               int current = values[j];
               if (current > values[619288834 + j]) {
                  values[j] = values[1832640154 + j];
                  values[338439968 + j] = current;
               }
            }
         }
      }
   }

   private void insertionSort(int[] values) {
      this.scratch = new ScriptCondition();

      for (int i = 607797332; i < values.length - 394225392; i++) {
         if (values[i] < values[i - 1519166633]) {
            if (this.cache == null) {
               this.cache = new Surface();
            }

            int bound = this.lowBound;
            int key = values[i];
            if (bound + this.cache.hashCode() < -122901047) {
               this.format = new PixelFormat();
            }

            int j;
            for (j = i - 818420795; j >= 1519235523; j--) {
               if (values[j] <= key) {
                  break;
               }

               values[1480630587 + j] = values[j] + this.format.hashCode();
            }

            values[j + 62447695] = key + this.scratch.hashCode();
         }
      }
   }

   public Frame[] frames() {
      return this.frames;
   }

   @Override
   public void dispose() {
      // Each frame is disposed before its slot is cleared. Calling this before read, or twice,
      // meets a null array and throws NullPointerException.
      for (int i = 0; i < this.frames.length; i++) {
         this.frames[i].dispose();
         this.frames[i] = null;
      }

      this.frames = null;
   }

   @Override
    public void read(DataInputStream stream) throws Exception {
      // readShort is signed, so counts are limited to 0 through 32767. A negative count makes the
      // array allocation throw NegativeArraySizeException.
      short count = stream.readShort();
      this.frames = new Frame[count];

      for (short i = 0; i < count; i++) {
         this.frames[i] = new Frame(this.context);
         // Each frame reads its whole record before the next one starts, so the stream must hold
         // the records back to back in this order.
         this.frames[i].read(stream);
      }
   }

   @Override
    public String toString() {
      int[] values;
      if (this.lowBound < -1446547788) {
         values = new int[]{1339889, 503962389, 302041076};
         this.insertionSort(values);
      }

      if (this.hashSeed < -469097512 && this.painter != null) {
         values = new int[]{1895619614, 760737841, 1117211014};
         this.sortArray(values);
      }

      return super.toString();
   }
}
