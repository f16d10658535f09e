/*
 * Stand-in for the media engine's view base (app.widget.ViewBase), which is not part of this code:
 * the engine calls onStart/onStop/onMove; this keeps the destination a view sets.
 */
package app.widget;

import app.location.Location;

public abstract class ViewBase {
    private Location destination;

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onMove(Location from, Location to);

    public void setDestination(Location destination) {
        this.destination = destination;
    }

    public Location getDestination() {
        return destination;
    }
}
