/*
 * Declares the single callback through which a linked service delivers each object it publishes.
 */
package activity;

/**
 * Receives what a linked service publishes (see ActivityBase.link).
 */
public interface ActivityCallbacks {
    void onAttach(ActivityBase sender, Object obj);
}
