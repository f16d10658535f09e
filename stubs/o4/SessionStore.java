package o4;

/**
 * Stands in for the engine's session (save) store; it keeps the scene and map ids it is given.
 */
public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();
    private int sceneId;
    private int mapId;

    public static SessionStore instance() {
        return INSTANCE;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }
}
