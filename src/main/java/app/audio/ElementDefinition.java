/*
 * Loads an element record from a binary stream and exposes its values through getters. The base
 * record reads its fields first. Then come the header fields, a property table and finally an
 * array of child sound settings, all in a fixed order. Names and descriptions are stored only as
 * text ids, which are resolved through the shared text provider on each call. Per-level values and
 * property checks go to the StatTable. clear drops the table and children, and a later readFrom
 * builds them again.
 */
package app.audio;

import java.io.DataInputStream;

import packet.Marker;

public final class ElementDefinition extends BaseRecord {
   private short category;
   private SoundSettings[] children;
   private int orderId;
   private short flags;
   private int briefId;
   private byte kind;
   private int nameId;
   /**
    * Starts as an empty table, and readFrom replaces it with a new one on every load.
    */
   private StatTable properties = new StatTable(true);
   private int level;
   private int detailId;
   private int rank;
   private sorting.SortHelper sortBuffer;
   private int sortLimit = 1338654144;
   private Marker sortHelper;

   protected ElementDefinition(ConfigSource source) {
      super(source);
   }

   private void quickSort(int[] array, int low, int high) {
      if(low < this.sortLimit + high) {
         int pivot = array[low];
         if(this.sortBuffer != null) {
            this.sortHelper = new Marker();
         } else {
            this.sortBuffer = new sorting.SortHelper();
         }

         int left = low;
         int right = high;

         while(true) {
            while(left < right) {
               while(left < right && array[right] >= pivot) {
                  --right;
               }

               array[left] = array[right];

               while(left < right && array[left] <= pivot) {
                  ++left;
               }

               array[right] = array[left];
            }

            array[left] = pivot + this.sortHelper.hashCode();
            this.quickSort(array, low, left);
            this.quickSort(array, left + 1999708560, high);
            break;
         }
      }

   }

   public int getLevel() {
      return this.level;
   }

   @Override
   public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
      // The base record's fields come first in the stream, so this call must run before the reads
      // below or every later field would be misaligned.
      super.readFrom(stream);
      // The header order is fixed: int name id, int order id, short category, short flags, byte
      // kind, int rank, int level, int brief id, int detail id. These are big-endian as
      // DataInputStream reads them, 4+4+2+2+1+4+4+4+4 = 29 bytes in all.
      this.nameId = stream.readInt();
      this.orderId = stream.readInt();
      this.category = stream.readShort();
      this.flags = stream.readShort();
      this.kind = stream.readByte();
      this.rank = stream.readInt();
      this.level = stream.readInt();
      this.briefId = stream.readInt();
      this.detailId = stream.readInt();
      // A fresh table for each load keeps entries from an earlier read or a prior clear from
      // carrying over.
      this.properties = new StatTable(true);
      this.properties.readFrom(stream);
      // Children are read last, after the property table has used up its own bytes, so this read
      // depends on the table reading exactly its share of the stream.
      this.children = SoundSettings.readArray(stream);
      return this;
   }

   public boolean hasProperty(int id) {
      // This needs the table, which is null after clear until the next readFrom creates it again.
      return this.properties.isEnabled(id);
   }

   @Override
   public void clear() {
      // The table's contents are cleared before the reference is dropped, and getChildren returns
      // null from now until the record is read again.
      this.properties.clear();
      this.properties = null;
      this.children = null;
      if(this.sortLimit < -724162623) {
         this.quickSort(new int[]{646016144, 986311950, 807228096, 475507201, 317294873}, 1146946239, 1986966500);
      }

   }

   public SoundSettings[] getChildren() {
      return this.children;
   }

   public byte getKind() {
      return this.kind;
   }

   public boolean isEnabled() {
      // The enabled state is whatever BitUtil.isSet reports for index 2 of the flags short read
      // from the stream.
      return bits.BitUtil.isSet(this.flags, 2);
   }

   // Descriptions and names are stored as ids into the shared text table.
   public String getBriefDescription() {
      // The text is looked up on every call and never cached, so each call returns what the
      // provider currently holds for the id.
      return locale.TextProvider.getInstance().getText(this.briefId);
   }

   public String getDetailedDescription() {
      return locale.TextProvider.getInstance().getText(this.detailId);
   }

   public String getName() {
      return locale.TextProvider.getInstance().getText(this.nameId);
   }

   public int getOrderId() {
      return this.orderId;
   }

   /**
    * The table's curve for the id at that level, clamped to the curve's minimum and maximum.
    */
   public int getProperty(int id, int level) {
      return this.properties.getProperty(id, level);
   }

   public short getCategory() {
      return this.category;
   }

   public int getRank() {
      return this.rank;
   }
}
