package callback;

/**
 * A listener the host adds to the renderer.
 */
public interface BridgeListener {
}
