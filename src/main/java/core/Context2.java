package core;

/**
 * What a script command runs on: the actor (app.game.GameContext) running the script.
 */
public interface Context2 {
}
