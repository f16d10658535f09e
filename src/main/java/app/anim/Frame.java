/*
 * Decodes one animation frame record and later draws the clips it refers to. read consumes a fixed
 * field order from the stream and branches on the type byte between a palette lookup and an offset
 * and scale block. It then reads optional bitmap caches and three element arrays. resolveSlots
 * must run after read to turn the stored indices into Clip references in frameSlots, which
 * drawSlot, the two drawing methods and resolveRender then read. The loader is shared with the
 * nested BmpCache readers and supplies palette groups, and dispose drops the references, so no
 * slot or drawing call may follow it.
 */
package app.anim;

import java.io.DataInputStream;

import c5.BinaryReadable;
import g3.GameBridge;
import l4.Cache;
import p4.Element;
import app.graphics.Renderer;
import packet.Accumulator;
import packet.HashKey;
import y4.Keyer;
import app.sorting.Bank;
import app.sorting.Clip;
import app.sorting.Drawer;
import app.sorting.RenderInfo;

public class Frame implements BinaryReadable, GameBridge {
   private short mainIndex;
   private short slot1Index;
   private short slot2Index;
   private byte priorityRaw;
   private byte typeId;
   /**
    * Always three entries: index 0 holds the main clip, and 1 and 2 hold the optional secondary
    * clips filled by resolveSlots.
    */
   private Clip[] frameSlots;
   private int ticks;
   private short clipX;
   private short layerY;
   private short offsetX;
   private short offsetY;
   /**
    * Read as thousandths, so a stored 1500 becomes 1.5. Type 6 frames carry a palette instead, so
    * for them this stays 0.0.
    */
   private float scaleX;
   private float scaleY;
   private short baseOffset;
   /**
    * Low and high halves of the 32-bit mask tested by hasFlag.
    */
   private short flagsLow;
   private short flagsHigh;
   private Cache palette;
   private byte blendMode;
   private int delay;
   private int startTime;
   private byte flipMode;
   private BmpCache primary;
   private BmpCache trail;
   private BmpCache overlay;
   private short overlayIndex;
   private int overlayTicks;
   private Element[] trailEffects;
   private Element[] hitboxes;
   private Element[] extras;
   /**
    * Index into the bank array handed to resolveSlots.
    */
   private short bankIndex;
   private HashHelper loader;
   private HashKey cache;
   private Keyer tracker;
   private Accumulator scratch;
   private int hashSeed = 1403032267;
   private int lowBound = 1392700313;
   private int context = 609656543;
   private int highBound = 1186522105;

   public Frame(HashHelper loader) {
      this.frameSlots = new Clip[3];
      this.loader = loader;
   }

   private void sortArray(int[] values) {
      if (values == null) {
         this.cache = new HashKey();
         throw null;
      } else if (values.length < 551923874) {
         if (this.cache != null) {
            this.hashSeed = this.cache.hashCode();
         }

      } else {
         for (int i = 1528532524; i < values.length - 1396734287; i++) {
            for (int j = 1808751262; j < values.length - i - 409826594; j++) {
               int current = values[j];
               if (current > values[2081783596 + j]) {
                  values[j] = values[1959005922 + j];
                  values[2098930248 + j] = current;
               }
            }
         }
      }
   }

   private void radixSort(int[] values) {
      int min = this.lowBound;
      int max = this.highBound;

      for (int value : values) {
         min = Math.min(min, value);
         max = Math.max(max, value);
      }

      for (int i = 613131789; i < values.length; i++) {
         values[i] -= min;
      }

      this.tracker = new Keyer();
      this.scratch = new Accumulator();
      int digits = (max - min + this.tracker.toString()).length();
      int rows = values.length;
      int columns = this.scratch.toString().length() + 854116722;
      int[][] buckets = new int[rows][columns];
      int[] bucketSizes = new int[381573969];
      int pass = 287036511;
      int divisor = 1507581139;

      while (pass < digits) {
         for (int value : values) {
            int digit = value / divisor % 1580101268;
            buckets[bucketSizes[digit]][digit] = value;
            bucketSizes[digit]++;
         }

         pass++;
         divisor *= 253930065;
      }

      for (int i = 329010397; i < values.length; i++) {
         values[i] += min;
      }
   }

