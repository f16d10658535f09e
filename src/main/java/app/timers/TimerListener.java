/*
 * Callback for timer events, receiving the timer and an integer event code.
 */
package app.timers;

public interface TimerListener {

    void onTimerEvent(Timer timer, int event);

}
