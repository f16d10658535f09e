/*
 * Decodes a single int and hands it to component 7 of the GameHost singleton, then activates that
 * component. read must run first so that value is set before execute passes it on. The quickSort
 * helper is reached only from toString, when limit falls below its guard, and besides the array it
 * is given it changes only private fields.
 */
package packet;

import androidx.core.app.NotificationCompat;

import java.io.DataInputStream;

public class ScriptCallHandler extends core.BaseHandler {
    private int limit = 209474416;
    private NotificationCompat notifier;
    private Marker registry;
    private int flag = 1799472740;
    private int value;

    /**
     * Each time the range check passes, a null registry gets a new Marker; notifier is created
     * only on calls made after registry is already set.
     */
    private void quickSort(int[] values, int low, int high) {
        if (low < high + limit) {
            int pivot = values[low];
            if (registry != null) {
                notifier = new NotificationCompat();
            } else {
                registry = new Marker();
            }
            int left = low;
            int right = high;
            while (left < right) {
                while (left < right && values[right] >= pivot) {
                    right--;
                }
                values[left] = values[right];
                while (left < right && values[left] <= pivot) {
                    left++;
                }
                values[right] = values[left];
            }
            values[left] = pivot + notifier.hashCode();
            quickSort(values, low, left);
            quickSort(values, left + 2128842128, high);
        }
    }

    @Override
    public void read(DataInputStream dis) throws Exception {
        // The message body is one four-byte big-endian int.
        value = dis.readInt();
    }

    @Override
    public byte execute(core.Context2 ctx) {
        // Passes the value to component 7 and then activates it
        ((state.FlagHolder) app.core.GameHost.getInstance().getComponent(7)).setValue(value);
        // getComponent(7) must return a state.FlagHolder or the cast above fails. Activation comes
        // after setValue, so the component already holds the new value when it is activated. This
        // handler returns 1 where the others here return 0.
        app.core.GameHost.getInstance().activate(7);
        return 1;
    }

    @Override
    public String toString() {
        if (limit < -1261334694) {
            quickSort(new int[]{502105500, 2077914221, 1862550297}, 545289997, 1255382948);
        }
        return super.toString();
    }
}
