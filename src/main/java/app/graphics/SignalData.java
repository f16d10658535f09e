/*
 * Declares one callback that receives a sensor type code and that event's array of values.
 */
package app.graphics;

/**
 * Receives the sensor readings that SensorHandler forwards: the type set with the callback and
 * the event's own values (x, y, z).
 */
public interface SignalData {

    void onSensorChanged(int type, float[] values);
}
