package scene;

/**
 * The game's listener that the host activity keeps for the engine.
 */
public interface GameListener {
}
