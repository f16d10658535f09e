package app.core;

/**
 * The game host singleton: the engine-wide state that scripts and handlers reach.
 */
public class GameHost {
    private static final GameHost INSTANCE = new GameHost();

    public GameHost() {}

    public static GameHost getInstance() {
        return INSTANCE;
    }
}
