package app.game;

/**
 * One actor (unit) of a scene: the context that scripts, conditions and command handlers run on.
 */
public class GameContext {
}
