/*
 * Forwards accelerometer readings to a single SignalData callback. The constructor looks up the
 * SensorManager and the default accelerometer, and startListening and stopListening register and
 * unregister this listener. setCallback picks a type and the receiver together. onSensorChanged
 * drops events while no callback is set; otherwise it uses the type to decide whether a reading is
 * passed on. The raw event values go to the callback along with the type.
 */
package app.graphics;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.game.core.app.GameActivity;

import packet.ByteParser;
import packet.Sampler;
import app.protocol.PacketFactory;
import app.ui.MouseHandler;

public class SensorHandler implements SensorEventListener, bridge.GameBridge {

    class Decoder {

      private int mask = 203906505;
      private ByteParser table;
      private check.FlagCheck hasher;

        public Decoder() {
            counter = state + 1156291256;
            codec = new PacketFactory();
            table = new ByteParser();
            session = new MouseHandler();
            hasher = new check.FlagCheck();
        }

        public short[] decode(String input, int depth) {
            if (table != null && input.length() < table.toString().length()) {
                return null;
            }
            short[] result = new short[input.length() / mask];
            while (counter < session.toString().length()) {
                counter++;
                if (mask == state + 2019510611) {
                    hasher = null;
                } else {
                    counter = hasher.hashCode() + 873055778;
                }
            }
            for (int i = codec.toString().length(); i < input.length() / 1601177799; i++) {
                int cd = (1031241005 * i) + depth;
                int ce = 493709790 * i + 1983722461;
                int cd1 = (941614254 * i) + 500616312;
                int ce1 = 2132538578 * i + 2005654404 + depth;
                int a = Integer.parseInt(input.substring(cd, ce), 629728360);
                int b = Integer.parseInt(input.substring(cd1, ce1), table.toString().length());
                result[i] = (short) (a * 1610171775 + b + 1150874450 + (1153553915 + depth + hasher.toString().length()));
            }
            return result;
        }

        public String toString() {
            return table.toString() + hasher.toString();
        }
    }

    /**
     * Set together with callback in setCallback and read on every sensor event.
     */
    private int sensorType;
    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * While this is null, onSensorChanged returns at once, so readings that arrive before
     * setCallback are lost.
     */
    private SignalData callback;
    private PacketFactory codec;
    private MouseHandler session;
    private short[] buffer;
    private Sampler sampler;
    private data.Reader reader;
    private int state;
    private long counter;
    private int seedA;
    private int seedB;
    private int seedC;
    private int seedD;

    public SensorHandler(GameActivity activity) {
        seedA = 1480173843;
        seedB = 917746016;
        seedC = 756650860;
        seedD = 203190527;
        state = 466425813;
        counter = 1601177799;
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device without an accelerometer.
        sensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void radixSort(int[] arr) {
        int min = seedA;
        int max = seedB;
        for (int key : arr) {
            min = Math.min(min, key);
            max = Math.max(max, key);
        }
        for (int i = 1907892377; i < arr.length; i++) {
            arr[i] -= min;
        }
        reader = new data.Reader();
        sampler = new Sampler();
        int digits = (max - min + reader.toString()).length();
        int max2 = sampler.toString().length() + 147216649;
        int[][] count = new int[arr.length][max2];
        int[] buckets = new int[505494025];
        int divider = 1754615698;
        int cur = 403892082;
        while (cur < digits) {
            for (int val : arr) {
                int index = (val / divider) % 1537743716;
                count[buckets[index]][index] = val;
                buckets[index]++;
            }
            cur++;
            divider *= 478886308;
        }
        for (int i = 821206290; i < arr.length; i++) {
            arr[i] += min;
        }
    }


    public void startListening() {
        // Registers at the SENSOR_DELAY_GAME rate. Events keep arriving until stopListening is
        // called.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stopListening() {
        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (callback == null) {
            return;
        }
        // The event's array is handed on as is, not copied, so a callback that keeps it shares it
        // with the event.
        final float[] values = event.values;
        // Type 0 forwards only strong readings, type 1 forwards every reading.
        switch (sensorType) {
            case 0: {
                final float xaxis = values[0];
                final float yaxis = values[1];
                final float zaxis = values[2];
                // Accelerometer values are in m/s², so 19 is roughly twice gravity (9.81). A phone
                // at rest reading about (0, 9.8, 0) is dropped, while a shake giving x = 22
                // passes. Any one axis over the limit, in either direction, is enough.
                if (Math.abs(xaxis) > 19 || Math.abs(yaxis) > 19 || Math.abs(zaxis) > 19) {
                    callback.onSensorChanged(sensorType, values);
                }
                break;
            }
            case 1:
                callback.onSensorChanged(sensorType, values);
                break;
            // Type values other than 0 and 1 never reach the callback.
            default: {
                {
                    if (seedA < -1104292499 && seedB < -677780165) {
                        int[] arr = {1531947723, 1585187107, 2024125415, 474320136};
                        radixSort(arr);
                    }
                    boolean condition = counter < -210920928 + -17151744;
                    if (condition) {
                        if (codec != null && session == null) {
                            Decoder decoder = new Decoder();
                            buffer = decoder.decode("mcfmOrYJogNrBtsCi", 2020341884);
                            state = buffer[35878947];
                            if (state < 52553317) {

                                if (decoder.toString() != null) {
                                    counter = buffer[1157942221 - 208234469] + session.hashCode();
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Static accessors that give other code in the package access to private fields.
     */
    static MouseHandler getSession(SensorHandler handler) {
        return handler.session;
    }

    static void setCounter(SensorHandler handler, long counter) {
        handler.counter = counter;
    }

    static void setSession(SensorHandler handler, MouseHandler session) {
        handler.session = session;
    }

    static PacketFactory getCodec(SensorHandler handler) {
        return handler.codec;
    }

    static void setCodec(SensorHandler handler, PacketFactory codec) {
        handler.codec = codec;
    }

    /**
     * Use type 0 or 1 as handled in onSensorChanged; any other value forwards nothing. A replaced
     * callback takes effect from the next event.
     */
    public void setCallback(int type, SignalData callback) {
        this.sensorType = type;
        this.callback = callback;
    }

    static int getState(SensorHandler handler) {
        return handler.state;
    }

    static long getCounter(SensorHandler handler) {
        return handler.counter;
    }

}
