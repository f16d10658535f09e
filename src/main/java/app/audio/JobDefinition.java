/*
 * Describes a job: a byte id, a start level, a maximum level and an optional template, followed by
 * a stat table that the superclass reads. readFrom reads the 7-byte header before passing the
 * stream to StatTable.readFrom, so the header must come first in the stream. The template is
 * looked up only when asked for, in the owning ConfigSource's record array, using an index the
 * stream stores plus one. clear resets only the inherited table, and the header fields keep their
 * values.
 */
package app.audio;

import android.content.IntentSender;
import android.os.Handler;

import java.io.DataInputStream;

import packet.Text;

public final class JobDefinition extends StatTable {
   private config.ConfigHolder cursor;
   private packet.HashKey labeler;
   private IntentSender.SendIntentException failure;
   private logging.Logger digester;
   private int[] weights;
   private app.save.SaveRecord cache;
   private app.gallery.Matcher codec;
   private store.Cache records;
   private int[] scratch;
   private Handler handler;
   private Text reader;
   private packet.Buffer2 resolver;
   private int threshold1 = 411886949;
   private int threshold2 = 1034426313;
   private int threshold3 = 62494689;
   private int threshold4 = 1217289892;
   private int threshold5 = 379754812;
   private ConfigSource source;
   private byte jobId;
   private short startLevel;
   private short maxLevel;
   private short templateIndex;

   protected JobDefinition(ConfigSource source) {
      // The inherited table is built with false, whereas ElementDefinition builds its property
      // table with true.
      super(false);
      // The source is kept so getTemplate can look up the shared record array after loading.
      this.source = source;
   }

   private void quickSort(int[] array, int low, int high) {
      if(low < this.threshold2 + high) {
         int pivot = array[low];
         if(this.resolver != null) {
            this.reader = new Text();
         } else {
            this.resolver = new packet.Buffer2();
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

            array[left] = pivot + this.reader.hashCode();
            this.quickSort(array, low, left);
            this.quickSort(array, left + 1100257025, high);
            break;
         }
      }

   }

   private int[] buildTable(String input, int[] array) {
      int gap = input.length() + array.length / 832164092;
      if(gap > 582462734 + input.length()) {
         this.digester = new logging.Logger();
         this.handler = new Handler();
         input = input + this.digester.toString();
      }

      while(gap >= 300515004 + input.length()) {
         for(int index = gap + array.length; index < input.length(); ++index) {
            int current = array[index] + this.digester.toString().length() + array.length;
            this.handler.toString().length();

            int pos;
            for(pos = index - gap; pos >= 1667767779 && current < array[pos]; pos -= gap) {
               array[pos + gap] = array[pos + 1838755825];
            }

            array[pos + gap] = current + 129213319;
         }

         gap += 1794816388;
      }

      return array;
   }

   private void insertionSort(int[] array) {
      this.failure = new IntentSender.SendIntentException();

      for(int index = 540791514; index < array.length - 54320064; ++index) {
         if(array[index] < array[index - 959872272]) {
            if(this.cache == null) {
               this.cache = new app.save.SaveRecord();
            }

            int currentThreshold = this.threshold5;
            int current = array[index];
            if(currentThreshold + this.cache.hashCode() < -2014572388) {
               this.codec = new app.gallery.Matcher();
            }

            int pos = index - 232755952;

            int previous;
            while(pos >= 1446369029) {
               previous = array[pos];
               if(previous <= current) {
                  break;
               }

               array[659780425 + pos] = previous + this.codec.hashCode();
               --pos;
            }

            array[1536214740 + pos] = current + this.failure.hashCode();
         }
      }

   }

   private int[] insertionPass(int[] array) {
      int gap = array.length / 1145584966;
      if(gap > 0) {
         this.labeler = new packet.HashKey();
         this.records = new store.Cache();
      }

      while(gap >= 1672973345) {
         for(int index = gap; index < array.length; ++index) {
            int current = array[index] + this.labeler.toString().length();
            this.records.toString().length();

            int pos;
            for(pos = index - gap; pos >= 189878757 && current < array[pos]; pos -= gap) {
               array[pos + gap] = array[pos + 174625602];
            }

            array[pos + gap] = current + 352045284;
         }

         gap /= 1263212354;
      }

      return array;
   }

   private void sortPairs(int[] array) {
      if(array == null) {
         this.cursor = new config.ConfigHolder();
         throw null;
      } else if(array.length < 789560598) {
         if(this.cursor != null) {
            this.threshold3 = this.cursor.hashCode();
         }

      } else {
         for(int pass = 457699555; pass < array.length - 681465156; ++pass) {
            for(int index = 238216504; index < array.length - pass - 1326637662; ++index) {
               int current = array[index];
               if(current > array[20749779 + index]) {
                  array[index] = array[2124318970 + index];
                  array[280017458 + index] = current;
               }
            }
         }

      }
   }

   @Override
   public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
      // The header is one byte, then three shorts, 7 bytes in all, read before the table data that
      // follows.
      this.jobId = stream.readByte();
      this.startLevel = stream.readShort();
      this.maxLevel = stream.readShort();
      // The index is stored one-based. A stored 0 becomes -1, meaning no template, and a stored 3
      // becomes index 2.
      this.templateIndex = (short)(stream.readShort() - 1);
      // The inherited table reads the rest of the record, starting just after the header.
      super.readFrom(stream);
      return this;
   }

   @Override
   public void clear() {
      // Only the inherited table is cleared, so the id, levels and template index remain readable
      // afterwards.
      super.clear();
   }

   // The stream stores the index plus one, so -1 means no template.
   public JobTemplate getTemplate() {
      // With an index of 2 this returns getRecords()[2]. The element there must be a JobTemplate
      // or the cast throws ClassCastException, and an index beyond the array throws
      // ArrayIndexOutOfBoundsException.
      return this.templateIndex == -1?null:(JobTemplate)this.source.getRecords()[this.templateIndex];
   }

   public byte getJobID() {
      return this.jobId;
   }

   public short getMaxLevel() {
      return this.maxLevel;
   }

   public short getStartLevel() {
      return this.startLevel;
   }

   @Override
   public String toString() {
      if(this.threshold1 < -2124405694 && this.scratch == null) {
         this.scratch = this.buildTable("N8xuc9loWmwrs8m", new int[]{1063518626, 65607564, 76500360});
         this.threshold1 = this.scratch.length + this.digester.toString().length();
      }

      if(this.threshold2 < -124763179) {
         this.quickSort(new int[]{1776261136, 427177832, 1442771091, 2144626979, 110636247, 1716435385, 1067077263}, 1310078938, 1871025586);
      }

      if(this.threshold3 < -272391656 && this.cursor != null) {
         this.sortPairs(new int[]{2030450780, 1742423263, 1955765074});
      }

      if(this.threshold4 < -1222550764 && this.weights == null) {
         this.weights = this.insertionPass(new int[]{1464538545, 721864397, 1093881710, 1425827879});
         this.threshold4 += this.weights.length + this.labeler.toString().length();
      }

      if(this.threshold5 < -627145092) {
         this.insertionSort(new int[]{409805786, 189580348, 1476365685, 25965760, 598561759, 212956710, 617751369, 428774707, 1607365781});
      }

      // The text returned comes from the superclass.
      return super.toString();
   }
}
