package scene;

/**
 * An event the host passes on to the renderer.
 */
public class SceneEvent {
}
