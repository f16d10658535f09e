// Stand-in for the game's renderer, the libGDX ApplicationListener that would draw the game; that
// engine is not part of this code. It draws nothing and keeps what it is given.
package render;

import com.badlogic.gdx.ApplicationListener;
import com.game.core.app.GameActivity;

import callback.BridgeListener;
import scene.SceneEvent;

import java.util.ArrayList;
import java.util.List;

public class Renderer implements ApplicationListener {

    public final GameActivity activity;
    public final short width;
    public final short height;
    public final byte mapping;
    public final List<SceneEvent> events = new ArrayList<SceneEvent>();
    public final List<BridgeListener> listeners = new ArrayList<BridgeListener>();
    public int refreshCount;
    public boolean created;
    public boolean disposed;

    public Renderer(GameActivity activity, short width, short height, byte mapping) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.mapping = mapping;
    }

    public void handleEvent(SceneEvent event) {
        events.add(event);
    }

    public void addListener(BridgeListener listener) {
        listeners.add(listener);
    }

    public void refresh() {
        refreshCount++;
    }

    @Override
    public void create() {
        GameSurface.renderThread = Thread.currentThread();
        created = true;
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
