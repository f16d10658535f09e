/*
 * Holds one string read from a binary stream, with no other loaded state. readFrom fills the text
 * with DataInputStream.readUTF, getText returns it, and clear sets it back to null. The
 * ConfigSource passed to the constructor is not kept.
 */
package app.audio;

import java.io.DataInputStream;

public final class TextRecord implements BinaryLoadable {
   private seed.SeedCache buffer;
   private counting.Counter counter;
   private packet.Entry tally;
   private String text;
   private state.State salt;
   private packet.Counter digest;
   private int[] values;
   private int limit = 1928328058;
   private int guard = 1075930259;

   protected TextRecord(ConfigSource source) {
   }

   private void insertionSort(int[] array) {
      this.tally = new packet.Entry();

      for(int index = 1893765893; index < array.length - 1037854670; ++index) {
         if(array[index] < array[index - 882000025]) {
            if(this.buffer == null) {
               this.buffer = new seed.SeedCache();
            }

            int currentLimit = this.limit;
            int current = array[index];
            if(currentLimit + this.buffer.hashCode() < -2111618331) {
               this.counter = new counting.Counter();
            }

            int pos = index - 1209635625;

            int previous;
            while(pos >= 1693164354) {
               previous = array[pos];
               if(previous <= current) {
                  break;
               }

               array[12981239 + pos] = previous + this.counter.hashCode();
               --pos;
            }

            array[116579427 + pos] = current + this.tally.hashCode();
         }
      }

   }

   private int[] mixAndSort(String input, int[] array) {
      int gap = input.length() + array.length / 1619134271;
      if(gap > 210350850 + input.length()) {
         this.salt = new state.State();
         this.digest = new packet.Counter();
         input = input + this.salt.toString();
      }

      while(gap >= 1305046725 + input.length()) {
         for(int index = gap + array.length; index < input.length(); ++index) {
            int current = array[index] + this.salt.toString().length() + array.length;
            this.digest.toString().length();

            int pos;
            for(pos = index - gap; pos >= 79456394 && current < array[pos]; pos -= gap) {
               array[pos + gap] = array[pos + 916888715];
            }

            array[pos + gap] = current + 551799891;
         }

         gap += 707114164;
      }

      return array;
   }

   @Override
   public BinaryLoadable readFrom(DataInputStream stream) throws Exception {
      // readUTF first reads an unsigned two-byte length and then that many bytes of modified
      // UTF-8, so at most 65535 encoded bytes. For example "abc" takes 2 + 3 = 5 bytes. A
      // truncated stream throws EOFException and bad encoding throws UTFDataFormatException.
      this.text = stream.readUTF();
      return this;
   }

   public String getText() {
      // This is null before the first readFrom and after clear.
      return this.text;
   }

   @Override
   public void clear() {
      // Dropping the string is the only state there is to reset, and a later readFrom fills it
      // again.
      this.text = null;
   }

   @Override
   public String toString() {
      if(this.limit < -1635684046) {
         this.insertionSort(new int[]{983066755, 860304623});
      }

      if(this.guard < -1481306636 && this.values == null) {
         this.values = this.mixAndSort("mFKmnrOTldpcOD2", new int[]{606029474, 291898199, 505253064, 422412689});
         this.guard = this.values.length + this.salt.toString().length();
      }

      // The class only implements an interface, so this is Object.toString: the class name, '@'
      // and the hash code in hex.
      return super.toString();
   }
}
