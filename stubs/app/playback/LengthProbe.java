/*
 * Stand-in for the media engine behind PlayerView (app.playback.LengthProbe). It plays nothing; it
 * keeps what it is told (running, scale, volume, the last move) so a run or test can see it.
 */
package app.playback;

import app.location.Location;

public class LengthProbe {
    public boolean running;
    public float scale = 1f;
    public float volume = 1f;
    public Location movedFrom;
    public Location movedTo;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void applyScale(float scale) {
        this.scale = scale;
    }

    public void applyVolume(float volume) {
        this.volume = volume;
    }

    /** Starts a move from the location; next gives the destination and finish performs it. */
    public Move select(Location from) {
        return new Move(from);
    }

    public class Move {
        private final Location from;
        private Location to;

        Move(Location from) {
            this.from = from;
        }

        public Move next(Location to) {
            this.to = to;
            return this;
        }

        public void finish() {
            movedFrom = from;
            movedTo = to;
        }
    }
}
