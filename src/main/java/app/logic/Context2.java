package app.logic;

/**
 * What a script condition is evaluated on: the actor (app.game.GameContext) running the script.
 */
public interface Context2 {
}
