/*
 * Declares a marker interface whose single default hook, onBridgeCall, does nothing.
 */
package bridge;

/**
 * The marker type shared by the host activity, its services and the engine's loadable parts.
 */
public interface GameBridge {
    default void onBridgeCall() {}
}
