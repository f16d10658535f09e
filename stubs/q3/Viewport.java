package q3;

/**
 * Stands in for the engine's view port that a scene is created with.
 */
public class Viewport {
}
