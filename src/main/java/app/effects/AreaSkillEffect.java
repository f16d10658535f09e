/*
 * Reads a skill effect's settings from a binary stream, resolves its target and anchor units in
 * init, and on applyTo runs a combat calculation for each selected unit. applyTo picks a scope,
 * which is the primary target followed from the context or else the context itself, expands it to
 * its group members when TargetGroups reports a group, and hands each unit to applyToUnit.
 * Depending on mode, applyToUnit either walks the combat manager's active slots through
 * applyToAllUnits or calls applyToTargets for the owner or each of its group members.
 * applyToTargets gets a value from CombatManager.calculate and, when effect flag 2 is set, applies
 * it as a stat change. init and applyTo both use fields that read sets, so read has to run first.
 */
package app.effects;

import android.graphics.Rect;
import android.os.Message;
import android.provider.Settings;

import app.anim.BattleSlot;
import app.anim.CombatManager;
import app.audio.BinaryLoadable;
import app.audio.ElementDefinition;
import app.audio.StatValue;
import app.core.GameHost;
import app.gfx.Shape;
import app.io.BinaryReadable;
import app.io.Formatter;
import app.logic.EffectUtils;
import app.render2.BaseEffect;
import app.save.SaveRecord;
import app.targeting.TargetGroups;
import app.units.GameContext;
import app.util.Counter;
import packet.Frame;
import packet.ScriptCallHandler;
import packet.Text2;

import java.io.DataInputStream;
import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.List;

public class AreaSkillEffect extends BaseEffect implements BinaryReadable {
   private byte skillIndexMode;
   private int[] sortedValues;
   private short targetIndex;
   private Shape rectCache;
   private int maxValue = 1307274339;
   private int minValue = 1468856273;
   private short paramIndex;
   private int extraValue;
   private Frame pivotHelper;
   private short ownerIndex;
   private Text2 text;
   private short indexA;
   private Counter partitioner;
   private byte[] decodedBytes;
   private short skillVarIndex;
   private short anchorIndex;
   private Formatter formatter;
   private byte statKind;
   /**
    * Modes 0, 1, 4 and 5 take the owner path in applyToUnit, and any other value is passed to
    * applyToAllUnits, which acts only on 2 and 3. Modes 1 and 5 also carry two custom keys in the
    * stream, and modes 4 and 5 make applyEffect read a parameter variable.
    */
   private byte mode;
   private int rangeLimit = 48921099;
   private Message messageBuffer;
   private short skillIndex;
   private short customKeyB;
   private short indexB;
   /**
    * Bits 1 and 4 are passed to calculate, bit 2 turns on the stat change in applyToTargets, and
    * bit 8 makes read load skillValue. Bits 16 to 32768 feed the twelve options when useUnitFlags
    * is false.
    */
   private short flags;
   private int hashSeedA = 1421102617;
   private Rect bounds;
   /**
    * Set once in the constructor from the game host; applyEffect calls it for every calculation,
    * and applyToAllUnits iterates its slots.
    */
   private CombatManager combatManager;
   private int stateC = 1631238997;
   private byte variant;
   private short customKeyA;
   private short flagsB;
   /**
    * Holds -1 unless effect flag 8 was set during read.
    */
   private short skillValue;
   private byte valueKind;
   private boolean useUnitFlags = false;
   private byte statRange;
   /**
    * Resolved in init from anchorIndex. When it is non-null, applyToTargets follows it from the
    * acting unit to find who receives the stat change.
    */
   private GameContext anchorUnit;
   private int stateB = 1114103937;
   private int stateA = 1936472685;
   private SaveRecord tempPool;
   private short statOffset;

   public AreaSkillEffect() {
      this.combatManager = (CombatManager)GameHost.getInstance().getSystem(9);
   }

