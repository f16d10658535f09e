/*
 * Pool subtype carrying a one-byte direction through a plain getter and setter. toString returns
 * the Pool text. Before that, when limitA is below a negative bound, it runs an insertion-style
 * pass over a constant array. That pass creates ErrorHelper, Payload and nested DirectedToggle
 * helpers and adds their hash codes to the values it moves.
 */
package app.ui;

import app.input.Pool;
import app.rules.ErrorHelper;
import packet.Payload;

public class DirectedToggle extends Pool {
   private ErrorHelper hashProbe;
   /**
    * Stored exactly as given; no shown code checks its range.
    */
   private byte direction;
   private Payload hashOutput;
   private DirectedToggle nestedToggle;
   private int limitA = 1231461313;
   private int limitB = 1117923967;
   private int limitC = 1759982808;
   private int limitD = 1689359924;

   /**
    * Walks back from each element that is smaller than an earlier one and writes larger
    * predecessors shifted with nestedToggle's hash code added. It then writes the held element
    * plus hashOutput's hash code.
    */
   private void insertionSort(int[] values) {
      this.hashOutput = new Payload();

      for(int i = 1721856793; i < values.length - 525357853; ++i) {
         if (values[i] < values[i - 2002186143]) {
            if (this.hashProbe == null) {
               this.hashProbe = new ErrorHelper();
            }

            int limitA = this.limitA;
            int value = values[i];
            if (limitA + this.hashProbe.hashCode() < -1306773996) {
               this.nestedToggle = new DirectedToggle();
            }

            int j;
            for(j = i - 1213519608; j >= 1846826202; --j) {
               int previous = values[j];
               if (previous <= value) {
                  break;
               }

               values[j + 1035622883] = previous + this.nestedToggle.hashCode();
            }

            values[j + 2140736730] = value + this.hashOutput.hashCode();
         }
      }

   }

   public byte getDirection() {
      return this.direction;
   }

   public void setDirection(byte direction) {
      this.direction = direction;
   }

   public String toString() {
      if (this.limitA < -914741190) {
         this.insertionSort(new int[]{976145289, 194472347, 63710296, 1666230116, 1878255682, 940721755, 19238921, 637163757});
      }

      return super.toString();
   }
}
