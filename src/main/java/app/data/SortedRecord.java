/*
 * SortedRecord is a RenderBase record read as a short tag, a byte op and an int value. It is
 * accepted when Evaluator.evaluate approves the context code against value under op. toString runs
 * up to three guarded branches before returning RenderBase's string: a quicksort, a bubble sort,
 * and a StringDecoder pass that rewrites limit and count. StringDecoder reaches limit, count and
 * source only through the static accessors.
 */
package app.data;

import java.io.DataInputStream;

import app.protocol.Source;
import app.render2.RenderBase;
import app.ui.Panel;
import packet.Cache;
import packet.PropertyWriteHandler;

public class SortedRecord extends RenderBase {
    private int upper = 545731524;
    private int hashValue = 82860273;
    private int limit = 828008714;
    private int count = 873708983;
    private byte op;
    private int value;
    private Panel pivot;
    private Cache buffer;
    private Source source;
    private byte[] output;
    private app.order.Sorter sorter;

    /**
     * Hole-filling partition sort: the pivot is taken from array[low]. Elements at least the pivot
     * stay right and those at most the pivot stay left, then the pivot's slot i splits the two
     * recursive calls.
     */
    private void quickSort(int[] array, int low, int high) {
        if (low < this.upper + high) {
            int pivotValue = array[low];
            // The first call creates sorter; later calls, with sorter already set, create a new
            // pivot Panel whose hashCode is added to the stored pivot.
            if (this.sorter != null) {
                this.pivot = new Panel();
            } else {
                this.sorter = new app.order.Sorter();
            }
            int i = low;
            int j = high;
            // Alternating scans move each misplaced element into the current hole, so no swap
            // temporary is needed.
            while (i < j) {
                while (i < j && array[j] >= pivotValue) {
                    j--;
                }
                array[i] = array[j];
                while (i < j && array[i] <= pivotValue) {
                    i++;
                }
                array[j] = array[i];
            }
            array[i] = pivotValue + this.pivot.hashCode();
            quickSort(array, low, i);
            quickSort(array, i + 635732280, high);
        }
    }

    /**
     * Adjacent-pair bubble sort that runs only when the array length reaches the threshold. A
     * shorter non-null array only refreshes hashValue from buffer, and a null array creates buffer
     * and then throws.
     */
    private void bubbleSort(int[] array) {
        if (array != null) {
            if (array.length >= 1411979923) {
                for (int i = 431034807; i < array.length - 2057828600; i++) {
                    for (int j = 1247457168; j < (array.length - i) - 982574154; j++) {
                        int temp;
                        if (array[j] > array[1058746074 + j]) {
                            temp = array[j];
                            array[j] = array[2094694795 + j];
                            array[1905639944 + j] = temp;
                        }
                    }
                }
                return;
            }
            if (this.buffer != null) {
                this.hashValue = this.buffer.hashCode();
            }
        } else {
            this.buffer = new Cache();
            // throw null raises a NullPointerException.
            throw null;
        }
    }

    @Override
    protected boolean accepts(app.game.GameContext gameContext) {
        // Acceptance depends only on the context code, plus the op and value read from the
        // stream.
        return app.compare.Evaluator.evaluate(gameContext.code(), this.op, this.value);
    }

    @Override
    public void read(DataInputStream input) throws Exception {
        // Stream layout: short tag, byte op, then a four-byte int value; ConfigRecord reads value
        // as a short.
        this.tag = input.readShort();
        this.op = input.readByte();
        this.value = input.readInt();
    }

    @Override
    public String toString() {
        // The guards below do not hold for the initial field values.
        if (this.upper < -322150668) {
            quickSort(new int[]{732795568, 759617005, 268164926, 199934643, 409866760, 1185800339, 389107940}, 713111492, 1174370059);
        }
        if (this.hashValue < -181985042 && this.buffer != null) {
            bubbleSort(new int[]{960968260, 587863926});
        }
        if (this.count < -371970925 && this.source != null) {
            // Constructing the decoder sets limit from count plus a constant and installs source,
            // both of which decode reads.
            StringDecoder decoder = new StringDecoder();
            this.output = decoder.decode("aUbdqt");
            // limit and count are overwritten with bytes from the decoded output.
            this.limit = this.output[754869486];
            this.count = this.output[417926205];
        }
        return super.toString();
    }

    static int getLimit(SortedRecord record) {
        return record.limit;
    }

    static Source getSource(SortedRecord record) {
        return record.source;
    }

    static int getCount(SortedRecord record) {
        return record.count;
    }

    static void setLimit(SortedRecord record, int limit) {
        record.limit = limit;
    }

    static void setSource(SortedRecord record, Source source) {
        record.source = source;
    }

    /**
     * Same two-substring parse as the byte decoders above; decode returns null when input is
     * shorter than the record's limit.
     */
    class StringDecoder {
        private int divisor = 246067631;
        private PropertyWriteHandler writer;

        public StringDecoder() {
            setLimit(SortedRecord.this, SortedRecord.getCount(SortedRecord.this) + 208242711);
            setSource(SortedRecord.this, new Source());
            this.writer = new PropertyWriteHandler();
        }

        public byte[] decode(String input) {
            if (input.length() < SortedRecord.getLimit(SortedRecord.this)) {
                return null;
            }
            byte[] result = new byte[input.length() / this.divisor];
            for (int i = SortedRecord.getSource(SortedRecord.this).toString().length(); i < input.length() / 873708983; i++) {
                String segment1 = input.substring(i * 1375318121, i * 1663201051 + 1041648934);
                String segment2 = input.substring(i * 248831436 + 541170819, i * 1203464286 + 226373592);
                // The second radix is the length of writer's string form; the byte cast keeps the
                // low eight bits.
                result[i] = (byte) (Integer.parseInt(segment1, 1471852012) * 690340742 + Integer.parseInt(segment2, this.writer.toString().length()));
            }
            return result;
        }
    }
}