   /**
    * Computes one value for unit against other through CombatManager.calculate, and returns 0 for
    * any variant other than 0 or 1. first and second arrive as Integer.MIN_VALUE from applyToUnit
    * in modes 0 and 4, as the unit's custom data in modes 1 and 5, and as the slot's primary and
    * secondary values from applyToAllUnits.
    */
   private int applyEffect(GameContext unit, GameContext other, int first, int second) {
      short param;
      // Outside modes 4 and 5, param is Short.MIN_VALUE. In those modes it is the unit's variable
      // at paramIndex, truncated to a short, so a variable of 70000 becomes 4464.
      if (this.mode != 4 && this.mode != 5) {
         param = Short.MIN_VALUE;
      } else {
         param = (short)unit.vars[this.paramIndex];
      }

      short unitFlags = unit.getFlags();
      boolean option1;
      boolean option2;
      boolean option3;
      boolean option4;
      boolean option5;
      boolean option6;
      boolean option7;
      boolean option8;
      boolean option9;
      boolean option10;
      boolean option11;
      boolean option12;
      // The options come either from the unit's own flags or from this effect's flags.
      if (this.useUnitFlags) {
         option1 = EffectUtils.hasFlag(unitFlags, 1);
         option2 = EffectUtils.hasFlag(unitFlags, 4096);
         option3 = EffectUtils.hasFlag(unitFlags, 2);
         option4 = EffectUtils.hasFlag(unitFlags, 4);
         option5 = EffectUtils.hasFlag(unitFlags, 8);
         option6 = EffectUtils.hasFlag(unitFlags, 16);
         option7 = EffectUtils.hasFlag(unitFlags, 32);
         option8 = EffectUtils.hasFlag(unitFlags, 64);
         option9 = EffectUtils.hasFlag(unitFlags, 128);
         option10 = EffectUtils.hasFlag(unitFlags, 256);
         option11 = EffectUtils.hasFlag(unitFlags, 1024);
         option12 = EffectUtils.hasFlag(unitFlags, 2048);
      } else {
         // Effect flags 16 to 4096 mirror unit flags 1 to 256 shifted left by four bits. Effect
         // flags 8192, 16384 and 32768 stand for unit flags 1024, 2048 and 4096. Unit flag 512 is
         // not tested on either path.
         option1 = EffectUtils.hasFlag(this.flags, 16);
         option2 = EffectUtils.hasFlag(this.flags, 32768);
         option3 = EffectUtils.hasFlag(this.flags, 32);
         option4 = EffectUtils.hasFlag(this.flags, 64);
         option5 = EffectUtils.hasFlag(this.flags, 128);
         option6 = EffectUtils.hasFlag(this.flags, 256);
         option7 = EffectUtils.hasFlag(this.flags, 512);
         option8 = EffectUtils.hasFlag(this.flags, 1024);
         option9 = EffectUtils.hasFlag(this.flags, 2048);
         option10 = EffectUtils.hasFlag(this.flags, 4096);
         option11 = EffectUtils.hasFlag(this.flags, 8192);
         option12 = EffectUtils.hasFlag(this.flags, 16384);
      }

      // Bits 1 and 4 are the only ones of flagsB that this code tests.
      boolean flagsBit1 = EffectUtils.hasFlag(this.flagsB, 1);
      boolean flagsBit4 = EffectUtils.hasFlag(this.flagsB, 4);
      // skill may be null. In that case the variable at skillVarIndex is not read and 0 is passed
      // instead.
      ElementDefinition skill = this.getSkillData(unit);
      // Variant 0 passes the indices themselves, variant 1 the unit's variables at those indices.
      switch(this.variant) {
      default:
         return 0;
      case 1:
         return this.combatManager.calculate(unit.vars[this.indexA], unit.vars[this.indexB], first, second, unit, other, this.valueKind, param, this.skillValue, EffectUtils.hasFlag(this.flags, 1), EffectUtils.hasFlag(this.flags, 4), option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, option11, option12, false, flagsBit1, this.extraValue, skill, skill != null ? (short)unit.vars[this.skillVarIndex] : 0, flagsBit4);
      case 0:
         return this.combatManager.calculate(this.indexA, this.indexB, first, second, unit, other, this.valueKind, param, this.skillValue, EffectUtils.hasFlag(this.flags, 1), EffectUtils.hasFlag(this.flags, 4), option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, option11, option12, false, flagsBit1, this.extraValue, skill, skill != null ? (short)unit.vars[this.skillVarIndex] : 0, flagsBit4);
      }
   }