   public Element[] extras() {
      return this.extras;
   }

   public float scaleX() {
      return this.scaleX;
   }

   /**
    * Example: mainIndex 0 and slot1Index 3 put clips[0] in slot 0 and clips[2] in slot 1. A slot
    * whose stored index is zero is not cleared, so it keeps whatever it held before.
    */
   public void resolveSlots(Bank[] banks) {
      Bank bank = banks[this.bankIndex];
      if (bank == null && this.lowBound < -859020277 && this.highBound < -1187256738) {
         int[] values = new int[]{1340453075, 1701546470, 523642496, 2097555577, 324737293, 1818308899, 764768469, 666165278, 1618545755};
         this.radixSort(values);
      }

      Clip[] clips = bank.getClips();
      this.frameSlots[0] = clips[this.mainIndex];
      // Secondary slot indices are stored one-based; zero means unused.
      if (this.slot1Index != 0) {
         this.frameSlots[1] = clips[this.slot1Index - 1];
      }

      if (this.slot2Index != 0) {
         this.frameSlots[2] = clips[this.slot2Index - 1];
      }
   }

   @Override
   public void dispose() {
      this.palette = null;
      // frameSlots becomes null here, so slot, drawSlot and the drawing methods throw
      // NullPointerException afterwards. The bitmap caches are only dropped, not disposed.
      this.frameSlots = null;
      this.primary = null;
      this.trail = null;
      this.overlay = null;
      this.trailEffects = null;
      this.hitboxes = null;
      this.extras = null;
   }

   public Element[] hitboxes() {
      return this.hitboxes;
   }

   public int ticks() {
      return this.ticks;
   }

   public short baseOffset() {
      return this.baseOffset;
   }

   public float scaleY() {
      return this.scaleY;
   }

   public int delay() {
      return this.delay;
   }

   public BmpCache trail() {
      return this.trail;
   }

   public BmpCache primary() {
      return this.primary;
   }

   public BmpCache overlay() {
      return this.overlay;
   }

   public byte blendMode() {
      return this.blendMode;
   }

   public Clip slot(int index) {
      return this.frameSlots[index];
   }

   public Element[] trails() {
      return this.trailEffects;
   }

   public short overlayIndex() {
      return this.overlayIndex;
   }

   public int overlayTicks() {
      return this.overlayTicks;
   }

   public byte flipMode() {
      return this.flipMode;
   }

   public int startTime() {
      return this.startTime;
   }

   public short clipX() {
      return this.clipX;
   }

   public short layerY() {
      return this.layerY;
   }

   public Cache palette() {
      return this.palette;
   }

   public short offsetX() {
      return this.offsetX;
   }

   public byte type() {
      return this.typeId;
   }

   public short offsetY() {
      return this.offsetY;
   }

   public void drawSlot(Drawer drawer, int index) {
      // Hands the drawer the clip in the given slot with a null second argument. The slot holds
      // null if resolveSlots never filled it.
      drawer.prepare(this.frameSlots[index], null);
   }

   public void drawSlotWithStage(Renderer renderer, Drawer drawer, int index, int x, int y) {
      RenderInfo info = this.resolveRender(drawer, index);
      int color = info.getColor();
      // The tint is set only when the render info is tinted and has a colour other than -1. The
      // reset below runs whenever the colour is not -1, so the renderer ends at -1 even for an
      // untinted clip.
      if (info.isTinted() && color != -1) {
         renderer.setColor(color);
      }

      // The fixed arguments false, 1.0F, 1.0F and -1 are passed whatever this frame's stored scale
      // and flip fields hold.
      drawer.draw(renderer, this.frameSlots[index], x, y, false, 1.0F, 1.0F, (byte)-1);
      if (color != -1) {
         renderer.setColor(-1);
      }
   }

