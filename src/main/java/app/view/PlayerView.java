/*
 * Forwards view lifecycle, scale, volume and move events to one LengthProbe that the view holds
 * for its lifetime.
 */
package app.view;

public final class PlayerView extends app.widget.ViewBase {
    private app.playback.LengthProbe engine = new app.playback.LengthProbe();

    @Override
    public void onStart() {
        engine.start();
    }

    public void setScale(float scale) {
        engine.applyScale(scale);
    }

    @Override
    public void onStop() {
        engine.stop();
    }

    @Override
    public void onMove(app.location.Location from, app.location.Location to) {
        setDestination(to);
        // The destination is set first, then the probe runs a select, next and finish chain from
        // the old location to the new one.
        engine.select(from).next(to).finish();
    }

    public void setVolume(float volume) {
        engine.applyVolume(volume);
    }
}