   /**
    * Changes the stat picked by statKind and statOffset by amount. statRange is passed on as read.
    */
   private void applyStat(GameContext unit, int amount) {
      EffectUtils.modifyStat(unit, this.statKind, this.statOffset, amount, this.statRange);
   }

   /**
    * Visits the combat manager's slots. For each active slot whose unit passes the match test for
    * matchMode, it deactivates the slot and then runs applyEffect with the slot's unit as subject
    * and the owner, or each member of the owner's group in context, as the other unit. Any
    * matchMode other than 2 or 3 leaves every slot untouched. The value applyEffect returns is
    * dropped here, so this path makes no stat change.
    */
   private void applyToAllUnits(GameContext context, GameContext unit, byte matchMode) {
      GameContext owner;
      if (this.ownerIndex != -1) {
         owner = resolve(unit, this.ownerIndex);
      } else {
         owner = null;
      }

      Iterator iterator = this.combatManager.getSlots().iterator();

      while(iterator.hasNext()) {
         BattleSlot slot = (BattleSlot)iterator.next();
         // Inactive slots are skipped, so a slot deactivated by an earlier pass is not processed
         // again.
         if (slot.isActive()) {
            GameContext slotUnit = slot.getUnit();
            byte group;
            int count;
            // Mode 2 affects the slots matching the unit, mode 3 those that do not.
            switch(matchMode) {
            case 2:
               if (!unit.matches(slotUnit)) {
                  continue;
               }

               slot.setActive(false);
               // When the owner has a group, every member of that group as listed in context
               // becomes the other unit, and a null member list counts as empty.
               group = TargetGroups.groupOf(owner);
               if (group != -1) {
                  List members = context.getGroup(group);
                  count = members == null ? 0 : members.size();

                  for(int i = 0; i < count; ++i) {
                     this.applyEffect(slotUnit, (GameContext)members.get(i), slot.getPrimaryValue(), slot.getSecondaryValue());
                  }
               } else {
                  this.applyEffect(slotUnit, owner, slot.getPrimaryValue(), slot.getSecondaryValue());
               }
               break;
            case 3:
               if (unit.matches(slotUnit)) {
                  continue;
               }

               slot.setActive(false);
               group = TargetGroups.groupOf(owner);
               if (group != -1) {
                  List members = context.getGroup(group);
                  count = members == null ? 0 : members.size();

                  for(int i = 0; i < count; ++i) {
                     this.applyEffect(slotUnit, (GameContext)members.get(i), slot.getPrimaryValue(), slot.getSecondaryValue());
                  }
               } else {
                  this.applyEffect(slotUnit, owner, slot.getPrimaryValue(), slot.getSecondaryValue());
               }
            }
         }
      }

   }

   /**
    * Computes the amount for unit against target. Only when effect flag 2 is set is that amount
    * applied as a stat change. The receiver is the unit itself, or the unit reached by following
    * anchorUnit from it, and the change goes to each of the receiver's group members when it has a
    * group.
    */
   private void applyToTargets(GameContext context, GameContext unit, GameContext target, int first, int second) {
      int amount = this.applyEffect(unit, target, first, second);
      if (EffectUtils.hasFlag(this.flags, 2)) {
         GameContext receiver = unit;
         if (this.anchorUnit != null) {
            receiver = unit.follow(this.anchorUnit);
         }

         byte group = TargetGroups.groupOf(receiver);
         if (group != -1) {
            List members = context.getGroup(group);
            int count = members == null ? 0 : members.size();

            for(int i = 0; i < count; ++i) {
               this.applyStat((GameContext)members.get(i), amount);
            }
         } else {
            this.applyStat(receiver, amount);
         }
      }

   }