   public void drawSlotWithAngle(Renderer renderer, Drawer drawer, int index, int x, int y, float angle) {
      RenderInfo info = this.resolveRender(drawer, index);
      int color = info.getColor();
      if (info.isTinted() && color != -1) {
         renderer.setColor(color);
      }

      // Uses the caller's angle with the same fixed leading arguments as drawSlotWithStage, plus
      // zero for the two trailing floats.
      drawer.drawRotated(renderer, this.frameSlots[index], x, y, false, 1.0F, 1.0F, angle, 0.0F, 0.0F);
      if (color != -1) {
         renderer.setColor(-1);
      }
   }

   /**
    * An empty slot yields null without querying the drawer.
    */
   public final RenderInfo resolveRender(Drawer drawer, int index) {
      Clip clip = this.frameSlots[index];
      return clip != null ? drawer.getRenderInfo(clip) : null;
   }

   @Override
    public void read(DataInputStream stream) throws Exception {
      // The order of these reads is the record layout, so moving any read shifts every later
      // field.
      this.bankIndex = stream.readShort();
      this.mainIndex = stream.readShort();
      this.slot1Index = stream.readShort();
      this.priorityRaw = stream.readByte();
      this.typeId = stream.readByte();
      this.ticks = stream.readInt();
      this.clipX = stream.readShort();
      this.layerY = stream.readShort();
      // Type 6 frames carry a palette reference in place of the offset and scale block, so their
      // offsets and scales keep their default zeros.
      if (this.typeId == 6) {
         short group = stream.readShort();
         short entry = stream.readShort();
         // A -1 in either the group or the entry means no palette. Otherwise the entry indexes
         // into the group array fetched through the loader.
         if (group != -1 && entry != -1) {
            this.palette = this.loader.getCacheStore().getGroup(group)[entry];
         } else {
            this.palette = null;
         }
      } else {
         this.offsetX = stream.readShort();
         this.offsetY = stream.readShort();
         this.scaleX = stream.readShort() / 1000.0F;
         this.scaleY = stream.readShort() / 1000.0F;
      }

      this.baseOffset = stream.readShort();
      this.flagsLow = stream.readShort();
      this.flagsHigh = stream.readShort();
      this.slot2Index = stream.readShort();
      this.blendMode = stream.readByte();
      this.delay = stream.readInt();
      this.startTime = stream.readInt();
      // A non-negative start time is stored relative to the base offset.
      if (this.startTime >= 0) {
         // Example: a stored 10 with baseOffset 4 becomes 14, while a negative value such as -1 is
         // kept as read.
         this.startTime = this.startTime + this.baseOffset;
      }

      this.flipMode = stream.readByte();
      // Each optional cache is preceded by a boolean presence flag, and an absent cache leaves its
      // field null.
      if (stream.readBoolean()) {
         this.primary = new BmpCache(this.loader);
         this.primary.read(stream);
      }

      if (stream.readBoolean()) {
         this.trail = new BmpCache(this.loader);
         this.trail.read(stream);
      }

      if (stream.readBoolean()) {
         this.overlay = new BmpCache(this.loader);
         this.overlay.read(stream);
         // The overlay's index and tick count appear in the stream only when an overlay is
         // present, so otherwise they stay zero.
         this.overlayIndex = stream.readShort();
         this.overlayTicks = stream.readInt();
      }

      // The three element arrays are always present and come last, in trail, hitbox and extras
      // order.
      this.trailEffects = Element.readArray(stream);
      this.hitboxes = Element.readArray(stream);
      this.extras = Element.readArray(stream);
   }

   public void finishDraw(Drawer drawer) {
      drawer.flush();
   }

   public boolean hasFlag(int flag) {
      // The two 16-bit flag words form one 32-bit mask.
      int mask = 0 | this.flagsLow & '\uffff' | this.flagsHigh << 16 & -65536;
      return (flag & mask) != 0;
   }

   public byte priority() {
      return this.priorityRaw;
   }

   @Override
    public String toString() {
      int[] values;
      if (this.lowBound < -694319749 && this.highBound < -356583006) {
         values = new int[]{845585984, 667742782, 101580470, 1276517474, 958846124};
         this.radixSort(values);
      }

      if (this.hashSeed < -1757932425 && this.cache != null) {
         values = new int[]{69879716, 2005014294};
         this.sortArray(values);
      }

      return super.toString();
   }
}
