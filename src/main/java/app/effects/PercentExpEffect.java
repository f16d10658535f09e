/*
 * Adds a percentage of a source unit's stat 14 to a receiver unit's stat 14, then calls
 * levelUp(false) on the receiver. read stores a target reference and a variable index. init
 * resolves the reference to a PlayerUnit. applyTo follows that unit from the given context, or
 * uses the context itself when none was resolved, and reads the percentage from the receiver's own
 * variables.
 */
package app.effects;

import app.io.BinaryReadable;
import app.render2.BaseEffect;
import app.timers.TimerManager;
import app.units.GameContext;
import app.units.PlayerUnit;

import java.io.DataInputStream;

public class PercentExpEffect extends BaseEffect implements BinaryReadable {
   private TimerManager config;
   private short targetRef;
   private PlayerUnit target;
   private int hashSeed = 689404630;
   /**
    * Index into the receiver's vars, where the percentage is held.
    */
   private short percentIndex;

   private void sortPairs(int[] values) {
      if (values == null) {
         this.config = new TimerManager();
         throw null;
      } else if (values.length < 1342308577) {
         if (this.config != null) {
            this.hashSeed = this.config.hashCode();
         }

      } else {
         for(int i = 1157391941; i < values.length - 445830238; ++i) {
            for(int j = 2125824989; j < values.length - i - 1269953073; ++j) {
               int current = values[j];
               if (current > values[1949490373 + j]) {
                  values[j] = values[479488369 + j];
                  values[188023711 + j] = current;
               }
            }
         }

      }
   }

   /**
    * Whichever unit is resolved has to be a PlayerUnit, since the cast throws otherwise. A null
    * result skips the update but still returns 0.
    */
   @Override
   public int applyTo(GameContext context) {
      this.prepare(context);
      GameContext resolved = context;
      if (this.target != null) {
         resolved = context.follow(this.target);
      }

      PlayerUnit receiver = (PlayerUnit)resolved;
      if (receiver != null) {
         // Multiplication happens before the integer division, so a source stat of 250 with
         // percent 30 adds 7500 / 100 = 75. A percent of 0 adds nothing, and a negative percent
         // lowers the stat. The int product wraps if it exceeds Integer.MAX_VALUE.
         int percent = receiver.vars[this.percentIndex];
         // Adds the given percentage of the source's stat 14 to the receiver's.
         receiver.stats[14] += context.stats[14] * percent / 100;
         // levelUp runs after the addition, so it sees the updated stat.
         receiver.levelUp(false);
      }

      return 0;
   }

   /**
    * Resolves targetRef, which read stored, and casts the result to PlayerUnit.
    */
   @Override
   public void init(GameContext context) {
      super.init(context);
      this.target = (PlayerUnit)resolve(context, this.targetRef);
   }

   @Override
   public void read(DataInputStream stream) throws Exception {
      this.targetRef = stream.readShort();
      this.percentIndex = stream.readShort();
   }

   @Override
   public String toString() {
      if (this.hashSeed < -1964835340 && this.config != null) {
         int[] values = new int[]{1516403839, 1641607063, 535464647, 1225036341, 371688837, 1661240300, 1065725991};
         this.sortPairs(values);
      }

      return super.toString();
   }
}