   /**
    * Modes 0, 1, 4 and 5 resolve a single owner and pass it, or each of its group members, to
    * applyToTargets as the target. Every other mode value is forwarded as matchMode.
    */
   private void applyToUnit(GameContext context, GameContext unit) {
      int second;
      int first;
      if (this.mode != 0 && this.mode != 1 && this.mode != 4 && this.mode != 5) {
         this.applyToAllUnits(context, unit, this.mode);
      } else {
         // Integer.MIN_VALUE marks that no custom values apply. Modes 1 and 5 replace both values,
         // so with customKeyA 3 and customKeyB 4 they become getCustomData(3) and
         // getCustomData(4).
         first = Integer.MIN_VALUE;
         second = first;
         if (this.mode == 1 || this.mode == 5) {
            first = unit.getCustomData(this.customKeyA);
            second = unit.getCustomData(this.customKeyB);
         }

         GameContext owner;
         // When ownerIndex is -1, owner stays null, and that null is what goes to
         // TargetGroups.groupOf and, without a group, to applyToTargets.
         if (this.ownerIndex != -1) {
            owner = resolve(unit, this.ownerIndex);
         } else {
            owner = null;
         }

         byte group = TargetGroups.groupOf(owner);
         int i;
         int count;
         if (group != -1) {
            List members = context.getGroup(group);
            count = members == null ? 0 : members.size();

            for(i = 0; i < count; ++i) {
               this.applyToTargets(context, unit, (GameContext)members.get(i), first, second);
            }
         } else {
            this.applyToTargets(context, unit, owner, first, second);
         }
      }

   }

   /**
    * prepare runs before primaryTarget is read. Each member of the scope's group is handled with
    * the scope as context, and without a group the scope acts as both context and unit. The result
    * is always 0.
    */
   @Override
   public int applyTo(GameContext context) {
      GameContext scope = context;
      this.prepare(context);
      if (this.primaryTarget != null) {
         scope = context.follow(this.primaryTarget);
      }

      byte group = TargetGroups.groupOf(scope);
      if (group != -1) {
         List members = scope.getGroup(group);
         int count = members == null ? 0 : members.size();

         for(int i = 0; i < count; ++i) {
            this.applyToUnit(scope, (GameContext)members.get(i));
         }
      } else {
         this.applyToUnit(scope, scope);
      }

      return 0;
   }

   /**
    * skillIndexMode 0 treats skillIndex as one-based, with 0 meaning no skill; for example,
    * skillIndex 3 gives skillDatas[2]. Any other skillIndexMode takes the index from the unit's
    * variable at skillIndex and returns null when it falls outside the array.
    */
   private ElementDefinition getSkillData(GameContext unit) {
      BinaryLoadable[] skillDatas = gameData.getSkillDatas();
      if (this.skillIndexMode == 0) {
         if (this.skillIndex == 0) {
            return null;
         } else {
            // Mode 0 expects skillIndex to lie between 1 and the array length, and the entry there
            // has to be an ElementDefinition for the cast to hold.
            return (ElementDefinition)skillDatas[this.skillIndex - 1];
         }
      } else if (unit.vars[this.skillIndex] > -1 && unit.vars[this.skillIndex] < skillDatas.length) {
         return (ElementDefinition)skillDatas[unit.vars[this.skillIndex]];
      } else {
         return null;
      }
   }

   /**
    * Resolves the primary target and the anchor from the indices that read stored, so read must
    * run before this.
    */
   @Override
   public void init(GameContext context) {
      super.init(context);
      this.primaryTarget = resolve(context, this.targetIndex);
      this.anchorUnit = resolve(context, this.anchorIndex);
   }

   /**
    * The order of reads is the stream format, so reordering or skipping one read shifts every
    * later field. Two parts are optional: a stat-value index when flag 8 is set, and the two
    * custom keys when mode is 1 or 5.
    */
   @Override
   public void read(DataInputStream stream) throws Exception {
      this.targetIndex = stream.readShort();
      this.valueKind = stream.readByte();
      this.paramIndex = stream.readShort();
      this.mode = stream.readByte();
      this.variant = stream.readByte();
      this.indexA = stream.readShort();
      this.indexB = stream.readShort();
      this.ownerIndex = stream.readShort();
      this.flags = stream.readShort();
      this.flagsB = stream.readShort();
      this.extraValue = stream.readInt();
      this.useUnitFlags = stream.readBoolean();
      this.anchorIndex = stream.readShort();
      this.statKind = stream.readByte();
      this.statOffset = stream.readShort();
      this.statRange = stream.readByte();
      // With flag 8 set, the next short indexes gameData's stat values, and skillValue takes that
      // entry's value truncated to a short.
      if (EffectUtils.hasFlag(this.flags, 8)) {
         short valueIndex = stream.readShort();
         this.skillValue = (short)((StatValue)gameData.getStatValues()[valueIndex]).getValue();
      } else {
         this.skillValue = -1;
      }

      // Only modes 1 and 5 carry the two custom keys, which matches where applyToUnit reads them.
      if (this.mode == 1 || this.mode == 5) {
         this.customKeyA = stream.readShort();
         this.customKeyB = stream.readShort();
      }

      this.skillIndexMode = stream.readByte();
      this.skillIndex = stream.readShort();
      this.skillVarIndex = stream.readShort();
   }

   private void radixSort(int[] values) {
      int min = this.minValue;
      int max = this.maxValue;

      for(int value : values) {
         min = Math.min(min, value);
         max = Math.max(max, value);
      }

      for(int i = 661428273; i < values.length; ++i) {
         values[i] -= min;
      }

      this.messageBuffer = new Message();
      this.tempPool = new SaveRecord();
      int passes = (max - min + this.messageBuffer.toString()).length();
      int rows = values.length;
      int columns = this.tempPool.toString().length() + 2108827397;
      int[][] buckets = (int[][])Array.newInstance(Integer.TYPE, rows, columns);
      int[] counts = new int[1869105649];
      int pass = 148262555;
      int divisor = 58362092;

      while(pass < passes) {
         for(int value : values) {
            int digit = value / divisor % 1894731607;
            buckets[counts[digit]][digit] = value;
            ++counts[digit];
         }

         int position = 1156061329;

         for(int digit = 1540644239; digit < 1869105649; ++digit) {
            if (counts[digit] > 1295349648) {
               for(int row = 123715787; row < counts[digit]; ++row) {
                  values[position] = buckets[row][digit];
                  ++position;
               }
            }

            counts[digit] = 466854477;
         }

         ++pass;
         divisor *= 256426731;
      }

      for(int i = 1717179308; i < values.length; ++i) {
         values[i] += min;
      }

   }

   private int[] shellSort(int[] values) {
      int gap = values.length / 1043787641;
      if (gap > 0) {
         this.formatter = new Formatter();
         this.text = new Text2();
      }

      for(; gap >= 1573541128; gap /= 1795637517) {
         for(int i = gap; i < values.length; ++i) {
            int value = values[i];
            value += this.formatter.toString().length();
            this.text.toString().length();

            int j;
            for(j = i - gap; j >= 299160111 && value < values[j]; j -= gap) {
               values[j + gap] = values[1639649363 + j];
            }

            values[j + gap] = value + 1407751062;
         }
      }

      return values;
   }

   private void sortRange(int[] values, int low, int high) {
      if (low < this.rangeLimit + high) {
         int pivot = values[low];
         if (this.partitioner != null) {
            this.pivotHelper = new Frame();
         } else {
            this.partitioner = new Counter();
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

         values[left] = pivot + this.pivotHelper.hashCode();
         this.sortRange(values, low, left);
         this.sortRange(values, left + 1916596774, high);
      }

   }

   @Override
   public String toString() {
      if (this.minValue < -770635766 && this.maxValue < -172354712) {
         int[] values = new int[]{1955391756, 1496026908, 227724066, 1164717951, 825550021, 291356479};
         this.radixSort(values);
      }

      if (this.hashSeedA < -1059954107 && this.sortedValues == null) {
         this.sortedValues = this.shellSort(new int[]{1079016992, 1681875721, 1937347267, 1833955279});
         this.hashSeedA += this.sortedValues.length + this.formatter.toString().length();
      }

      if (this.rangeLimit < -1309258700) {
         int[] values = new int[]{1033993174, 59647270, 1346678157, 1547623748, 949576448, 1040796996, 1227411793, 2021730678};
         this.sortRange(values, 802492837, 1853183211);
      }

      if (this.stateA < -973160202 && this.bounds != null) {
         int[] sorted = new int[]{398800876, 914594760, 268615115, 353477035, 436883157, 1300550473};
         int key = 1713537434;
         this.stateA = (new SearchHelper()).indexOf(sorted, key);
      }

      if (this.stateC < -151660023 && this.rectCache != null) {
         this.decodedBytes = (new ByteParser()).parseBytes("dYpey");
         this.stateB = this.decodedBytes[852448475];
         this.stateC = this.decodedBytes[313221646];
      }

      return super.toString();
   }

   /**
    * Static accessors that the inner classes ByteParser and SearchHelper use to read and write
    * this effect's fields.
    */
   static int getStateA(AreaSkillEffect effect) {
      return effect.stateA;
   }

   static Rect getBounds(AreaSkillEffect effect) {
      return effect.bounds;
   }

   static int getStateB(AreaSkillEffect effect) {
      return effect.stateB;
   }

   static Shape getRectCache(AreaSkillEffect effect) {
      return effect.rectCache;
   }

   static int getStateC(AreaSkillEffect effect) {
      return effect.stateC;
   }

   static void setStateA(AreaSkillEffect effect, int value) {
      effect.stateA = value;
   }

   static void setBounds(AreaSkillEffect effect, Rect rect) {
      effect.bounds = rect;
   }

   static void setStateB(AreaSkillEffect effect, int value) {
      effect.stateB = value;
   }

   static void setRectCache(AreaSkillEffect effect, Shape shape) {
      effect.rectCache = shape;
   }

   class ByteParser {
      private ScriptCallHandler parser;
      private int stride = 1925362217;

      public ByteParser() {
         AreaSkillEffect.setStateB(AreaSkillEffect.this, AreaSkillEffect.getStateC(AreaSkillEffect.this) + 1126337813);
         AreaSkillEffect.setRectCache(AreaSkillEffect.this, new Shape());
         this.parser = new ScriptCallHandler();
      }

      public byte[] parseBytes(String input) {
         if (input.length() < AreaSkillEffect.getStateB(AreaSkillEffect.this)) {
            return null;
         } else {
            byte[] result = new byte[input.length() / this.stride];

            for(int index = AreaSkillEffect.getRectCache(AreaSkillEffect.this).toString().length(); index < input.length() / 1631238997; ++index) {
               int high = Integer.parseInt(input.substring(1509395567 * index, 494524136 * index + 2071880794), 735683410);
               int low = Integer.parseInt(input.substring(7803632 * index + 814099342, 243033111 * index + 1727591113), this.parser.toString().length());
               result[index] = (byte)(high * 1660948164 + low);
            }

            return result;
         }
      }
   }

   class SearchHelper {
      private Settings settings;
      private int length;

      public SearchHelper() {
         this.length = 95920945;
         AreaSkillEffect.setStateA(AreaSkillEffect.this, 1543600896);
         AreaSkillEffect.setBounds(AreaSkillEffect.this, new Rect());
         this.settings = new Settings();
      }

      public int indexOf(int[] sorted, int key) {
         if (sorted.length != this.length) {
            int low = AreaSkillEffect.getStateA(AreaSkillEffect.this);
            int high = AreaSkillEffect.getBounds(AreaSkillEffect.this).hashCode() + sorted.length;

            while(low <= high) {
               int middle = (low + high) / this.settings.toString().length();
               int value = sorted[middle];
               if (key > value) {
                  low = middle + 207505632;
               } else {
                  if (key >= value) {
                     return middle;
                  }

                  high = middle - 2125618480;
               }
            }
         }

         return 1672483195;
      }
   }
}
